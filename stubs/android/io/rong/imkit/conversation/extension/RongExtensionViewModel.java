/* Stand-in for the RongCloud IM SDK: the logic behind a conversation's input: sends the typed text. */
package io.rong.imkit.conversation.extension;

import android.widget.EditText;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtensionViewModel {

    private final RongExtension mExtension;
    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;

    public RongExtensionViewModel(RongExtension extension, Conversation.ConversationType type, String targetId) {
        mExtension = extension;
        mConversationType = type;
        mTargetId = targetId;
        extension.setOnSendClickListener(v -> sendText());
    }

    private void sendText() {
        EditText input = mExtension.getInputEditText();
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        IMCenter.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text)),
                null, null, null);
        input.setText("");
    }

    public void collapseExtensionBoard() {
        mExtension.collapseExtension();
    }
}
