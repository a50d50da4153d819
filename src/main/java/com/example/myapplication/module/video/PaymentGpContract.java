/*
 * Defines the view/presenter pair for verifying a billing Purchase: checkPayment reports back
 * through onPaymentChecked with the server's verdict, or through onPaymentFailed. The lifecycle
 * methods carry @OnLifecycleEvent so that they run if the presenter is registered as an observer
 * of a LifecycleOwner.
 */
package com.example.myapplication.module.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.Purchase;
import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface PaymentGpContract {
    interface View extends IView {
        void onPaymentChecked(Purchase purchase, Boolean success);

        void onPaymentFailed();
    }

    interface Presenter extends IPresenter {
        void checkPayment(Purchase purchase);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event);

        /**
         * Supplies the owner whose lifecycle events drive the annotated callbacks above.
         */
        void setLifecycleOwner(LifecycleOwner lifecycleOwner);

        @Override
        void destroy();
    }
}
