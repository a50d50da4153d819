/*
 * Holds a gift code with the sending and receiving user names. The constructor takes all three and
 * stores them as given, null included, and the setters can replace each one later.
 */
package com.example.myapplication.model;

public class GiftMessageContent {
    private String giftCode;
    private String fromUserName;
    private String toUserName;

    public GiftMessageContent(String giftCode, String fromUserName, String toUserName) {
        this.giftCode = giftCode;
        this.fromUserName = fromUserName;
        this.toUserName = toUserName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
