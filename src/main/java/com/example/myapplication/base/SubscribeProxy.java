/*
 * Holds either an AutoDispose subscribe proxy or a plain Observable, one set by each constructor.
 * subscribe forwards the observer to whichever is set, preferring the proxy; if neither is set,
 * the observer is never subscribed.
 */
package com.example.myapplication.base;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SubscribeProxy<T> {

    public ObservableSubscribeProxy<T> proxy;
    public Observable<T> observable;

    public SubscribeProxy(ObservableSubscribeProxy<T> proxy) {
        this.proxy = proxy;
    }

    public SubscribeProxy(Observable<T> observable) {
        this.observable = observable;
    }

    public void subscribe(Observer<T> observer) {
        if (proxy != null) {
            proxy.subscribe(observer);
        } else if (observable != null) {
            observable.subscribe(observer);
        }
    }
}
