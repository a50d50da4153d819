/*
 * Holds a set of feature switches, counts, texts, id lists and nested settings objects, and
 * carries them between Android components through a Parcel. An instance is built either with the
 * no-argument constructor and setters, or from a Parcel through CREATOR. A Parcel stores values by
 * position with no field names, so writeToParcel and the Parcel constructor must visit the fields
 * in the same sequence. Four nested Parcelable types (coin counts, a call config, invitation texts
 * and tag groups) use the same write/read pairing and are embedded in the parent's stream. Getters
 * and setters pass list and bean references through without copying them.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Until a setter or the Parcel constructor fills them, fields keep Java defaults: booleans false,
 * ints 0, lists, strings and beans null.
 */
public class Strategy implements Parcelable {

    private boolean isMatchCallFree;
    private int initTab;
    private boolean isShowMatchGender;
    /**
     * Lists may be null. writeStringList writes a null marker and createStringArrayList returns
     * null for it, so a null list comes back null after a round trip, not as an empty list.
     */
    private List<String> payChannels;
    private GenderMatchCoinBean genderMatchCoin;
    private boolean isReviewPkg;
    private boolean isShowLP;
    private int lpDiscount;
    private int lpPromotionDiscount;
    private boolean isMaskOpen;
    private List<String> broadcasterWallTags;
    private List<String> videoStreamCategory;
    private boolean isShowBroadcasterRank;
    private boolean isAutoAccept;
    private int tabType;
    private FlashChatConfigBean flashChatConfig;
    private boolean isShowMatch;
    private boolean isNewTppUsable;
    private List<String> topOfficialUserIds;
    private List<String> reviewOfficialBlacklistUserIds;
    private List<String> officialBlacklistUserIds;
    private UserInvitationBean userInvitation;
    private boolean isDisplayNotDisturbCall;
    private boolean isDisplayNotDisturbIm;
    private int imSessionBalance;
    private boolean isShowFlowInfo;
    private boolean isShowDeletedButton;
    private List<String> broadcasterFollowOfficialUserIds;
    /**
     * The four stay-second values are kept and parcelled as strings, not numbers. Nothing in this
     * class parses them, so any text, including null, round-trips unchanged.
     */
    private String freeUserCallStaySecond;
    private String freeUserImStaySecond;
    private String rechargeUserCallStaySecond;
    private String rechargeUserImStaySecond;
    private boolean isRandomUploadPaidEvents;
    private List<BroadcasterWallTagListBean> broadcasterWallTagList;
    private boolean isSwitchIMLimit;
    private boolean isSwitchOneKeyFollow;
    private boolean isSwitchIMIncentive;
    private boolean isSwitchClub;
    private boolean isShowRookieGuide;
    private boolean isSwitchStrongGuide;
    private boolean isCallRearCamera;
    private boolean isShowAutoTranslate;
    private boolean isSwitchInstruct;
    private boolean isSilence;
    private List<String> imIncentiveBlacklistUserIds;
    /**
     * The element type is unconstrained here. The list goes out through writeList, so each element
     * must be a value type that Parcel can write, or writeToParcel throws a RuntimeException.
     */
    private List<?> imSessionBroadcasterIds;

    /**
     * Leaves every field at its Java default. This is the only constructor in the class that needs
     * no Parcel.
     */
    public Strategy() {}

    /**
     * Returns the stored list itself, not a copy. Edits made by the caller change this Strategy
     * and what the next writeToParcel sends.
     */
    public List<String> getBroadcasterFollowOfficialUserIds() {
        return broadcasterFollowOfficialUserIds;
    }

    public List<BroadcasterWallTagListBean> getBroadcasterWallTagList() {
        return broadcasterWallTagList;
    }

    public List<String> getBroadcasterWallTags() {
        return broadcasterWallTags;
    }

    /**
     * Returns the nested bean by reference, so changes made through its setters are seen by this
     * Strategy.
     */
    public FlashChatConfigBean getFlashChatConfig() {
        return flashChatConfig;
    }

    public String getFreeUserCallStaySecond() {
        return freeUserCallStaySecond;
    }

    public String getFreeUserImStaySecond() {
        return freeUserImStaySecond;
    }

    public GenderMatchCoinBean getGenderMatchCoin() {
        return genderMatchCoin;
    }

