/*
 * Describes a gift by code, name, coin price, sort number and a resource int. The two-argument
 * constructor sets only code and resId, leaving the rest at null or 0.
 */
package com.example.myapplication.model;

import android.text.TextUtils;

public class GiftInfo {

    private int coinPrice;
    private String name;
    private int sortNo;
    private String code;
    private int resId;

    public GiftInfo() {
    }

    public GiftInfo(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    /**
     * Compares field by field: strings through TextUtils.equals, where two nulls count as equal,
     * and ints through ==. other must not be null. This method does not override Object.equals, so
     * collections still compare instances by identity.
     */
    public boolean equal(GiftInfo other) {
        return TextUtils.equals(code, other.getCode())
                && TextUtils.equals(name, other.getName())
                && coinPrice == other.coinPrice
                && sortNo == other.sortNo
                && resId == other.resId;
    }

    public String getCode() {
        return code;
    }

    public int getCoinPrice() {
        return coinPrice;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoinPrice(int coinPrice) {
        this.coinPrice = coinPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
