/*
 * Unwraps BaseBean responses for RxJava subscribers. onNext calls onSuccess with the data when the
 * code is 0 and onFailure otherwise. onError turns the exception into a code and message, reports
 * it through onFailure, a toast and a log, then calls onComplete. Exceptions from these callbacks
 * are caught and logged, not rethrown.
 */
package com.example.myapplication.net;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.BaseBean;
import com.google.gson.JsonSyntaxException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public abstract class ErrorDisposableObserver<T> extends DisposableObserver<BaseBean<T>> {
 
    @Override
    public void onError(Throwable e) {
        try {
            String msg = "";
            // 404 is the code for every case except ApiException, which supplies its own.
            int msgCode = 404;
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof SocketTimeoutException) {
                msg = "当前网络不稳定";
                msgCode = 404;
            } else if (e instanceof ApiException) {
                msg = ((ApiException) e).message;
                msgCode = ((ApiException) e).code;
            } else if (e instanceof JsonSyntaxException) {
                msg = "Json解析错误";
            } else  if(e instanceof IllegalArgumentException){
                msg = e.getMessage();
            }else{
                msg = e.getMessage();
            }
            onFailure(msgCode,msg);
            ToastUtils.showShort(msg);
            LogUtils.d("onError: " + msg);
            // Called directly so a subclass's onComplete also runs after a failure; RxJava itself
            // does not call onComplete after onError.
            onComplete();
        } catch (Exception e1) {
            e1.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }
 
    @Override
    public void onNext(BaseBean<T> value) {
        if (value.getCode() == 0) {
            T data = value.getData();
            try {
                onSuccess(data);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        } else {
            try {
                // The server's own code is not passed on: a response with code 1001 reaches
                // onFailure as 400 with its msg.
                onFailure(400,value.getMsg());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
    }
 
 
    @Override
    public void onComplete() {
 
    }
 
    public abstract void onSuccess(T o) throws JSONException;

    /**
     * 请求出错或业务返回码非0时回调，按需复写此方法。
     */
    public void onFailure(int msgCode, String msg) {

    }
}
