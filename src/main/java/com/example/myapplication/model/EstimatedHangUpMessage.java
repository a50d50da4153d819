/*
 * Holds a channel name, a payer user ID and a long estimate time, whose unit is not fixed here.
 * The strings are null and the time is 0 until set.
 */
package com.example.myapplication.model;

public class EstimatedHangUpMessage {
    private String channelName;
    private long estimateTime;
    private String payUserId;

    public String getChannelName() {
        return channelName;
    }

    public long getEstimateTime() {
        return estimateTime;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEstimateTime(long estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }
}
