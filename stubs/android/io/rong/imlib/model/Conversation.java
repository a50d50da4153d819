/* Stand-in for the RongCloud IM SDK: one conversation as the store sees it (latest message, unread count). */
package io.rong.imlib.model;

public class Conversation {

    /**
     * This stub knows only PRIVATE; the SDK's ConversationType also has GROUP, CHATROOM, SYSTEM
     * and others.
     */
    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage,
                        int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage.getContent();
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
