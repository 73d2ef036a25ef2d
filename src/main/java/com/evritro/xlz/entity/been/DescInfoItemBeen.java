/*
 * One row of DescInfoResult.DescInfo.items: a nick and a time, both kept as text, and a valid flag
 * that is false unless set.
 */
package com.evritro.xlz.entity.been;

public class DescInfoItemBeen {
    private String nick;
    private String time;
    private boolean valid;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
