/*
 * Red-bag list reply: BaseResult's code and msg, plus a list of ActivityRedBagBeen that is null
 * when absent.
 */
package com.evritro.xlz.entity.result;

import com.evritro.xlz.entity.been.ActivityRedBagBeen;

import java.util.List;

public class ActivityRedBagResult extends BaseResult {
    private List<ActivityRedBagBeen> data;

    public List<ActivityRedBagBeen> getData() {
        return data;
    }

    public void setData(List<ActivityRedBagBeen> data) {
        this.data = data;
    }
}
