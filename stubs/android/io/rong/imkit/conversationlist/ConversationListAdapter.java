/*
 * Stand-in for the RongCloud IM SDK: one rc_conversationlist_item row per conversation: the other
 * side's portrait and name, the latest message's summary from its provider, its time and the
 * unread count.
 */
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final List<BaseUiConversation> mData = new ArrayList<>();

    void setConversations(List<Conversation> conversations) {
        mData.clear();
        for (Conversation conversation : conversations) {
            mData.add(new BaseUiConversation(conversation));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversationlist_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Context context = holder.getContext();
        final BaseUiConversation uiConversation = mData.get(position);
        final Conversation conversation = uiConversation.mCore;

        // User info is looked up for every conversation type, so a group row shows a user's name
        // or the bare target id. The SDK looks up group info for group conversations.
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        TextView title = holder.getView(R.id.rc_conversation_title);
        title.setText(user != null && user.getName() != null ? user.getName() : conversation.getTargetId());
        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        Glide.with(portrait).load(user != null ? user.getPortraitUri() : null).placeholder(R.drawable.rc_default_portrait)
                .error(R.drawable.rc_default_portrait).into(portrait);

        ConversationConfig config = RongConfigCenter.conversationConfig();
        int provider = config.findMessageProvider(conversation.getLatestMessage());
        TextView content = holder.getView(R.id.rc_conversation_content);
        content.setText(provider < 0 ? "" : ((BaseMessageItemProvider) config.getMessageListProvider().get(provider))
                .getSummarySpannable(context, conversation.getLatestMessage()));

        TextView date = holder.getView(R.id.rc_conversation_date);
        date.setText(DateUtils.isToday(conversation.getSentTime())
                ? DateUtils.formatDateTime(context, conversation.getSentTime(), DateUtils.FORMAT_SHOW_TIME)
                : DateUtils.formatDateTime(context, conversation.getSentTime(), DateUtils.FORMAT_SHOW_DATE));

        int unread = conversation.getUnreadMessageCount();
        holder.getView(R.id.rc_conversation_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        TextView unreadCount = holder.getView(R.id.rc_conversation_unread_count);
        unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));

        holder.getConvertView().setOnClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (l == null || !l.onConversationClick(context, v, uiConversation)) {
                RouteUtils.routeToConversationActivity(context, conversation.getConversationType(),
                        conversation.getTargetId());
            }
        });
        // An unhandled long press does nothing here and returns false, while the SDK's
        // conversation list offers to pin or remove the conversation.
        holder.getConvertView().setOnLongClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return l != null && l.onConversationLongClick(context, v, uiConversation);
        });
        portrait.setOnClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (l != null) {
                l.onConversationPortraitClick(context, conversation.getConversationType(), conversation.getTargetId());
            }
        });
        portrait.setOnLongClickListener(v -> {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return l != null && l.onConversationPortraitLongClick(context, conversation.getConversationType(),
                    conversation.getTargetId());
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
