/* Stand-in for the RongCloud IM SDK: settings of the conversation list. */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class ConversationListConfig {

    private ConversationListBehaviorListener mBehaviorListener;
    private BaseDataProcessor<Conversation> mDataProcessor = new BaseDataProcessor<>();

    public ConversationListBehaviorListener getBehaviorListener() {
        return mBehaviorListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        mBehaviorListener = listener;
    }

    /** What the list shows of the store's conversations; the base processor keeps them all. */
    public BaseDataProcessor<Conversation> getDataProcessor() {
        return mDataProcessor;
    }

    public void setDataProcessor(BaseDataProcessor<Conversation> processor) {
        mDataProcessor = processor;
    }
}
