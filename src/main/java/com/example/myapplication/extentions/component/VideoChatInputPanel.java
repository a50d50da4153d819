/*
 * Builds the chat input row for a video call and sends typed text over the current socket. The
 * constructor gets the activity-scoped VideoChatViewModel, inflates the panel layout and wires the
 * send button to onClick. onClick reads text from the view model's inputEditText, not from this
 * panel's own editText field, so a caller must set viewModel.inputEditText and toUserId before the
 * first click. A non-blank message is cleared from the field, wrapped in a JSON object and emitted
 * as messageEvent. It is then posted to messageLiveData for local display.
 */
package com.example.myapplication.extentions.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.myapplication.extentions.VideoChatViewModel;
import com.example.myapplication.model.OnChatMessage;
import com.example.myapplication.module.video.socket.SocketIOManager;
import com.example.myapplication.module.video.socket.SocketIOObject;
import com.iberrygo.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChatInputPanel implements View.OnClickListener{
    public EditText editText;
    public AppCompatActivity activity;
    public VideoChatViewModel viewModel;
    public View view;


    public VideoChatInputPanel(AppCompatActivity activity) {
        this.activity = activity;
        // The provider is scoped to the activity, so every panel built on the same activity shares
        // one VideoChatViewModel instance and its LiveData.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.activity);
        this.viewModel = viewModelProvider.get(VideoChatViewModel.class);

        // With a null parent, the root's layout params are not applied until a caller adds view to
        // a container.
        this.view = LayoutInflater.from(this.activity).inflate(R.layout.video_chat_input_panel,null);
        editText = view.findViewById(R.id.edit);
        Button sendButton = view.findViewById(R.id.send_message);
        sendButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.send_message) {
            // Trimming means input made only of spaces counts as empty and goes to the else
            // branch, which just clears the field.
            String content = viewModel.inputEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                // 清空输入框
                viewModel.inputEditText.setText("");

                // 发送消息
                OnChatMessage message = new OnChatMessage();
                message.setTimestamp(System.currentTimeMillis());
                message.setToUserId(viewModel.toUserId);
                message.setContent(content);
                try {
                    // build data
                    JSONObject data = new JSONObject();
                    data.put("timestamp", message.getTimestamp());
                    data.put("toUserId", message.getToUserId());
                    data.put("content", message.getContent());
                    // send data
                    SocketIOObject currentObject = SocketIOManager.getInstance().currentObject;
                    // The emit is skipped when there is no current object or socket, or the socket
                    // is not connected; the next line runs either way.
                    if (currentObject != null && currentObject.socket != null && currentObject.socket.connected()) {
                        currentObject.socket.emit("messageEvent", data);
                    }
                    // setValue must run on the main thread, which holds here because click
                    // callbacks run on it.
                    viewModel.messageLiveData.setValue(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                viewModel.inputEditText.setText("");
            }
        }
    }
}
