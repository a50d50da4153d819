/*
 * Stores the application Context in a static field when the Application is created, for use
 * elsewhere.
 */
package com.example.myapplication.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
