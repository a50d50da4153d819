/* Stand-in for the RongCloud IM SDK: settings of the conversation list. */
package io.rong.imkit.config;

public class ConversationListConfig {

    private ConversationListBehaviorListener mBehaviorListener;

    public ConversationListBehaviorListener getBehaviorListener() {
        return mBehaviorListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        mBehaviorListener = listener;
    }
}
