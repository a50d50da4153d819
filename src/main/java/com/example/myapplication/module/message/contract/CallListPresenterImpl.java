/*
 * Presenter for the call history list. getCallsFromDatabase reads the current account's
 * VideoRecord rows off the main thread and then passes them to the view on the main thread.
 * Results are always reported as page 1, so each load replaces the whole list instead of appending
 * a page. The subscription is not kept, and errors from the query are dropped by the empty
 * onError.
 */
package com.example.myapplication.module.message.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.db.VideoRecord;
import com.example.myapplication.manager.AccountManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CallListPresenterImpl extends BasePresenterImpl<CallListContract.View> implements CallListContract.Presenter {

    public CallListPresenterImpl(Context context, CallListContract.View view) {
        super(context, view);
    }

    @Override
    public void getCallsFromDatabase() {
        // The emitter sends exactly one list and does not complete, so the observer only ever gets
        // one onNext per call.
        Observable.create(new ObservableOnSubscribe<List<VideoRecord>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<VideoRecord>> emitter) throws Exception {
                // This runs on the io scheduler set below, which keeps the database read off the
                // main thread.
                List<VideoRecord> records = queryRecords();
                emitter.onNext(records);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoRecord>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<VideoRecord> list) {
                        // mView can be null once the view is detached, so the result is dropped in
                        // that case.
                        if (mView != null) {
                            // The page is fixed at 1, so the fragment treats every result as a
                            // fresh first page.
                            mView.showCalls(1, list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private List<VideoRecord> queryRecords() {
        // Records are looked up by the account's getUserId value, so switching accounts changes
        // which calls are listed.
        String userId = AccountManager.getInstance().getUserId();
        // The DAO comes from the shared AppDatabase instance, so no database is opened per call.
        AppDatabase database = AppDatabase.getInstance();
        return database.videoRecordDao().loadRecords(userId);
    }
}
