package com.example.myapplication.module.mine.activity;

import com.example.myapplication.manager.OssUpdateManager;

/**
 * Result of uploading a built-in avatar drawable. It is handled exactly like a picked photo,
 * through handleAvatarResult.
 */
class RegistrationActivity$5 implements OssUpdateManager.OssCallback {
  public final RegistrationActivity activity;

  @Override
  public void onResult(String url, String message) {
    RegistrationActivity.handleAvatarResult(activity, url);
  }

  public RegistrationActivity$5(RegistrationActivity activity) {
    this.activity = activity;
  }
}
