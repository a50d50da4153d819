/*
 * A full user profile that is both a Room row in the user_info table and a Parcelable. It adds
 * account flags, coin and social counts, a price, a chat token, tag strings and a list of Media
 * items to the base user fields. Room stores the two lists through the named type converters.
 * writeToParcel and the Parcel constructor handle every field in one fixed sequence after the
 * superclass's own. Media is a nested Parcelable for one media entry that also serves as an item
 * for a multi-type list adapter.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.myapplication.db.MediaListConverters;
import com.example.myapplication.db.StringListConverters;

import java.util.List;

/**
 * userId is not declared in this class, so Room takes the primary key from the inherited field.
 * The converters are needed because Room cannot store List columns such as tagsList and mediaList
 * on its own.
 */
@Entity(tableName = "user_info", primaryKeys = "userId")
@TypeConverters({StringListConverters.class, MediaListConverters.class})
public class UserInfo extends BaseUserInfo {

    /**
     * auditStatus : 0
     * availableCoins : 0
     * followNum : 1
     * isAnswer : false
     * isBlock : false
     * isHavePassword : false
     * isInternal : true
     * isRecharge : true
     * isSwitchNotDisturbCall : false
     * isSwitchNotDisturbIm : false
     * praiseNum : 0
     * unitPrice : 40
     * rongcloudToken : YOUR_RONGCLOUD_TOKEN
     */

    private int auditStatus;
    private int availableCoins;
    private int followNum;
    private boolean isAnswer;
    private boolean isBlock;
    private boolean isHavePassword;
    private boolean isInternal;
    private boolean isRecharge;
    private boolean isSwitchNotDisturbCall;
    private boolean isSwitchNotDisturbIm;
    // isFriend does not appear in the field notes above, but it is parcelled like the other flags,
    // as the last of the eight.
    private boolean isFriend;
    private int praiseNum;
    private int unitPrice;
    private String rongcloudToken;
    // This list may be null. writeStringList and createStringArrayList carry a null list through a
    // Parcel as null rather than as an empty list.
    private List<String> tagsList;
    // This list may also be null across a Parcel. Each element is written with its own
    // writeToParcel and rebuilt with Media.CREATOR.
    private List<Media> mediaList;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAvailableCoins() {
        return availableCoins;
    }

