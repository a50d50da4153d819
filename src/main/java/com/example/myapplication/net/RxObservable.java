/*
 * Wraps an Observable so that it subscribes on io threads and delivers results on the Android main
 * thread. Each subscription's Disposable is recorded in a CompositeDisposable kept per target in a
 * shared static map. Disposing a target's composite cancels all of that target's recorded requests
 * together.
 */
package com.example.myapplication.net;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class RxObservable {
    /**
     * Keyed weakly by the target itself. Requests subscribe on io threads, so access is
     * synchronized.
     */
    public static final Map<Object, CompositeDisposable> subscriptions =
            Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Nothing is recorded until subscribe is called, and each subscription adds one Disposable.
     * This code never removes entries, so a target's composite grows with each request until it is
     * disposed or cleared. WeakHashMap compares keys with equals, so two equal targets share one
     * composite.
     */
    public static <T> Observable<T> bindToLifecycle(Observable<T> source, final Object target) {
        return source
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // One CompositeDisposable per target is created lazily on the first
                        // subscription and reused for later ones.
                        synchronized (subscriptions) {
                            CompositeDisposable disposables = subscriptions.get(target);
                            if (disposables == null) {
                                disposables = new CompositeDisposable();
                                subscriptions.put(target, disposables);
                            }
                            disposables.add(disposable);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
