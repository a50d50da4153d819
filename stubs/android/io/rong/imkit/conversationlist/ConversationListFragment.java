/*
 * Stand-in for the RongCloud IM SDK: the conversation list. It inflates rc_conversationlist_fragment
 * and lists the store's conversations that the list's data processor keeps, the most recent
 * first, following the store and the user cache while it is shown.
 */
package io.rong.imkit.conversationlist;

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
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

public class ConversationListFragment extends Fragment {

    protected RecyclerView mList;
    private ConversationListAdapter mAdapter;

    private final RongIMClient.MessageStoreListener mStoreListener = (type, targetId) -> refresh();
    private final RongUserInfoManager.UserDataObserver mUserObserver = userInfo -> mAdapter.notifyDataSetChanged();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rc_conversationlist_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList = view.findViewById(R.id.rc_conversation_list);
        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mAdapter = new ConversationListAdapter();
        mList.setAdapter(mAdapter);
        RongIMClient.getInstance().addMessageStoreListener(mStoreListener);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserObserver);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the store's conversations that the list's data processor keeps. */
    private void refresh() {
        mAdapter.setConversations(RongConfigCenter.conversationListConfig().getDataProcessor()
                .filtered(RongIMClient.getInstance().getConversationList()));
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageStoreListener(mStoreListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserObserver);
        super.onDestroyView();
    }
}
