/*
 * One entry of Constant.BLACK_APP_LIST, pairing an app's package name with its display name, both
 * text and null until set.
 */
package com.evritro.xlz.entity.been;

public class BlackAppBeen {
    private String packageName;
    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
