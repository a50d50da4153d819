/*
 * Shows an incoming gift request in a banner with a send button. showGiftAsk decodes a
 * long-connection message in three layers: the envelope, the chat message, then the JSON content.
 * It ignores any message whose command is not onGiftAsk and stores the requested gift on the
 * button as its tag, and a click hands that GiftInfo to the registered listener. Each accepted
 * request posts a runnable to run six seconds later; a newer request or detaching the view cancels
 * the pending one.
 */
package com.example.myapplication.widgets;

import app.callbacks.BackgroundTaskRunnable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.myapplication.base.BaseOnClickListener;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.model.LongConnectMessage;
import com.example.myapplication.model.OnChatMessage;
import com.google.gson.Gson;
import com.iberrygo.android.R;

import org.json.JSONObject;

public class AskGiftWidget extends FrameLayout {
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * view.
     */
    public final Handler handler = new Handler();
    public final Runnable hideRunnable = new BackgroundTaskRunnable(this);

    public Button sendButton;
    public TextView giftMessageView;
    public ImageView giftImageView;

    public AskGiftWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_ask_for_a_gift, this, true);

        sendButton = findViewById(R.id.send);

        giftMessageView = findViewById(R.id.gift_message);

        giftImageView = findViewById(R.id.gift_image);

        sendButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only showGiftAsk sets the tag, so a click before the first gift request finds no
                // GiftInfo and does nothing.
                Object object = v.getTag();
                if (object instanceof GiftInfo) {
                    GiftInfo giftInfo = (GiftInfo) object;
                    if (null != onSendClickListener) {
                        onSendClickListener.onSendClick(giftInfo);
                    }
                }
            }
        });
    }

    public void showGiftAsk(String messageText) {
        Gson gson = new Gson();
        try {
            // Any failure in the decode chain ends in the outer catch and leaves the widget
            // unchanged. Examples are malformed JSON, a null message from empty input, or null
            // data.
            LongConnectMessage connectMessage = gson.fromJson(messageText, LongConnectMessage.class);
            if (TextUtils.equals(connectMessage.getCommand(), "onGiftAsk")) {
                OnChatMessage onChatMessage = gson.fromJson(connectMessage.getData().toString(), OnChatMessage.class);

                JSONObject jsonObject = new JSONObject(onChatMessage.getContent());
                // Missing keys give an empty code and a price of 0 rather than an exception.
                String code = jsonObject.optString("code");
                int coinPrice = jsonObject.optInt("coinPrice");

                String message = getContext().getString(R.string.ask_gift);
                giftMessageView.setText(message);

                // The gift code is used as a drawable name. getIdentifier returns 0 when no name
                // matches and getDrawable(0) then throws; the inner catch keeps the old image and
                // the banner is still shown.
                int resourceId = getResources().getIdentifier(code, "drawable", getContext().getPackageName());
                try {
                    Drawable drawable = getContext().getDrawable(resourceId);
                    if (drawable != null) {
                        giftImageView.setImageDrawable(drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 显示动画
                if (getVisibility() == View.VISIBLE) {
                    // When already visible, only the pending runnable is dropped, so the
                    // six-second wait restarts from this message. The enter animation plays only
                    // when the widget becomes visible.
                    handler.removeCallbacks(hideRunnable);
                } else {
                    setVisibility(View.VISIBLE);
                    startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.right_enter));
                }
                handler.postDelayed(hideRunnable, 6000);

                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setCode(code);
                giftInfo.setCoinPrice(coinPrice);
                // Overwrites any earlier tag, so the button always sends the most recent request.
                sendButton.setTag(giftInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the pending runnable so it cannot run against a detached view.
        handler.removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    public interface OnSendClickListener {
        void onSendClick(GiftInfo giftInfo);
    }

    public OnSendClickListener onSendClickListener;

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }
}
