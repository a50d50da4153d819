/*
 * Result record for a call: the broadcaster and channel, a duration, two tag lists, a service flag
 * and a list of recommended broadcasters. It implements Serializable, and so does the nested
 * recommendation type, so an instance can be written with Java serialization. That works only as
 * long as the list objects stored in it are serializable too. Setters store references as given,
 * and getters return those same references. The boolean defaults to false and the int to 0.
 */
package com.example.myapplication.model;

import java.io.Serializable;
import java.util.List;

public class CallResult implements Serializable {
    private List<String> badTagList;
    private String broadcasterId;
    private String channelName;
    private int duration;
    private boolean isClubService;
    private List<RecommendListBean> recommendList;
    private List<String> tagList;

    public List<String> getBadTagList() {
        return badTagList;
    }

    public String getBroadcasterId() {
        return broadcasterId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getDuration() {
        return duration;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public boolean isClubService() {
        return isClubService;
    }

    public void setBadTagList(List<String> badTagList) {
        this.badTagList = badTagList;
    }

    public void setBroadcasterId(String broadcasterId) {
        this.broadcasterId = broadcasterId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setClubService(boolean clubService) {
        isClubService = clubService;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * This is a static nested type, so it can be created and serialized without an enclosing
     * CallResult. It must stay Serializable, or serializing a CallResult whose recommendList holds
     * entries fails with NotSerializableException.
     */
    public static class RecommendListBean implements Serializable {
        private String avatarMapPath;
        private String broadcasterId;
        private String broadcasterName;
        private int gender;
        private int unitPrice;

        public String getAvatarMapPath() {
            return avatarMapPath;
        }

        public String getBroadcasterId() {
            return broadcasterId;
        }

        public String getBroadcasterName() {
            return broadcasterName;
        }

        public int getGender() {
            return gender;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setAvatarMapPath(String avatarMapPath) {
            this.avatarMapPath = avatarMapPath;
        }

        public void setBroadcasterId(String broadcasterId) {
            this.broadcasterId = broadcasterId;
        }

        public void setBroadcasterName(String broadcasterName) {
            this.broadcasterName = broadcasterName;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
