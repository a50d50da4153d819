/* Stand-in for the RongCloud IM SDK: draws a TextMessage as its text. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // A plain TextView with 10dp padding is used, with no link detection or emoji rendering,
        // whereas the RongCloud TextMessageItemProvider inflates its own item layout that makes
        // links clickable.
        TextView text = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        return new ViewHolder(parent.getContext(), text);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(message.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position,
                                  List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        return new SpannableString(message.getContent() == null ? "" : message.getContent());
    }
}
