/*
 * Describes one purchasable promotion item: identifiers, icon and tags, prices in two currencies,
 * a discount, a coin amount, a promotion flag and the milliseconds left. It is a Parcelable whose
 * only constructor reads from a Parcel. writeToParcel writes the thirteen fields in that same
 * order, so the two must change together. Apart from parceling, the class has only plain getters
 * and setters.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotion implements Parcelable {

    private String goodsId;
    private String code;
    private String icon;
    private String type;
    private String tags;
    /**
     * Prices and discount are doubles, so a value such as 0.1 is stored inexactly; round before
     * showing it or comparing for equality.
     */
    private double discount;
    private double originalPrice;
    private double price;
    private int exchangeCoin;
    private double originalPriceRupee;
    private double priceRupee;
    private boolean isPromotion;
    /**
     * A long holds counts past the int limit of 2147483647 ms, about 24.8 days.
     */
    private long surplusMillisecond;

    /**
     * Reads fields in writeToParcel's order: five strings, three doubles, an int, two doubles, a
     * byte flag, then a long. Reading in another order shifts values into the wrong fields.
     */
    public Promotion(Parcel in) {
        goodsId = in.readString();
        code = in.readString();
        icon = in.readString();
        type = in.readString();
        tags = in.readString();
        discount = in.readDouble();
        originalPrice = in.readDouble();
        price = in.readDouble();
        exchangeCoin = in.readInt();
        originalPriceRupee = in.readDouble();
        priceRupee = in.readDouble();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        isPromotion = in.readByte() != 0;
        surplusMillisecond = in.readLong();
    }

    public String getCode() {
        return code;
    }

    public double getDiscount() {
        return discount;
    }

    public int getExchangeCoin() {
        return exchangeCoin;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getIcon() {
        return icon;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getOriginalPriceRupee() {
        return originalPriceRupee;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceRupee() {
        return priceRupee;
    }

    public long getSurplusMillisecond() {
        return surplusMillisecond;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExchangeCoin(int exchangeCoin) {
        this.exchangeCoin = exchangeCoin;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceRupee(double originalPriceRupee) {
        this.originalPriceRupee = originalPriceRupee;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceRupee(double priceRupee) {
        this.priceRupee = priceRupee;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public void setSurplusMillisecond(long surplusMillisecond) {
        this.surplusMillisecond = surplusMillisecond;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field; a new field goes at the same position in
     * both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(code);
        dest.writeString(icon);
        dest.writeString(type);
        dest.writeString(tags);
        dest.writeDouble(discount);
        dest.writeDouble(originalPrice);
        dest.writeDouble(price);
        dest.writeInt(exchangeCoin);
        dest.writeDouble(originalPriceRupee);
        dest.writeDouble(priceRupee);
        dest.writeByte((byte) (isPromotion ? 1 : 0));
        dest.writeLong(surplusMillisecond);
    }

    /**
     * Android uses this to rebuild instances from a parcel, for example when a Promotion is passed
     * as an Intent extra.
     */
    public static final Parcelable.Creator<Promotion> CREATOR = new Parcelable.Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel source) {
            return new Promotion(source);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
