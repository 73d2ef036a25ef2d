/*
 * Data of WithDrawAccountResult: the bound wechat openid and alipay account as text, each null
 * when the reply leaves it out.
 */
package com.evritro.xlz.entity.been;

public class WithDrawAccountBeen {
    private String wechatOpenid;
    private String aliAccount;

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
