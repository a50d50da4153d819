/*
 * Profile editing screen that prefills a form and a horizontal media strip from the account held
 * in AccountManager. It checks nickname, birthday and language before passing the edited fields to
 * EditProfilePresenterImpl, and sends portrait changes to UpdateAvatarPresenterImpl. The helper
 * classes in this package keep a reference to the activity and use its public binding, presenters
 * and adapter, so those fields are their shared state. Presenter callbacks write results back into
 * AccountManager and, for the saved profile, into MMKV.
 */
package com.example.myapplication.module.mine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityEditProfileBinding;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.BaseUserInfo;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.adapter.MediaPictureAdapter;
import com.example.myapplication.module.mine.contract.EditProfileContract;
import com.example.myapplication.module.mine.contract.EditProfilePresenterImpl;
import com.example.myapplication.module.mine.contract.UpdateAvatarContract;
import com.example.myapplication.module.mine.contract.UpdateAvatarPresenterImpl;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.ScreenUtil;
import com.example.myapplication.utils.image.GlideEngine;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.example.myapplication.widgets.recyclerview.HorizontalItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.iberrygo.android.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding> implements View.OnClickListener, EditProfileContract.View, UpdateAvatarContract.View {
    public EditProfilePresenterImpl profilePresenter;
    /**
     * Created in initData; AvatarSelectCallback calls it once an upload returns a non-empty URL.
     */
    public UpdateAvatarPresenterImpl avatarPresenter;
    /**
     * Holds media entries and, when there is room, a trailing add tile; MediaSelectCallback
     * inserts into it directly and relies on that tile being last.
     */
    public MediaPictureAdapter mediaAdapter;

    @Override
    public void initListener() {
        binding.includeTitle.back.setOnClickListener(this);
        binding.portrait.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        // While the keyboard is up, the bottom spacer takes the keyboard's height so the scroll
        // view has room to lift the focused field above it; when the keyboard hides, the spacer
        // shrinks back to 7 dp.
        immersionBar
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.spaceBottom.getLayoutParams();
                            layoutParams.height = keyboardHeight;
                            binding.spaceBottom.setLayoutParams(layoutParams);
                            // Only the nickname field and the about field are scrolled into view;
                            // focus on any other view leaves the scroll position unchanged.
                            View currentFocus = getCurrentFocus();
                            if (currentFocus.getId() == binding.widgetBasicInfo.getEditNickname().getId()) {
                                scrollToInput(EditProfileActivity.this, binding.widgetBasicInfo.getEditNickname(), keyboardHeight);
                            } else if (currentFocus.getId() == binding.about.getId()) {
                                scrollToInput(EditProfileActivity.this, binding.about, keyboardHeight);
                            }
                        } else {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.spaceBottom.getLayoutParams();
                            layoutParams.height = ScreenUtil.dpToPx(7.0F);
                            binding.spaceBottom.setLayoutParams(layoutParams);
                        }
                    }
                })
                .init();

        binding.about.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The live count uses the untrimmed length, so spaces at either end are counted,
                // whereas the starting count in initView trims them.
                int currentCount = editable.length();
                binding.wordLength.setText(formatWordCount(currentCount));
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.includeTitle.titleRoot);
        binding.includeTitle.title.setText(getString(R.string.edit_profile));

        BaseUserInfo baseUserInfo = AccountManager.getInstance().getUserInfo();
        String avatarUrl = baseUserInfo.getAvatarThumbUrl();
        ImageLoaderUtils.loadWithPlaceholder(this, binding.portrait, avatarUrl);
        binding.widgetBasicInfo.setNickname(baseUserInfo.getNickname());
        binding.widgetBasicInfo.setBirthday(baseUserInfo.getBirthday());
        binding.widgetBasicInfo.setLanguage(baseUserInfo.getLanguage());
        binding.about.setText(baseUserInfo.getAbout());

        // Clicks on child views in the strip go to MediaItemChildClickListener, which needs this
        // activity to reach the presenter and the adapter.
        binding.mediaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mediaAdapter = new MediaPictureAdapter();
        binding.mediaList.addItemDecoration(new HorizontalItemDecoration(15, 10, 15));
        binding.mediaList.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemChildClickListener(new MediaItemChildClickListener(this));
        List<UserInfo.Media> mediaList = AccountManager.getInstance().getUserInfo().getMediaList();
        // A null media list adds nothing but still gets the add tile below; for example, 3 stored
        // media give 3 entries plus the tile, and 8 give 8 entries with no tile.
        if (mediaList != null) mediaAdapter.addData(mediaList);

        // Up to 8 media, the "add" tile is shown only below that
        if (mediaList == null || mediaList.size() < 8) {
            mediaAdapter.addData(new MediaPictureAdapter.AddItem());
        }

        // The starting count ignores leading and trailing spaces, so "  hi " counts as 2.
        binding.wordLength.setText(formatWordCount(binding.about.getText().toString().trim().length()));
    }

    /**
     * Builds the counter text from the typed length and the about_word_length integer resource;
     * with 12 characters and a limit of 200 it yields "12/200", with digits in the device locale.
     */
    public final String formatWordCount(int current) {
        int max = getResources().getInteger(R.integer.about_word_length);
        return String.format(Locale.getDefault(), "%1$d/%2$d", current, max);
    }

    /**
     * Scrolls the form up when the focused input is covered by the soft keyboard.
     */
    public static void scrollToInput(EditProfileActivity activity, EditText editText, int keyboardHeight) {
        // Compares the bottom of the field's visible area with the bottom of the window's visible
        // display frame, which is smaller while the keyboard covers part of the window.
        Rect globalVisibleRect = new Rect();
        Rect windowVisibleRect = new Rect();
        editText.getGlobalVisibleRect(globalVisibleRect);
        editText.getWindowVisibleDisplayFrame(windowVisibleRect);
        if (windowVisibleRect.bottom >= globalVisibleRect.bottom) {
            //editText的位置在软键盘之上，无需滚动。
            LogUtils.log(LogUtils.I, "RegistrationActivity", "无须滚动");
        } else {
            // The scroll is posted instead of run now, so it happens after the current keyboard
            // callback, once the spacer resized just before has had a chance to lay out.
            activity.binding.spaceBottom.post(new ScrollToInputRunnable(activity, globalVisibleRect, windowVisibleRect));
        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Uses profilePresenter, so initData must already have run; showLanguageList then fills the
     * language picker.
     */
    @Override
    public void afterViews() {
        profilePresenter.getLanguageList();
    }

    @Override
    public void initData() {
        profilePresenter = createPresenter(EditProfilePresenterImpl.class);
        avatarPresenter = createPresenter(UpdateAvatarPresenterImpl.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.includeTitle.back.getId()) {
            finish();
        } else if (v.getId() == binding.portrait.getId()) {
            AlbumBuilder builder = EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance());
            // fileProviderAuthority is a static field on Setting, so it is set before each launch
            // and stays in effect for albums opened later.
            Setting.fileProviderAuthority = AppUtils.getPhotoSettingValue(this);
            builder.setCount(1);
            builder.start(new AvatarSelectCallback(this));
        } else if (v.getId() == binding.next.getId()) {
            // The checks run in the order nickname, birthday, language; the first empty one shows
            // its toast and stops the save, while an empty about text is allowed.
            String nickname = binding.widgetBasicInfo.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showShort(getString(R.string.input_nickname));
                return;
            }
            String birthday = binding.widgetBasicInfo.getBirthday();
            if (TextUtils.isEmpty(birthday)) {
                ToastUtils.showShort(getString(R.string.input_birthday));
                return;
            }
            String language = binding.widgetBasicInfo.getLanguage();
            if (TextUtils.isEmpty(language)) {
                ToastUtils.showShort(getString(R.string.input_language));
                return;
            }
            String about = binding.about.getText().toString().trim();
            BaseUserInfo userInfo = new BaseUserInfo();
            userInfo.setNickname(nickname);
            userInfo.setBirthday(birthday);
            userInfo.setLanguage(language);
            userInfo.setAbout(about);
            profilePresenter.saveUserInfo(userInfo);
        }
    }

    @Override
    public void showLanguageList(List<String> data) {
        binding.widgetBasicInfo.setLanguageList(data);
    }

    @Override
    public void showLanguageListError() {

    }

    @Override
    public void onSaveUserInfoResult(Boolean result) {
        // A null or false result hides the loading state and shows the failure toast; a true
        // result does nothing here.
        if (Boolean.TRUE != result) {
            hideLoading();
            ToastUtils.showShort(getString(R.string.fail));
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The returned user replaces the in-memory account and is written to MMKV under
        // "user_info" before the screen closes.
        AccountManager.getInstance().userInfo = userInfo;
        MMKV.defaultMMKV().encode("user_info", userInfo);
        ToastUtils.showShort(getString(R.string.success));
        finish();
    }

    @Override
    public void showUserInfoError() {

    }

    @Override
    public void showSaveUserInfoError() {
        hideLoading();
    }

    @Override
    public void showMediaList(List<UserInfo.Media> data) {
        // The new list is stored on the cached account and saved through AccountManager before the
        // adapter is rebuilt.
        AccountManager.getInstance().getUserInfo().setMediaList(data);
        AccountManager.getInstance().saveUserInfo(AccountManager.getInstance().getUserInfo());
        // setList replaces every entry, so the add tile has to be appended again when there is
        // room: 5 items give 5 media plus the tile, 8 give no tile, and null or empty leave only
        // the tile.
        if (data != null && data.size() > 0) {
            mediaAdapter.setList(data);
            if (data.size() < 8) {
                mediaAdapter.addData(new MediaPictureAdapter.AddItem());
            }
        } else {
            List<MultiItemEntity> emptyData = new ArrayList<>();
            emptyData.add(new MediaPictureAdapter.AddItem());
            mediaAdapter.setList(emptyData);
        }
    }

    @Override
    public void showUpdateMediaError(String thumbUrl) {
        List<MultiItemEntity> data = mediaAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            int itemType = data.get(i).getItemType();
            // Only entries of type 1 are cast to UserInfo.Media and matched on their thumbnail
            // URL; every match is removed.
            if (itemType == 1 && TextUtils.equals(((UserInfo.Media) data.get(i)).getThumbUrl(), thumbUrl)) {
                mediaAdapter.removeAt(i);
                // Stepping back after a removal re-checks the index that the next item shifted
                // into; with matches at 2 and 3, removing index 2 moves the second match to 2,
                // which is then checked again.
                i--;
            }
        }
    }

    @Override
    public void onUpdateAvatarSuccess(UserInfo.Media data) {
        // Shows the new thumbnail with ic_loading as its placeholder, then records the new avatar
        // in AccountManager.
        ImageLoaderUtils.loadWithScaleType(this, binding.portrait, data.getThumbUrl(),
                R.drawable.ic_loading, 3);
        AccountManager.getInstance().updateAvatar(data);
    }

    @Override
    public void showUpdateAvatarError() {
        refreshAvatar();
    }

    /**
     * Reloads the portrait from the avatar URL still stored in AccountManager, which replaces the
     * loading image AvatarSelectCallback set when an upload returns no URL or fails.
     */
    public final void refreshAvatar() {
        String avatarThumbUrl = AccountManager.getInstance().getUserInfo().getAvatarThumbUrl();
        ImageLoaderUtils.loadWithPlaceholder(this, binding.portrait, avatarThumbUrl);
    }
}