    public List<String> getImIncentiveBlacklistUserIds() {
        return imIncentiveBlacklistUserIds;
    }

    /**
     * Read and written as a plain int. This class applies no range check, so negative or zero
     * values pass through as given.
     */
    public int getImSessionBalance() {
        return imSessionBalance;
    }

    public List<?> getImSessionBroadcasterIds() {
        return imSessionBroadcasterIds;
    }

    public int getInitTab() {
        return initTab;
    }

    public int getLpDiscount() {
        return lpDiscount;
    }

    public int getLpPromotionDiscount() {
        return lpPromotionDiscount;
    }

    public List<String> getOfficialBlacklistUserIds() {
        return officialBlacklistUserIds;
    }

    public List<String> getPayChannels() {
        return payChannels;
    }

    public String getRechargeUserCallStaySecond() {
        return rechargeUserCallStaySecond;
    }

    public String getRechargeUserImStaySecond() {
        return rechargeUserImStaySecond;
    }

    public List<String> getReviewOfficialBlacklistUserIds() {
        return reviewOfficialBlacklistUserIds;
    }

    public int getTabType() {
        return tabType;
    }

    public List<String> getTopOfficialUserIds() {
        return topOfficialUserIds;
    }

    public UserInvitationBean getUserInvitation() {
        return userInvitation;
    }

    public List<String> getVideoStreamCategory() {
        return videoStreamCategory;
    }

    public boolean isAutoAccept() {
        return isAutoAccept;
    }

    public boolean isCallRearCamera() {
        return isCallRearCamera;
    }

    public boolean isDisplayNotDisturbCall() {
        return isDisplayNotDisturbCall;
    }

    public boolean isDisplayNotDisturbIm() {
        return isDisplayNotDisturbIm;
    }

    public boolean isMaskOpen() {
        return isMaskOpen;
    }

    public boolean isMatchCallFree() {
        return isMatchCallFree;
    }

    public boolean isNewTppUsable() {
        return isNewTppUsable;
    }

    public boolean isRandomUploadPaidEvents() {
        return isRandomUploadPaidEvents;
    }

    public boolean isReviewPkg() {
        return isReviewPkg;
    }

    public boolean isShowAutoTranslate() {
        return isShowAutoTranslate;
    }

    public boolean isShowBroadcasterRank() {
        return isShowBroadcasterRank;
    }

    public boolean isShowDeletedButton() {
        return isShowDeletedButton;
    }

    public boolean isShowFlowInfo() {
        return isShowFlowInfo;
    }

    public boolean isShowLP() {
        return isShowLP;
    }

    public boolean isShowMatch() {
        return isShowMatch;
    }

    public boolean isShowMatchGender() {
        return isShowMatchGender;
    }

    public boolean isShowRookieGuide() {
        return isShowRookieGuide;
    }

    public boolean isSilence() {
        return isSilence;
    }

    public boolean isSwitchClub() {
        return isSwitchClub;
    }

    public boolean isSwitchIMIncentive() {
        return isSwitchIMIncentive;
    }

    public boolean isSwitchIMLimit() {
        return isSwitchIMLimit;
    }

    public boolean isSwitchInstruct() {
        return isSwitchInstruct;
    }

    public boolean isSwitchOneKeyFollow() {
        return isSwitchOneKeyFollow;
    }

    public boolean isSwitchStrongGuide() {
        return isSwitchStrongGuide;
    }

