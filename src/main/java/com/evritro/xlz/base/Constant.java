/*
 * Process-wide static settings: the server base URL, read each time a presenter builds Retrofit,
 * and config values that stay null until assigned at run time. Because Retrofit rejects a base URL
 * whose path lacks a trailing slash, any override must end in a slash, as the default does.
 */
package com.evritro.xlz.base;

import com.evritro.xlz.entity.been.BlackAppBeen;
import com.evritro.xlz.entity.been.ServiceQQBeen;

import java.util.List;

/**
 * The server's address and the settings that MePresent.getConfig reads from it.
 */
public class Constant {
    // Set with -Dxlz.base.url; a run or test points it at the server it started.
    public static String Base_Url = System.getProperty("xlz.base.url", "http://localhost:8080/");

    /**
     * Text values are kept as the server sends them; DESC_INTRO may hold markup, which
     * DescDetailFragment renders with Html.fromHtml.
     */
    public static String WECHAT_OFFICIAL_ACCOUNT;
    public static String WECHAT_OFFICIAL_ACCOUNT_IMAGE;
    /**
     * SERVICE_QQ and BLACK_APP_LIST hold parsed objects rather than text; BLACK_APP_LIST is null,
     * not empty, until it is set.
     */
    public static ServiceQQBeen SERVICE_QQ;
    public static String WITHDRAW_INPUT_TIP;
    public static String WITHDRAW_REMARK_TEXT;
    public static String WITHDRAW_REMARK_MORE;
    public static String EARN_SHARE_FROM_DESC;
    public static String EARN_SHARE_FROM_SUBDESC;
    public static String EARN_SHARE_TOTAL;
    public static String SHARE_FOR_USER_PRICE_TEXT;
    public static String SHARE_FOR_USER_RATIO_TEXT;
    public static String DESC_INTRO;
    public static String WEICHAT_APPID;
    public static String WEICHAT_PAY_APPID;
    /**
     * The enable and show flags are strings, not booleans.
     */
    public static String ENABLE_ALIPAY;
    public static String SHARE_BUTTON_TEXT;
    /**
     * WITHDRAW_AMOUNT_LIST is a single string, not a list.
     */
    public static String WITHDRAW_AMOUNT_LIST;
    public static String SHARE_TIP_LINE1;
    public static String SHARE_TIP_LINE2;
    public static String IS_SHOW_LOGIN_QQ;
    public static String USER_REG_AWARD;
    public static List<BlackAppBeen> BLACK_APP_LIST;
    public static String STAFF_SERVICE_URL;
    public static String IMAGE_CODE_ENABLE;
    public static String IMAGE_CODE_REG_ENABLE;
}
