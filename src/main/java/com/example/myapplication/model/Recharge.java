/*
 * Describes one purchasable recharge item: its channel code and type, prices in two forms, bonus
 * coins, icon, tags, and promotion state with the remaining promotion time. Apart from getters and
 * setters, the only logic is equal, which compares two items field by field to tell whether they
 * carry the same offer data.
 */
package com.example.myapplication.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Recharge implements Serializable {

    /**
     * code : 充值渠道
     * priceRupee : 价格(判度)
     * discount : 促销信息
     * exchangeCoin : 赠送币
     * goodsId : 商品id
     * icon : 图片
     * isPromotion : 是否促销商品
     * originalPriceRupee : 原价（判度）
     * originalPrice : 原价
     * price : 价格
     * surplusMillisecond : 剩余促销时间
     * type : 支付渠道
     */

    private String code;
    /**
     * These int prices are held separately from the double price and originalPrice, and both pairs
     * take part in equal.
     */
    private int originalPriceRupee;
    private int priceRupee;
    private double discount;
    private int exchangeCoin;
    private String goodsId;
    private String icon;
    private boolean isPromotion;
    private double originalPrice;
    private double price;
    /**
     * The value is stored as given. No code here counts it down, and equal does not look at it.
     */
    private long surplusMillisecond;
    private String tags;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOriginalPriceRupee() {
        return originalPriceRupee;
    }

    public void setOriginalPriceRupee(int originalPriceRupee) {
        this.originalPriceRupee = originalPriceRupee;
    }

    public int getPriceRupee() {
        return priceRupee;
    }

    public void setPriceRupee(int priceRupee) {
        this.priceRupee = priceRupee;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getExchangeCoin() {
        return exchangeCoin;
    }

    public void setExchangeCoin(int exchangeCoin) {
        this.exchangeCoin = exchangeCoin;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getSurplusMillisecond() {
        return surplusMillisecond;
    }

    public void setSurplusMillisecond(long surplusMillisecond) {
        this.surplusMillisecond = surplusMillisecond;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compares offer data with another item without overriding Object.equals, so collections and
     * hashing do not use it. Strings go through TextUtils.equals, where two nulls count as equal,
     * and numbers and the flag compare exactly with ==. surplusMillisecond and tags are left out,
     * so two items that differ only there, for example 5000 ms against 3000 ms, still return true.
     * A null argument returns false.
     */
    public boolean equal(Recharge object) {
        if (object == null) {
            return false;
        }
        return TextUtils.equals(goodsId, object.goodsId)
                && TextUtils.equals(code, object.code)
                && TextUtils.equals(icon, object.icon)
                && TextUtils.equals(type, object.type)
                && discount == object.discount
                && originalPrice == object.originalPrice
                && price == object.price
                && exchangeCoin == object.exchangeCoin
                && originalPriceRupee == object.originalPriceRupee
                && priceRupee == object.priceRupee
                && isPromotion == object.isPromotion;
    }
}
