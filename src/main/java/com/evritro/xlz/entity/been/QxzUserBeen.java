/*
 * User info from the QxzUserResult reply, held in MyApplication and read by DescDetailFragment.
 * Text fields stay null and int fields zero when the reply leaves them out. The getters return the
 * stored list and map themselves, so a change made through them changes the one object
 * MyApplication holds.
 */
package com.evritro.xlz.entity.been;

import java.util.List;
import java.util.Map;

public class QxzUserBeen {
    private String headImg;
    private String nick;
    private String level;
    private String phone;
    private String masterId;
    /**
     * DescDetailFragment shows this code in two views and copies it to the clipboard.
     */
    private String inviteCode;
    /**
     * One QR picture address, loaded into all three of the fragment's QR image views.
     */
    private String qrCodeUrl;
    /**
     * Amount fields are whole ints, zero when absent; this class does no unit conversion.
     */
    private int todayEarn;
    private int balance;
    private int withdrawTotal;
    /**
     * Desc counts, shown as plain number text by DescDetailFragment; DescInfoResult.DescInfo
     * carries its own totalDesc and validDesc.
     */
    private int validDesc;
    private int totalDesc;
    private int descDesc;
    private int todayDesc;
    /**
     * Income amounts: DescDetailFragment formats each one with NumberUtil.getMoneyNumber and adds
     * descIncome to descDescIncome for the total, e.g. 300 + 120 = 420, so that sum has to fit in
     * an int.
     */
    private int descIncome;
    private int descDescIncome;
    /**
     * This is the value the fragment shows in its mtvDescIncome view.
     */
    private int todayDescIncome;
    /**
     * Share texts listed through TextItemAdapter; when the list is null, the fragment sets no
     * adapter.
     */
    private List<String> shareDocs;
    private String withdrawHistUrl;
    /**
     * Page addresses by key; the fragment's share texts read the entry under invite.
     */
    private Map<String, String> pages;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getTodayEarn() {
        return todayEarn;
    }

    public void setTodayEarn(int todayEarn) {
        this.todayEarn = todayEarn;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getWithdrawTotal() {
        return withdrawTotal;
    }

    public void setWithdrawTotal(int withdrawTotal) {
        this.withdrawTotal = withdrawTotal;
    }

    public int getValidDesc() {
        return validDesc;
    }

    public void setValidDesc(int validDesc) {
        this.validDesc = validDesc;
    }

    public int getTotalDesc() {
        return totalDesc;
    }

    public void setTotalDesc(int totalDesc) {
        this.totalDesc = totalDesc;
    }

    public int getDescDesc() {
        return descDesc;
    }

    public void setDescDesc(int descDesc) {
        this.descDesc = descDesc;
    }

    public int getTodayDesc() {
        return todayDesc;
    }

    public void setTodayDesc(int todayDesc) {
        this.todayDesc = todayDesc;
    }

    public int getDescIncome() {
        return descIncome;
    }

    public void setDescIncome(int descIncome) {
        this.descIncome = descIncome;
    }

    public int getDescDescIncome() {
        return descDescIncome;
    }

    public void setDescDescIncome(int descDescIncome) {
        this.descDescIncome = descDescIncome;
    }

    public int getTodayDescIncome() {
        return todayDescIncome;
    }

    public void setTodayDescIncome(int todayDescIncome) {
        this.todayDescIncome = todayDescIncome;
    }

    public List<String> getShareDocs() {
        return shareDocs;
    }

    public void setShareDocs(List<String> shareDocs) {
        this.shareDocs = shareDocs;
    }

    public String getWithdrawHistUrl() {
        return withdrawHistUrl;
    }

    public void setWithdrawHistUrl(String withdrawHistUrl) {
        this.withdrawHistUrl = withdrawHistUrl;
    }

    public Map<String, String> getPages() {
        return pages;
    }

    public void setPages(Map<String, String> pages) {
        this.pages = pages;
    }
}
