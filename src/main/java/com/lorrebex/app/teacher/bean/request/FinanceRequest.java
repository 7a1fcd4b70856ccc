/*
 * Carries payment account details, an Alipay account plus a bank card with its bank, branch and
 * region, as private fields with plain getters and setters. It has the same eight fields and types
 * as FinanceResponse, so values can be copied across one by one.
 */
package com.lorrebex.app.teacher.bean.request;

public class FinanceRequest {
    private String alipayId;//	String	支付宝账号
    private String alipayName;//	String	支付宝账号成员名字
    private String bankCard;//	String	银行卡号
    private String bankCardBranch;//	String	银行卡支行
    /**
     * City and province are int codes, not names, and read as 0 until set; the other six fields
     * are Strings that stay null until set.
     */
    private int bankCardCity;//	银行卡城市
    private String bankCardName;// 银行卡账户名称
    private int bankCardProvince;//	银行卡省份
    private String bankName;//	银行名字
    /**
     * Setters store the value as given, so account and card numbers get no trimming or format
     * check here.
     */
    public String getAlipayId() {
        return alipayId;
    }
    public void setAlipayId(String alipayId) {
        this.alipayId = alipayId;
    }
    public String getAlipayName() {
        return alipayName;
    }
    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }
    public String getBankCard() {
        return bankCard;
    }
    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
    public String getBankCardBranch() {
        return bankCardBranch;
    }
    public void setBankCardBranch(String bankCardBranch) {
        this.bankCardBranch = bankCardBranch;
    }
    public int getBankCardCity() {
        return bankCardCity;
    }
    public void setBankCardCity(int bankCardCity) {
        this.bankCardCity = bankCardCity;
    }
    public String getBankCardName() {
        return bankCardName;
    }
    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }
    public int getBankCardProvince() {
        return bankCardProvince;
    }
    public void setBankCardProvince(int bankCardProvince) {
        this.bankCardProvince = bankCardProvince;
    }
    public String getBankName() {
        return bankName;
    }
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
