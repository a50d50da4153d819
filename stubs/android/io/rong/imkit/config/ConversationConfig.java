/*
 * Stand-in for the RongCloud IM SDK: settings of the conversation screen, above all the message
 * providers that draw each message; the first provider that accepts a content draws it.
 */
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {

    private final List<BaseMessageItemProvider<?>> mProviders = new ArrayList<>();
    private ConversationClickListener mClickListener;

    public ConversationConfig() {
        // Only the text provider is registered by default, unlike IMKit, which also registers
        // providers for images, voice, files and other built-in contents.
        mProviders.add(new TextMessageItemProvider());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        mProviders.add(provider);
    }

    /** Puts provider in the place of the provider of class oldProviderClass, or adds it. */
    public void replaceMessageProvider(Class<? extends BaseMessageItemProvider> oldProviderClass,
                                       BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).getClass() == oldProviderClass) {
                mProviders.set(i, provider);
                return;
            }
        }
        mProviders.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProvider() {
        return mProviders;
    }

    /** The provider that draws content, or -1 when none does. */
    public int findMessageProvider(MessageContent content) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(content)) {
                return i;
            }
        }
        return -1;
    }

    public ConversationClickListener getConversationClickListener() {
        return mClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        mClickListener = listener;
    }
}
