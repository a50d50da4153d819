/*
 * Extends the IM kit's conversation screen with gift features for a private chat. When the view is
 * created, the other user's id is read from the activity intent into targetId, which the gift
 * button, the ask-gift widget, the message listener, the title-bar video button and sendGift all
 * use. Gifts picked in the gift dialog are posted as a "gift" IM message. A command message from
 * the same user opens the ask-gift widget; if the user's coins cover the price, the server is
 * asked to send the gift, and its reply updates the coins, posts the IM message and plays the
 * animation. The message listener is added in onViewCreated and removed in onDestroyView, both
 * only when targetId is non-empty.
 */
package im.extention.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.IMManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.model.GiftMessageContent;
import com.example.myapplication.model.SingleJsonMsg;
import com.example.myapplication.module.common.gift.GiftDialogFragment;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.widgets.AskGiftWidget;
import com.example.myapplication.widgets.ScaleGiftImageView;
import com.google.gson.Gson;
import com.iberrygo.android.R;

import im.extention.widget.MyTitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.util.HashMap;

/**
 * 会话界面
 */
public class MyConversationFragment extends ConversationFragment {

    /**
     * Null until onViewCreated reads it from the hosting activity's "targetId" intent extra.
     */
    public String targetId;
    /**
     * Shown with a command message's data by receiveListener and hidden once the user pays for the
     * requested gift.
     */
    public AskGiftWidget askGiftWidget;
    public ScaleGiftImageView scaleGiftImage;

