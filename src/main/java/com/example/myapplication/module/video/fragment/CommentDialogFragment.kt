/*
 * Runs the after-call rating dialog for one channel. Arguments give the channel, nickname and
 * avatar; initData builds the presenter, and onViewReady asks it for the call result, which
 * arrives in showCallResult. That result fills the duration on both panels and, when it lists
 * recommended broadcasters, starts an avatar search whose answer fills the recommendation row.
 * Clicks go through CommentDialogClickListener, and the submit's outcome comes back in
 * showCommentResult, which closes the host activity on success. presenter is lateinit, so
 * onViewReady depends on initData having run first.
 */
package com.example.myapplication.module.video.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BackgroundTaskRunnable
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.myapplication.base.BaseDialogFragment
import com.example.myapplication.base.BaseOnItemClickListener
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.DialogFragmentCommentBinding
import com.example.myapplication.model.AvatarSearchModel
import com.example.myapplication.model.AvatarSearchParam
import com.example.myapplication.model.CallResult
import com.example.myapplication.model.ImpressionBean
import com.example.myapplication.module.video.activity.BroadcasterPageActivity
import com.example.myapplication.module.video.adapter.CommentImpressionAdapter
import com.example.myapplication.module.video.adapter.CommentRecommendAdapter
import com.example.myapplication.module.video.contract.CommentContract
import com.example.myapplication.module.video.contract.CommentPresenterImpl
import com.example.myapplication.utils.ChatUtils
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.iberrygo.android.R
import com.library.flowlayout.FlowLayoutManager
import dialogs.CommentDialogClickListener
import dialogs.DialogClickListener
import io.reactivex.schedulers.Schedulers

/**
 * 通话评价弹框
 *
 * Level 1 asks whether the call was good or bad. Level 2 then lists the impressions for that
 * answer to pick from, and next submits the score with the picked impressions. Broadcasters
 * recommended in the call result are shown once their portraits are found.
 */
class CommentDialogFragment : BaseDialogFragment<DialogFragmentCommentBinding>(), CommentContract.View {

    /**
     * Set in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommentPresenterImpl

    /**
     * Null until getCallResult answers, so a rating given before that gets no impressions.
     */
    var callResult: CallResult? = null

    // 被评价通话的频道名
    var channelName: String? = null

    // 评分: 5 for a good call, 1 for a bad one
    var score = 0

    // 选中的印象标签
    val selectedImpressions: MutableList<String> = ArrayList()

    /**
     * Nickname and avatar from the arguments, drawn on both level panels in initView.
     */
    private var nickname: String? = null
    private var avatarThumbUrl: String? = null
    /**
     * Built in initView and refilled by handleCallResult on every good or bad answer.
     */
    private lateinit var impressionAdapter: CommentImpressionAdapter
    private lateinit var recommendAdapter: CommentRecommendAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // DialogFragment takes its style only before the dialog is created, which is why it is set
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * A missing key leaves the matching field null, and initView then shows an empty nickname.
     */
    override fun handleArguments(arguments: Bundle) {
        channelName = arguments.getString("channelName")
        nickname = arguments.getString("nickname")
        avatarThumbUrl = arguments.getString("avatarThumbUrl")
    }

    override fun initListener() {
        // One listener class serves root, good, bad and next, told apart by the int passed with
        // it.
        binding!!.root.setOnClickListener(CommentDialogClickListener(this, 0))
        // Taps on the panels are consumed so they do not reach root and close the screen.
        binding!!.level1Comment.setOnClickListener(DialogClickListener.commentClick)
        binding!!.level2Comment.setOnClickListener(DialogClickListener.commentReplyClick)
        binding!!.good.setOnClickListener(CommentDialogClickListener(this, 1))
        binding!!.bad.setOnClickListener(CommentDialogClickListener(this, 2))
        binding!!.next.setOnClickListener(CommentDialogClickListener(this, 3))
    }

