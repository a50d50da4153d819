/*
 * Login screen that signs the user in with the device's Android ID, then loads the profile and
 * strategy before leaving. A tap on the quick-login button calls LoginPresenterImpl. Its success
 * callback stores the token, user info and coin count, then asks GetUserInfoStrategyPresenterImpl
 * for the combined user info and strategy. onUserInfoLoaded picks the registration or the main
 * screen from the first-register flag that onLoginSuccess wrote, so the two callbacks must run in
 * that order. The policy line holds two clickable spans that open web pages.
 */
package com.example.myapplication.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.MainActivity;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.base.BaseOnClickListener;
import com.example.myapplication.databinding.ActivityLoginBinding;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.LoginResultModel;
import com.example.myapplication.model.Strategy;
import com.example.myapplication.model.UserInfoAndStrategy;
import com.example.myapplication.module.common.activity.H5Activity;
import com.example.myapplication.module.login.contract.GetUserInfoStrategyContract;
import com.example.myapplication.module.login.contract.GetUserInfoStrategyPresenterImpl;
import com.example.myapplication.module.login.contract.LoginContract;
import com.example.myapplication.module.login.contract.LoginPresenterImpl;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.utils.DeviceUtils;
import com.iberrygo.android.R;
import com.tencent.mmkv.MMKV;

/**
 * Desc: 登录页
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginContract.View, GetUserInfoStrategyContract.View {
    /**
     * Both presenters are created in initData through createPresenter and must exist before the
     * button is tapped.
     */
    public LoginPresenterImpl loginPresenter;
    public GetUserInfoStrategyPresenterImpl userInfoPresenter;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData() {
        loginPresenter = createPresenter(LoginPresenterImpl.class);
        userInfoPresenter = createPresenter(GetUserInfoStrategyPresenterImpl.class);
    }

    @Override
    public void initListener() {
        binding.btnFastLogin.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The Android ID is sent as the login token together with oauth type 4.
                String token = DeviceUtils.getAndroidId(BaseApplication.appContext);
                loginPresenter.loginByOauth(4, token);
            }
        });
    }

    @Override
    public void initView() {
        String agreePolicy = getResources().getString(R.string.agree_policy);
        String termsConditions = getResources().getString(R.string.terms_conditions);
        final String privacyPolicy = getResources().getString(R.string.privacy_policy);
        // agree_policy is a format string that takes the terms title first and the privacy title
        // second. Each title must appear in the formatted text, because the spans below locate it
        // by indexOf.
        String info = String.format(agreePolicy, termsConditions, privacyPolicy);
        SpannableString ss = new SpannableString(info);
        // The span covers [index, index + length). For example, a title at index 5 with length 4
        // covers characters 5 to 8.
        int indexService = info.indexOf(termsConditions);//"服务条款" 初始下标
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                H5Activity.start(LoginActivity.this, "http://www.policy-site.example/termConditions.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link style, so both spans draw white and underlined.
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        }, indexService, indexService + termsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int indexPrivacy = info.indexOf(privacyPolicy);// "隐私条款" 初始下标
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                H5Activity.start(LoginActivity.this, "http://www.policy-site.example/privacyPolicy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(true);
            }
        }, indexPrivacy, indexPrivacy + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight hides
        // the selection colour that would otherwise flash on tap.
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPolicy.setHighlightColor(Color.TRANSPARENT);

        binding.tvPolicy.setText(ss);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSuccess(LoginResultModel resultModel) {
        AccountManager.getInstance().saveUserInfo(resultModel.getUserInfo());
        String token = resultModel.getToken();
        AccountManager.getInstance().token = token;
        // The token is kept in memory on AccountManager and persisted in MMKV under "token", the
        // key that onError removes.
        MMKV.defaultMMKV().encode("token", token);
        boolean first = resultModel.isFirstRegister();
        // Persisted because onUserInfoLoaded reads the flag back from MMKV, not from the result
        // model.
        MMKV.defaultMMKV().encode("is_first_register", first);
        // 用户金币数量存储
        CoinManager.getInstance().updateCoins(resultModel.getUserInfo().getAvailableCoins());
        // The loading indicator stays visible here. GetUserInfoStrategyPresenterImpl hides it when
        // the combined request completes.
        userInfoPresenter.getUserInfoAndStrategy(resultModel.getUserInfo().getUserId());
    }

    @Override
    public void onLoginFailed() {
        hideLoading();
    }

    @Override
    public void onUserInfoLoaded(UserInfoAndStrategy data) {
        AccountManager.getInstance().saveUserInfo(data.getUserInfo());
        // 保存策略到本地存储
        Strategy strategy = data.getStrategy();
        StrategyManager.getInstance().strategy = strategy;
        MMKV.defaultMMKV().encode("strategy", strategy);
        // decodeBool yields false when the key is absent, so a missing flag leads to the main
        // screen.
        if (MMKV.defaultMMKV().decodeBool("is_first_register")) {
            startActivity(new Intent(this, RegistrationActivity.class));
        } else {
            MainActivity.start(this);
        }
        // Finishing removes the login screen, so back navigation does not return to it.
        finish();
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
        // Removes the persisted token, user info and first-register flag, so none of this login's
        // stored state is left after a failed profile load.
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove("token");
        mmkv.remove("user_info");
        mmkv.remove("is_first_register");
    }
}
