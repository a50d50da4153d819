/*
 * Extends the base user profile with a price, a registration package, a registration source and a
 * source type, and makes it Parcelable. writeToParcel lets the superclass write the base fields
 * first and then appends its own four. The Parcel constructor reads them back in the same
 * sequence, so these two methods and the base class's own pair must change together.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBasicInfo extends BaseUserInfo  {

    /**
     * unitPrice : 40
     * registerPkgName : com.example.app
     * registerUtmSource : org100036
     * sourceType : 1
     */

    private int unitPrice;
    private String registerPkgName;
    private String registerUtmSource;
    private int sourceType;

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getRegisterPkgName() {
        return registerPkgName;
    }

    public void setRegisterPkgName(String registerPkgName) {
        this.registerPkgName = registerPkgName;
    }

    public String getRegisterUtmSource() {
        return registerUtmSource;
    }

    public void setRegisterUtmSource(String registerUtmSource) {
        this.registerUtmSource = registerUtmSource;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is unitPrice, registerPkgName, registerUtmSource, sourceType, matching
        // the reads in the Parcel constructor. A Parcel holds no field names, so any mismatch
        // silently shifts values into the wrong fields.
        dest.writeInt(this.unitPrice);
        dest.writeString(this.registerPkgName);
        dest.writeString(this.registerUtmSource);
        dest.writeInt(this.sourceType);
    }


    public UserBasicInfo() {
    }

    public UserBasicInfo(Parcel in) {
        super(in);
        this.unitPrice = in.readInt();
        this.registerPkgName = in.readString();
        this.registerUtmSource = in.readString();
        this.sourceType = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor, so the four extra fields come back only
     * when this creator is the one used.
     */
    public static final Parcelable.Creator<UserBasicInfo> CREATOR = new Parcelable.Creator<UserBasicInfo>() {
        @Override
        public UserBasicInfo createFromParcel(Parcel source) {
            return new UserBasicInfo(source);
        }

        @Override
        public UserBasicInfo[] newArray(int size) {
            return new UserBasicInfo[size];
        }
    };
}
