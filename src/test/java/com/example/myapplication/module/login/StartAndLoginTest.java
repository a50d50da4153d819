/*
 * Covers the app from a cold start: splash, device login, registration and the main screen. A
 * first start has no saved token and lands on login. Fast login stores a token and opens
 * registration, and later starts route by whether the server still accepts that token. The tests
 * rely on the token surviving phone.restart, and on StandIn control calls changing the server's
 * state in between. Other tests check that back on the splash cancels its delayed navigation, that
 * the main screen connects socket and IM and switches tabs, and that a logout event returns to
 * login.
 */
package com.example.myapplication.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.event.LogoutEvent;
import com.example.myapplication.module.home.HomeMessageFragment;
import com.example.myapplication.module.home.HomeMineFragment;
import com.example.myapplication.module.home.HomeVideoFragment;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.login.activity.SplashActivity;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.module.video.socket.SocketIOManager;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.example.myapplication.utils.CheckStrNullUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J1 splash, J2 device login, J4 the main screen, from the app's start. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class StartAndLoginTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void firstStartRegistersThenTheSavedTokenOpensMainUntilTheServerForgetsIt() {
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        assertTrue("no saved token: login", phone.waitFor(LoginActivity.class, 8000));

        assertTrue(phone.tap("btn_fast_login"));
        assertTrue("first login: registration", phone.waitFor(RegistrationActivity.class, 8000));
        // The token is saved by fast login itself, before registration is completed.
        assertFalse(CheckStrNullUtils.isEmpty(AccountManager.getInstance().getToken()));

        phone.restart();
        assertTrue("saved valid token: main", phone.waitFor(MainActivity.class, 8000));
        // Reaching main with a saved token also means the strategy has been loaded.
        assertNotNull(StrategyManager.getInstance().strategy);
        assertEquals(3, ((MainActivity) phone.foreground()).tabs.length);

        // The server drops the token, so the next start's check fails and sends the user to login.
        StandIn.post("/control/forgetToken", "{}");
        phone.restart();
        assertTrue("token the server forgot: login", phone.waitFor(LoginActivity.class, 8000));
    }

    @Test
    public void backOnTheSplashOpensNothingAfterIt() {
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        assertTrue(phone.waitFor(LoginActivity.class, 8000));
        // a second start reads the config well within the splash time, so its navigation waits
        SplashActivity splash = (SplashActivity) phone.restart();
        // The config read posts navigation as a delayed message. Waiting for it makes sure back is
        // pressed while that message is still pending.
        assertTrue("config read", phone.runUntil(() -> splash.delayHandler.hasMessagesOrCallbacks(), 8000));
        phone.back();
        // 2500 ms gives a navigation that was not cancelled time to open.
        phone.run(2500);
        // A null foreground means no activity was started after the splash closed.
        assertNull(phone.foreground());
    }

    @Test
    public void theMainScreenStartsTheSessionShowsEachTabAndLeavesOnLogout() {
        PhoneDriver phone = PhoneDriver.newUserOnMain();
        MainActivity main = (MainActivity) phone.foreground();
        assertTrue("socket connected", phone.runUntil(() -> SocketIOManager.getInstance().currentObject != null
                && SocketIOManager.getInstance().currentObject.socket.connected(), 8000));
        // The request log records the IM connection under this path, so its presence shows IM
        // connected.
        assertTrue("IM connected", StandIn.get("/control/requests").contains("\"SOCKET-IM\""));
        assertTrue(main.fragments[0] instanceof HomeVideoFragment);

        main.tabs[1].performClick();
        assertTrue(main.fragments[1] instanceof HomeMessageFragment && main.fragments[1].isVisible());
        main.tabs[2].performClick();
        assertTrue(main.fragments[2] instanceof HomeMineFragment && main.fragments[2].isVisible());
        // After switching to the mine tab, the messages fragment must be hidden, so only one tab
        // shows at a time.
        assertFalse(main.fragments[1].isVisible());

        // A LogoutEvent on the default bus is enough; the test makes no server call.
        EventBus.getDefault().post(new LogoutEvent());
        assertTrue("logout: login", phone.waitFor(LoginActivity.class, 8000));
    }

    @Test
    public void aSecondLoginOfTheSameDeviceOpensMain() {
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        // Result not checked; the assertion after fast login covers it.
        phone.waitFor(LoginActivity.class, 8000);
        phone.tap("btn_fast_login");
        assertTrue(phone.waitFor(RegistrationActivity.class, 8000));
        // The device stays registered but its token is dropped, so the next start asks for login
        // again.
        StandIn.post("/control/forgetToken", "{}");

        phone.restart();
        assertTrue(phone.waitFor(LoginActivity.class, 8000));
        phone.tap("btn_fast_login");
        // The server already knows the device, so this fast login skips registration.
        assertTrue("registered device: main", phone.waitFor(MainActivity.class, 8000));
    }
}
