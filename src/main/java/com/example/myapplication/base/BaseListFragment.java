/*
 * Base fragment for paged lists. Subclasses supply the adapter, refresh layout, empty view and
 * list through factory methods. onViewCreated wires them so that reaching the bottom calls
 * loadPage with the next page number, while pull-to-refresh and the empty view's reload button
 * call reloadData. Subclasses report each result through handleLoadResult, which hands page 1 to
 * setFirstPageData and later pages to appendPageData. It then compares the item count with
 * pageSize to decide whether more pages may load and, for page 1, which empty-view state to show.
 */
package com.example.myapplication.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.example.myapplication.widgets.smartrefresh.MySmartRefresh;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListFragment<VB extends ViewBinding, T>  extends BaseFragment<VB>{
    public MySmartRefresh refreshLayout;
    public CommonEmptyView emptyView;
    public BaseQuickAdapter adapter;
    /**
     * Page number last requested. It starts at 1, is incremented before each load-more request,
     * and is reset to 1 whenever a first page arrives in handleLoadResult.
     */
    public int pageIndex = 1;
    /**
     * Written by handleLoadResult: false after any page shorter than pageSize, true otherwise;
     * this class never reads it.
     */
    public boolean hasMoreData;

    /**
     * This class never fills it; it is only cleared in onDestroyView.
     */
    public Map<String, BaseUniqueData> uniqueDataMap = new HashMap<>();

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleArguments(Bundle arguments) {

    }
    /**
     * 创建适配器
     */
    public abstract BaseQuickAdapter createAdapter();

    /**
     * 创建刷新控件
     */
    public abstract MySmartRefresh createRefreshLayout();

    /**
     * 创建空布局控件
     */
    public abstract CommonEmptyView createEmptyView();

    /**
     * 创建列表控件
     */
    public abstract RecyclerView createRecyclerView();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initListener();
        initView(view);
        initData();
        onViewReady();
        // The four hooks above run before these fields are assigned, so they cannot use the
        // widgets this call creates.
        adapter = createAdapter();
        refreshLayout = createRefreshLayout();
        emptyView = createEmptyView();

        // A factory may return null; each block below then skips only the wiring for that widget.
        RecyclerView recyclerView = createRecyclerView();
        if (adapter != null && recyclerView != null) {
            // 加载更多,即将滑动到底部时加载下一页数据
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The counter moves before the request, so after page 1 has loaded, the first
                    // scroll to the bottom sets it to 2 and calls loadPage(2).
                    pageIndex++;
                    loadPage(pageIndex);
                }
            });

            loadMoreModule.setEnableLoadMore(true);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        if (refreshLayout != null) {
            refreshLayout.setNestedScrollingEnabled(true);
            if (recyclerView != null) {
                // Over-scroll on the list is turned off only when a refresh layout is present.
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            // 下拉刷新
            refreshLayout.setEnableLoadMore(false);
            // The refresh layout starts with its own load-more off and marked as having no more
            // data, so paging runs through the adapter's load-more module while the layout handles
            // pull-down refresh.
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableRefresh(true);
            // On pull-to-refresh, load-more is turned off in the load-more module, the reverse of
            // the setting above. This happens before reloadData runs.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (adapter != null) {
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    }

                    // The listener's parameter shadows the field, so the qualified name is needed
                    // to reach the fragment's own field.
                    if (BaseListFragment.this.refreshLayout != null) {
                        BaseListFragment.this.refreshLayout.setEnableLoadMore(false);
                    }
                    reloadData();
                }
            });
        }
        if (emptyView != null){
            // The empty view shows LOADING until a first-page result switches it to EMPTY or HIDE.
            emptyView.setState(CommonEmptyView.State.LOADING);

            // 空布局按钮的点击事件
            emptyView.setOnReloadListener(new CommonEmptyView.OnReloadListener() {
                @Override
                public void onReload() {
                    // Unlike pull-to-refresh, a reload from the empty view leaves the adapter's
                    // load-more module as it is.
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    reloadData();
                }
            });
        }
    }

    /**
     * 重新加载数据
     */
    public abstract void reloadData();

    /**
     * 加载新的一页数据
     *
     * @param pageIndex 页数
     */
    public abstract void loadPage(int pageIndex);
    /**
     * 加载或重新加载后的列表数据处理
     *
     * @param page 页数
     * @param list 列表
     * @param pageSize 每页数量
     */
    public void handleLoadResult(int page, List<T> list, int pageSize) {

        // Every result first turns the refresh layout's load-more off; a short page then turns it
        // back on below, marked with no more data.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        // 本次返回的数据量
        int pageDataCount = 0;
        // hasMoreData starts true and is cleared only for a short page; a null list counts as 0
        // items, so it is treated as a short page.
        hasMoreData = true;

        if (list != null) {
            pageDataCount = list.size();
        }

        // 第一页
        if (page == 1) {
            // A first-page result resets pageIndex to 1, so paging starts over after a refresh or
            // a reload.
            pageIndex = page;
            setFirstPageData(page, list);

            // With pageSize 20, a first page of 20 items enables the adapter's load-more and turns
            // the layout's off. 7 items end the adapter's load-more. 0 items or null end it too
            // and, with a refresh layout, keep the layout's load-more off.
            if (adapter != null) {
                // 如果数据不够一页就取消加载更多
                if (pageDataCount < pageSize) {
                    // With a refresh layout, an empty first page turns its load-more off. A partly
                    // filled one turns it on with no more data, also when content is not full.
                    if (refreshLayout != null) {
                        // 数据不够一页,取消加载更多
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        loadMoreModule.loadMoreEnd(true);
                        // 全空也要关闭上啦
                        if (pageDataCount == 0) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

                            // 数据不够一页,关闭加载更多
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        // 数据不够一页,关闭加载更多
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        // The only difference from the refresh-layout path is the flag given to
                        // loadMoreEnd: true there, false here.
                        loadMoreModule.loadMoreEnd(false);
                    }
                    hasMoreData = false;
                } else {
                    // 如果超过一页的数据，则开启加载更多
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    loadMoreModule.setEnableLoadMore(true);
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            // The empty view is updated only for page 1; later pages never change its state.
            if (emptyView != null) {
                // 有数据
                if (pageDataCount != 0) {
                    // Even with items present, EMPTY is kept when the adapter's empty layout is the
                    // empty view's parent. Otherwise the empty view is hidden.
                    if (adapter != null && adapter.getEmptyLayout() == emptyView.getParent()) {
                        emptyView.setState(CommonEmptyView.State.EMPTY);
                    } else {
                        // 否则隐藏
                        emptyView.setState(CommonEmptyView.State.HIDE);
                    }
                } else {
                    // 加载后无数据
                    emptyView.setState(CommonEmptyView.State.EMPTY);

                }
            }

            if (refreshLayout != null) {
                // With a refresh layout, every first-page result stops the pull-down animation and
                // re-enables refresh, including an empty one.
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(true);
            }
        } else {
            // 非第一页，追加数据
            appendPageData(page, list);

            // Later pages follow the same full-page rule. A short page sets hasMoreData false, and
            // a full one completes the load-more module's load.
            if (pageDataCount < pageSize) {
                // Unlike page 1, a later page does not call finishRefresh.
                if (refreshLayout != null) {
                    if (adapter != null) {
                        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                        loadMoreModule.loadMoreEnd(true);
                    }
                    // 数据不够一页,关闭加载更多
                    refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(true);

                } else if (adapter != null) {
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    loadMoreModule.loadMoreEnd(false);
                }

                hasMoreData = false;
            } else {
                // A full later page completes the adapter's current load and keeps the layout's
                // load-more off, leaving the adapter's module ready to call onLoadMore for the
                // next page.
                if (adapter != null) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }


                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * 第一页数据处理
     */
    public abstract void setFirstPageData(int pageIndex, List<T> list);

    /**
     * 添加新一页的数据
     */
    public abstract void appendPageData(int pageIndex, List<T> list);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is emptied with the view, because the fragment instance and its fields can
        // outlive the view.
        uniqueDataMap.clear();
    }
}
