/*
 * Checks the mine tab of the main screen. It must show the signed-in user's nickname, and each row
 * must open its screen, with back returning to the tab. Customer service opens a conversation with
 * the strategy's first official user. The coins row opens the recharge dialog inside the mine
 * fragment. The shown coins must follow a balance pushed from StandIn.
 */
package com.example.myapplication.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.module.mine.MineSteps;
import com.example.myapplication.module.mine.activity.AboutActivity;
import com.example.myapplication.module.mine.activity.BlockedListActivity;
import com.example.myapplication.module.mine.activity.EditProfileActivity;
import com.example.myapplication.module.mine.activity.SettingActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J18 the mine tab of the main screen. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class HomeMineFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void theTabShowsTheUserAndItsRowsOpenTheirScreens() {
        PhoneDriver phone = MineSteps.atMain();
        phone.tap("tab_mine");
        assertTrue(phone.texts().contains(AccountManager.getInstance().getUserInfo().getNickname()));

        // The two arrays are paired by index: rows[i] must open screens[i], so they must stay the
        // same length.
        String[] rows = {"edit", "blocked_list_layout", "setting_layout", "about_layout"};
        Class<?>[] screens = {EditProfileActivity.class, BlockedListActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            phone.tap(rows[i]);
            assertTrue(rows[i], screens[i].isInstance(phone.foreground()));
            // Back returns to the mine tab so the next row can be tapped.
            phone.back();
        }
        phone.tap("customer_service_layout");
        assertTrue("customer service: the chat with the official account",
                phone.foreground() instanceof io.rong.imkit.conversation.RongConversationActivity);
        // The conversation's targetId extra must equal the first id in the strategy's official
        // list.
        assertEquals(StrategyManager.getInstance().strategy.getTopOfficialUserIds().get(0),
                phone.foreground().getIntent().getStringExtra("targetId"));
        phone.back();
        phone.tap("coin_layout");
        // Index 2 is the mine tab's fragment, whose child manager holds the dialog.
        Fragment mine = ((MainActivity) phone.foreground()).fragments[2];
        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("RechargeDialogFragment"));
    }

    @Test
    public void theCoinsFollowTheServersBalance() {
        PhoneDriver phone = MineSteps.atMain();
        phone.tap("tab_mine");
        StandIn.post("/control/coins", "{\"coins\":555}");
        // Polls the text of the whole screen, not one view, so any view showing 555 passes.
        assertTrue(phone.runUntil(() -> phone.texts().contains("555"), 5000));
    }
}
