/*
 * Checks the settings screen reached from the mine tab. The auto-translation switch must be kept
 * in the default MMKV store across a reopen. Logout must clear the stored user, make the server
 * forget the token and leave a restart on login. The token is read before logout so the server can
 * be asked about it afterwards.
 */
package com.example.myapplication.module.mine;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.mine.activity.SettingActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J21 settings: the auto-translation switch and logout. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class SettingTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void theSwitchIsKeptAndLogoutEndsTheSessionUntilTheNextLogin() {
        PhoneDriver phone = MineSteps.atMain();
        String token = AccountManager.getInstance().getToken();
        phone.tap("tab_mine");
        phone.tap("setting_layout");
        assertTrue(phone.waitFor(SettingActivity.class, 5000));
        phone.tap("sw");
        // Back closes settings, and reopening builds the switch again, so a checked switch shows
        // the value was kept.
        phone.back();
        phone.tap("setting_layout");
        assertTrue(phone.waitFor(SettingActivity.class, 5000));
        assertTrue("kept", ((Switch) phone.find("sw")).isChecked());
        assertTrue(MMKV.defaultMMKV().decodeBool("auto_translation"));

        phone.tap("logout");
        assertTrue(phone.waitFor(LoginActivity.class, 5000));
        assertNull(MMKV.defaultMMKV().decodeParcelable("user_info", UserInfo.class));
        assertTrue("the server forgot the token",
                StandIn.post("/control/forgetToken", "{\"token\":\"" + token + "\"}").contains("Unknown token"));
        // With no user stored, a restart lands on login again.
        phone.restart();
        assertTrue(phone.waitFor(LoginActivity.class, 8000));
    }
}