    override fun initView(view: View) {
        // Both panels get the same header, so switching from level 1 to level 2 keeps nickname and
        // portrait.
        for (info in arrayOf(binding!!.level1CommentInfo, binding!!.level2CommentInfo)) {
            info.nickname.text = nickname
            ImageLoaderUtils.loadWithPlaceholder(context, info.portrait, avatarThumbUrl)
        }
        // The dialog opens on level 1; the recommendation row stays hidden until
        // showAvatarSearchResult gets a non-empty list.
        binding!!.level1Comment.visibility = View.VISIBLE
        binding!!.level2Comment.visibility = View.GONE
        binding!!.recommendLayout.visibility = View.GONE

        impressionAdapter = CommentImpressionAdapter(ArrayList())
        // FlowLayoutManager wraps the impression tags onto as many lines as they need.
        binding!!.impressionList.layoutManager = FlowLayoutManager()
        binding!!.impressionList.adapter = impressionAdapter
        impressionAdapter.setOnItemClickListener(object : BaseOnItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each tap flips one impression; selectedImpressions keeps the picked ones in tap
                // order.
                val item = impressionAdapter.getItem(position)
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    selectedImpressions.add(item.impression)
                } else {
                    selectedImpressions.remove(item.impression)
                }
                // Only the tapped row is redrawn.
                impressionAdapter.notifyItemChanged(position)
            }
        })

        recommendAdapter = CommentRecommendAdapter()
        binding!!.recommendList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.recommendList.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener(object : BaseOnItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the page of the tapped broadcaster by its userId.
                BroadcasterPageActivity.start(activity, recommendAdapter.getItem(position).userId)
            }
        })
    }

    override fun initData() {
        // The presenter is also added to presenters, the base class's list.
        val commentPresenter = PresenterInject.createPresenter(
            CommentPresenterImpl::class.java, context, this
        )
        presenters.add(commentPresenter)
        presenter = commentPresenter as CommentPresenterImpl
    }

    override fun onViewReady() {
        // The answer comes back in showCallResult, or in showCallResultError on failure.
        presenter.getCallResult(channelName)
    }

    /**
     * Moves from level 1 to level 2 with the impressions that match the answer. Answering again
     * starts the pick afresh.
     */
    fun handleCallResult(callResult: CallResult?, isGood: Boolean) {
        // Returns without changing score if the view is already gone.
        val b = binding ?: return
        score = if (isGood) 5 else 1
        selectedImpressions.clear()
        // A null callResult gives null tags and an empty list, so impressionLayout is hidden and
        // next submits the score alone.
        val tags = if (isGood) callResult?.tagList else callResult?.badTagList
        val impressions = ArrayList<ImpressionBean>()
        tags?.forEach { impressions.add(ImpressionBean(it, false)) }
        // Fresh unselected beans replace the old list, matching selectedImpressions that was just
        // cleared.
        impressionAdapter.setNewInstance(impressions)
        b.impressionLayout.visibility = if (impressions.isEmpty()) View.GONE else View.VISIBLE
        b.level1Comment.visibility = View.GONE
        b.level2Comment.visibility = View.VISIBLE
    }

    override fun showCallResult(result: CallResult?) {
        callResult = result
        // A null result is still stored, but nothing is shown or scheduled.
        if (result == null) return
        // The call record takes the duration the server counted.
        Schedulers.io().scheduleDirect(BackgroundTaskRunnable(result))
        // The background task above is already scheduled even when the view is gone.
        val b = binding ?: return
        val duration = ChatUtils.formatDuration(result.duration)
        b.level1CommentInfo.duration.text = duration
        b.level2CommentInfo.duration.text = duration
        val recommendList = result.recommendList
        if (!recommendList.isNullOrEmpty()) {
            // Each recommended entry becomes an AvatarSearchParam of its avatarMapPath and
            // broadcasterId; the answer arrives in showAvatarSearchResult.
            presenter.searchAvatar(recommendList.map { AvatarSearchParam(it.avatarMapPath, it.broadcasterId) })
        }
    }

    /**
     * A failed fetch leaves callResult unchanged and level 1 on screen.
     */
    override fun showCallResultError() {
    }

    override fun showAvatarSearchResult(list: MutableList<AvatarSearchModel>?) {
        // A null or empty list keeps the recommendation row hidden.
        if (list.isNullOrEmpty()) return
        binding?.recommendLayout?.visibility = View.VISIBLE
        recommendAdapter.setNewInstance(list)
    }

    override fun showAvatarSearchError() {
    }

    override fun showCommentResult(result: Boolean?) {
        // A null result counts as a failure, and the dialog stays for another try.
        if (result == true) {
            ToastUtils.showShort(R.string.success)
            activity?.finish()
        } else {
            ToastUtils.showShort(R.string.fail)
        }
    }

    override fun showCommentError() {
    }

    /**
     * The host activity only shows this dialog, so backing out of the dialog closes it too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
    }
}
