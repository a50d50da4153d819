/*
 * Shows a web page by hosting an H5Fragment in R.id.container, handing it the url from the
 * launching intent, and copies the page title the fragment reports into the title bar. The back
 * button finishes the activity.
 */
package com.example.myapplication.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityH5Binding;
import com.example.myapplication.module.common.fragment.H5Fragment;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;

public class H5Activity extends BaseActivity<ActivityH5Binding> {

    public String url;

    /**
     * The "url" extra key must match the one handleIntent reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("url");
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.includeTitle.titleRoot);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found, which avoids a second copy in the container.
        H5Fragment h5Fragment = (H5Fragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (h5Fragment == null) {
            h5Fragment = new H5Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            h5Fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, h5Fragment);
            transaction.commit();
        }
        // Assigned on every initView, also for a restored fragment, because the listener is a
        // plain field and is not carried in the fragment's arguments.
        h5Fragment.webListener = new H5Fragment.WebListener() {
            @Override
            public void onTitleReceived(String title) {
                binding.includeTitle.title.setText(title);
            }
        };
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
