/*
 * Loads the recharge product list for the GP pay channel and keeps it in rechargeList, replacing
 * the contents only when the fetched list differs. loadGoods runs the request on an io thread and
 * handles the reply on the main thread. isChanged compares sizes first and then each item in order
 * through Recharge.equal. The comparison and the replacement each hold this object's monitor.
 */
package com.example.myapplication.manager;

import android.annotation.SuppressLint;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoinGoodsManager {
    public final List<Recharge> rechargeList = new ArrayList<>();


    public CoinGoodsManager() {
    }

    public static CoinGoodsManager getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static CoinGoodsManager instance = new CoinGoodsManager();
    }

    @SuppressLint("CheckResult")
    public void loadGoods(final Runnable callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payChannel", "GP");
        ApiFactory.getProvider().getVideoApi().getRechargeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<List<Recharge>>>() {
                    @Override
                    public void accept(BaseBean<List<Recharge>> response) throws Exception {
                        // An empty or missing list returns before the callback, so the caller is
                        // not notified and the old list stays.
                        if (response.getData() == null || response.getData().size() <= 0)
                            return;

                        if (CoinGoodsManager.this.isChanged(response.getData())) {
                            synchronized (CoinGoodsManager.this) {
                                rechargeList.clear();
                                rechargeList.addAll(response.getData());
                            }
                        }

                        // The callback runs on the main thread after every non-empty reply,
                        // whether or not the list changed.
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged and the callback is not run, so a caller waiting
                        // on it gets no signal.
                        LogUtils.e(Log.getStackTraceString(throwable));
                    }
                });
    }

    public synchronized boolean isChanged(List<Recharge> goods) {
        if (goods == null) return true;
        // A size difference decides at once: 3 stored against 4 fetched returns true without
        // comparing items. Order matters, so the same items in a different order count as changed.
        if (this.rechargeList.size() != goods.size()) return true;
        for (int i = 0, size = goods.size(); i < size; i++) {
            if (!this.rechargeList.get(i).equal(goods.get(i))) {
                return true;
            }
        }
        return false;
    }
}
