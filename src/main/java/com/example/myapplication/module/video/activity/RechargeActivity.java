package com.example.myapplication.module.video.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityEmptyBinding;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;

/**
 * 承载充值弹窗的空页面
 */
public class RechargeActivity extends BaseActivity<ActivityEmptyBinding> {


    @Override
    public void initView() {
        // Portrait is locked on every version except API 26 (O), where orientation is left free.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This screen exists only to host the recharge dialog.
        RechargeDialogFragment rechargeDialogFragment = new RechargeDialogFragment();
        rechargeDialogFragment.show(getSupportFragmentManager(), "RechargeDialogFragment");
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }
}
