/*
 * Robolectric test through PhoneTestRunner that the application is MyApplication and that
 * launching lands on SplashActivity with its binding already set.
 */
package com.example.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.myapplication.module.login.activity.SplashActivity;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(PhoneTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        // StandIn is started once before the class's tests run.
        StandIn.ensureStarted();
    }

    @Test
    public void theAppStartsOnTheSplashScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // launch returns the first activity the app opens.
        Activity splash = new PhoneDriver().launch();
        assertTrue(splash instanceof SplashActivity);
        // The binding field is set by the time launch returns.
        assertNotNull(((SplashActivity) splash).binding);
    }
}
