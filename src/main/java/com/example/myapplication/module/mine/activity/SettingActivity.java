/*
 * Settings screen with a back button, an auto-translation switch stored in MMKV under
 * "auto_translation", and a logout button. Logout goes through the presenter. On success, local
 * storage is wiped, any open socket is closed, the RongIM session is logged out and a LogoutEvent
 * is posted before the screen finishes.
 */
package com.example.myapplication.module.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivitySettingBinding;
import com.example.myapplication.manager.IMManager;
import com.example.myapplication.model.event.LogoutEvent;
import com.example.myapplication.module.mine.contract.SettingContract;
import com.example.myapplication.module.mine.contract.SettingPresenterImpl;
import com.example.myapplication.module.video.socket.SocketIOManager;
import com.example.myapplication.module.video.socket.SocketIOObject;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.RongIM;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> implements SettingContract.View {

  public SettingPresenterImpl presenter;

  @Override
  public void handleIntent(Intent intent) {

  }

  @Override
  public void initView() {
    ImmersionBar.setTitleBar(this, binding.includeTitle.titleRoot);
    binding.includeTitle.title.setText(getString(R.string.Setting));
  }

  @Override
  public void afterViews() {
    // MMKV returns false for a key it does not hold, so the switch starts off until the user turns
    // it on.
    boolean flag = MMKV.defaultMMKV().decodeBool("auto_translation");
    binding.sw.setChecked(flag);
  }

  @Override
  public void initData() {
    presenter = createPresenter(SettingPresenterImpl.class);
  }

  @Override
  public void initListener() {
    binding.includeTitle.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    binding.sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The setting is written on every toggle, with no separate save step.
        MMKV.defaultMMKV().encode("auto_translation", isChecked);
      }
    });

    binding.logout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.logout();
      }
    });
  }

  @Override
  public void onLogoutSuccess() {
    // clear() empties the whole default MMKV store, including "auto_translation" and the
    // "user_info" written at registration.
    MMKV.defaultMMKV().clear();

    // A socket exists only if one was opened, hence the null check before close.
    SocketIOObject currentObject = SocketIOManager.getInstance().currentObject;
    if (currentObject != null) {
      currentObject.close();
    }

    // Throws NullPointerException if IMManager.getInstance() returns null, before the RongIM
    // logout runs.
    Objects.requireNonNull(IMManager.getInstance());
    RongIM.getInstance().logout();
    // Other screens learn of the logout only through this event; finish closes just this screen.
    EventBus.getDefault().post(new LogoutEvent());

    finish();
  }

  @Override
  public void onLogoutError() {

  }
}