    /**
     * Setter names drop the "is" prefix that the boolean fields carry, while the getters keep it.
     */
    public void setAutoAccept(boolean autoAccept) {
        isAutoAccept = autoAccept;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list show through this
     * object and reach the next writeToParcel.
     */
    public void setBroadcasterFollowOfficialUserIds(List<String> broadcasterFollowOfficialUserIds) {
        this.broadcasterFollowOfficialUserIds = broadcasterFollowOfficialUserIds;
    }

    public void setBroadcasterWallTagList(List<BroadcasterWallTagListBean> broadcasterWallTagList) {
        this.broadcasterWallTagList = broadcasterWallTagList;
    }

    public void setBroadcasterWallTags(List<String> broadcasterWallTags) {
        this.broadcasterWallTags = broadcasterWallTags;
    }

    public void setCallRearCamera(boolean callRearCamera) {
        isCallRearCamera = callRearCamera;
    }

    public void setDisplayNotDisturbCall(boolean displayNotDisturbCall) {
        isDisplayNotDisturbCall = displayNotDisturbCall;
    }

    public void setDisplayNotDisturbIm(boolean displayNotDisturbIm) {
        isDisplayNotDisturbIm = displayNotDisturbIm;
    }

    public void setFlashChatConfig(FlashChatConfigBean flashChatConfig) {
        this.flashChatConfig = flashChatConfig;
    }

    public void setFreeUserCallStaySecond(String freeUserCallStaySecond) {
        this.freeUserCallStaySecond = freeUserCallStaySecond;
    }

    public void setFreeUserImStaySecond(String freeUserImStaySecond) {
        this.freeUserImStaySecond = freeUserImStaySecond;
    }

    public void setGenderMatchCoin(GenderMatchCoinBean genderMatchCoin) {
        this.genderMatchCoin = genderMatchCoin;
    }

    public void setImIncentiveBlacklistUserIds(List<String> imIncentiveBlacklistUserIds) {
        this.imIncentiveBlacklistUserIds = imIncentiveBlacklistUserIds;
    }

    public void setImSessionBalance(int imSessionBalance) {
        this.imSessionBalance = imSessionBalance;
    }

    /**
     * Accepts a list of any element type, but writeToParcel fails later if an element is not a
     * type Parcel can write by value.
     */
    public void setImSessionBroadcasterIds(List<?> imSessionBroadcasterIds) {
        this.imSessionBroadcasterIds = imSessionBroadcasterIds;
    }

    public void setInitTab(int initTab) {
        this.initTab = initTab;
    }

    public void setLpDiscount(int lpDiscount) {
        this.lpDiscount = lpDiscount;
    }

    public void setLpPromotionDiscount(int lpPromotionDiscount) {
        this.lpPromotionDiscount = lpPromotionDiscount;
    }

    public void setMaskOpen(boolean maskOpen) {
        isMaskOpen = maskOpen;
    }

    public void setMatchCallFree(boolean matchCallFree) {
        isMatchCallFree = matchCallFree;
    }

    public void setNewTppUsable(boolean newTppUsable) {
        isNewTppUsable = newTppUsable;
    }

    public void setOfficialBlacklistUserIds(List<String> officialBlacklistUserIds) {
        this.officialBlacklistUserIds = officialBlacklistUserIds;
    }

    public void setPayChannels(List<String> payChannels) {
        this.payChannels = payChannels;
    }

    public void setRandomUploadPaidEvents(boolean randomUploadPaidEvents) {
        isRandomUploadPaidEvents = randomUploadPaidEvents;
    }

    public void setRechargeUserCallStaySecond(String rechargeUserCallStaySecond) {
        this.rechargeUserCallStaySecond = rechargeUserCallStaySecond;
    }

    public void setRechargeUserImStaySecond(String rechargeUserImStaySecond) {
        this.rechargeUserImStaySecond = rechargeUserImStaySecond;
    }

    public void setReviewOfficialBlacklistUserIds(List<String> reviewOfficialBlacklistUserIds) {
        this.reviewOfficialBlacklistUserIds = reviewOfficialBlacklistUserIds;
    }

    public void setReviewPkg(boolean reviewPkg) {
        isReviewPkg = reviewPkg;
    }

    public void setShowAutoTranslate(boolean showAutoTranslate) {
        isShowAutoTranslate = showAutoTranslate;
    }

    public void setShowBroadcasterRank(boolean showBroadcasterRank) {
        isShowBroadcasterRank = showBroadcasterRank;
    }

    public void setShowDeletedButton(boolean showDeletedButton) {
        isShowDeletedButton = showDeletedButton;
    }

    public void setShowFlowInfo(boolean showFlowInfo) {
        isShowFlowInfo = showFlowInfo;
    }

    public void setShowLP(boolean showLP) {
        isShowLP = showLP;
    }

    public void setShowMatch(boolean showMatch) {
        isShowMatch = showMatch;
    }

    public void setShowMatchGender(boolean showMatchGender) {
        isShowMatchGender = showMatchGender;
    }

    public void setShowRookieGuide(boolean showRookieGuide) {
        isShowRookieGuide = showRookieGuide;
    }

    public void setSilence(boolean silence) {
        isSilence = silence;
    }

    public void setSwitchClub(boolean switchClub) {
        isSwitchClub = switchClub;
    }

    public void setSwitchIMIncentive(boolean switchIMIncentive) {
        isSwitchIMIncentive = switchIMIncentive;
    }

    public void setSwitchIMLimit(boolean switchIMLimit) {
        isSwitchIMLimit = switchIMLimit;
    }

    public void setSwitchInstruct(boolean switchInstruct) {
        isSwitchInstruct = switchInstruct;
    }

    public void setSwitchOneKeyFollow(boolean switchOneKeyFollow) {
        isSwitchOneKeyFollow = switchOneKeyFollow;
    }

    public void setSwitchStrongGuide(boolean switchStrongGuide) {
        isSwitchStrongGuide = switchStrongGuide;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTopOfficialUserIds(List<String> topOfficialUserIds) {
        this.topOfficialUserIds = topOfficialUserIds;
    }

    public void setUserInvitation(UserInvitationBean userInvitation) {
        this.userInvitation = userInvitation;
    }

    public void setVideoStreamCategory(List<String> videoStreamCategory) {
        this.videoStreamCategory = videoStreamCategory;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: scalars and nested beans first,
     * then the string lists, then the typed list and the untyped list. A new field must be added
     * at the same position on both sides. For example, inserting an int read before initTab makes
     * initTab absorb the next boolean byte's slot, and every later value shifts.
     */
    public Strategy(Parcel in) {
        // Each boolean comes back from one byte. Any nonzero value reads as true, which matches
        // the 1 or 0 written by writeToParcel.
        isMatchCallFree = in.readByte() != 0;
        initTab = in.readInt();
        isShowMatchGender = in.readByte() != 0;
        // readParcelable reads the class name that writeParcelable recorded and looks up that
        // class's CREATOR through the given class loader. A null written on the other side comes
        // back as null.
        genderMatchCoin = in.readParcelable(GenderMatchCoinBean.class.getClassLoader());
        isReviewPkg = in.readByte() != 0;
        isShowLP = in.readByte() != 0;
        // Both discount ints are read one after the other. If they were swapped on one side only,
        // a written pair of 10 and 20 would arrive as 20 and 10, and no error would be raised.
        lpDiscount = in.readInt();
        lpPromotionDiscount = in.readInt();
        isMaskOpen = in.readByte() != 0;
        isShowBroadcasterRank = in.readByte() != 0;
        isAutoAccept = in.readByte() != 0;
        tabType = in.readInt();
        flashChatConfig = in.readParcelable(FlashChatConfigBean.class.getClassLoader());
        isShowMatch = in.readByte() != 0;
        isNewTppUsable = in.readByte() != 0;
        userInvitation = in.readParcelable(UserInvitationBean.class.getClassLoader());
        isDisplayNotDisturbCall = in.readByte() != 0;
        isDisplayNotDisturbIm = in.readByte() != 0;
        imSessionBalance = in.readInt();
        isShowFlowInfo = in.readByte() != 0;
        isShowDeletedButton = in.readByte() != 0;
        // readString returns null when null was written, so unset stay-second values stay null
        // here.
        freeUserCallStaySecond = in.readString();
        freeUserImStaySecond = in.readString();
        rechargeUserCallStaySecond = in.readString();
        rechargeUserImStaySecond = in.readString();
        isRandomUploadPaidEvents = in.readByte() != 0;
        isSwitchIMLimit = in.readByte() != 0;
        isSwitchOneKeyFollow = in.readByte() != 0;
        isSwitchIMIncentive = in.readByte() != 0;
        isSwitchClub = in.readByte() != 0;
        isShowRookieGuide = in.readByte() != 0;
        isSwitchStrongGuide = in.readByte() != 0;
        isCallRearCamera = in.readByte() != 0;
        isShowAutoTranslate = in.readByte() != 0;
        isSwitchInstruct = in.readByte() != 0;
        isSilence = in.readByte() != 0;
        // createStringArrayList returns a new ArrayList, or null for a list written as null. The
        // fields therefore never share list objects with the sender.
        payChannels = in.createStringArrayList();
        broadcasterWallTags = in.createStringArrayList();
        videoStreamCategory = in.createStringArrayList();
        topOfficialUserIds = in.createStringArrayList();
        reviewOfficialBlacklistUserIds = in.createStringArrayList();
        officialBlacklistUserIds = in.createStringArrayList();
        imIncentiveBlacklistUserIds = in.createStringArrayList();
        broadcasterFollowOfficialUserIds = in.createStringArrayList();
        // createTypedArrayList builds each element through the CREATOR directly, with no class
        // name in the stream. That is why writeTypedList, not writeList, must be used for this
        // list on the writing side.
        broadcasterWallTagList = in.createTypedArrayList(BroadcasterWallTagListBean.CREATOR);
        // Each element carries its own type, so the ids come back as the values they were.
        imSessionBroadcasterIds = in.readArrayList(Strategy.class.getClassLoader());
    }

    /**
     * The framework finds this field by name when it reads a Strategy with readParcelable or from
     * a Bundle. It must stay public, static, final and named CREATOR.
     */
    public static final Creator<Strategy> CREATOR = new Creator<Strategy>() {
        @Override
        public Strategy createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the values that
            // writeToParcel produced, in the same sequence.
            return new Strategy(in);
        }

        @Override
        public Strategy[] newArray(int size) {
            // Returns an array of nulls of the requested size. The framework fills it in when it
            // reads a Parcelable array.
            return new Strategy[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the flattened contents. Each nested bean
        // reports the same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false. Keep each write at the
        // same position as its read in the Parcel constructor.
        dest.writeByte((byte) (isMatchCallFree ? 1 : 0));
        dest.writeInt(initTab);
        dest.writeByte((byte) (isShowMatchGender ? 1 : 0));
        // writeParcelable records the bean's class name before the bean's own fields, or writes a
        // null marker, so an unset bean arrives as null. The flags are passed on unchanged.
        dest.writeParcelable(genderMatchCoin, flags);
        dest.writeByte((byte) (isReviewPkg ? 1 : 0));
        dest.writeByte((byte) (isShowLP ? 1 : 0));
        dest.writeInt(lpDiscount);
        dest.writeInt(lpPromotionDiscount);
        dest.writeByte((byte) (isMaskOpen ? 1 : 0));
        dest.writeByte((byte) (isShowBroadcasterRank ? 1 : 0));
        dest.writeByte((byte) (isAutoAccept ? 1 : 0));
        dest.writeInt(tabType);
        dest.writeParcelable(flashChatConfig, flags);
        dest.writeByte((byte) (isShowMatch ? 1 : 0));
        dest.writeByte((byte) (isNewTppUsable ? 1 : 0));
        // The third nested bean sits between two booleans in the stream. Moving it on one side
        // only would make the reader treat a class name as flag data.
        dest.writeParcelable(userInvitation, flags);
        dest.writeByte((byte) (isDisplayNotDisturbCall ? 1 : 0));
        dest.writeByte((byte) (isDisplayNotDisturbIm ? 1 : 0));
        dest.writeInt(imSessionBalance);
        dest.writeByte((byte) (isShowFlowInfo ? 1 : 0));
        dest.writeByte((byte) (isShowDeletedButton ? 1 : 0));
        // Strings may be null; writeString encodes null so that readString can return it.
        dest.writeString(freeUserCallStaySecond);
        dest.writeString(freeUserImStaySecond);
        dest.writeString(rechargeUserCallStaySecond);
        dest.writeString(rechargeUserImStaySecond);
        dest.writeByte((byte) (isRandomUploadPaidEvents ? 1 : 0));
        dest.writeByte((byte) (isSwitchIMLimit ? 1 : 0));
        dest.writeByte((byte) (isSwitchOneKeyFollow ? 1 : 0));
        dest.writeByte((byte) (isSwitchIMIncentive ? 1 : 0));
        dest.writeByte((byte) (isSwitchClub ? 1 : 0));
        dest.writeByte((byte) (isShowRookieGuide ? 1 : 0));
        dest.writeByte((byte) (isSwitchStrongGuide ? 1 : 0));
        dest.writeByte((byte) (isCallRearCamera ? 1 : 0));
        dest.writeByte((byte) (isShowAutoTranslate ? 1 : 0));
        dest.writeByte((byte) (isSwitchInstruct ? 1 : 0));
        dest.writeByte((byte) (isSilence ? 1 : 0));
        // Each list is written as a length followed by its strings, with -1 as the length for
        // null. The constructor must read these eight lists with createStringArrayList in this
        // exact sequence.
        dest.writeStringList(payChannels);
        dest.writeStringList(broadcasterWallTags);
        dest.writeStringList(videoStreamCategory);
        dest.writeStringList(topOfficialUserIds);
        dest.writeStringList(reviewOfficialBlacklistUserIds);
        dest.writeStringList(officialBlacklistUserIds);
        dest.writeStringList(imIncentiveBlacklistUserIds);
        dest.writeStringList(broadcasterFollowOfficialUserIds);
        // writeTypedList writes each element without its class name, and a null element as a null
        // marker. The reader then uses the element CREATOR directly.
        dest.writeTypedList(broadcasterWallTagList);
        // writeList tags each element with its value type so that readArrayList can rebuild it. An
        // element type that Parcel does not support throws here.
        dest.writeList(imSessionBroadcasterIds);
    }

    /**
     * Three coin counts carried as plain ints in male, female, both sequence. The same sequence
     * appears in its constructor and its writeToParcel.
     */
    public static class GenderMatchCoinBean implements Parcelable {

        private int maleCoins;
        private int femaleCoins;
        private int bothCoins;

        /**
         * This is the only constructor of the bean. It is reached through CREATOR when Strategy's
         * constructor calls readParcelable.
         */
        public GenderMatchCoinBean(Parcel in) {
            maleCoins = in.readInt();
            femaleCoins = in.readInt();
            bothCoins = in.readInt();
        }

        /**
         * Strategy's readParcelable call looks this up from the class name that writeParcelable
         * recorded.
         */
        public static final Creator<GenderMatchCoinBean> CREATOR = new Creator<GenderMatchCoinBean>() {
            @Override
            public GenderMatchCoinBean createFromParcel(Parcel in) {
                return new GenderMatchCoinBean(in);
            }

            @Override
            public GenderMatchCoinBean[] newArray(int size) {
                return new GenderMatchCoinBean[size];
            }
        };

        public int getBothCoins() {
            return bothCoins;
        }

        public int getFemaleCoins() {
            return femaleCoins;
        }

        public int getMaleCoins() {
            return maleCoins;
        }

        public void setBothCoins(int bothCoins) {
            this.bothCoins = bothCoins;
        }

        public void setFemaleCoins(int femaleCoins) {
            this.femaleCoins = femaleCoins;
        }

        public void setMaleCoins(int maleCoins) {
            this.maleCoins = maleCoins;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence must match the constructor. All three values are ints, so a swap would
            // pass without error: writing male=10 and female=20 in swapped sequence would read
            // back female=10 and male=20.
            dest.writeInt(maleCoins);
            dest.writeInt(femaleCoins);
            dest.writeInt(bothCoins);
        }
    }

    /**
     * Two flags followed by a remaining-count int, embedded in Strategy's stream through
     * writeParcelable.
     */
    public static class FlashChatConfigBean implements Parcelable {

        private boolean isSwitch;
        private boolean isFreeCall;
        private int residueFreeCallTimes;

        /**
         * Reads the two flag bytes, then the int, in the same sequence as writeToParcel below.
         * Nonzero bytes read as true.
         */
        public FlashChatConfigBean(Parcel in) {
            isSwitch = in.readByte() != 0;
            isFreeCall = in.readByte() != 0;
            // No range check: a zero or negative count is stored as written.
            residueFreeCallTimes = in.readInt();
        }

        public static final Creator<FlashChatConfigBean> CREATOR = new Creator<FlashChatConfigBean>() {
            @Override
            public FlashChatConfigBean createFromParcel(Parcel in) {
                return new FlashChatConfigBean(in);
            }

            @Override
            public FlashChatConfigBean[] newArray(int size) {
                return new FlashChatConfigBean[size];
            }
        };

        public int getResidueFreeCallTimes() {
            return residueFreeCallTimes;
        }

        public boolean isFreeCall() {
            return isFreeCall;
        }

        public boolean isSwitch() {
            return isSwitch;
        }

        public void setFreeCall(boolean freeCall) {
            isFreeCall = freeCall;
        }

        public void setResidueFreeCallTimes(int residueFreeCallTimes) {
            this.residueFreeCallTimes = residueFreeCallTimes;
        }

        /**
         * The parameter is named aSwitch because switch is a Java keyword.
         */
        public void setSwitch(boolean aSwitch) {
            isSwitch = aSwitch;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both flags are written before the int. Putting the int first on only one side would
            // misread every value of this bean.
            dest.writeByte((byte) (isSwitch ? 1 : 0));
            dest.writeByte((byte) (isFreeCall ? 1 : 0));
            dest.writeInt(residueFreeCallTimes);
        }
    }

    /**
     * Six strings parcelled in a fixed sequence. Any of them may be null, and a null string is
     * carried through as null.
     */
    public static class UserInvitationBean implements Parcelable {

        private String tipsTitle;
        private String tipsContent;
        private String popUpTitle;
        private String popUpContent;
        private String popUpBottom;
        private String shareContent;

        /**
         * Reads the strings in the same sequence that writeToParcel writes them, title and content
         * of the tips first, then the pop-up texts, then the share text.
         */
        public UserInvitationBean(Parcel in) {
            tipsTitle = in.readString();
            tipsContent = in.readString();
            popUpTitle = in.readString();
            popUpContent = in.readString();
            popUpBottom = in.readString();
            shareContent = in.readString();
        }

        public static final Creator<UserInvitationBean> CREATOR = new Creator<UserInvitationBean>() {
            @Override
            public UserInvitationBean createFromParcel(Parcel in) {
                return new UserInvitationBean(in);
            }

            @Override
            public UserInvitationBean[] newArray(int size) {
                return new UserInvitationBean[size];
            }
        };

        /**
         * Returns the stored string reference, which may be null if it was never set or was
         * written as null.
         */
        public String getPopUpBottom() {
            return popUpBottom;
        }

        public String getPopUpContent() {
            return popUpContent;
        }

        public String getPopUpTitle() {
            return popUpTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getTipsContent() {
            return tipsContent;
        }

        public String getTipsTitle() {
            return tipsTitle;
        }

        public void setPopUpBottom(String popUpBottom) {
            this.popUpBottom = popUpBottom;
        }

        public void setPopUpContent(String popUpContent) {
            this.popUpContent = popUpContent;
        }

        public void setPopUpTitle(String popUpTitle) {
            this.popUpTitle = popUpTitle;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setTipsContent(String tipsContent) {
            this.tipsContent = tipsContent;
        }

        public void setTipsTitle(String tipsTitle) {
            this.tipsTitle = tipsTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every value here is a string, so a sequence mismatch with the constructor raises no
            // error. It would only show as texts landing in the wrong fields.
            dest.writeString(tipsTitle);
            dest.writeString(tipsContent);
            dest.writeString(popUpTitle);
            dest.writeString(popUpContent);
            dest.writeString(popUpBottom);
            dest.writeString(shareContent);
        }
    }
    /**
     * A tag name with its list of sub-tags. Strategy writes these with writeTypedList and reads
     * them with createTypedArrayList using this CREATOR.
     */
    public static class BroadcasterWallTagListBean implements Parcelable {

        private String tagName;
        private List<String> subTagList;

        /**
         * Reads the name first, then the sub-tag list, matching writeToParcel.
         */
        public BroadcasterWallTagListBean(Parcel in) {
            tagName = in.readString();
            // Returns a new list, or null when a null list was written.
            subTagList = in.createStringArrayList();
        }

        /**
         * Used directly by createTypedArrayList in Strategy's constructor, with no class-name
         * lookup.
         */
        public static final Creator<BroadcasterWallTagListBean> CREATOR = new Creator<BroadcasterWallTagListBean>() {
            @Override
            public BroadcasterWallTagListBean createFromParcel(Parcel in) {
                return new BroadcasterWallTagListBean(in);
            }

            @Override
            public BroadcasterWallTagListBean[] newArray(int size) {
                return new BroadcasterWallTagListBean[size];
            }
        };

        /**
         * Returns the stored list itself, so edits made by the caller change what the next
         * writeToParcel sends.
         */
        public List<String> getSubTagList() {
            return subTagList;
        }

        public String getTagName() {
            return tagName;
        }

        public void setSubTagList(List<String> subTagList) {
            this.subTagList = subTagList;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name goes before the list. The constructor depends on this sequence to tell the
            // string from the list's length prefix.
            dest.writeString(tagName);
            dest.writeStringList(subTagList);
        }
    }
}
