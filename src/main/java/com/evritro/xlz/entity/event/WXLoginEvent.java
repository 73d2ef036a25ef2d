package com.evritro.xlz.entity.event;

/**
 * Posted by WXEntryActivity with the code of a successful WeChat auth.
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
