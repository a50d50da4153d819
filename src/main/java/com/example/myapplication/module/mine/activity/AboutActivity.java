/*
 * Shows the "About" screen: a title bar, the installed version label, and links to the terms page,
 * the privacy page and the store listing for rating. initView fills in the static content and
 * initListener routes all four clicks to onClick. onClick opens the two policy URLs in H5Activity
 * and sends the rate link to a market app.
 */
package com.example.myapplication.module.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityAboutBinding;
import com.example.myapplication.module.common.activity.H5Activity;
import com.example.myapplication.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;

import java.util.Locale;

/**
 * <pre>
 *     description: 关于activity
 * </pre>
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    @Override
    public void handleIntent(Intent intent) {
        // DO NOTHING
    }

    @Override
    public void initView() {
        // Pads the included title bar so it sits below the status bar under ImmersionBar's
        // immersive layout.
        ImmersionBar.setTitleBar(this, binding.includeTitle.titleRoot);
        binding.includeTitle.title.setText(getString(R.string.about));
        String versionName;
        try {
            // Reads versionName from the package manager for this app's own package name.
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, this fallback makes the label read "V-1".
            versionName = "-1";
        }
        // Prefixes the version with "V", so a versionName of "1.2.0" is shown as "V1.2.0".
        binding.versionName.setText(String.format(Locale.getDefault(), "V%s", versionName));
    }

    @Override
    public void initData() {
        // DO NOTHING
    }

    @Override
    public void initListener() {
        binding.includeTitle.back.setOnClickListener(this);
        binding.termsConditions.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.rateUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps on the same view, so one double tap does not open two pages.
        if (ClickUtils.isFastClickView(v)) {
            return;
        }
        if (v.getId() == binding.includeTitle.back.getId()) {
            finish();
        } else {
            // Set only by the terms and privacy branches. Every other branch returns first, so url
            // is always assigned when H5Activity.start runs.
            String url;
            if (v.getId() == binding.termsConditions.getId()) {
                url = "http://www.app.example/termConditions.html";
            } else if (v.getId() == binding.privacyPolicy.getId()) {
                url = "http://www.app.example/privacyPolicy.html";
            } else if (v.getId() == binding.rateUse.getId()){
                String packageName = getPackageName();
                String scheme = "market://details?id=";
                if (TextUtils.isEmpty(packageName)) {
                    // 应用包名一般不可能为空
                    packageName = "com.example.android";
                }
                Uri uri = Uri.parse(scheme + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Starts the store app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                // startActivity throws if no installed app handles the market scheme. The
                // exception is only logged, so the tap then does nothing.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                   e.printStackTrace();
                }
                return;
            } else {
                // Clicks from any other view id are ignored.
                return;
            }
            H5Activity.start(this, url);
        }
    }
}
