// Stand-in for the Agora RTC SDK: the event handler the app extends; the stand-in RtcEngine calls
// it on its own event thread, as the real engine does.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
