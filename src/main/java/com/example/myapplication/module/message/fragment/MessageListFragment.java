/*
 * Placeholder for the message list screen on the shared common list layout. Its only behaviour is
 * in initData, which attaches a refresh and load-more listener to smartRefresh whose two callbacks
 * are empty, so a pull or a scroll to the end starts nothing.
 */
package com.example.myapplication.module.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.myapplication.base.BaseFragment;
import com.example.myapplication.databinding.FragmentCommonListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MessageListFragment extends BaseFragment<FragmentCommonListBinding> {

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both callbacks are empty, so a refresh or load-more started here is never ended by this
        // code.
        binding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onViewReady() {

    }
}
