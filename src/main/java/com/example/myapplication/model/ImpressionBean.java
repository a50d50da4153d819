/*
 * Pairs an impression string with a selection flag. Both are set by the constructor, and
 * setSelected lets a caller change the flag in place.
 */
package com.example.myapplication.model;

public class ImpressionBean {
    private String impression;
    private boolean isSelected;

    public ImpressionBean(String impression, boolean isSelected) {
        this.impression = impression;
        this.isSelected = isSelected;
    }

    public String getImpression() {
        return impression;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
