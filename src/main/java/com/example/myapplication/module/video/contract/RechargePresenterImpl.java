/*
 * Loads the coin goods for a pay channel, showing cached goods first and then the server's list.
 * The cache is the rechargeList held by the CoinGoodsManager singleton. A reply replaces it only
 * when isChanged reports a difference, and only then is the view updated again. A failed request
 * leaves the cache as it was and calls showCoinGoodsError.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.manager.CoinGoodsManager;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 * 充值
 */
public class RechargePresenterImpl extends BasePresenterImpl<RechargeContract.View>
        implements RechargeContract.Presenter {

    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public RechargePresenterImpl(Context context, RechargeContract.View view) {
        super(context, view);
    }

    @Override
    public void getCoinGoods(String payChannel) {
        // With no view, the cache is not shown and the request is not sent.
        if (mView == null) {
            return;
        }

        // 优先显示旧数据
        if (CoinGoodsManager.getInstance().rechargeList.size() > 0) {
            // The view receives the manager's own list object, so the clear and addAll below
            // change that same list.
            mView.showCoinGoods(CoinGoodsManager.getInstance().rechargeList);
        }
        // 请求网络
        HashMap<String, String> params = new HashMap<>();
        params.put("payChannel", payChannel);
        createObservable(api.getRechargeList(params))
                .subscribe(new ErrorDisposableObserver<List<Recharge>>() {
                    @Override
                    public void onSuccess(List<Recharge> list) {
                        // 金币商品发生变化，更新数据
                        if (CoinGoodsManager.getInstance().isChanged(list)) {
                            // The clear and addAll run while holding the manager's monitor, so
                            // other code that synchronizes on the manager cannot see the list half
                            // replaced.
                            synchronized (CoinGoodsManager.getInstance()) {
                                CoinGoodsManager.getInstance().rechargeList.clear();
                                CoinGoodsManager.getInstance().rechargeList.addAll(list);
                            }
                            if (mView != null) {
                                mView.showCoinGoods(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showCoinGoodsError();
                        }
                    }
                });
    }
}
