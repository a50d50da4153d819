/*
 * Shows chat messages in two layouts, chosen by each message's item type. Type 1 uses the out
 * layout with the user's own portrait. Type 2 uses the in layout with the other party's portrait,
 * and also asks TranslationManager for a translation that fills a second row once it arrives. Both
 * portrait URLs are fixed at construction and kept in public fields that the rows read on every
 * bind.
 */
package com.example.myapplication.module.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.manager.TranslationManager;
import com.example.myapplication.model.OnChatMessage;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

public class VideoMessageAdapter extends BaseMultiItemQuickAdapter<OnChatMessage, BaseViewHolder> {
    /**
     * Portrait URL for incoming (type 2) rows.
     */
    public String otherPortraitUrl;
    /**
     * Portrait URL for the user's own (type 1) rows.
     */
    public String selfPortraitUrl;
    public VideoMessageAdapter(String otherPortraitUrl, String selfPortraitUrl) {
        super(null);
        this.otherPortraitUrl = otherPortraitUrl;
        this.selfPortraitUrl = selfPortraitUrl;
        // Item type 1 must match own messages and type 2 incoming ones, since convert switches on
        // the same numbers.
        addItemType(1, R.layout.item_video_message_out);
        addItemType(2, R.layout.item_video_message_in);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OnChatMessage message) {
        // Types other than 1 or 2 match no case and bind nothing.
        switch (message.getItemType()) {
            // own message
            case 1:
                ImageView portrait = helper.getView(R.id.portrait);
                ImageLoaderUtils.loadWithPlaceholder(getContext(), portrait, selfPortraitUrl);
                helper.setText(R.id.message, message.getContent());
                break;
            // incoming message, shown with its translation
            case 2:
                ImageView portrait1 = helper.getView(R.id.portrait);
                ImageLoaderUtils.loadWithPlaceholder(getContext(), portrait1, otherPortraitUrl);
                helper.setText(R.id.message, message.getContent());
                LinearLayout layout = helper.getView(R.id.translation_layout);
                TextView textView = helper.getView(R.id.translated_message);
                // The translation arrives through a callback rather than inline, so the
                // translation row starts hidden and is set only when it answers, and only while
                // the row still shows this message.
                layout.setVisibility(View.GONE);
                layout.setTag(message);
                TranslationManager.getInstance().translate(message.getContent(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String translation) {
                        // The check compares by reference: a different message object with equal
                        // content still counts as another message, and its late answer is dropped.
                        if (layout.getTag() != message) {
                            return;
                        }
                        if (!TextUtils.isEmpty(translation)) {
                            layout.setVisibility(View.VISIBLE);
                            textView.setText(translation);
                        } else {
                            layout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
        }
    }
}
