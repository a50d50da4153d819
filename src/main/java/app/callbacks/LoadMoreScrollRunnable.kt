package app.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * 检查列表是否未占满一页的 Runnable，由 type 区分 LayoutManager 类型
 */
class LoadMoreScrollRunnable : Runnable {

    private val type: Int
    private val loadMoreModule: BaseLoadMoreModule
    private val layoutManager: RecyclerView.LayoutManager

    // type 0: LinearLayoutManager
    constructor(loadMoreModule: BaseLoadMoreModule, layoutManager: RecyclerView.LayoutManager) {
        type = 0
        this.loadMoreModule = loadMoreModule
        this.layoutManager = layoutManager
    }

    // type 1: StaggeredGridLayoutManager
    constructor(layoutManager: RecyclerView.LayoutManager, loadMoreModule: BaseLoadMoreModule) {
        type = 1
        this.layoutManager = layoutManager
        this.loadMoreModule = loadMoreModule
    }

    override fun run() {
        when (type) {
            0 -> {
                // LinearLayoutManager
                val manager = layoutManager as LinearLayoutManager
                val itemCount = loadMoreModule.a.itemCount
                // Sets c only when the list does not fit entirely on screen. With itemCount 10,
                // first 0 and last 9 fully visible, c stays unchanged. Nothing here ever sets c
                // back to false.
                if (manager.findLastCompletelyVisibleItemPosition() + 1 != itemCount ||
                    manager.findFirstCompletelyVisibleItemPosition() != 0
                ) {
                    loadMoreModule.c = true
                }
            }
            1 -> {
                // StaggeredGridLayoutManager
                val manager = layoutManager as StaggeredGridLayoutManager
                val spanCount = manager.a
                val targetArray = IntArray(spanCount)
                // g fills one position per span into the array, which has spanCount entries.
                manager.g(targetArray)
                var max = -1
                // With spanCount 0, max stays -1, so c is set unless itemCount is 0. Example:
                // spans [7, 9] give max 9, so itemCount 10 leaves c unchanged.
                if (spanCount != 0) {
                    for (pos in targetArray) {
                        if (pos > max) max = pos
                    }
                }
                if (max + 1 != loadMoreModule.a.itemCount) {
                    loadMoreModule.c = true
                }
            }
        }
    }
}
