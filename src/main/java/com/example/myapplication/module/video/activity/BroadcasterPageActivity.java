/*
 * Shows the profile page of the user whose id comes in the "userId" extra: nickname, intro line,
 * per-minute price, about text, a photo banner with a segmented indicator, a horizontal video
 * strip, labels and gifts. Media comes from two separate loads, the user info (fetched again on
 * every resume) and the charge media (fetched once after the views are set up). Each load stores
 * its own split lists and sets a flag, and whichever finishes second calls refreshMediaLists to
 * merge them. Tapping locked media asks the presenter to unlock it when the coin balance covers
 * the price, or opens the recharge dialog otherwise; a successful unlock reorders the list and
 * opens the viewer. Friend and block state live in fields seeded from user info and changed by the
 * block/report dialog, add-friend results and an EventBus event.
 */
package com.example.myapplication.module.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseOnItemClickListener;
import com.example.myapplication.databinding.ActivityBroadcasterPageBinding;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.BroadcasterExtraInfo;
import com.example.myapplication.model.OnlineStatusAttr;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.event.RefreshFollowedEvent;
import com.example.myapplication.module.common.contract.UserInfoContract;
import com.example.myapplication.module.common.contract.UserInfoPresenterImpl;
import com.example.myapplication.module.common.fragment.BlockAndReportDialogFragment;
import com.example.myapplication.module.video.adapter.GiftAdapter;
import com.example.myapplication.module.video.adapter.LabelAdapter;
import com.example.myapplication.module.video.adapter.MyBannerAdapter;
import com.example.myapplication.module.video.adapter.VideoAdapter;
import com.example.myapplication.module.video.contract.AddFriendContract;
import com.example.myapplication.module.video.contract.AddFriendPresenterImpl;
import com.example.myapplication.module.video.contract.BroadcasterPageContract;
import com.example.myapplication.module.video.contract.BroadcasterPagePresenterImpl;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;
import com.example.myapplication.utils.ClickUtils;
import com.example.myapplication.utils.ScreenUtil;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.example.myapplication.widgets.recyclerview.GridItemDecoration;
import com.example.myapplication.widgets.recyclerview.HorizontalItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;
import com.library.flowlayout.FlowLayoutManager;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcasterPageActivity extends BaseActivity<ActivityBroadcasterPageBinding> implements BroadcasterPageContract.View, AddFriendContract.View, UserInfoContract.View, View.OnClickListener {
    public AddFriendPresenterImpl addFriendPresenter;
    public BroadcasterPagePresenterImpl broadcasterPagePresenter;
    public GiftAdapter giftAdapter;
    /**
     * Seeded in onUserInfoLoaded and passed to BlockAndReportDialogFragment; its onBlockResult
     * callback writes it back.
     */
    public boolean isBlocked;
    /**
     * Set from user info, cleared by the unfriend callback and set by a successful add-friend
     * result or a RefreshFollowedEvent; it also drives the add-friend button's visibility.
     */
    public boolean isFriend;
    public LabelAdapter labelAdapter;
    public UserInfoPresenterImpl userInfoPresenter;
    public VideoAdapter videoAdapter;
    /**
     * Read from the intent in handleIntent; every presenter call and the chat route use it as the
     * target user.
     */
    public String userId;
    /**
     * Two-way flags: each load sets its own flag and refreshes the merged lists only if the other
     * flag is already set, so the first refresh waits until both sources have reported.
     */
    public boolean mediaLoaded = false;
    public boolean userInfoLoaded = false;
    /**
     * infoPhotos/infoVideos come from the user info, chargePhotos/chargeVideos from the charge
     * media; each load replaces only its own pair.
     */
    public final ArrayList<UserInfo.Media> infoPhotos = new ArrayList<>();
    public final ArrayList<UserInfo.Media> infoVideos = new ArrayList<>();
    public final ArrayList<UserInfo.Media> chargePhotos = new ArrayList<>();
    public final ArrayList<UserInfo.Media> chargeVideos = new ArrayList<>();
    /**
     * Merged lists actually shown: photoList feeds the banner and LookPhotoActivity, videoList
     * feeds videoAdapter; the unlock path reorders them in place.
     */
    public final ArrayList<UserInfo.Media> photoList = new ArrayList<>();
    public final ArrayList<UserInfo.Media> videoList = new ArrayList<>();
    /**
     * Stays null until the first successful user-info load; the "more" and call buttons do nothing
     * useful until then.
     */
    public UserInfo userInfo;

    @Override
    public void initData() {
        // The three presenters are used later by afterViews, onResume, onClick and onMediaClick.
        this.broadcasterPagePresenter = createPresenter(BroadcasterPagePresenterImpl.class);
        this.addFriendPresenter = createPresenter(AddFriendPresenterImpl.class);
        this.userInfoPresenter = createPresenter(UserInfoPresenterImpl.class);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, this.binding.linearToolbar);
        // The banner starts with an empty adapter, so its real count stays 0 until
        // refreshMediaLists fills it; taps go through onMediaClick and page changes move the
        // indicator.
        this.binding.banner.addBannerLifecycleObserver(this).isAutoLoop(false).setIntercept(false).setAdapter(new MyBannerAdapter(new ArrayList<>())).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                onMediaClick(BroadcasterPageActivity.this, (UserInfo.Media) data);
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BroadcasterPageActivity.this.updateIndicator(position);
            }
        });
        this.binding.videos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.binding.videos.addItemDecoration(new HorizontalItemDecoration(16, 16, 16));
        this.videoAdapter = new VideoAdapter();
        this.binding.videos.setAdapter(this.videoAdapter);
        this.videoAdapter.setOnItemClickListener(new BaseOnItemClickListener() {
            @Override
            public void onItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is looked up in the adapter's current data, which after
                // refreshMediaLists is videoList.
                onMediaClick(BroadcasterPageActivity.this, (UserInfo.Media) adapter.getData().get(position));
            }
        });
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        this.binding.labels.setLayoutManager(flowLayoutManager);
        this.labelAdapter = new LabelAdapter();
        this.binding.labels.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                // Each label gets 6dp left and right and 4dp top and bottom, so neighbouring
                // labels end up 12dp apart horizontally and 8dp vertically.
                int horizontal = ScreenUtil.dp2px(6.0f);
                int vertical = ScreenUtil.dp2px(4.0f);
                rect.set(horizontal, vertical, horizontal, vertical);
            }
        });
        this.binding.labels.setAdapter(this.labelAdapter);
        // Gifts are laid out in five columns; the decoration is built for the same span count of
        // 5.
        this.binding.gifts.setLayoutManager(new GridLayoutManager(this, 5));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(5, ScreenUtil.dp2px(30.0f), ScreenUtil.dp2px(10.0f), false);
        gridItemDecoration.includeTop = false;
        this.binding.gifts.addItemDecoration(gridItemDecoration);
        this.giftAdapter = new GiftAdapter();
        this.binding.gifts.setAdapter(this.giftAdapter);
    }

    /**
     * A locked item never opens directly: a balance equal to the price is enough, so with 50 coins
     * a 50-coin item goes to unlockMedia while a 60-coin one opens the recharge dialog. Unlocked
     * photos open the viewer with the whole photoList plus the chosen id; videos open the player
     * with just that item; other types do nothing.
     */
    public static void onMediaClick(BroadcasterPageActivity activity, UserInfo.Media media) {
        if (media.isLock()) {
            if (CoinManager.getInstance().getAvailableCoins2() >= media.getCoins()) {
                activity.broadcasterPagePresenter.unlockMedia(media);
                return;
            } else {
                new RechargeDialogFragment().show(activity.getSupportFragmentManager(), "RechargeDialogFragment");
                return;
            }
        }
        if (TextUtils.equals(media.getMediaType(), "photo")) {
            Intent intent = new Intent(activity, LookPhotoActivity.class);
            intent.putParcelableArrayListExtra("mediaList", activity.photoList);
            intent.putExtra("mediaId", media.getMediaId());
            activity.startActivity(intent);
        } else if (TextUtils.equals(media.getMediaType(), "video")) {
            Intent intent = new Intent(activity, MediaPlayerActivity.class);
            intent.putExtra("media", media);
            activity.startActivity(intent);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        this.userId = intent.getStringExtra("userId");
    }

    @Override
    public void afterViews() {
        // Charge media and extra info are requested once here; user info and online status are
        // requested in onResume instead.
        this.broadcasterPagePresenter.getChargeMedia(this.userId);
        this.broadcasterPagePresenter.getExtraInfo(this.userId);
    }

    @Override
    public void initListener() {
        this.binding.back.setOnClickListener(this);
        this.binding.more.setOnClickListener(this);
        this.binding.addFriend.setOnClickListener(this);
        this.binding.sendMessage.setOnClickListener(this);
        this.binding.call.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps on the same view are dropped before any action runs.
        if (ClickUtils.isFastClickView(view)) {
            return;
        }
        if (view.getId() == this.binding.back.getId()) {
            finish();
        } else if (view.getId() == this.binding.more.getId()) {
            // The dialog needs the friend and block flags, which are only real once user info has
            // loaded, so until then only a wait toast is shown.
            if (this.userInfo == null) {
                ToastUtils.showLong(getString(R.string.wait_for_a_moment));
                return;
            }
            BlockAndReportDialogFragment dialogFragment = BlockAndReportDialogFragment.newInstance(this.userId, false, this.isFriend, this.isBlocked);
            dialogFragment.show(getSupportFragmentManager(), "BlockAndReportDialogFragment");
            // The callback keeps the page's local state in step with what the dialog did;
            // unfriending shows the add-friend button again.
            dialogFragment.setCallback(new BlockAndReportDialogFragment.OnCallback() {
                @Override
                public void onBlockResult(boolean isBlock) {
                    BroadcasterPageActivity.this.isBlocked = isBlock;
                }

                @Override
                public void onUnfriendSucc() {
                    BroadcasterPageActivity.this.isFriend = false;
                    if (BroadcasterPageActivity.this.userInfo != null) {
                        BroadcasterPageActivity.this.userInfo.setFriend(false);
                    }
                    BroadcasterPageActivity.this.binding.addFriend.setVisibility(View.VISIBLE);
                }
            });
        } else if (view.getId() == this.binding.addFriend.getId()) {
            this.addFriendPresenter.addFriend(this.userId);
        } else if (view.getId() == this.binding.sendMessage.getId()) {
            RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, this.userId);
        } else if (view.getId() == this.binding.call.getId() && this.userInfo != null) {
            if (!StrategyManager.getInstance().isReviewPackage() && CoinManager.getInstance().getAvailableCoins2() < this.userInfo.getUnitPrice()) {
                new RechargeDialogFragment().show(getSupportFragmentManager(), "RechargeDialogFragment");
            } else {
                CallActivity.launch(this, this.userInfo);
            }
        }
    }

    @Override
    public void showOnlineStatus(String onlineStatus) {
        // The review package hides the whole online-status row and leaves the call button's
        // enabled state untouched.
        if (StrategyManager.getInstance().isReviewPackage()) {
            this.binding.onlineStatusLayout.setVisibility(View.GONE);
            return;
        }
        this.binding.onlineStatusLayout.setVisibility(View.VISIBLE);
        // The status text's color, the tint of its left compound drawable (only when that is a
        // GradientDrawable) and whether calling is allowed all come from the same
        // OnlineStatusAttr.
        OnlineStatusAttr onlineStatusAttr = new OnlineStatusAttr().getOnlineStatusAttr(onlineStatus);
        this.binding.onlineStatus.setText(onlineStatus);
        this.binding.onlineStatus.setTextColor(onlineStatusAttr.getColor());
        Drawable drawable = this.binding.onlineStatus.getCompoundDrawables()[0];
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(onlineStatusAttr.getColor());
            this.binding.onlineStatus.setCompoundDrawables(drawable, null, null, null);
        }
        this.binding.call.setEnabled(onlineStatusAttr.isEnable());
    }

    @Override
    public void showOnlineStatusError() {
    }

    @Override
    public void showAddFriendResult(Boolean success) {
        int messageId;
        // Comparing against Boolean.TRUE means a null result is treated as failure.
        if (Boolean.TRUE == success) {
            this.binding.addFriend.setVisibility(View.GONE);
            this.isFriend = true;
            if (this.userInfo != null) {
                this.userInfo.setFriend(true);
            }
            messageId = R.string.success;
        } else {
            messageId = R.string.fail;
        }
        ToastUtils.showShort(getString(messageId));
    }

    @Override
    public void showAddFriendError() {
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        this.userInfoLoaded = true;
        this.userInfo = userInfo;
        this.isFriend = userInfo.isFriend();
        this.isBlocked = userInfo.isBlock();
        // The button's visibility comes from the server flag, overriding any earlier local change.
        this.binding.addFriend.setVisibility(userInfo.isFriend() ? View.GONE : View.VISIBLE);
        this.binding.nickname.setText(userInfo.getNickname());
        // Produces text like "25 / Country / Language" from age, country and language.
        this.binding.intro.setText(String.format("%1$s / %2$s / %3$s", userInfo.getAge(), userInfo.getCountry(), userInfo.getLanguage()));
        this.binding.unitPrice.setVisibility(!StrategyManager.getInstance().isReviewPackage() ? View.VISIBLE : View.GONE);
        this.binding.unitPrice.setText(String.format("%s/min", userInfo.getUnitPrice()));
        this.binding.about.setText(userInfo.getAbout());
        this.binding.emptyView.setState(CommonEmptyView.State.HIDE);
        // splitMedia puts unlocked items ahead of locked ones within photos and within videos.
        AllMediaList splitMedia = splitMedia(userInfo.getMediaList());
        this.infoPhotos.clear();
        this.infoPhotos.addAll(splitMedia.photos);
        this.infoVideos.clear();
        this.infoVideos.addAll(splitMedia.videos);
        // If the charge media has not reported yet, showChargeMedia will do the merge when it
        // arrives.
        if (this.mediaLoaded) {
            refreshMediaLists();
        }
    }

    @Override
    public void onUserInfoError() {
        // The network-error state appears only when no user info was ever loaded, so a failed
        // reload on resume keeps the page already shown.
        if (this.userInfo == null) {
            this.binding.emptyView.setState(CommonEmptyView.State.NET_ERROR);
        }
    }

    @Override
    public void showChargeMedia(List<UserInfo.Media> list) {
        // Marked before splitting so a user-info load arriving later triggers the merge.
        this.mediaLoaded = true;
        AllMediaList splitMedia = splitMedia(list);
        this.chargePhotos.clear();
        this.chargePhotos.addAll(splitMedia.photos);
        this.chargeVideos.clear();
        this.chargeVideos.addAll(splitMedia.videos);
        if (this.userInfoLoaded) {
            refreshMediaLists();
        }
    }

    @Override
    public void showChargeMediaError() {
        // Marks the source as done even on failure, so a user-info load arriving later still
        // triggers the merge, using only its own media.
        this.mediaLoaded = true;
    }

    @Override
    public void showExtraInfo(BroadcasterExtraInfo broadcasterExtraInfo) {
        // Both sections hide when their list is null or empty instead of showing a blank area.
        if (broadcasterExtraInfo.getLabelsList() == null || broadcasterExtraInfo.getLabelsList().size() <= 0) {
            this.binding.labelsLayout.setVisibility(View.GONE);
        } else {
            this.binding.labelsLayout.setVisibility(View.VISIBLE);
            this.labelAdapter.setNewInstance(broadcasterExtraInfo.getLabelsList());
        }
        if (broadcasterExtraInfo.getGiftList() == null || broadcasterExtraInfo.getGiftList().size() <= 0) {
            this.binding.giftsLayout.setVisibility(View.GONE);
        } else {
            this.binding.giftsLayout.setVisibility(View.VISIBLE);
            this.giftAdapter.setNewInstance(broadcasterExtraInfo.getGiftList());
        }
    }

    @Override
    public void showExtraInfoError() {
    }

    @Override
    public void showUnlockError() {
    }

    @Override
    public void showUnlockResult(Boolean success, UserInfo.Media media) {
        // On success the coin balance is refreshed, the first item with a matching id gets its
        // lock cleared, the list is re-sorted so it joins the unlocked group, and the viewer opens
        // on it. Null or false shows a failure toast.
        if (Boolean.TRUE == success) {
            CoinManager.getInstance().refreshCoins();
            if (TextUtils.equals(media.getMediaType(), "photo")) {
                for (UserInfo.Media photo : this.photoList) {
                    if (TextUtils.equals(photo.getMediaId(), media.getMediaId())) {
                        photo.setLock(false);
                        break;
                    }
                }
                List<UserInfo.Media> sortedPhotos = sortUnlockedFirst(this.photoList);
                this.photoList.clear();
                this.photoList.addAll(sortedPhotos);
                // The banner adapter is notified after photoList is rewritten in place so the new
                // order shows.
                this.binding.banner.getAdapter().notifyDataSetChanged();
                Intent intent = new Intent(this, LookPhotoActivity.class);
                intent.putParcelableArrayListExtra("mediaList", this.photoList);
                intent.putExtra("mediaId", media.getMediaId());
                startActivity(intent);
            } else if (TextUtils.equals(media.getMediaType(), "video")) {
                for (UserInfo.Media video : this.videoList) {
                    if (TextUtils.equals(video.getMediaId(), media.getMediaId())) {
                        video.setLock(false);
                        break;
                    }
                }
                List<UserInfo.Media> sortedVideos = sortUnlockedFirst(this.videoList);
                this.videoList.clear();
                this.videoList.addAll(sortedVideos);
                this.videoAdapter.notifyDataSetChanged();
                // The player is started for the entry with the unlocked id found after re-sorting.
                for (UserInfo.Media video : this.videoList) {
                    if (TextUtils.equals(video.getMediaId(), media.getMediaId())) {
                        Intent intent = new Intent(this, MediaPlayerActivity.class);
                        intent.putExtra("media", video);
                        startActivity(intent);
                    }
                }
            }
        } else {
            ToastUtils.showShort(R.string.fail);
        }
    }

    /**
     * Stable partition: relative order is kept inside each group, so [L1, U1, L2, U2] becomes [U1,
     * U2, L1, L2]. Returns a new list and leaves the input untouched.
     */
    public final List<UserInfo.Media> sortUnlockedFirst(List<UserInfo.Media> list) {
        List<UserInfo.Media> unlocked = new ArrayList<>();
        List<UserInfo.Media> locked = new ArrayList<>();
        for (UserInfo.Media media : list) {
            if (media.isLock()) {
                locked.add(media);
            } else {
                unlocked.add(media);
            }
        }
        List<UserInfo.Media> sorted = new ArrayList<>();
        sorted.addAll(unlocked);
        sorted.addAll(locked);
        return sorted;
    }

    /**
     * The banner and indicator are built only while the banner is empty, so later refreshes (such
     * as a user-info reload on resume) leave them alone, while the video list is rebuilt on every
     * call.
     */
    public final void refreshMediaLists() {
        if (this.binding.banner.getAdapter().getRealCount() == 0) {
            this.photoList.clear();
            // Info photos come before charge photos, each half already unlocked-first, so the
            // whole list is not sorted overall: info [U, L] plus charge [U] gives [U, L, U].
            this.photoList.addAll(this.infoPhotos);
            this.photoList.addAll(this.chargePhotos);
            this.binding.banner.setDatas(this.photoList);
            int size = this.photoList.size();
            this.binding.indicator.removeAllViews();
            // Indicator bars are added only for two or more photos; each has equal weight, is 3dp
            // tall and has 1.5dp margins on each side, giving 3dp gaps between bars.
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    View view = new View(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(3.0f), 1.0f);
                    int margin = ScreenUtil.dp2px(1.5f);
                    layoutParams.setMargins(margin, 0, margin, 0);
                    view.setLayoutParams(layoutParams);
                    view.setBackgroundResource(R.drawable.personal_indicator_sel);
                    this.binding.indicator.addView(view);
                }
            }
            // Highlights the first bar to match the banner's starting page; it has no effect when
            // there are fewer than two bars.
            updateIndicator(0);
        }
        this.videoList.clear();
        this.videoList.addAll(this.infoVideos);
        this.videoList.addAll(this.chargeVideos);
        // The videos section hides when both sources together have no videos.
        this.binding.videosLayout.setVisibility(this.videoList.size() <= 0 ? View.GONE : View.VISIBLE);
        this.videoAdapter.setNewInstance(this.videoList);
    }

    public final void updateIndicator(int position) {
        int childCount = this.binding.indicator.getChildCount();
        // With zero or one bar nothing changes; otherwise only the bar at position uses the
        // selected drawable and all others use the normal one.
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                this.binding.indicator.getChildAt(i).setBackgroundResource(i == position ? R.drawable.personal_indicator_sel : R.drawable.personal_indicator_normal);
            }
        }
    }

    /**
     * Items whose type is neither "photo" nor "video" are dropped. A null or empty input returns
     * two empty lists, so callers can always call addAll.
     */
    public final AllMediaList splitMedia(List<UserInfo.Media> list) {
        if (list == null || list.size() == 0) {
            return new AllMediaList(new ArrayList<>(), new ArrayList<>());
        }
        List<UserInfo.Media> unlockedPhotos = new ArrayList<>();
        List<UserInfo.Media> lockedPhotos = new ArrayList<>();
        List<UserInfo.Media> unlockedVideos = new ArrayList<>();
        List<UserInfo.Media> lockedVideos = new ArrayList<>();
        for (UserInfo.Media media : list) {
            if (TextUtils.equals(media.getMediaType(), "photo")) {
                if (media.isLock()) {
                    lockedPhotos.add(media);
                } else {
                    unlockedPhotos.add(media);
                }
            } else if (TextUtils.equals(media.getMediaType(), "video")) {
                if (media.isLock()) {
                    lockedVideos.add(media);
                } else {
                    unlockedVideos.add(media);
                }
            }
        }
        List<UserInfo.Media> photos = new ArrayList<>();
        List<UserInfo.Media> videos = new ArrayList<>();
        photos.addAll(unlockedPhotos);
        photos.addAll(lockedPhotos);
        videos.addAll(unlockedVideos);
        videos.addAll(lockedVideos);
        return new AllMediaList(photos, videos);
    }

    /**
     * Pairs the photo and video lists returned by splitMedia, each ordered unlocked first.
     */
    public static class AllMediaList {
        public List<UserInfo.Media> photos;
        public List<UserInfo.Media> videos;

        public AllMediaList(List<UserInfo.Media> photos, List<UserInfo.Media> videos) {
            this.photos = photos;
            this.videos = videos;
        }
    }

    /**
     * Puts the id under the same "userId" key that handleIntent reads.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, BroadcasterPageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowedChange(RefreshFollowedEvent refreshFollowedEvent) {
        if (refreshFollowedEvent != null && refreshFollowedEvent.isAddFriend()) {
            this.binding.addFriend.setVisibility(View.GONE);
            this.isFriend = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile and online status are fetched again on every resume, so both reload after
        // returning from another screen.
        this.userInfoPresenter.getUserInfo(this.userId);
        this.broadcasterPagePresenter.getUserOnlineStatus(this.userId);
    }
}
