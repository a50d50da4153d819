/*
 * Renders gift messages in a conversation as one centred line of text with the gift's picture set
 * inline. Only SingleJsonMsg content whose type is "gift" is claimed by this provider. Its JSON
 * body is parsed into a GiftMessageContent, and buildGiftText produces the spannable used both for
 * the message row and for the conversation summary. The Context passed to the constructor is kept
 * and used to look up the gift picture by name.
 */
package im.extention.conversation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.myapplication.model.GiftMessageContent;
import com.example.myapplication.model.SingleJsonMsg;
import com.google.gson.Gson;
import com.iberrygo.android.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 显示赠送的礼物：你向***赠送“xxx礼物”
 */
public class GiftMessageItemProvider extends BaseMessageItemProvider {

    /**
     * Used by buildGiftText to resolve the gift's drawable and size, so it must be set before any
     * message is bound.
     */
    public Context context;

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Only SingleJsonMsg with content type "gift" is handled here, so the casts in the bind
        // and summary methods rely on this check having routed the message.
        if (messageContent instanceof SingleJsonMsg) {
            SingleJsonMsg jsonMsg = (SingleJsonMsg)messageContent;
            return TextUtils.equals(jsonMsg.getContentType(), "gift");
        }else {
            return false;
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), itemView);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder,
                                             ViewHolder parentHolder,
                                             MessageContent messageContent,
                                             UiMessage uiMessage,
                                             int position,
                                             List list,
                                             IViewProviderListener iViewProviderListener) {
        SingleJsonMsg content = (SingleJsonMsg) messageContent;
        ((TextView) viewHolder.getView(R.id.gift_message)).setText(buildGiftText(content));
    }


    public GiftMessageItemProvider(Context context) {
        this.context = context;
        // Shows the gift line without read state, portrait or bubble, centred horizontally like a
        // notice rather than a chat bubble.
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }


    @Override
    public boolean onItemClick(ViewHolder holder,
                               MessageContent content,
                               UiMessage message,
                               int position,
                               List list,
                               IViewProviderListener listener) {
        // Returning true marks the click as handled, so tapping a gift line does nothing further.
        return true;
    }

    /**
     *  将【你向***赠送“xxx礼物”】 和 【礼物预览图】拼接起来
     */
    public final Spannable buildGiftText(SingleJsonMsg giftJsonMsg) {
        Gson gson = new Gson();
        // A body that does not parse to a GiftMessageContent object leaves the fallback spannable
        // below in place, which is the unformatted template text.
        GiftMessageContent giftMessageContent = gson.fromJson(giftJsonMsg.getContent(), GiftMessageContent.class);
        Spannable spannable = new SpannableString("you have sent %s a x !");
        if (giftMessageContent!=null) {
            // The lone "x" in the template marks where the gift picture goes.
            String result = String.format("you have sent %s a x !", giftMessageContent.getToUserName());
            SpannableStringBuilder builder = new SpannableStringBuilder(result);
            // The gift code is used as a drawable resource name in the app's package; an unknown
            // name gives id 0.
            int drawableId = context.getResources().getIdentifier(giftMessageContent.getGiftCode(),
                    "drawable", context.getPackageName());
            Drawable drawable = null;
            try {
                // With id 0 this throws, the exception is caught, the drawable stays null and the
                // text keeps the plain "x".
                drawable = context.getDrawable(drawableId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (drawable != null) {
                int size;
                // The picture is scaled to a square of the dimension resource so it sits at text
                // size.
                size = (int) context.getResources().getDimension(R.dimen.gift_message_image_size);
                drawable.setBounds(0, 0, size, size);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                // lastIndexOf picks the template's "x" even if the name contains one: for "Max"
                // the text is "you have sent Max a x !" and the span covers the final "x", not the
                // one in "Max".
                int idx = result.lastIndexOf("x");
                builder.setSpan(imageSpan, idx, idx + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannable = builder;
        }
        return spannable;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        // The conversation list summary reuses the same text, and the cast assumes the message is
        // a SingleJsonMsg.
        return buildGiftText((SingleJsonMsg) content);
    }
}
