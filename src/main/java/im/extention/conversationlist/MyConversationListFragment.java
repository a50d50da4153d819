/*
 * Extends the kit's conversation list so that tapping a conversation's avatar opens that user's
 * broadcaster page, unless the id is among the official user ids held by the strategy manager. The
 * listener is set through a static call on RongIM rather than on this fragment instance, and it is
 * set again each time the view is created. All other gestures are left to the kit.
 */
package im.extention.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class MyConversationListFragment extends ConversationListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {

                // Official accounts have no broadcaster page to open
                if (!StrategyManager.getInstance().getOfficialUserIds().contains(targetId)) {

                    BroadcasterPageActivity.start(context, targetId);


                }
                // The method returns false even after starting the page, which by the kit's
                // listener contract leaves the tap unconsumed.
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {

                // This callback and the two row callbacks below do nothing and return false, so
                // long presses and row taps keep the kit's default handling.
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {

                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {

                return false;
            }

        });
    }
}
