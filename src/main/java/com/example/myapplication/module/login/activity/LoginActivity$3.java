package com.example.myapplication.module.login.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.myapplication.module.common.activity.H5Activity;

/**
 * Span over the privacy-policy title in the policy text. A tap opens the privacy page in
 * H5Activity.
 */
class LoginActivity$3 extends ClickableSpan {
    public final LoginActivity activity;

    public LoginActivity$3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View v) {
        H5Activity.start(this.activity, "http://www.policy-site.example/privacyPolicy.html");
    }


    /**
     * Replaces the default link style, so the title draws white and underlined.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.WHITE);
        ds.setUnderlineText(true);
    }
}
