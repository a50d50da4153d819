/*
 * Stand-in for the RongCloud IM SDK: the conversation screen. It inflates rc_conversation_fragment,
 * shows the stored messages of the conversation named by the host activity's "targetId" and
 * "ConversationType" extras, follows the store while it is shown, and sends from the input below.
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Objects;

public class ConversationFragment extends Fragment {

    protected RongExtensionViewModel mRongExtensionViewModel;
    protected RongExtension mRongExtension;
    protected RecyclerView mList;
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    private MessageListAdapter mAdapter;

    private final RongIMClient.MessageStoreListener mStoreListener = (type, targetId) -> {
        if (type == mConversationType && Objects.equals(targetId, mTargetId)) {
            refresh();
        }
    };

    private final RongUserInfoManager.UserDataObserver mUserObserver = userInfo -> mAdapter.notifyDataSetChanged();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        mTargetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        mConversationType = type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type);

        mList = view.findViewById(R.id.rc_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mAdapter = new MessageListAdapter();
        mList.setAdapter(mAdapter);

        mRongExtension = view.findViewById(R.id.rc_extension);
        mRongExtensionViewModel = new RongExtensionViewModel(mRongExtension, mConversationType, mTargetId);

        RongIMClient.getInstance().addMessageStoreListener(mStoreListener);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserObserver);
        refresh();
    }

    /** Shows the stored messages, the newest at the bottom, and marks them read. */
    private void refresh() {
        // The whole stored history is reloaded on every refresh, unlike IMKit, which loads a
        // conversation's history in pages as the list scrolls.
        mAdapter.setMessages(RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId));
        if (mAdapter.getItemCount() > 0) {
            mList.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageStoreListener(mStoreListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserObserver);
        super.onDestroyView();
    }
}
