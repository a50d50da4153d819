/*
 * Presenter for the followed-users list. getFriendList builds a form with a limit and a page
 * number, sends it through IMessageApi.fetchFriends, and routes the outcome to the view. A
 * successful response goes to showFriends and any failure goes to showLoadError. Both carry the
 * requested page number, so the fragment can tell a refresh from a load-more.
 */
package com.example.myapplication.module.message.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.consts.AppConst;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.FriendInfo;
import com.example.myapplication.module.message.IMessageApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowListPresenterImpl extends BasePresenterImpl<FollowListContract.View>
    implements FollowListContract.Presenter {
    private final IMessageApi api;

    public FollowListPresenterImpl(Context context, FollowListContract.View view) {
        super(context, view);
        // The API instance is looked up once and reused for every page request.
        api = ApiFactory.getProvider().getMessageApi();
    }

    @Override
    public void getFriendList(int page) {
        Map<String, String> params = new HashMap<>();
        // The limit goes to the server as text, the same as the page number.
        params.put("limit", AppConst.defaultLimit);
        params.put("page", String.valueOf(page));

        Observable<BaseBean<List<FriendInfo>>> observable = api.fetchFriends(params);
        // ErrorDisposableObserver splits the BaseBean result into onSuccess with the list or
        // onFailure with a code and message.
        createObservable(observable).subscribe(new ErrorDisposableObserver<List<FriendInfo>>() {
            @Override
            public void onSuccess(List<FriendInfo> list) {
                if (mView != null) {
                    // The page argument is captured, so a late response for page 2 is still
                    // reported as page 2.
                    mView.showFriends(page, list);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    // The failure code and message are not passed on; the view only learns which
                    // page failed.
                    mView.showLoadError(page);
                }
            }
        });
    }
}
