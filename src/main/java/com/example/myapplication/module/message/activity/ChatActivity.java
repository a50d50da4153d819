/*
 * Chat screen bound to ActivityChatBinding. All four BaseActivity hooks are empty, so it only
 * inflates its layout.
 */
package com.example.myapplication.module.message.activity;

import android.content.Intent;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityChatBinding;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    @Override
    public void initView() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

}
