/*
 * Defines a custom instant-message content type that carries three strings, content, contentType
 * and extra, and moves them between three forms. encode writes them as a UTF-8 JSON object, and
 * the byte[] constructor reads that JSON back. writeToParcel, the Parcel constructor and CREATOR
 * copy them across Android parcels. On encode the content first passes through getEmotion, so
 * "[/uXXXX]" tokens leave as real characters and are not turned back into tokens on decode.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.example.myapplication.anonation.KeepNotProguard;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the class with the IM library under MESSAGE_TAG_VALUE with the flag MessageTag.NONE.
 */
@MessageTag(
        value = NoneFlagMsg.MESSAGE_TAG_VALUE,
        flag = MessageTag.NONE
)
@KeepNotProguard
public class NoneFlagMsg extends MessageContent{

    private static final String TAG = "NoneFlagMsg";
    public static final String MESSAGE_TAG_VALUE = "LC:NoneFlagMsg";
    private String extra;
    private String content;
    private String contentType;

    public NoneFlagMsg() {
    }

    /**
     * Reads content, contentType and extra in the same order writeToParcel writes them; changing
     * one order without the other shifts every field.
     */
    public NoneFlagMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setContentType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public NoneFlagMsg(String content) {
        setContent(content);
    }

    /**
     * Decodes the JSON built by encode. Null data is logged and leaves all three fields null.
     * Invalid JSON throws in the JSONObject constructor before any field is set, so all three also
     * stay null.
     */
    public NoneFlagMsg(byte[] data) {
        if (null == data) {
            Log.e(TAG, "data is null");
            return;
        }
        // 40960 is 40 × 1024; a larger payload is only logged and is still parsed.
        if (data.length >= 40960) {
            Log.e(TAG, "length is larger than 40KB, length :" + data.length);
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each has() check means an absent key leaves its field null instead of the empty
            // string optString would return for it.
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("contentType")) {
                setContentType(jsonObj.optString("contentType"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    // Replaces "[/uXXXX]" tokens with the code point they name; a token that names no valid code
    // point stays as written.
    private String getEmotion(String data) {
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher m = p.matcher(data);
        StringBuffer stringBuffer = new StringBuffer();
        while (m.find()) {
            String temp = m.group(1);
            int i = -1;
            // With more than 8 hex digits i stays -1, which is not a valid code point, so the
            // token is kept. Up to 8 digits fit in a long, and the int cast then wraps values
            // above 0x7FFFFFFF: "FFFFFFFF" becomes -1 and that token is also kept as written.
            if (temp != null && temp.length() <= 8) {
                i = (int) Long.parseLong(temp, 16);
            }
            // Example: "[/u1F600]" becomes the code point U+1F600. Character.toChars returns it as
            // a surrogate pair, so one token turns into two Java chars. The replacement is quoted,
            // so a token naming "$" or "\\" is put in as that character.
            String text = Character.isValidCodePoint(i) ? String.valueOf(Character.toChars(i)) : m.group();
            m.appendReplacement(stringBuffer, Matcher.quoteReplacement(text));
        }
        m.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    public static NoneFlagMsg obtain(String content, String contentType, String imgUrl, String url,
            String extra) {
        NoneFlagMsg model = new NoneFlagMsg();
        model.setExtra(extra);
        model.setContent(content);
        model.setContentType(contentType);
        return model;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty field is left out of the JSON, so decoding those bytes leaves that field
     * null. A JSONException is only logged, and whatever object was built so far is still
     * returned.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put("extra", getExtra());
            }
            if (!TextUtils.isEmpty(getContent())) {
                // Tokens are turned into characters only in the encoded bytes; the content field
                // itself keeps its tokens.
                jsonObject.put("content", getEmotion(getContent()));
            }
            if (!TextUtils.isEmpty(getContentType())) {
                jsonObject.put("contentType", getContentType());
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        // Example: content "hi", contentType "text" and no extra give a JSON object with just the
        // keys content and contentType, as UTF-8 bytes.
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * Always a one-element list holding content, which is null when content was never set.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> result = new ArrayList<>();
        result.add(content);
        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "HyperLinkMessage{" +
                "content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Order must match the Parcel constructor: content, contentType, extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, contentType);
        ParcelUtils.writeToParcel(dest, extra);
    }


    /**
     * Android uses this to rebuild parceled instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<NoneFlagMsg> CREATOR = new Creator<NoneFlagMsg>() {
        @Override
        public NoneFlagMsg createFromParcel(Parcel source) {
            return new NoneFlagMsg(source);
        }

        @Override
        public NoneFlagMsg[] newArray(int size) {
            return new NoneFlagMsg[size];
        }
    };
}
