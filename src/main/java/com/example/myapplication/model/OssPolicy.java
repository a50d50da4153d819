/*
 * Carries the seven string values of an upload policy: key id, callback, directory, expiry, host,
 * policy text and signature. It has plain getters and setters, and each field stays null until its
 * setter runs.
 */
package com.example.myapplication.model;

public class OssPolicy {

    private String accessKeyId;
    private String callback;
    private String dir;
    /**
     * Kept as a String, so a caller must parse it before comparing it with a clock; the class does
     * not check it.
     */
    private String expire;
    private String host;
    private String policy;
    private String signature;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getCallback() {
        return callback;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
