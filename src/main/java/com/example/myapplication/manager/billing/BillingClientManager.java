package com.example.myapplication.manager.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.MyApplication;
import com.example.myapplication.manager.CoinGoodsManager;
import com.example.myapplication.model.OrderInfo;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GP 客户端初始化并连接，处理购买、消耗、查询未消耗交易
 */
public class BillingClientManager implements PurchasesUpdatedListener, BillingClientStateListener {
    static final String TAG = "BillingClientManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile BillingClientManager instance;
    /**
     * 客户端
     */
    public BillingClient billingClient;
    /**
     * Sku缓存列表,key: skuId
     */
    public final Map<String, SkuAbstract> skuMap = new HashMap<>();
    /**
     * Sku价格缓存列表
     */
    public final Map<String, Double> priceMap = new HashMap<>();

    /**
     * Single listener for every purchase outcome; each report is skipped while it is null.
     */
    public PurchaseCallback purchaseCallback;

    public static BillingClientManager getInstance() {
        if (instance == null) {
            synchronized (BillingClientManager.class) {
                if (instance == null) {
                    instance = new BillingClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * MyApplication.instance must be set before the first call, since the application context
     * comes from it; setListener(this) routes purchase results to onPurchasesUpdated, and the
     * startup connection reports to onBillingSetupFinished below.
     */
    public BillingClientManager() {
        Context applicationContext = MyApplication.instance.getApplicationContext();
        billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        //初始化，并启动service连接
        if (!billingClient.isReady())
            billingClient.startConnection(this);
    }

    /**
     * Nothing happens on disconnect here; later billing calls reconnect on demand through run().
     */
    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * 开始连接GP结束
     */
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Only a successful setup caches details and replays purchases; after a failure buy()
        // still works, because it queries details on demand through SkuDetailsBuyTask.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The BillingClient is ready.
            CoinGoodsManager coinGoodsManager = CoinGoodsManager.getInstance();
            List<String> skuList = new ArrayList<>();
            // Each recharge code is used as a sku id; the list is read once at connect time, so
            // codes added later are only fetched when bought.
            for (Recharge sku : coinGoodsManager.rechargeList) {
                skuList.add(sku.getCode());
            }
            LogUtils.log(Log.INFO, TAG, "登录时查询SkuDetails");
            // The client has just connected, so run() executes the query at once and addSkuDetails
            // fills skuMap; the purchase query that follows hands non-empty results to
            // onPurchasesUpdated, so leftover purchases go through the server check and consume.
            run(new SkuDetailsQueryTask(this, skuList, BillingClient.SkuType.INAPP));
            //查询是否有过未消耗的，有的话都消耗掉
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseHandler(this));
        }
    }

    /**
     * 发起购买
     *
     * @param isSubscribe  是否为订阅
     * @param skuGoodsCode 订单来源
     */
    public void buy(Activity activity, String sku, Double price, boolean isSubscribe, String skuGoodsCode) {
        LogUtils.log(Log.INFO, TAG, "doBuy(),sku=" + sku + ", price=" + price + ", isSubscribe=" + isSubscribe + ", sourceId=" + skuGoodsCode);
        // The price is stored before the order exists so ConsumeResponseHandler can report it
        // after consumption; a later buy of the same sku overwrites it.
        priceMap.put(sku, price);
        final SkuAbstract skuObject;
        // The type only matters for a fresh details query; an entry already in skuMap keeps the
        // class it was cached with.
        if (isSubscribe) {
            skuObject = new SkuSubScribe(sku);
        } else {
            skuObject = new SkuInApp(sku);
        }
        //创建订单，然后在这个地方在调起支付
        Map<String, String> map = new HashMap<>();
        map.put("payChannel", "GP");
        map.put("goodsCode", sku);
        // source is sent only when skuGoodsCode is neither null nor empty.
        if (!TextUtils.isEmpty(skuGoodsCode)) {
            map.put("source", skuGoodsCode);
        }
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where the buy flow is launched from the activity.
        ApiFactory.getProvider().getMineApi().createOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorDisposableObserver(){
            @Override
            public void onSuccess(Object object) {
                OrderInfo orderInfo = (OrderInfo) object;
                // A null order reports ORDER_CREATE_FAIL and never opens the store.
                if (orderInfo == null) {
                    if (purchaseCallback != null) {
                        purchaseCallback.onPurchaseFailed(BillingFailType.ORDER_CREATE_FAIL.code, "orderInfo=null");
                    }
                } else {
                    String orderNo = orderInfo.getOrderNo();
                    //获取到Sku的详情可以直接购买, 其他需要查询再购买
                    if (skuMap.get(skuObject.skuId) != null) {
                        SkuAbstract cachedSku = skuMap.get(skuObject.skuId);
                        run(new BuyFlowLauncher(BillingClientManager.this, cachedSku, orderNo, activity));
                    } else {
                        // Single-id list, because only this sku lacks cached details.
                        List<String> skuIds = new ArrayList<>();
                        skuIds.add(skuObject.skuId);
                        run(new SkuDetailsBuyTask(BillingClientManager.this, skuIds, skuObject, activity, orderNo));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base handler runs first, then the failure is reported with the throwable's
                // message.
                super.onError(throwable);
                if (purchaseCallback != null) {
                    purchaseCallback.onPurchaseFailed(BillingFailType.ORDER_CREATE_FAIL.code, throwable.getMessage());
                }
            }
        });
    }

    /**
     * 执行需要连接后才进行的请求
     */
    public final void run(Runnable runnable) {
        // When the client is ready, the task runs synchronously on the caller's thread; otherwise
        // a one-off listener starts a connection and runs the task only if setup returns OK.
        if (billingClient.isReady()) {
            runnable.run();
        } else {
            // 未连接时需要先连接，并监听连接状态
            billingClient.startConnection(new BillingClientStateListener() {
                // 连接GP结束
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    LogUtils.log(Log.DEBUG, TAG, "code=" + billingResult.getResponseCode() + ", debugMsg=" + billingResult.getDebugMessage());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        // A failed connection is reported as GP_CONNECT_FAIL whatever the task
                        // was, including consume tasks.
                        if (purchaseCallback != null) {
                            purchaseCallback.onPurchaseFailed(BillingFailType.GP_CONNECT_FAIL.code, billingResult.getDebugMessage());
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    LogUtils.log(Log.ERROR, TAG, "连接失败");
                    if (purchaseCallback != null) {
                        // A disconnect before setup reports GP_CONNECT_FAIL with an empty message.
                        purchaseCallback.onPurchaseFailed(BillingFailType.GP_CONNECT_FAIL.code, "");
                    }
                }
            });
        }
    }

    /**
     * 调起GP的结果监听
     * <p>
     * 有可能未消耗或者未确认的
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Called both by the billing client after a buy flow and by PurchasesResponseHandler with
        // purchases found at connect time.
        LogUtils.log(Log.INFO, TAG, String.format("billingResult %s , %s", billingResult.getResponseCode(), billingResult.getDebugMessage()));
        // Any other outcome, including a user cancel or an OK with a null or empty list, is
        // reported as PURCHASES_UPDATED_FAIL.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            if (purchaseCallback != null) {
                // Fired once per batch, before any server check starts.
                purchaseCallback.onPurchasesReceived();
            }
            // Each purchase gets its own checkPayment request and is consumed independently.
            for (Purchase purchase : purchases) {
                //服务器校验通过后消耗
                Map<String, String> map = new HashMap<>();
                final AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                // A purchase without account identifiers yields a null orderNo, which HashMap
                // stores as a null value.
                final String orderNo = accountIdentifiers == null ? null : accountIdentifiers.getObfuscatedAccountId();
                map.put("orderNo", orderNo);
                map.put("purchaseData", purchase.getOriginalJson());
                map.put("signature", purchase.getSignature());
                // PaymentCheckObserver consumes the purchase only when the server returns TRUE.
                ApiFactory.getProvider().getMineApi().checkPayment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentCheckObserver(this, purchase));
            }
        } else {
            if (purchaseCallback != null) {
                purchaseCallback.onPurchaseFailed(BillingFailType.PURCHASES_UPDATED_FAIL.code, billingResult.getDebugMessage());
            }
        }
    }

    /**
     * 消耗商品
     */
    public void consumePurchase(Purchase purchase) {
        // Consumes directly, with no server check, but reports through the same handler as the
        // verified path.
        final ConsumeResponseListener listener = new ConsumeResponseHandler(this, purchase);
        run(new ConsumeTask(this, purchase, listener));
    }

    /**
     * Any skuType other than INAPP becomes a SkuSubScribe; an entry with the same sku id is
     * replaced.
     */
    public static void addSkuDetails(BillingClientManager manager, String skuType, List<SkuDetails> list) {
        for (SkuDetails skuDetail : list) {
            final SkuAbstract skuObj;
            if (BillingClient.SkuType.INAPP.equals(skuType)) {
                skuObj = new SkuInApp(skuDetail.getSku());
            } else {
                skuObj = new SkuSubScribe(skuDetail.getSku());
            }
            skuObj.details = skuDetail;
            manager.skuMap.put(skuDetail.getSku(), skuObj);
        }
    }

    /**
     * 购买回调
     */
    public interface PurchaseCallback {
        /**
         * Fired when a non-empty OK batch of purchases arrives, before verification.
         */
        void onPurchasesReceived();
        /**
         * Fired when launchBillingFlow returns OK, which means only that the store screen opened.
         */
        void onBuyFlowLaunched();
        /**
         * failCode is the code string of a BillingFailType.
         */
        void onPurchaseFailed(String failCode, String msg);
        /**
         * Receives the consumed purchase's sku list after a successful consume.
         */
        void onPurchaseConsumed(@NonNull List<String> consumedSkUs);
    }

    public interface QuerySkuDetailsCallback {
    }

    /**
     * Each constant carries the string passed as failCode to onPurchaseFailed.
     */
    public enum BillingFailType {
        GP_CONNECT_FAIL("gp_connect_fail"),
        ORDER_CREATE_FAIL("order_create_fail"),
        LAUNCHER_BUY_FLOW_FAIL("launcher_buy_flow_fail"),
        SKU_DETAIL_FAIL("sku_detail_fail"),
        PURCHASES_UPDATED_FAIL("purchases_updated_fail"),
        CONSUME_FAIL("consume_fail"),
        ACKNOWLEDGE_ERROR("acknowledge_error"),
        CHECK_PAYMENT("check_payment");

        public String code;

        BillingFailType(String code) {
            this.code = code;
        }
    }
}
