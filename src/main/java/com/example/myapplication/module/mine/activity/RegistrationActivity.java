/*
 * Collects a new account's gender, avatar, nickname, birthday, country and optional invitation
 * code, then saves them through a chain of presenter callbacks. Tapping next checks the fields in
 * order and calls saveBasicInfo. On success the chosen avatar is uploaded through
 * OssUpdateManager, the returned URL goes to updateAvatar, and the profile is fetched again before
 * MainActivity opens. The male and female avatar lists are kept apart and swapped into one
 * adapter, so each list keeps its own selection. Skip, an empty upload URL or a failed refetch all
 * open MainActivity and finish this screen.
 */
package com.example.myapplication.module.mine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.MainActivity;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseOnItemClickListener;
import com.example.myapplication.databinding.ActivityRegistrationBinding;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.OssUpdateManager;
import com.example.myapplication.model.BaseUserInfo;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.adapter.AvatarSelectAdapter;
import com.example.myapplication.module.mine.contract.RegistrationContract;
import com.example.myapplication.module.mine.contract.RegistrationPresenterImpl;
import com.example.myapplication.module.mine.contract.UpdateAvatarContract;
import com.example.myapplication.module.mine.contract.UpdateAvatarPresenterImpl;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.ClickUtils;
import com.example.myapplication.utils.ScreenUtil;
import com.example.myapplication.utils.image.GlideEngine;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.iberrygo.android.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RegistrationActivity extends BaseActivity<ActivityRegistrationBinding> implements View.OnClickListener, RegistrationContract.View, UpdateAvatarContract.View {

  public RegistrationPresenterImpl presenter;
  public UpdateAvatarPresenterImpl avatarPresenter;
  /**
   * Each list holds four beans. Slot 0 is the camera slot that opens the photo picker, slots 1 to
   * 3 use the default_*_avatar_1..3 drawables, and slot 2 starts selected.
   */
  public final List<AvatarSelectAdapter.AvatarBean> maleAvatars = new ArrayList<>();
  public final List<AvatarSelectAdapter.AvatarBean> femaleAvatars = new ArrayList<>();
  public AvatarSelectAdapter avatarAdapter;

  @Override
  public void handleIntent(Intent intent) {

  }

  @Override
  public void initData() {
    presenter = createPresenter(RegistrationPresenterImpl.class);
    avatarPresenter = createPresenter(UpdateAvatarPresenterImpl.class);
  }

  @Override
  public void initView() {
    ImmersionBar.setTitleBar(this, binding.statusBar);

    binding.male.setSelected(true);
    binding.female.setSelected(false);

    // Clearing first keeps a repeated initView from appending a second set of four beans to each
    // list.
    maleAvatars.clear();
    femaleAvatars.clear();
    AvatarSelectAdapter.AvatarBean maleAvatarBean;
    AvatarSelectAdapter.AvatarBean femaleAvatarBean;
    for (int i = 0; i < 4; i++) {
      maleAvatarBean = new AvatarSelectAdapter.AvatarBean();
      femaleAvatarBean = new AvatarSelectAdapter.AvatarBean();

      if (i == 0) {
        maleAvatarBean.placeholderRes = R.drawable.ic_camera;
        femaleAvatarBean.placeholderRes = R.drawable.ic_camera;
      } else {
        // getIdentifier finds the drawable by name at runtime and returns 0 if no resource has
        // that name; for example, i = 3 looks up "default_female_avatar_3".
        maleAvatarBean.placeholderRes =
            getResources().getIdentifier("default_male_avatar_" + i, "drawable", getPackageName());
        femaleAvatarBean.placeholderRes =
            getResources().getIdentifier("default_female_avatar_" + i, "drawable", getPackageName());
        // Preselecting slot 2 in both lists lets next pass the avatar check without any tap.
        if (i == 2) {
          maleAvatarBean.selected = true;
          femaleAvatarBean.selected = true;
        }
      }

      maleAvatars.add(maleAvatarBean);
      femaleAvatars.add(femaleAvatarBean);
    }
    binding.avatarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    // The guard keeps the RecyclerView at a single divider decoration if initView runs again.
    if (binding.avatarList.getItemDecorationCount() <= 0) {
      DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
      decoration.setDrawable(getDrawable(R.drawable.divider_width_10));
      binding.avatarList.addItemDecoration(decoration);
    }

    avatarAdapter = new AvatarSelectAdapter();
    binding.avatarList.setAdapter(avatarAdapter);
    avatarAdapter.setOnItemClickListener(new BaseOnItemClickListener() {
      /**
       * Avatar tap handler. Tapping slot 0 opens the EasyPhotos picker; any other slot is
       * selected at once.
       */
      @Override
      public void onItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AvatarSelectAdapter.AvatarBean item = (AvatarSelectAdapter.AvatarBean) adapter.getData().get(position);
        // Clears at most one other selected bean and then stops, which relies on each list having
        // no more than one selected bean. For slot 0 the old choice is cleared before the picker
        // opens, so cancelling the picker leaves nothing selected.
        for (int i = 0; i < adapter.getData().size(); i++) {
          AvatarSelectAdapter.AvatarBean data = (AvatarSelectAdapter.AvatarBean) adapter.getData().get(i);
          if (i != position && data.selected) {
            data.selected = false;
            adapter.notifyItemChanged(i);
            break;
          }
        }
        // 选中
        if (position == 0) {
          AlbumBuilder builder = EasyPhotos.createAlbum(RegistrationActivity.this, true, false, GlideEngine.getInstance());
          // The authority is written to EasyPhotos' static Setting before start, because the
          // picker reads it from there.
          Setting.fileProviderAuthority = AppUtils.getFileProviderAuthority(getApplicationContext());
          builder.setCount(1);
          builder.start(new SelectCallback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
              // Only the first photo is used, since the count is limited to 1. Its local path is
              // stored in url, and onSaveBasicInfoResult uploads url in preference to
              // placeholderRes.
              if (resultPhotos != null && resultPhotos.size() > 0) {
                item.url = resultPhotos.get(0).path;
                item.selected = true;
                adapter.notifyItemChanged(position);
              }
            }
          });
        } else {
          item.selected = true;
          adapter.notifyItemChanged(position);
        }
      }
    });
    avatarAdapter.setList(maleAvatars);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initListener() {
    binding.male.setOnClickListener(this);
    binding.female.setOnClickListener(this);
    binding.next.setOnClickListener(this);
    binding.skip.setOnClickListener(this);

    immersionBar.keyboardEnable(true)
        .setOnKeyboardListener(new OnKeyboardListener() {
          @Override
          public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
            // While the keyboard is shown, the bottom spacer grows to the keyboard's height so the
            // scroll view has room to lift a field above it. When the keyboard hides, the spacer
            // goes back to 7 dp.
            if (isPopup) {
              LinearLayout.LayoutParams spaceLp = (LinearLayout.LayoutParams) binding.spaceBottom.getLayoutParams();
              spaceLp.height = keyboardHeight;
              binding.spaceBottom.setLayoutParams(spaceLp);

              View currentFocus = getCurrentFocus();
              // Only the nickname and invitation-code fields trigger scrolling; any other focused
              // view leaves the scroll position as it is.
              if (currentFocus.getId() == binding.widgetBasicInfo.getEditNickname().getId()) {
                scrollToFocusedInput(RegistrationActivity.this, binding.widgetBasicInfo.getEditNickname(), keyboardHeight);
              } else if (currentFocus.getId() == binding.widgetBasicInfo.getEditInvitationCode().getId()) {
                scrollToFocusedInput(RegistrationActivity.this, binding.widgetBasicInfo.getEditInvitationCode(), keyboardHeight);
              }
            } else {
              LinearLayout.LayoutParams spaceLp = (LinearLayout.LayoutParams) binding.spaceBottom.getLayoutParams();
              spaceLp.height = ScreenUtil.dp2px(7.0F);
              binding.spaceBottom.setLayoutParams(spaceLp);
            }
          }
        }).init();
  }

  /**
   * Compares the bottom of the field's on-screen rectangle with the bottom of the window's visible
   * frame and scrolls by the difference only when the field reaches below it. The method is
   * static, so the activity is passed in explicitly.
   */
  public static void scrollToFocusedInput(RegistrationActivity activity, EditText target,
                                          int keyboardHeight) {
    Rect visibleRect = new Rect();
    Rect windowRect = new Rect();
    target.getGlobalVisibleRect(visibleRect); // 获取输入框的可见区域
    target.getWindowVisibleDisplayFrame(windowRect);
    // 移动距离 == 输入框底部的位置 - 屏幕可视部分底部的位置
    if (windowRect.bottom >= visibleRect.bottom) {
      LogUtils.log(LogUtils.I, "RegistrationActivity", "无须滚动");
    } else {
      // The scroll is posted to the spacer's queue so that it runs after the layout pass triggered
      // by the spacer's new height.
      activity.binding.spaceBottom.post(new Runnable() {
        /**
         * Scrolls the form by the overlap measured above, e.g. 1500 − 1200 = 300 px, lifting the
         * field above the keyboard.
         */
        @Override
        public void run() {
          activity.binding.scrollView.scrollBy(0, visibleRect.bottom - windowRect.bottom);
        }
      });
    }
  }

  @Override
  public void onClick(View v) {
    // Repeated taps that ClickUtils counts as too fast are dropped before any branch runs.
    if (ClickUtils.isFastClickView(v)) {
      return;
    }
    if (v.getId() == binding.male.getId()) {
      binding.male.setSelected(true);
      binding.female.setSelected(false);
      // setList swaps the whole list, so the selection made in each gender's list survives
      // toggling between them.
      avatarAdapter.setList(maleAvatars);
    } else if (v.getId() == binding.female.getId()) {
      binding.male.setSelected(false);
      binding.female.setSelected(true);
      avatarAdapter.setList(femaleAvatars);
    } else if (v.getId() == binding.next.getId()) {
      // Gender is sent as 2 for female and 1 otherwise.
      int gender = binding.female.isSelected() ? 2 : 1;
      int messageStringId = 0;
      boolean hasSelected = false;
      // Checks run in the order avatar, nickname, birthday, country, and the first one missing
      // picks the toast. For example, a nickname with no birthday shows input_birthday. The
      // invitation code is never checked.
      for (AvatarSelectAdapter.AvatarBean bean : avatarAdapter.getData()) {
        if (bean.selected) {
          hasSelected = true;
          break;
        }
      }
      if (!hasSelected) {
        messageStringId = R.string.selected_avatar;
      } else {
        String nickname = binding.widgetBasicInfo.getNickname();
        if (TextUtils.isEmpty(nickname)) {
          messageStringId = R.string.input_nickname;
        } else {
          String birthday = binding.widgetBasicInfo.getBirthday();
          if (TextUtils.isEmpty(birthday)) {
            messageStringId = R.string.input_birthday;
          } else {
            String country = binding.widgetBasicInfo.getCountry();
            if (!TextUtils.isEmpty(country)) {
              BaseUserInfo baseUserInfo = new UserInfo();
              baseUserInfo.setGender(gender);
              baseUserInfo.setNickname(nickname);
              baseUserInfo.setBirthday(birthday);
              baseUserInfo.setCountry(country);
              String invitationCode = binding.widgetBasicInfo.getInvitationCode();
              // Returning here skips the toast; the outcome arrives later in
              // onSaveBasicInfoResult.
              presenter.saveBasicInfo(baseUserInfo, invitationCode);
              return;
            } else {
              messageStringId = R.string.input_country;
            }
          }
        }
      }
      // Every branch that does not return assigns a nonzero string id, so the id is always valid
      // here.
      ToastUtils.showShort(getString(messageStringId));
    }  else if (v.getId() == binding.skip.getId()) {
      MainActivity.start(this);
      finish();
    }
  }

  @Override
  public void onSaveBasicInfoResult(Boolean success, BaseUserInfo userInfo) {
    // A null or false result takes the failure branch.
    if (Boolean.TRUE == success) {
      AccountManager accountManager = AccountManager.getInstance();
      // Copies the four saved fields onto the cached account object and persists it, rather than
      // replacing the whole object.
      accountManager.getUserInfo().setGender(userInfo.getGender());
      accountManager.getUserInfo().setNickname(userInfo.getNickname());
      accountManager.getUserInfo().setBirthday(userInfo.getBirthday());
      accountManager.getUserInfo().setCountry(userInfo.getCountry());
      accountManager.saveUserInfo(accountManager.getUserInfo());
      // Each selected bean is uploaded: the picked photo's path if url is set, otherwise the
      // drawable by resource id. Both callbacks lead to handleAvatarResult.
      for (AvatarSelectAdapter.AvatarBean bean : avatarAdapter.getData()) {
        if (bean.selected) {
          if (!TextUtils.isEmpty(bean.url)) {
            OssUpdateManager.getInstance().uploadImageByUrl(RegistrationActivity.this, bean.url,
                new OssUpdateManager.OssCallback() {
                  @Override
                  public void onResult(String url, String message) {
                    RegistrationActivity.handleAvatarResult(RegistrationActivity.this, url);
                  }
                });
          } else {
            OssUpdateManager.getInstance().uploadImageByResId(RegistrationActivity.this, bean.placeholderRes,
                new OssUpdateManager.OssCallback() {
                  @Override
                  public void onResult(String url, String message) {
                    RegistrationActivity.handleAvatarResult(RegistrationActivity.this, url);
                  }
                });
          }
        }
      }
    } else {
      hideLoading();
      ToastUtils.showShort(getString(R.string.fail));
    }
  }


  /**
   * Static so the upload callbacks can pass the activity explicitly. The callback is ignored if
   * the activity is already finishing or destroyed. A non-empty URL goes on to updateAvatar, while
   * an empty one skips the avatar and opens MainActivity.
   */
  public static void handleAvatarResult(RegistrationActivity activity, String url) {
    if (!activity.isDestroyed() && !activity.isFinishing()) {
      if (!TextUtils.isEmpty(url)) {
        activity.avatarPresenter.updateAvatar(url);
      } else {
        activity.hideLoading();
        MainActivity.start(activity);
        activity.finish();
      }
    }
  }

  @Override
  public void onUpdateAvatarSuccess(UserInfo.Media media) {
    // Both the success and the error path of the avatar update fetch the user again, so
    // showUserInfo or showUserInfoError always ends the flow.
    presenter.getUserInfo(AccountManager.getInstance().getUserId());
  }

  @Override
  public void showBasicInfoError() {
    // Only hides the loading state; the user stays on the form.
    hideLoading();
  }

  @Override
  public void showUpdateAvatarError() {
    presenter.getUserInfo(AccountManager.getInstance().getUserId());
  }

  @Override
  public void showUserInfo(UserInfo userInfo) {
    // Replaces the cached object with the server copy and stores it in MMKV under "user_info",
    // superseding the field copies made in onSaveBasicInfoResult.
    AccountManager.getInstance().userInfo = userInfo;
    MMKV.defaultMMKV().encode("user_info", userInfo);

    MainActivity.start(RegistrationActivity.this);
    finish();
  }

  @Override
  public void showUserInfoError() {
    MainActivity.start(RegistrationActivity.this);
    finish();
  }
}
