package com.example.myapplication.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.example.myapplication.utils.CheckStrNullUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J1 splash, J2 device login, J4 the main screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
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
        assertFalse(CheckStrNullUtils.isEmpty(AccountManager.getInstance().getToken()));

        phone.restart();
        assertTrue("saved valid token: main", phone.waitFor(MainActivity.class, 8000));
        assertNotNull(StrategyManager.getInstance().strategy);
        assertEquals(3, ((MainActivity) phone.foreground()).tabs.length);

        StandIn.post("/control/forgetToken", "{}");
        phone.restart();
        assertTrue("token the server forgot: login", phone.waitFor(LoginActivity.class, 8000));
    }

    @Test
    public void aSecondLoginOfTheSameDeviceOpensMain() {
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        phone.waitFor(LoginActivity.class, 8000);
        phone.tap("btn_fast_login");
        assertTrue(phone.waitFor(RegistrationActivity.class, 8000));
        StandIn.post("/control/forgetToken", "{}");

        phone.restart();
        assertTrue(phone.waitFor(LoginActivity.class, 8000));
        phone.tap("btn_fast_login");
        assertTrue("registered device: main", phone.waitFor(MainActivity.class, 8000));
    }
}
