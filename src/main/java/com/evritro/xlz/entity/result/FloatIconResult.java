package com.evritro.xlz.entity.result;

import com.evritro.xlz.entity.been.ActivityRedBagBeen;

/**
 * The float icon is a picture with the page it opens, the same shape as a red-bag entry.
 */
public class FloatIconResult extends BaseResult {
    private ActivityRedBagBeen data;

    public ActivityRedBagBeen getData() {
        return data;
    }

    public void setData(ActivityRedBagBeen data) {
        this.data = data;
    }
}
