/*
 * Stand-in for the RongCloud IM SDK: the base of a message provider. It inflates the rc_message_item
 * frame (time, portraits, status) and puts the subclass's content view into its rc_content, on the
 * rc_ic_bubble_left/right bubble of its direction; the subclass says which contents it draws and
 * binds them.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {

    /** The time is shown above a message sent this long after the one before it. */
    private static final long TIME_GAP = 3 * 60 * 1000;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    /** Returns true when the click was handled. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /** The text the conversation list shows for this content. */
    public abstract Spannable getSummarySpannable(Context context, T t);

    public boolean isItemViewType(MessageContent content) {
        return isMessageViewType(content);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_message_item, parent, false);
        ViewGroup contentFrame = itemView.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(contentFrame, viewType);
        contentFrame.addView(contentHolder.getConvertView());
        itemView.setTag(R.id.rc_content, contentHolder);
        return new ViewHolder(parent.getContext(), itemView);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(final ViewHolder holder, final UiMessage uiMessage, final int position,
                               final List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        final Context context = holder.getContext();
        final Message message = uiMessage.getMessage();
        final ViewHolder contentHolder = (ViewHolder) holder.getConvertView().getTag(R.id.rc_content);
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;

        TextView time = holder.getView(R.id.rc_time);
        long previous = position > 0 ? list.get(position - 1).getMessage().getSentTime() : 0;
        if (position == 0 || message.getSentTime() - previous > TIME_GAP) {
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtils.formatDateTime(context, message.getSentTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        } else {
            time.setVisibility(View.GONE);
        }

        // Private conversations show no sender names.
        holder.getView(R.id.rc_title).setVisibility(View.GONE);

        int gravity = mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START;
        ((LinearLayout) holder.getView(R.id.rc_layout)).setGravity(gravity);
        ((LinearLayout) holder.getView(R.id.ll_content)).setGravity(gravity);

        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        boolean portrait = mConfig.showPortrait && !mConfig.centerInHorizontal;
        left.setVisibility(portrait && !mine ? View.VISIBLE : View.GONE);
        right.setVisibility(portrait && mine ? View.VISIBLE : View.GONE);
        if (portrait) {
            ImageView view = mine ? right : left;
            UserInfo sender = uiMessage.getUserInfo();
            final UserInfo clicked = sender != null ? sender : new UserInfo(message.getSenderUserId(), null, null);
            Glide.with(view).load(clicked.getPortraitUri()).placeholder(R.drawable.rc_default_portrait)
                    .error(R.drawable.rc_default_portrait).into(view);
            view.setOnClickListener(v -> {
                ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (l != null) {
                    l.onUserPortraitClick(context, message.getConversationType(), clicked, message.getTargetId());
                }
            });
            view.setOnLongClickListener(v -> {
                ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
                return l != null && l.onUserPortraitLongClick(context, message.getConversationType(), clicked,
                        message.getTargetId());
            });
        }

        View content = holder.getView(R.id.rc_content);
        content.setBackgroundResource(!mConfig.showContentBubble ? 0
                : mine ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        content.setOnClickListener(v -> {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (l == null || !l.onMessageClick(context, v, message)) {
                onItemClick(contentHolder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
            }
        });
        content.setOnLongClickListener(v -> {
            ConversationClickListener l = RongConfigCenter.conversationConfig().getConversationClickListener();
            return l != null && l.onMessageLongClick(context, v, message);
        });

        Message.SentStatus status = message.getSentStatus();
        holder.getView(R.id.rc_progress).setVisibility(status == Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        // The warning icon gets no click listener in this stub, whereas IMKit resends a failed
        // message when its warning icon is tapped.
        holder.getView(R.id.rc_warning).setVisibility(status == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);

        bindMessageContentViewHolder(contentHolder, holder, (T) uiMessage.getContent(), uiMessage, position, list, listener);
    }
}
