package com.example.myapplication;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class MainPresenterImpl extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    private final IVideoApi api;

    /**
     * Needs ApiFactory's provider, which MyApplication.onCreate creates.
     */
    public MainPresenterImpl(Context context, MainContract.View view) {
        super(context, view);
        this.api = ApiFactory.getProvider().getVideoApi();
    }

    @Override // com.example.myapplication.MainContract.Presenter
    public void getPromotion(String str) {
        // str is sent as the payChannel request parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("payChannel", str);
        createObservable(this.api.getPromotion(params)).subscribe(new ErrorDisposableObserver<Recharge>() {
            @Override // com.example.myapplication.net.ErrorDisposableObserver
            public void onFailure(int i, String str2) {
                // A response can arrive after the view is gone. The null check drops it instead of
                // calling a cleared view.
                if (((BasePresenterImpl) MainPresenterImpl.this).mView != null) {
                    ((MainContract.View) ((BasePresenterImpl) MainPresenterImpl.this).mView).showError();
                }
            }

            @Override // com.example.myapplication.net.ErrorDisposableObserver
            public void onSuccess(Recharge recharge) {
                // Same guard as the failure path.
                if (((BasePresenterImpl) MainPresenterImpl.this).mView != null) {
                    ((MainContract.View) ((BasePresenterImpl) MainPresenterImpl.this).mView).showRecharge(recharge);
                }
            }
        });
    }
}
