/*
 * Stand-in for the RongCloud IM SDK: the base of every message content. A registered subclass
 * carries a MessageTag, encodes itself with encode() and is decoded through its byte[]
 * constructor.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {

    private String extra;

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** Words a message search would match; none by default. */
    public List<String> getSearchableWord() {
        return null;
    }
}
