package im.extention.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import im.extention.ImSteps;
import io.rong.imkit.conversation.RongConversationActivity;

/** J16: the private chat. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class ChatTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /**
     * The chat opened from the conversation that a first message from Maria started. The chat
     * tests give their gifts and calls to Maria, so Anna's page and calls stay as other tests
     * expect them.
     */
    static PhoneDriver chatAfterMariaWrote(String text) {
        PhoneDriver phone = ImSteps.newUserOnMain();
        // The messages tab is opened first, so the conversation that the incoming message creates
        // appears in its list.
        phone.tap("Messages");
        ImSteps.text("b1002", text);
        // Waits for the message text to show in the list, then taps it to open the conversation.
        assertTrue(phone.runUntil(() -> phone.find(text) != null, 8000));
        phone.tap(text);
        assertTrue(phone.waitFor(RongConversationActivity.class, 4000));
        return phone;
    }

    @Test
    public void fromTheBroadcasterPageATextAndAGiftSentInTheChatShow() {
        PhoneDriver phone = ImSteps.newUserOnMain();
        phone.tap("Maria");
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 4000));
        phone.tap("send_message");
        assertTrue(phone.waitFor(RongConversationActivity.class, 4000));

        phone.type("edit_btn", "Hello Maria");
        phone.tap("input_panel_send_btn");
        assertTrue(phone.runUntil(() -> phone.find("Hello Maria") != null, 4000));
        // The server is also asked for what it received for b1002, so the check covers delivery as
        // well as the local echo.
        assertTrue(phone.runUntil(() -> StandIn.get("/control/im?userId=b1002").contains("Hello Maria"), 4000));

        phone.tap("send_gift");
        assertTrue(phone.runUntil(() -> phone.find("10") != null, 6000));
        // "10" is matched by exact text before any longer text that contains it.
        phone.tap("10");
        assertTrue(phone.runUntil(() -> phone.find("you have sent Maria a") != null, 6000));
        assertEquals(110, CoinManager.getInstance().getAvailableCoins2());
    }

    @Test
    public void aReceivedTextShowsItsTranslationOnlyWhenAutoTranslationIsOn() {
        // The flag is written before the message arrives, and then changed while the chat is open,
        // so the second message shows whether the setting is read for each message.
        MMKV.defaultMMKV().encode("auto_translation", false);
        PhoneDriver phone = chatAfterMariaWrote("Hola amigo");
        phone.run(1500);
        // The check looks for "] " followed by the message, which only a translation line would
        // show.
        assertFalse(phone.texts().toString().contains("] Hola amigo"));

        MMKV.defaultMMKV().encode("auto_translation", true);
        ImSteps.text("b1002", "Buenos dias");
        assertTrue(phone.runUntil(() -> phone.texts().toString().contains("] Buenos dias"), 8000));
    }

    @Test
    public void anAskForAGiftShowsTheWidgetWhoseSendSpendsTheCoinsAndShowsTheGift() {
        PhoneDriver phone = chatAfterMariaWrote("Hi");
        JsonObject ask = new JsonObject();
        ask.addProperty("command", "onGiftAsk");
        JsonObject data = new JsonObject();
        // The gift request is nested three deep: content inside data inside the onGiftAsk object,
        // which is itself stringified into the command's data.
        data.addProperty("content", "{\"code\":\"gift_rose\",\"coinPrice\":10}");
        ask.add("data", data);
        JsonObject command = new JsonObject();
        command.addProperty("name", "onGiftAsk");
        command.addProperty("data", ask.toString());
        int coins = CoinManager.getInstance().getAvailableCoins2();
        // Sent first from b1001, who is not the partner in this chat, so the widget must stay
        // hidden. Only the same command from b1002 shows it.
        ImSteps.send("b1001", "RC:CmdMsg", command);
        phone.run(1500);
        assertNull(phone.find("ask_gift_widget"));
        ImSteps.send("b1002", "RC:CmdMsg", command);
        assertTrue(phone.runUntil(() -> phone.find("ask_gift_widget") != null, 6000));

        phone.tap("send");
        assertTrue(phone.runUntil(() -> phone.find("you have sent Maria a") != null, 6000));
        // The balance falls by the coinPrice in the command: 10.
        assertEquals(coins - 10, CoinManager.getInstance().getAvailableCoins2());
        assertEquals(View.GONE, phone.foreground().findViewById(com.iberrygo.android.R.id.ask_gift_widget).getVisibility());
    }

    @Test
    public void theVideoButtonStartsACallAndTheAvatarOpensThePage() {
        PhoneDriver phone = chatAfterMariaWrote("Call me");
        phone.tap("rc_video");
        assertTrue(phone.waitFor(CallActivity.class, 6000));
        CallActivity call = (CallActivity) phone.foreground();
        // Waits for the call to get a channel before hanging up, so the hang-up ends a call that
        // was actually set up.
        assertTrue(phone.runUntil(() -> call.channel != null, 5000));
        phone.tap("hang_up");
        assertTrue(phone.waitFor(RongConversationActivity.class, 4000));

        phone.tap("rc_left_portrait");
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 4000));
    }
}
