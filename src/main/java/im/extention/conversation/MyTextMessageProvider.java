/*
 * Draws RongCloud TextMessage rows in a conversation. Creating a row inflates
 * ItemImTextMsgBinding; binding one re-binds that view, sets the text, clears any old translation
 * and tags the row with its UiMessage. For received, non-empty messages with "auto_translation" on
 * in MMKV, TranslationManager is asked for a translation, and the answer is shown only if the row
 * still carries that same message. A row click is left unhandled, and the conversation list
 * summary is the plain text.
 */
package im.extention.conversation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.example.myapplication.databinding.ItemImTextMsgBinding;
import com.example.myapplication.manager.TranslationManager;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 文本消息：显示消息文字，开启自动翻译时在下方显示译文
 */
public class MyTextMessageProvider extends BaseMessageItemProvider<TextMessage> {

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof also accepts subclasses of TextMessage.
        return messageContent instanceof TextMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        ItemImTextMsgBinding binding = ItemImTextMsgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The binding is not kept; bindMessageContentViewHolder binds the convert view again each
        // time.
        return new ViewHolder(viewGroup.getContext(), binding.getRoot());
    }

    /**
     * Only received messages are translated, the same as the in-call chat; the switch is the
     * "auto_translation" entry that SettingActivity writes.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder,
                                             ViewHolder parentHolder,
                                             TextMessage textMessage,
                                             UiMessage uiMessage,
                                             int position,
                                             List<UiMessage> list,
                                             IViewProviderListener<UiMessage> iViewProviderListener) {
        ItemImTextMsgBinding binding = ItemImTextMsgBinding.bind(viewHolder.getConvertView());
        String content = textMessage.getContent();
        binding.text.setText(content);
        // The translation toggle layout is hidden on every bind.
        binding.translationOpenLayout.setVisibility(View.GONE);
        // Rows are recycled, so the row remembers which message it shows and a late translation
        // for another message is dropped.
        binding.getRoot().setTag(uiMessage);
        // Clears a translation left on a recycled row before any new one can arrive.
        showTranslation(binding, null);

        boolean received = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE;
        // Direction and empty text are tested first, so MMKV is read only when needed; decodeBool
        // gives false when the key was never written, so a sent message or an unset switch never
        // translates.
        if (received && !TextUtils.isEmpty(content) && MMKV.defaultMMKV().decodeBool("auto_translation")) {
            TranslationManager.getInstance().translate(content, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String translation) {
                    // Identity check: if the row was re-bound from message A to B before A's
                    // translation came back, the tag is B and A's text is dropped.
                    if (binding.getRoot().getTag() == uiMessage) {
                        showTranslation(binding, translation);
                    }
                }
            });
        }
    }

    /**
     * An empty or null translation hides the translation area and the line above it.
     */
    public final void showTranslation(ItemImTextMsgBinding binding, String translation) {
        if (TextUtils.isEmpty(translation)) {
            binding.line.setVisibility(View.GONE);
            binding.translationLayout.setVisibility(View.GONE);
            // The text is cleared too, so a hidden area holds no stale translation.
            binding.translationResult.setText("");
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.translationLayout.setVisibility(View.VISIBLE);
            binding.translationResult.setText(translation);
        }
    }

    /**
     * Returning false leaves the click unhandled.
     */
    @Override
    public boolean onItemClick(ViewHolder holder,
                               TextMessage textMessage,
                               UiMessage message,
                               int position,
                               List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage textMessage) {
        // The conversation list shows the original text, never the translation.
        return new SpannableString(textMessage.getContent() == null ? "" : textMessage.getContent());
    }
}
