/*
 * Call history list screen built on BaseListFragment. It shows VideoRecord rows from the local
 * database through CallListPresenterImpl. The data is reloaded on every onResume and through
 * reloadData, and each result arrives as page 1, so the base class's handleLoadResult replaces the
 * list rather than paging it. loadPage does nothing because the whole history comes back in one
 * query. Tapping a row's content view opens the broadcaster page for one of the two parties on the
 * call.
 */
package com.example.myapplication.module.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iberrygo.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myapplication.base.BaseListFragment;
import com.example.myapplication.base.BaseOnItemChildClickListener;
import com.example.myapplication.base.PresenterInject;
import com.example.myapplication.databinding.FragmentCommonListBinding;
import com.example.myapplication.db.VideoRecord;
import com.example.myapplication.module.message.adapter.CallListAdapter;
import com.example.myapplication.module.message.contract.CallListContract;
import com.example.myapplication.module.message.contract.CallListPresenterImpl;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.utils.ChatUtils;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.example.myapplication.widgets.recyclerview.VerticalItemDecoration;
import com.example.myapplication.widgets.smartrefresh.MySmartRefresh;

import java.util.List;

public class CallListFragment extends BaseListFragment<FragmentCommonListBinding, VideoRecord> implements CallListContract.View {
    public CommonEmptyView callListEmptyView;
    public CallListPresenterImpl presenter;
    public CallListAdapter callListAdapter;

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        // The empty view must exist before the adapter is built because it is attached to the
        // adapter right after.
        callListEmptyView = new CommonEmptyView(getActivity());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(7, 10, 7));

        callListAdapter = new CallListAdapter();
        callListAdapter.setEmptyView(callListEmptyView);
        binding.recyclerView.setAdapter(callListAdapter);

        // Only taps on the child with id content react; other child views with click handlers are
        // ignored here.
        callListAdapter.setOnItemChildClickListener(new BaseOnItemChildClickListener() {
            @Override
            public void onItemChildClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.content) {
                    VideoRecord data = (VideoRecord) adapter.getData().get(position);
                    // Both the caller and callee ids go to ChatUtils.chooseDisplayName, and the
                    // page opens for the id it returns.
                    String userId = ChatUtils.chooseDisplayName(data.fromUserId, data.toUserId);
                    BroadcasterPageActivity.start(getActivity(), userId);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The presenter is added to the base class's presenters list so the base class can reach
        // it along with any others.
        presenter = PresenterInject.createPresenter(CallListPresenterImpl.class, getContext(), this);
        presenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewReady() {

    }

    /**
     * Paging is a no-op because the database query returns every record at once.
     */
    @Override
    public void loadPage(int page) {

    }

    @Override
    public void reloadData() {
        // A pull-to-refresh reruns the same database query.
        presenter.getCallsFromDatabase();
    }

    @Override
    public void setFirstPageData(int page, List<VideoRecord> list) {
        // The raw List cast only gets around the adapter's generic type.
        callListAdapter.setNewInstance((List) list);
    }

    @Override
    public void appendPageData(int page, List<VideoRecord> list) {
        callListAdapter.addData(list);
    }

    @Override
    public void showCalls(int page, List<VideoRecord> list) {
        // page is always 1 from the presenter; 10 is the size value handed to the base class with
        // the list.
        handleLoadResult(page, list, 10);
    }

    @Override
    public MySmartRefresh createRefreshLayout() {
        return binding.smartRefresh;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return callListAdapter;
    }

    @Override
    public CommonEmptyView createEmptyView() {
        return callListEmptyView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requerying on every resume shows calls recorded while the screen was in the background.
        presenter.getCallsFromDatabase();
    }
}
