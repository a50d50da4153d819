/*
 * Holds one payment order as eight strings: goods code and name, order and trade numbers, the
 * amount to pay, the amount and currency paid, and a request URL. It has only plain getters and
 * setters, with no checks.
 */
package com.example.myapplication.model;

public class OrderInfo {

    private String goodsCode;
    private String goodsName;
    private String orderNo;
    /**
     * Amounts are kept as strings, so any arithmetic or comparison needs parsing by the caller,
     * and an unset amount is null rather than zero.
     */
    private String paidAmount;
    private String paidCurrency;
    private String payAmount;
    private String requestUrl;
    private String tradeNo;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getPaidCurrency() {
        return paidCurrency;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidCurrency(String paidCurrency) {
        this.paidCurrency = paidCurrency;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
