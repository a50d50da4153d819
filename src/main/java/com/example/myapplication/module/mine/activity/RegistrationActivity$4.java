package com.example.myapplication.module.mine.activity;

import com.example.myapplication.manager.OssUpdateManager;

/**
 * Result of uploading a picked photo. Only the url is passed on to handleAvatarResult.
 */
class RegistrationActivity$4 implements OssUpdateManager.OssCallback {
  public final RegistrationActivity activity;

  @Override
  public void onResult(String url, String message) {
    RegistrationActivity.handleAvatarResult(activity, url);
  }

  public RegistrationActivity$4(RegistrationActivity activity) {
    this.activity = activity;
  }
}
