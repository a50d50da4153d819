/*
 * Stand-in for the RongCloud IM SDK: the input area under a conversation. It holds the
 * rc_extension_board layout with the rc_extension_input_panel in its input container; the send
 * button shows once there is text to send.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.R;

public class RongExtension extends LinearLayout {

    private final EditText mEditText;
    private final View mSendButton;
    private final View mAddButton;
    private final View mBoardContainer;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.rc_extension_board, this, true);
        ViewGroup inputContainer = findViewById(R.id.rc_ext_input_container);
        inflater.inflate(R.layout.rc_extension_input_panel, inputContainer, true);
        mEditText = findViewById(R.id.edit_btn);
        mSendButton = findViewById(R.id.input_panel_send_btn);
        // The add button gets no click listener here, so tapping it opens nothing, unlike the
        // SDK's input panel, where it opens the plugin board.
        mAddButton = findViewById(R.id.input_panel_add_btn);
        mBoardContainer = findViewById(R.id.rc_ext_board_container);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        updateSendButton();
    }

    private void updateSendButton() {
        boolean hasText = mEditText.getText().toString().trim().length() > 0;
        mSendButton.setVisibility(hasText ? VISIBLE : GONE);
        mAddButton.setVisibility(hasText ? GONE : VISIBLE);
    }

    public EditText getInputEditText() {
        return mEditText;
    }

    public void setOnSendClickListener(OnClickListener listener) {
        mSendButton.setOnClickListener(listener);
    }

    /** Hides the keyboard and the board under the input. */
    public void collapseExtension() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mBoardContainer.setVisibility(GONE);
    }
}
