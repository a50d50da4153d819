/*
 * Custom chat message type for the io.rong messaging library, registered under the tag
 * "app:custom" with the counted and persisted flags. It has two wire forms. encode turns content,
 * contentType and the inherited extra into UTF-8 JSON bytes, which the byte[] constructor parses
 * back. writeToParcel writes the same three strings, which the Parcel constructor reads in the
 * same order. obtain builds a message from content and type and leaves extra unset.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:custom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomMessage extends MessageContent {

    public static final Parcelable.Creator<CustomMessage> CREATOR = new Parcelable.Creator<CustomMessage>() {
        @Override
        public CustomMessage createFromParcel(Parcel in) {
            return new CustomMessage(in);
        }

        @Override
        public CustomMessage[] newArray(int size) {
            return new CustomMessage[size];
        }
    };
    private String content;
    private String contentType;

    public CustomMessage() {
    }

    public CustomMessage(Parcel in) {
        setContent(ParcelUtils.readFromParcel(in));
        setContentType(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * Null or empty input, or JSON that fails to parse, leaves all three fields null. A parse
     * error is only printed, so the caller still gets an instance. Missing keys are skipped; for
     * example, the bytes of {"content":"hi"} yield content "hi" with contentType and extra null.
     */
    public CustomMessage(byte[] data) {
        if(data == null){
            return;
        }
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        if(TextUtils.isEmpty(jsonStr)){
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if(jsonObj.has("content")){
                setContent(jsonObj.getString("content"));
            }
            if(jsonObj.has("contentType")){
                setContentType(jsonObj.getString("contentType"));
            }
            if(jsonObj.has("extra")){
                setExtra(jsonObj.getString("extra"));
            }
        }catch(JSONException e) {
            e.printStackTrace();
        }
    }

    public static CustomMessage obtain(String content, String contentType) {
        CustomMessage message = new CustomMessage();
        message.setContent(content);
        message.setContentType(contentType);
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null or empty strings are left out of the JSON, so an empty content does not survive a round
     * trip. Encoding "" omits the key, and decoding then leaves content null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if(!TextUtils.isEmpty(getContent())){
                jsonObj.put("content", getContent());
            }
            if(!TextUtils.isEmpty(getContentType())){
                jsonObj.put("contentType", getContentType());
            }
            if(!TextUtils.isEmpty(getExtra())){
                jsonObj.put("extra", getExtra());
            }
        }catch(JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getContentType());
        ParcelUtils.writeToParcel(dest, getExtra());
    }
}
