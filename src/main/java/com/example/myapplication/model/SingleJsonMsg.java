/*
 * Defines a custom chat message type for the RongCloud IM SDK that carries three strings: content,
 * contentType and extra. The SDK turns it into bytes through encode and rebuilds it through the
 * byte[] constructor; both use one UTF-8 JSON object keyed by the same three names. writeToParcel
 * and the Parcel constructor move the same fields between processes in a fixed order. The obtain
 * methods build an instance directly from strings.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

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
 * The tag string identifies this type on the wire, so the sending and receiving sides must
 * register the same value. The flags mark the message as stored and counted.
 */
@MessageTag(value = "LC:SingleJsonMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SingleJsonMsg extends MessageContent {
    private static final String TAG = "SingleJsonMsg";

    private String content;

    private String contentType;

    private String extra;

    /**
     * These JSON keys are shared by encode and the byte[] constructor. Renaming one breaks
     * decoding of any payload that was encoded under the other name.
     */
    private final String CONTENT = "content";

    private final String CONTENT_TYPE = "contentType";

    private final String EXTRA = "extra";

    public SingleJsonMsg() {

    }

    public SingleJsonMsg(String content) {
        setContent(content);
    }

    /**
     * A missing key leaves the matching field null. Malformed JSON is swallowed, so a bad payload
     * yields a message whose three fields are all null rather than an exception. A null array is
     * logged and likewise leaves every field null.
     */
    public SingleJsonMsg(byte[] data) {
        if (data == null) {
            Log.e(TAG, "data empty");
            return;
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(CONTENT)) {
                setContent(jsonObject.optString(CONTENT));
            }
            if (jsonObject.has(CONTENT_TYPE)) {
                setContentType(jsonObject.optString(CONTENT_TYPE));
            }
            if (jsonObject.has(EXTRA)) {
                setExtra(jsonObject.optString(EXTRA));
            }
        } catch (JSONException ignore) {
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes: content, contentType, extra. Reordering
     * either side silently swaps the fields.
     */
    public SingleJsonMsg(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setContentType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<SingleJsonMsg> CREATOR = new Creator<SingleJsonMsg>() {
        @Override
        public SingleJsonMsg createFromParcel(Parcel source) {
            return new SingleJsonMsg(source);
        }

        @Override
        public SingleJsonMsg[] newArray(int size) {
            return new SingleJsonMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Empty or null fields are left out, so after an encode and decode round trip an empty
            // string comes back as null. With all three fields empty, the payload is just {}.
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put(CONTENT, getContent());
            }
            if (!TextUtils.isEmpty(getContentType())) {
                jsonObject.put(CONTENT_TYPE, getContentType());
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put(EXTRA, getExtra());
            }
        } catch (JSONException ignore) {
        }
        return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
    }

    private String getEmotion(String str) {
        final String PATTERN = "\\[/u([0-9A-Fa-f]+)\\]";
        Pattern p = Pattern.compile(PATTERN);
        Matcher m = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String code = m.group(1);
            int codeVal = 0;
            if (code != null) {
                codeVal = Integer.parseInt(code, 16);
            }


            String c = String.valueOf(Character.toChars(codeVal));
            m.appendReplacement(sb, c);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public static SingleJsonMsg obtain(String content, String contentType) {
        SingleJsonMsg singleJsonMsg = new SingleJsonMsg();
        singleJsonMsg.setContent(content);
        singleJsonMsg.setContentType(contentType);
        return singleJsonMsg;
    }

    public static SingleJsonMsg obtain(String content, String contentType, String localPath, String remoteUrl, String extra) {
        SingleJsonMsg singleJsonMsg = new SingleJsonMsg();
        singleJsonMsg.setContent(content);
        singleJsonMsg.setContentType(contentType);
        singleJsonMsg.setExtra(extra);
        return singleJsonMsg;
    }

    /**
     * Only content is offered for search, and it is added even when it is null.
     */
    @Override
    public List<String> getSearchableWord() {
        List<String> words = new ArrayList<>();
        words.add(content);
        return words;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, contentType);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtra() {
        return extra;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

}
