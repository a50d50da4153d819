/*
 * Carries a user id and whether that user was added; ReportPresenterImpl posts it with false after
 * a successful unfriend.
 */
package com.example.myapplication.model.event;

public class RefreshFollowedEvent {

    private boolean addFriend;

    private String userId;

    public RefreshFollowedEvent(boolean addFriend, String userId) {
        this.addFriend = addFriend;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAddFriend() {
        return addFriend;
    }
}
