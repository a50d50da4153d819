/*
 * Moves a pager to a fixed position when a tab is clicked. Each constructor stores a type code
 * beside its target, and onClick uses that code to cast the target back and reach its pager. The
 * position is captured once, so each tab needs its own listener.
 */
package dialogs

import android.view.View
import com.example.myapplication.module.video.fragment.SubTagFragment
import com.example.myapplication.widgets.magicindicator.TitleNavigatorAdapter
import com.example.myapplication.widgets.magicindicator.TitleNavigatorBadgeAdapter

/**
 * 标签点击事件，将 ViewPager 切换到对应位置
 */
class TabClickListener : View.OnClickListener {

    private val type: Int
    private val target: Any
    /**
     * Set once per listener and passed to setCurrentItem unchanged, with no range check here.
     */
    private val position: Int

    // type 0: SubTagFragment tab click
    constructor(subTagFragment: SubTagFragment, position: Int) {
        type = 0
        target = subTagFragment
        this.position = position
    }

    // type 1: TitleNavigatorAdapter tab click
    constructor(titleNavigatorAdapter: TitleNavigatorAdapter, position: Int) {
        type = 1
        target = titleNavigatorAdapter
        this.position = position
    }

    // type 2: TitleNavigatorBadgeAdapter tab click
    constructor(titleNavigatorBadgeAdapter: TitleNavigatorBadgeAdapter, position: Int) {
        type = 2
        target = titleNavigatorBadgeAdapter
        this.position = position
    }

    override fun onClick(v: View?) {
        // There is no else branch because the constructors only set 0, 1 or 2.
        when (type) {
            0 -> {
                // SubTagFragment tab click
                val fragment = target as SubTagFragment
                // The non-null assertion throws if the fragment's binding is null at click time.
                fragment.binding!!.viewPager.setCurrentItem(position)
            }
            1 -> {
                // TitleNavigatorAdapter tab click
                val adapter = target as TitleNavigatorAdapter
                adapter.pager.setCurrentItem(position)
            }
            2 -> {
                // TitleNavigatorBadgeAdapter tab click
                val adapter = target as TitleNavigatorBadgeAdapter
                adapter.pager.setCurrentItem(position)
            }
        }
    }
}
