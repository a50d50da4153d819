/*
 * Stand-in for the RongCloud IM SDK: the screen that hosts a conversation. It shows the
 * rc_base_activity_layout with the other side's name in its title bar and rc_conversation_activity
 * in its container. A fragment that rc_conversation_activity declares is the conversation;
 * otherwise a plain ConversationFragment is put in the container.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.R;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.model.UserInfo;

public class RongConversationActivity extends FragmentActivity {

    private String mTargetId;
    private TitleBar mTitleBar;

    private final RongUserInfoManager.UserDataObserver mUserObserver = userInfo -> {
        if (userInfo.getUserId().equals(mTargetId)) {
            showTitle(userInfo);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_base_activity_layout);
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        mTitleBar = findViewById(R.id.rc_title_bar);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserObserver);
        showTitle(RongUserInfoManager.getInstance().getUserInfo(mTargetId));

        ViewGroup container = findViewById(R.id.rc_base_container);
        View content = getLayoutInflater().inflate(R.layout.rc_conversation_activity, container, false);
        container.addView(content);
        if (!declaresFragment(content)) {
            container.removeView(content);
            if (getSupportFragmentManager().findFragmentById(R.id.rc_base_container) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.rc_base_container, new ConversationFragment())
                        .commit();
            }
        }
    }

    /** Whether inflating content put a fragment in it. */
    private boolean declaresFragment(View content) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != 0 && content.findViewById(fragment.getId()) != null) {
                return true;
            }
        }
        return false;
    }

    private void showTitle(UserInfo userInfo) {
        mTitleBar.setTitle(userInfo != null && userInfo.getName() != null ? userInfo.getName() : mTargetId);
    }

    @Override
    protected void onDestroy() {
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserObserver);
        super.onDestroy();
    }
}
