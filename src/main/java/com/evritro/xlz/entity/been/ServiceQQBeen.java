/*
 * Contact details stored in Constant.SERVICE_QQ, as four text fields that stay null until set.
 */
package com.evritro.xlz.entity.been;

public class ServiceQQBeen {
    /**
     * Kept as text, so a number with leading zeros, or one beyond int range, is held unchanged.
     */
    private String qqNumber;
    private String qqLink;
    private String qqTips;
    private String qqKeyAndroid;

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getQqLink() {
        return qqLink;
    }

    public void setQqLink(String qqLink) {
        this.qqLink = qqLink;
    }

    public String getQqTips() {
        return qqTips;
    }

    public void setQqTips(String qqTips) {
        this.qqTips = qqTips;
    }

    public String getQqKeyAndroid() {
        return qqKeyAndroid;
    }

    public void setQqKeyAndroid(String qqKeyAndroid) {
        this.qqKeyAndroid = qqKeyAndroid;
    }
}