    public void setAvailableCoins(int availableCoins) {
        this.availableCoins = availableCoins;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public boolean isHavePassword() {
        return isHavePassword;
    }

    public void setHavePassword(boolean havePassword) {
        isHavePassword = havePassword;
    }

    public boolean isInternal() {
        return isInternal;
    }

    public void setInternal(boolean internal) {
        isInternal = internal;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public boolean isSwitchNotDisturbCall() {
        return isSwitchNotDisturbCall;
    }

    public void setSwitchNotDisturbCall(boolean switchNotDisturbCall) {
        isSwitchNotDisturbCall = switchNotDisturbCall;
    }

    public boolean isSwitchNotDisturbIm() {
        return isSwitchNotDisturbIm;
    }

    public void setSwitchNotDisturbIm(boolean switchNotDisturbIm) {
        isSwitchNotDisturbIm = switchNotDisturbIm;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getRongcloudToken() {
        return rongcloudToken;
    }

    public void setRongcloudToken(String rongcloudToken) {
        this.rongcloudToken = rongcloudToken;
    }

    public List<String> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<String> tagsList) {
        this.tagsList = tagsList;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    // This empty constructor is for building an instance field by field, as Room does through the
    // setters since the fields are private.
    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then three ints, then the eight boolean flags as single bytes,
        // then two ints, the token and the two lists. This is exactly the order the Parcel
        // constructor reads, so a new field must go at the same position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.availableCoins);
        dest.writeInt(this.followNum);
        // Each boolean is written as 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.isAnswer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHavePassword ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInternal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecharge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSwitchNotDisturbCall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSwitchNotDisturbIm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFriend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.unitPrice);
        dest.writeString(this.rongcloudToken);
        dest.writeStringList(this.tagsList);
        dest.writeTypedList(this.mediaList);
    }

    public UserInfo(Parcel in) {
        super(in);
        this.auditStatus = in.readInt();
        this.availableCoins = in.readInt();
        this.followNum = in.readInt();
        this.isAnswer = in.readByte() != 0;
        this.isBlock = in.readByte() != 0;
        this.isHavePassword = in.readByte() != 0;
        this.isInternal = in.readByte() != 0;
        this.isRecharge = in.readByte() != 0;
        this.isSwitchNotDisturbCall = in.readByte() != 0;
        this.isSwitchNotDisturbIm = in.readByte() != 0;
        this.isFriend = in.readByte() != 0;
        this.praiseNum = in.readInt();
        this.unitPrice = in.readInt();
        this.rongcloudToken = in.readString();
        this.tagsList = in.createStringArrayList();
        // Media.CREATOR must match Media.writeToParcel, because the typed list stores no class
        // names.
        this.mediaList = in.createTypedArrayList(Media.CREATOR);
    }

    // Rebuilds through the Parcel constructor, which runs the base class's reading before this
    // class's own fields.
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    // One media entry belonging to a user. It is Parcelable so it can travel inside a parcelled
    // UserInfo. It is also a MultiItemEntity so that adapters from the
    // BaseRecyclerViewAdapterHelper library can pick its view type.
    public static class Media implements Parcelable, MultiItemEntity {

        /**
         * middleThumbUrl : http://203.0.113.10:41080/backup/account/00000000-0000-0000-0000-000000000000/original/1636096236173962.png
         * mediaId : 00000000-0000-0000-0000-000000000001
         * thumbUrl : https://media.example/userMedia/IMG-20211105135715one_q91_w200_h200?imageView2/1/w/200/h/200/format/png
         * userId : 00000000-0000-0000-0000-000000000000
         * mediaType : Picture
         * sort : 1
         * isLock=false
         * coins = 20
         * mediaUrl : https://files.example/backup/account/00000000-0000-0000-0000-000000000000/original/1635507775341109.png
         */

        private String middleThumbUrl;
        private String mediaId;
        private String thumbUrl;
        private String userId;
        private String mediaType;
        private String mediaPath;
        private int sort;
        private boolean isLock;
        private int coins;
        private String mediaUrl;
        /**
         * Holds a drawable resource id rather than remote data. It defaults to 0 and is parcelled
         * as a plain int, so the id is meaningful only within the same app build.
         */
        @DrawableRes
        private int localLoading;

        public int getLocalLoading() {
            return localLoading;
        }

        public void setLocalLoading(int localLoading) {
            this.localLoading = localLoading;
        }

        public String getMiddleThumbUrl() {
            return middleThumbUrl;
        }

        public void setMiddleThumbUrl(String middleThumbUrl) {
            this.middleThumbUrl = middleThumbUrl;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public boolean isLock() {
            return isLock;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public void setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
        }

        public Media() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Always returns 1, so every Media shares one view type. An adapter that mixes in other
         * item types must give those types different values.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * The write order differs from the field declaration order: ids and type, path, the three
         * URLs, sort, coins, the lock byte, then localLoading. The Parcel constructor mirrors this
         * order exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mediaId);
            dest.writeString(this.userId);
            dest.writeString(this.mediaType);
            dest.writeString(this.mediaPath);
            dest.writeString(this.thumbUrl);
            dest.writeString(this.middleThumbUrl);
            dest.writeString(this.mediaUrl);
            dest.writeInt(this.sort);
            dest.writeInt(this.coins);
            dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
            dest.writeInt(this.localLoading);

        }

        /**
         * Must read in the writeToParcel sequence. A string read where an int was written would
         * shift every later field.
         */
        public Media(Parcel in) {
            this.mediaId = in.readString();
            this.userId = in.readString();
            this.mediaType = in.readString();
            this.mediaPath = in.readString();
            this.thumbUrl = in.readString();
            this.middleThumbUrl = in.readString();
            this.mediaUrl = in.readString();
            this.sort = in.readInt();
            this.coins = in.readInt();
            this.isLock = in.readByte() != 0;
            this.localLoading = in.readInt();
        }

        /**
         * Used by createTypedArrayList in UserInfo's Parcel constructor to rebuild each list
         * element.
         */
        public static final Creator<Media> CREATOR = new Creator<Media>() {
            @Override
            public Media createFromParcel(Parcel source) {
                return new Media(source);
            }

            @Override
            public Media[] newArray(int size) {
                return new Media[size];
            }
        };
    }

}
