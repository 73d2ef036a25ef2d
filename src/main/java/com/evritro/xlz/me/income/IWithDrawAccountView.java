/*
 * View callbacks of WithDrawAccountPresent, called on the main thread with the fastjson-parsed
 * reply of each call.
 */
package com.evritro.xlz.me.income;

import com.evritro.xlz.base.IBaseView;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.entity.result.WithDrawAccountResult;

public interface IWithDrawAccountView extends IBaseView {
    void showWithDrawAccountResult(WithDrawAccountResult result);

    void showSetAliPayResult(BaseResult baseResult);
}
