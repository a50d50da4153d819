/*
 * Lists the four call events every state answers; each implementation decides per event whether to
 * switch the machine's currentState, start screens or record work, or just log.
 */
package com.example.myapplication.module.video.state;

import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.VideoChatMessage;

public interface State {
    void onHangUp(OnHangUpMessage onHangUpMessage);
    void onOutgoingCall(ChannelModel channelModel,UserInfo userInfo);
    void onIncomingCall(OnCallMessage onCallMessage);
    void onVideoChat(VideoChatMessage videoChatMessage);
}
