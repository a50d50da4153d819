/*
 * Keeps the user's coin balance in step with the server and tells registered CoinObservers when it
 * changes. refreshCoins fetches the balance on an io thread and passes it, on the main thread, to
 * updateCoins. updateCoins writes the balance into the AccountManager profile and saves it only
 * when it differs from the stored value. Each observer in the Vector then receives the new count.
 */
package com.example.myapplication.manager;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.manager.coin.CoinObserver;
import com.example.myapplication.manager.coin.CoinSubject;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CoinsBean;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Vector;

public class CoinManager implements CoinSubject {
    public static volatile CoinManager instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    /**
     * A Vector synchronizes each single add or remove, so observers can be registered from any
     * thread.
     */
    public Vector<CoinObserver> observers = new Vector<>();

    @SuppressLint("CheckResult")
    public void refreshCoins() {
        ApiFactory.getProvider().getCommonApi().getCoinsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<CoinsBean>>() {
                    @Override
                    public void accept(BaseBean<CoinsBean> response) throws Exception {
                        updateCoins(response.getData().getAvailableCoins());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                    }
                });
    }

    public void updateCoins(int coins) {
        AccountManager accountManager = AccountManager.getInstance();
        // An equal balance returns early, so a refresh that brings the same count neither saves
        // nor notifies.
        if (accountManager.getUserInfo().getAvailableCoins() != coins) {
            accountManager.getUserInfo().setAvailableCoins(coins);
            AccountManager.getInstance().saveUserInfo(accountManager.getUserInfo());
            for (CoinObserver observer : observers) {
                // Each observer gets the value re-read from the saved profile, which equals coins
                // at this point.
                observer.update(getAvailableCoins2());
            }
        }
    }

    public int getAvailableCoins2() {
        return AccountManager.getInstance().getUserInfo().getAvailableCoins();
    }
}
