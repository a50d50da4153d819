/*
 * Runs after a completed purchase. The amount is reported in USD to Facebook app events and to
 * AppsFlyer, each inside its own catch, so one failing reporter does not stop the other or the
 * steps after it. Coins are then refreshed, and the user profile is refetched into AccountManager
 * and MMKV. If any promotion code in the list matches PromotionManager's current recharge, that
 * recharge is cleared and its countdown ended.
 */
package com.example.myapplication.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.model.UserInfo;
import com.facebook.appevents.AppEventsLogger;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

public class PurchaseHandler {

    public static void onPurchaseSuccess(Double money, @Nullable List<String> promotionCodeList) {
        // money must be non-null, because unboxing a null throws here, before any reporting.
        double price = money;
        try {
            Context context = BaseApplication.appContext.getApplicationContext();
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("purchase_success");
            logger.logPurchase(new BigDecimal(price), Currency.getInstance("USD"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Context context = BaseApplication.appContext.getApplicationContext();
            HashMap<String, Object> revenue = new HashMap<>();
            revenue.put(AFInAppEventParameterName.REVENUE, price);
            revenue.put(AFInAppEventParameterName.PRICE, price);
            revenue.put(AFInAppEventParameterName.CURRENCY, "USD");
            AppsFlyerLib.getInstance().logEvent(context, "af_purchase", revenue);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        CoinManager.getInstance().refreshCoins();
        String userId = AccountManager.SingletonHolder.instance.getUserId();
        // The fetch completes asynchronously. A null result leaves the cached user info and the
        // stored copy unchanged.
        UserInfoManager.SingletonHolder.instance.fetchUserInfo(userId, new ValueCallback<UserInfo>() {
            @Override
            public void onReceiveValue(UserInfo value) {
                if (value != null) {
                    AccountManager.SingletonHolder.instance.userInfo = value;
                    MMKV.defaultMMKV().encode("user_info", value);
                }
            }
        });
        if (promotionCodeList != null && !promotionCodeList.isEmpty()) {
            /* 用户充值成功，清除倒计时 */
            PromotionManager promotionManager = PromotionManager.SingletonHolder.INSTANCE;
            // Only the promotion currently held can match, so the loop stops at the first matching
            // code.
            for (String code : promotionCodeList) {
                Recharge recharge = promotionManager.recharge;
                if (recharge != null && TextUtils.equals(recharge.getCode(), code)) {
                    promotionManager.recharge = null;
                    // The fields are reset directly rather than through setRecharge.
                    promotionManager.running = false;
                    CountDownTimer timer = promotionManager.countDownTimer;
                    if (timer != null) {
                        // onFinish is called whenever a timer exists, without checking whether it
                        // was still running, so listeners are told the countdown ended.
                        timer.onFinish();
                        promotionManager.countDownTimer.cancel();
                        promotionManager.countDownTimer = null;
                    }
                    return;
                }
            }
        }
    }
}
