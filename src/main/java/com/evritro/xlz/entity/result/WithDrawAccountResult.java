/*
 * Withdraw account reply parsed by WithDrawAccountPresent, with the bound accounts as data, null
 * when absent.
 */
package com.evritro.xlz.entity.result;

import com.evritro.xlz.entity.been.WithDrawAccountBeen;

public class WithDrawAccountResult extends BaseResult {
    private WithDrawAccountBeen data;

    public WithDrawAccountBeen getData() {
        return data;
    }

    public void setData(WithDrawAccountBeen data) {
        this.data = data;
    }
}
