/*
 * Fetches a user's profile and the strategy in parallel and hands them to the view as one
 * UserInfoAndStrategy. The two requests come from different API interfaces and are joined with
 * Observable.zip, which emits only after both sources have produced a value. A failure in either
 * source ends the stream through onError. The zipped stream is bound to this presenter's lifecycle
 * before subscribing.
 */
package com.example.myapplication.module.login.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.Strategy;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.UserInfoAndStrategy;
import com.example.myapplication.module.login.ILoginApi;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.RxObservable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GetUserInfoStrategyPresenterImpl extends BasePresenterImpl<GetUserInfoStrategyContract.View> implements GetUserInfoStrategyContract.Presenter {
    private final ILoginApi api = ApiFactory.getProvider().getLoginApi();
    private final IVideoApi videoApi = ApiFactory.getProvider().getVideoApi();

    public GetUserInfoStrategyPresenterImpl(Context context, GetUserInfoStrategyContract.View view) {
        super(context, view);
    }

    @Override
    public void getUserInfoAndStrategy(String userId) {
        Observable<BaseBean<UserInfo>> userInfoObservable = videoApi.getUserInfo(userId);
        Observable<BaseBean<Strategy>> strategyObservable = api.getStrategy();
        // 合并请求; recorded under this presenter, so destroy drops it with the view
        RxObservable.bindToLifecycle(Observable.zip(userInfoObservable, strategyObservable, (userInfo, strategy) -> {
            UserInfoAndStrategy userInfoAndStrategy = new UserInfoAndStrategy();
            userInfoAndStrategy.setUserInfo(userInfo.getData());
            userInfoAndStrategy.setStrategy(strategy.getData());
            return userInfoAndStrategy;
        }), this).subscribe(new Observer<UserInfoAndStrategy>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
            }

            @Override
            public void onNext(@NonNull UserInfoAndStrategy userInfoAndStrategy) {
                // mView is checked in every callback because the view may be gone by the time the
                // response arrives.
                if (mView != null) {
                    mView.onUserInfoLoaded(userInfoAndStrategy);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mView != null) {
                    // The throwable's message goes straight to the view. Both activities here show
                    // it in a toast.
                    mView.onError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Hides the loading indicator that loginByOauth showed. On the error path
                // onComplete is never called, so this line does not run there.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }
}
