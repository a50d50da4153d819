/*
 * Click actions for TestFragment. Each listener instance is fixed to one action when it is built.
 * Action 0 reads the fragment's input field and logs the result of ChatUtils.formatDuration. Every
 * other action value fetches coin info on the io scheduler and hands the response to a
 * TestFragmentObserver on the main thread.
 */
package com.example.myapplication.module.message;

import android.util.Log;
import android.view.View;

import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.utils.ChatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Click handler for the test screen: action 0 logs the converted input number,
 * any other action sends a request and hands the result to the fragment.
 */
public final class TestFragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially; any other value, negative ones included, takes the network
     * branch.
     */
    public final int action;
    public final TestFragment fragment;

    public TestFragmentClickListener(TestFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String input = fragment.binding.input.getText().toString().trim();
                int number;
                // Empty or non-numeric text such as "12a" fails the parse, so 0 is formatted
                // instead and no error reaches the user.
                try {
                    number = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    number = 0;
                }
                Log.i("cgh", "TestFragment.java.onClick(): result=" + ChatUtils.formatDuration(number));
                return;
            }
            default: {
                // The request runs on an io thread, and the observer gets the result back on the
                // main thread so it can touch the fragment's views.
                ApiFactory.getProvider().getCommonApi().getCoinsInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TestFragmentObserver(fragment));
                return;
            }
        }
    }
}
