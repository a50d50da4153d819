/*
 * Lists the users the current account has blocked and lets the user unblock them or open their
 * broadcaster page. initView builds the list, adapter and empty view, initData creates the
 * presenter, and afterViews asks it to load. The presenter reports back through the
 * BlockedListContract.View callbacks, which update the adapter, the empty-view state or a toast.
 * The reload listener and the item click handler both call the presenter, so it must exist before
 * any user interaction.
 */
package com.example.myapplication.module.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseOnItemChildClickListener;
import com.example.myapplication.databinding.ActivityBlockedListBinding;
import com.example.myapplication.model.Block;
import com.example.myapplication.module.mine.adapter.BlockAdapter;
import com.example.myapplication.module.mine.contract.BlockListPresenterImpl;
import com.example.myapplication.module.mine.contract.BlockedListContract;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;

import java.util.List;

public class BlockedListActivity extends BaseActivity<ActivityBlockedListBinding> implements BlockedListContract.View {

    /**
     * Created in initData. It is used by the reload and item-click callbacks set up in initView,
     * which run only after a user action.
     */
    public BlockListPresenterImpl presenter;

    public CommonEmptyView emptyView;

    public BlockAdapter adapter;

    @Override
    public void handleIntent(Intent intent) {
        // DO NOTHING
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.includeTitle.titleRoot);
        binding.includeTitle.title.setText(getString(R.string.blocked_list));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Spaces the rows with a drawable divider instead of the default line.
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_height_10));
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new BlockAdapter();
        emptyView = new CommonEmptyView(this);
        // The adapter shows this view whenever its list is empty, covering both the "no blocks"
        // and the "network error" states.
        adapter.setEmptyView(emptyView);
        emptyView.setOnReloadListener(new CommonEmptyView.OnReloadListener() {
            @Override
            public void onReload() {
                // Retries the load after a network error; the result comes back through
                // showBlockList or showBlockListError.
                presenter.getBlockList();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseOnItemChildClickListener() {
            @Override
            public void onItemChildClicked(@NonNull BaseQuickAdapter<?, ?> adapter,
                    @NonNull View view, int position) {
                // The listener receives a wildcard-typed adapter, so the item is cast back to
                // Block by its position.
                Block block = (Block) adapter.getData().get(position);
                // The avatar id comes from the IM kit's resources, because the row layout uses
                // that kit's portrait view id.
                if (view.getId() == io.rong.imkit.R.id.rc_conversation_portrait) {
                    BroadcasterPageActivity.start(BlockedListActivity.this, block.getBroadcasterId());
                } else if (view.getId() == R.id.unblock) {
                    // Only the broadcasterId is sent; the row is removed later in
                    // onRemoveBlockResult, after the server confirms.
                    presenter.removeBlock(block.getBroadcasterId());
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = createPresenter(BlockListPresenterImpl.class);
    }

    @Override
    public void afterViews() {
        // Runs after the views and presenter exist, so the first load can update the adapter.
        presenter.getBlockList();
    }

    @Override
    public void initListener() {
        binding.includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showBlockList(List<Block> blockList) {
        // Sets the empty state before filling the list, so an empty result shows the "empty" view
        // rather than a previous network error.
        emptyView.setState(CommonEmptyView.State.EMPTY);
        adapter.setList(blockList);
    }

    @Override
    public void onRemoveBlockResult(Boolean result, String broadcasterId) {
        // Any result other than TRUE, including null, is shown as a failure toast.
        if (Boolean.TRUE == result) {
            ToastUtils.showShort(getString(R.string.success));
            List<Block> blockList = adapter.getData();
            for (int i = 0; i < blockList.size(); i++) {
                // Matches rows by broadcasterId with TextUtils.equals, which also tolerates null
                // ids.
                if (TextUtils.equals(broadcasterId, blockList.get(i).getBroadcasterId())) {
                    adapter.remove(blockList.get(i));
                }
            }
        } else {
            ToastUtils.showShort(getString(R.string.fail));
        }
    }

    @Override
    public void showBlockListError() {
        // The error state offers the reload action wired in initView.
        emptyView.setState(CommonEmptyView.State.NET_ERROR);
    }

    @Override
    public void showRemoveBlockError() {
        // DO NOTHING
    }
}