    @Override
    public void onDestroyView() {
        // Same check as at registration, so only a listener that was actually added is removed.
        if (!TextUtils.isEmpty(targetId)) {
            IMCenter.getInstance().removeOnReceiveMessageListener(receiveListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment therefore depends on its activity having been launched with a "targetId"
        // extra.
        Intent intent = getActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        ImageView sendGiftView = view.findViewById(R.id.send_gift);
        // Official accounts cannot receive gifts through this button, so it is hidden for them.
        if (StrategyManager.getInstance().isOfficialUser(targetId)) {
            sendGiftView.setVisibility(View.GONE);
        }
        sendGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRongExtensionViewModel != null) {
                    // Closes the input extension board before the gift dialog opens.
                    mRongExtensionViewModel.collapseExtensionBoard();
                }
                GiftDialogFragment giftDialogFragment =
                        GiftDialogFragment.newInstance("",targetId);
                giftDialogFragment.show(getChildFragmentManager(),
                                    "GiftDialogFragment");
                // This path only posts the IM gift message; unlike the ask-gift path, it neither
                // updates coins nor plays the animation here.
                giftDialogFragment.callback = new GiftDialogFragment.OnCallBack() {
                    @Override
                    public void onGiftSent(@NonNull GiftInfo giftInfo) {
                        sendGift(MyConversationFragment.this, giftInfo);
                    }

                };
            }
        });

        //注册接收IM消息监听
        if(!TextUtils.isEmpty(targetId)){
            IMCenter.getInstance().addOnReceiveMessageListener(receiveListener);
        }

        scaleGiftImage = view.findViewById(R.id.scale_gift);

        askGiftWidget = view.findViewById(R.id.ask_gift_widget);

        askGiftWidget.setOnSendClickListener(new AskGiftWidget.OnSendClickListener() {
            @Override
            public void onSendClick(GiftInfo giftInfo) {
                // The gift is bought only if the balance covers the price: with 60 coins, a
                // 60-coin gift is sent, while a 50-coin balance opens the recharge dialog instead.
                if (CoinManager.getInstance().getAvailableCoins2() >= giftInfo.getCoinPrice()) {
                    // Hidden as soon as the request starts, before any reply arrives.
                    askGiftWidget.setVisibility(View.GONE);

                    // 发送礼物请求
                    HashMap<String, String> params = new HashMap<>();
                    params.put("giftCode", giftInfo.getCode());
                    // Each tap buys exactly one gift, sent to this conversation's other user.
                    params.put("num", "1");
                    params.put("recipientUserId", targetId);
                    // On success, the observer below updates the coins, sends the IM gift
                    // message and plays the animation.
                    ApiFactory.getProvider()
                            .getCommonApi()
                            .sendGiftToBroadcaster(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<BaseBean<CoinsResultModel>>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull BaseBean<CoinsResultModel> coinsResultModelBaseBean) {
                                    // The reply arrives later on the main thread, so the UI work
                                    // is skipped if the fragment has been detached by then.
                                    if (!isDetached()) {
                                        CoinsResultModel coinsResultModel = coinsResultModelBaseBean.getData();
                                        // The balance is replaced with the coin count from the
                                        // server reply, not adjusted locally.
                                        CoinManager.getInstance().updateCoins(coinsResultModel.getCoins());
                                        sendGift(MyConversationFragment.this, giftInfo);

                                        // show gift animation
                                        scaleGiftImage.showGift(giftInfo);

                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Too few coins opens the recharge dialog and makes no request.
                    RechargeDialogFragment dialog = new RechargeDialogFragment();
                    dialog.show(getChildFragmentManager(), "RechargeDialogFragment");
                }
            }
        });


        // The click listener is set on IMCenter statically, so it replaces any earlier one and
        // applies to every conversation screen.
        clickProxy();

        // The title bar's video button calls the other side of the conversation.
        MyTitleBar titleBar = requireActivity().findViewById(R.id.rc_title_bar);
        titleBar.setOnVideoClickListener(new MyTitleBar.OnVideoClickListener() {
            @Override
            public void onVideoClick(View v) {
                // User info is fetched asynchronously, and a null result means no call is started.
                IMManager.getInstance().fetchUserInfo(targetId, new ValueCallback<com.example.myapplication.model.UserInfo>() {
                    @Override
                    public void onReceiveValue(com.example.myapplication.model.UserInfo userInfo) {
                        if (userInfo != null) {
                            CallActivity.launch(v.getContext(), userInfo);
                        }
                    }
                });
            }
        });
    }

    private void clickProxy() {
        IMCenter.setConversationClickListener(new ConversationClickListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // 点击他人且非官方账号的头像时打开其主页
                if (!TextUtils.equals(AccountManager.getInstance().getUserId(), userInfo.getUserId())
                        && !StrategyManager.getInstance().getOfficialUserIds()
                                                      .contains(userInfo.getUserId())) {
                    BroadcasterPageActivity.start(context, userInfo.getUserId());
                }
                // Every callback in this listener returns false, leaving the event unconsumed.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String url, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }

    /**
     * Builds a GiftMessageContent with the gift code, the sender's nickname and the recipient's
     * name, serialises it to JSON and sends it as a private message to fragment.targetId.
     * GiftMessageItemProvider later renders it.
     */
    public static void sendGift(MyConversationFragment fragment,
                                GiftInfo giftInfo) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        UserInfo recipient = RongUserInfoManager.getInstance().getUserInfo(fragment.targetId);
        // When the kit has no cached info for the recipient, the raw id is shown instead: for
        // "u123" with no cache entry, toUserName is "u123".
        String toUserName = recipient == null? fragment.targetId : recipient.getName();
        // Make message
        String giftCode = giftInfo.getCode();
        String userName = AccountManager.getInstance().getUserInfo().getNickname();
        String msgText = new Gson().toJson(new GiftMessageContent(
                giftCode, userName, toUserName
        ));
        // The type string must match the "gift" check in GiftMessageItemProvider, or the message
        // is not rendered as a gift.
        SingleJsonMsg content = SingleJsonMsg.obtain(msgText, /*type=gift*/"gift");
        Message newMessage = Message.obtain(fragment.targetId, type, content);
        // The same JSON is passed as push content and push data, and no send callback is given, so
        // send results are not observed here.
        IMCenter.getInstance().sendMessage(
                newMessage, msgText,
                msgText, null);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //监听会话界面中收到的消息
    public final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
             // Only command messages from this conversation's other side are handled, and their
             // data is shown as a gift request. Everything else is ignored.
             if (message.getContent() instanceof CommandMessage
                     && TextUtils.equals(targetId, message.getTargetId())) {
                 CommandMessage commandMessage = (CommandMessage) message.getContent();
                 // The command's data string is handed to the widget unchanged.
                 askGiftWidget.showGiftAsk(commandMessage.getData());
            }
            return false;
        }
    };

}
