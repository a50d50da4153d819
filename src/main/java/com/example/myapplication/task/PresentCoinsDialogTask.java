/*
 * Fetches the presented-coins record from the common API. If the activity is still alive and the
 * amount is positive, it shows a PresentCoinsDialog and refreshes the coin balance, and dismissing
 * the dialog completes the task. In every other outcome, including a request error, the callback
 * fires at once so the task queue does not stall.
 */
package com.example.myapplication.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.PresentedCoins;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.task.DialogTaskContract.DialogTask;
import com.example.myapplication.task.DialogTaskContract.OnTaskCallback;
import com.example.myapplication.widgets.dialog.PresentCoinsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PresentCoinsDialogTask implements DialogTask {

    public Activity activity;

    public PresentCoinsDialogTask(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    public void execute(OnTaskCallback callback) {
        // The returned Disposable is not kept, which is why the lint check is suppressed. The
        // callback is reached once per outcome: on error, on the skip branch, or through the
        // dismiss listener after the dialog is shown.
        ApiFactory.getProvider().getCommonApi().getPresentedCoins()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<PresentedCoins>>() {
                    @Override
                    public void accept(BaseBean<PresentedCoins> bean) throws Exception {
                        // A coin amount of zero or less, for example 0, means there is nothing to
                        // show. If getData() is null, the exception thrown here is routed by
                        // RxJava to the error consumer, which still calls onDone.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed() || bean.getData().getCoins() <= 0) {
                            activity = null;
                            callback.onDone();
                            return;
                        }
                        Dialog dialog = new PresentCoinsDialog(activity, bean.getData());
                        // The listener is attached before show, so closing the dialog by any means
                        // advances the queue.
                        dialog.setOnDismissListener(new TaskDismissListener(callback));
                        dialog.show();
                        CoinManager.getInstance().refreshCoins();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error counts as done, so a failed request never blocks later dialogs,
                        // and the activity reference is released.
                        activity = null;
                        callback.onDone();
                    }
                });
    }
}
