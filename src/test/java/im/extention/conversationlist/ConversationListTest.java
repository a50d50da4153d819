package im.extention.conversationlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import im.extention.ImSteps;
import io.rong.imkit.conversation.RongConversationActivity;

/** J17: the messages tab's conversation list. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class ConversationListTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    static PhoneDriver onMessagesTab() {
        PhoneDriver phone = ImSteps.newUserOnMain();
        phone.tap("Messages");
        return phone;
    }

    @Test
    public void aMessageFromABroadcasterListsHerConversationWhichOpensTheChatAndHerPage() {
        PhoneDriver phone = onMessagesTab();
        ImSteps.text("b1001", "Hi there");
        assertTrue(phone.runUntil(() -> phone.texts().contains("Hi there") && phone.texts().contains("Anna"), 8000));

        phone.tap("Hi there");
        assertTrue(phone.waitFor(RongConversationActivity.class, 4000));
        assertTrue(phone.runUntil(() -> phone.texts().contains("Hi there"), 4000));
        phone.tap("tool_bar_back");
        assertTrue(phone.waitFor(MainActivity.class, 4000));

        phone.tap("rc_conversation_portrait");
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 4000));
    }

    @Test
    public void theOfficialBlacklistIsLeftOutAndTheReviewBlacklistOnlyInAReviewPackage() {
        PhoneDriver phone = onMessagesTab();
        StrategyManager.getInstance().getStrategy().setOfficialBlacklistUserIds(List.of("b1002"));
        StrategyManager.getInstance().getStrategy().setReviewOfficialBlacklistUserIds(List.of("b1003"));
        ImSteps.text("b1002", "From Maria");
        ImSteps.text("b1003", "From Priya");
        ImSteps.text("b1001", "From Anna");
        assertTrue(phone.runUntil(() -> phone.texts().contains("From Anna"), 8000));
        assertTrue(phone.texts().contains("From Priya"));
        assertFalse(phone.texts().contains("From Maria"));

        StrategyManager.getInstance().getStrategy().setReviewPkg(true);
        ImSteps.text("b1001", "Again from Anna");
        assertTrue(phone.runUntil(() -> phone.texts().contains("Again from Anna"), 8000));
        assertFalse(phone.texts().contains("From Priya"));
        assertFalse(phone.texts().contains("From Maria"));
    }
}
