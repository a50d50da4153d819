/*
 * Followed-users list screen built on BaseListFragment. FollowListPresenterImpl fetches pages from
 * the server, and showFriends or showLoadError pass each outcome to the base class's refresh and
 * load-more handling. The first page loads in onViewReady. After that the base class's paging
 * calls loadPage, and reloadData always starts again from page 1. The fragment listens on EventBus
 * between initData and onDestroyView for follow changes. A new follow reloads the whole list,
 * while an unfollow removes only the matching row from the adapter. Tapping a row opens that
 * user's broadcaster page.
 */
package com.example.myapplication.module.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.example.myapplication.base.BaseListFragment;
import com.example.myapplication.base.BaseOnItemClickListener;
import com.example.myapplication.base.PresenterInject;
import com.example.myapplication.databinding.FragmentCommonListBinding;
import com.example.myapplication.model.FriendInfo;
import com.example.myapplication.model.event.RefreshFollowedEvent;
import com.example.myapplication.module.message.adapter.FollowListAdapter;
import com.example.myapplication.module.message.contract.FollowListContract;
import com.example.myapplication.module.message.contract.FollowListPresenterImpl;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.example.myapplication.widgets.recyclerview.VerticalItemDecoration;
import com.example.myapplication.widgets.smartrefresh.MySmartRefresh;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowListFragment extends BaseListFragment<FragmentCommonListBinding, FriendInfo> implements FollowListContract.View {
    public CommonEmptyView followListEmptyView;
    public FollowListPresenterImpl presenter;
    public FollowListAdapter followListAdapter;

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new VerticalItemDecoration(7, 10, 7));

        followListAdapter = new FollowListAdapter();
        // The empty view is attached before the adapter goes to the RecyclerView, so an empty
        // first load shows it at once.
        followListEmptyView = new CommonEmptyView(getContext());
        followListAdapter.setEmptyView(followListEmptyView);

        binding.recyclerView.setAdapter(followListAdapter);

        followListAdapter.setOnItemClickListener(new BaseOnItemClickListener() {
            @Override
            public void onItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position indexes the adapter's current data, which unfollow events can
                // shrink.
                FriendInfo data = (FriendInfo) adapter.getData().get(position);
                String userId = data.getUserId();
                BroadcasterPageActivity.start(getActivity(), userId);
            }
        });
    }

    @Override
    public void initListener() {
        // initListener creates the presenter, which has to happen before onViewReady calls
        // reloadData.
        presenter = PresenterInject.createPresenter(FollowListPresenterImpl.class, getContext(), this);
        presenters.add(presenter);
    }

    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroyView; registering the same
        // subscriber twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread delivery is needed because the handler changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowedListChange(RefreshFollowedEvent followedEvent) {
        if (followedEvent != null) {
            if (followedEvent.isAddFriend()) {
                // A new follow can't be placed in the current pages, so the list is fetched again
                // from page 1.
                reloadData();
            } else {
                String userId = followedEvent.getUserId();
                // An unfollow event with an empty user id removes nothing.
                if (!TextUtils.isEmpty(userId)) {
                    List<FriendInfo> data = followListAdapter.getData();
                    for (FriendInfo entity : data) {
                        // Only the first entry with that user id is removed.
                        if (TextUtils.equals(entity.getUserId(), userId)) {
                            followListAdapter.remove(entity);
                            // the list was changed, so the iteration must stop here
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewReady() {
        reloadData();
    }

    @Override
    public void loadPage(int page) {
        presenter.getFriendList(page);
    }

    @Override
    public void reloadData() {
        // Page 1 makes the base class replace the list rather than append to it.
        presenter.getFriendList(1);
    }

    @Override
    public void setFirstPageData(int page, List<FriendInfo> list) {
        // setNewInstance swaps in the given list as the adapter's data.
        followListAdapter.setNewInstance(list);
    }

    @Override
    public void appendPageData(int page, List<FriendInfo> list) {
        // addData appends the page after the rows already shown.
        followListAdapter.addData(list);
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
        return followListAdapter;
    }

    @Override
    public CommonEmptyView createEmptyView() {
        return followListEmptyView;
    }

    @Override
    public void showFriends(int page, List<FriendInfo> list) {
        // 20 is the size value handed to the base class with each friends page.
        handleLoadResult(page, list, 20);
    }

    /**
     * Resets the shared refresh and load-more state left by a failed request; refreshLayout,
     * hasMoreData, adapter, emptyView and pageIndex belong to BaseListFragment.
     */
    @Override
    public void showLoadError(int page) {
        if (refreshLayout != null) {
            // The spinner is stopped and pull-to-refresh turned back on so the user can retry.
            refreshLayout.finishRefresh();
            refreshLayout.setEnableRefresh(true);

            // When the base class already knows there is no more data, the no-more-data footer is
            // shown again instead of a failure state.
            if (!hasMoreData) {
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (adapter != null) {
            // With nothing on screen, the empty view switches to its network error state so the
            // failure is visible.
            if (adapter.getData().size() == 0) {
                adapter.getLoadMoreModule().loadMoreComplete();

                if (emptyView != null) {
                    emptyView.setState(CommonEmptyView.State.NET_ERROR);
                }
            } else {
                // A failed load-more moves pageIndex back by one, for example from 3 to 2, so the
                // failed page is not counted as loaded.
                if (page > 1) {
                    pageIndex--;
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    // mark loading as failed and refresh the load-more footer
                    loadMoreModule.loadMoreFail();
                } else {
                    // If a refresh of page 1 fails while old rows are still shown, those rows stay
                    // and the footer only stops loading.
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
            // Load-more is turned back on after every failure so the next scroll can try again.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens here so no follow events reach this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
