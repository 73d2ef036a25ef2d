/*
 * Fields of a wechat login request, the auth code and an inviter, both text; BaseRequest adds no
 * fields of its own.
 */
package com.evritro.xlz.entity.request;

public class WechatLoginRequest extends BaseRequest {
    private String code;
    private String inviter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
