/*
 * Callbacks the withdraw presenter uses to hand withdraw and WeChat-binding server results back.
 */
package com.evritro.xlz.qxz.withdraw;

import com.evritro.xlz.base.IBaseView;
import com.evritro.xlz.entity.result.BaseResult;

public interface IWithDrawView extends IBaseView {
    void showWithDrawResult(BaseResult result);
    void showLoginWechat(BaseResult baseResult);
}
