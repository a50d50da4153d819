/* Stand-in for the RongCloud IM SDK: where the kit's settings live. */
package io.rong.imkit.config;

public class RongConfigCenter {

    private static final ConversationConfig sConversationConfig = new ConversationConfig();
    private static final ConversationListConfig sConversationListConfig = new ConversationListConfig();

    public static ConversationConfig conversationConfig() {
        return sConversationConfig;
    }

    public static ConversationListConfig conversationListConfig() {
        return sConversationListConfig;
    }
}
