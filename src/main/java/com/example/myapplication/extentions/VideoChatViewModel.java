/*
 * Holds state shared by the video chat screen. A LiveData publishes each message the user sends,
 * and two fields hold the input field and the peer's id, which callers assign after construction.
 */
package com.example.myapplication.extentions;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.example.myapplication.model.OnChatMessage;

public class VideoChatViewModel extends AndroidViewModel {
    public final MutableLiveData<OnChatMessage> messageLiveData = new MutableLiveData<>();
    public EditText inputEditText;  //输入框
    public String toUserId;  //通话对方的id

    public VideoChatViewModel(@NonNull Application application) {
        super(application);
    }

}
