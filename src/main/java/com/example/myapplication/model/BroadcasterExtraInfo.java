/*
 * Holds two string lists. The getters return the stored list objects themselves, so changes made
 * through a returned list change this instance.
 */
package com.example.myapplication.model;

import java.util.List;

public class BroadcasterExtraInfo {
    private List<String> giftList;
    private List<String> labelsList;

    public List<String> getGiftList() {
        return giftList;
    }

    public List<String> getLabelsList() {
        return labelsList;
    }

    public void setGiftList(List<String> giftList) {
        this.giftList = giftList;
    }

    public void setLabelsList(List<String> labelsList) {
        this.labelsList = labelsList;
    }
}
