package com.example.myapplication.module.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.myapplication.base.BaseFragment
import com.example.myapplication.databinding.FragmentHomeMineBinding
import com.example.myapplication.manager.AccountManager
import com.example.myapplication.manager.CoinManager
import com.example.myapplication.manager.StrategyManager
import com.example.myapplication.manager.coin.CoinObserver
import com.example.myapplication.module.mine.activity.AboutActivity
import com.example.myapplication.module.mine.activity.BlockedListActivity
import com.example.myapplication.module.mine.activity.EditProfileActivity
import com.example.myapplication.module.mine.activity.SettingActivity
import com.example.myapplication.module.video.fragment.RechargeDialogFragment
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.gyf.immersionbar.ImmersionBar
import com.iberrygo.android.R
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

/**
 * Mine tab: the user's own card and coins, and the rows that open profile editing, coins, the
 * blocked list, settings, about and the chat with customer service.
 */
class HomeMineFragment : BaseFragment<FragmentHomeMineBinding>(), View.OnClickListener, CoinObserver {

    override fun handleArguments(arguments: Bundle) {
    }

    override fun initView(view: View) {
        ImmersionBar.setTitleBar(this, binding!!.portrait)
    }

    override fun initListener() {
        val b = binding!!
        for (v in arrayOf(b.edit, b.portrait, b.coinLayout, b.blockedListLayout, b.settingLayout, b.aboutLayout, b.customerServiceLayout)) {
            v.setOnClickListener(this)
        }
        CoinManager.getInstance().observers.add(this)
    }

    override fun initData() {
        showUser()
    }

    override fun onResume() {
        super.onResume()
        // Edited profiles come back here, so the card is drawn again each time.
        showUser()
    }

    fun showUser() {
        val b = binding ?: return
        val user = AccountManager.getInstance().userInfo ?: return
        ImageLoaderUtils.loadWithPlaceholderId(requireContext(), b.portrait, user.avatarThumbUrl, R.drawable.default_placholder)
        b.nickname.text = user.nickname
        b.age.text = user.age.toString()
        b.gender.setImageResource(if (user.gender == 1) R.drawable.ic_male else R.drawable.ic_female)
        b.region.text = user.country
        update(user.availableCoins)
    }

    override fun update(coins: Int) {
        binding?.myCoins?.text = coins.toString()
    }

    override fun onClick(v: View) {
        val b = binding ?: return
        val context = requireContext()
        when (v.id) {
            b.edit.id, b.portrait.id -> startActivity(Intent(context, EditProfileActivity::class.java))
            b.coinLayout.id -> RechargeDialogFragment().show(childFragmentManager, "RechargeDialogFragment")
            b.blockedListLayout.id -> startActivity(Intent(context, BlockedListActivity::class.java))
            b.settingLayout.id -> startActivity(Intent(context, SettingActivity::class.java))
            b.aboutLayout.id -> startActivity(Intent(context, AboutActivity::class.java))
            b.customerServiceLayout.id -> {
                val officialIds = StrategyManager.getInstance().strategy?.topOfficialUserIds
                if (!officialIds.isNullOrEmpty()) {
                    RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, officialIds[0])
                }
            }
        }
    }

    override fun onDestroyView() {
        CoinManager.getInstance().observers.remove(this)
        super.onDestroyView()
    }
}
