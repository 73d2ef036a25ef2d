/*
 * Fields of a withdraw request: the amount as an int, zero unless set, and img_uuid as text, null
 * unless set.
 */
package com.evritro.xlz.entity.request;

public class WithDrawRequest extends BaseRequest {
    private int money;
    private String img_uuid;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getImg_uuid() {
        return img_uuid;
    }

    public void setImg_uuid(String img_uuid) {
        this.img_uuid = img_uuid;
    }
}
