/* Stand-in for the RongCloud IM SDK: the message list of a conversation, each message drawn by its provider. */
package io.rong.imkit.conversation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final ConversationConfig mConfig = RongConfigCenter.conversationConfig();
    private final List<UiMessage> mData = new ArrayList<>();

    /** Messages that no provider draws are left out. */
    void setMessages(List<Message> messages) {
        mData.clear();
        for (Message message : messages) {
            if (mConfig.findMessageProvider(message.getContent()) >= 0) {
                mData.add(new UiMessage(message));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mConfig.findMessageProvider(mData.get(position).getContent());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mConfig.getMessageListProvider().get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Providers get a null IViewProviderListener here, whereas IMKit's adapter passes its own
        // listener for item events.
        mConfig.getMessageListProvider().get(getItemViewType(position))
                .bindViewHolder(holder, mData.get(position), position, mData, null);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
