/*
 * Sets up three tabs as fragments that are added once and afterwards only shown or hidden, and
 * starts the session work once the views exist. initView must run before initListener, which
 * indexes into tabs, and initData must run before afterViews, which calls the presenter. Pop-ups
 * go through the shared DialogTaskHolder queue: the gifted-coins task is queued first, a promotion
 * task may follow, and runNext is called once the promotion request answers either way. A
 * main-thread handler repeats the socket check until onDestroy removes it.
 */
package com.example.myapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityMainBinding;
import com.example.myapplication.databinding.LayoutNavBadgeBinding;
import com.example.myapplication.manager.CoinGoodsManager;
import com.example.myapplication.manager.IMManager;
import com.example.myapplication.manager.PromotionManager;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.model.event.LogoutEvent;
import com.example.myapplication.module.component.GiftManager;
import com.example.myapplication.module.home.HomeMessageFragment;
import com.example.myapplication.module.home.HomeMineFragment;
import com.example.myapplication.module.home.HomeVideoFragment;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.video.socket.SocketIOManager;
import com.example.myapplication.task.DialogTaskContract;
import com.example.myapplication.task.DialogTaskHolder;
import com.example.myapplication.task.PresentCoinsDialogTask;
import com.example.myapplication.task.TaskDismissListener;
import com.example.myapplication.utils.DateUtils;
import com.example.myapplication.widgets.dialog.PromotionDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: home, messages and mine tabs over one container. Starting it starts the session:
 * socket and IM connections, coin goods and gifts, and the queued promotion and gifted-coins
 * pop-ups.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements MainContract.View {
    /**
     * How often the socket connection is checked and, when down, made again.
     */
    public static final long CONNECTION_CHECK_INTERVAL = 10_000L;

    /**
     * Created in initData and used by afterViews, so it is null until initData has run.
     */
    public MainPresenterImpl mainPresenter;
    /**
     * Slot order is home 0, messages 1, mine 2, matching tabs, so one index selects both the
     * fragment and its tab.
     */
    public final Fragment[] fragments = new Fragment[3];
    public View[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    public int currentIndex = -1;
    public LayoutNavBadgeBinding messageBadge;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable connectionCheck = new Runnable() {
        @Override
        public void run() {
            SocketIOManager.getInstance().connectionChecker.run();
            // Reposting itself after each run makes the check repeat until onDestroy removes it.
            handler.postDelayed(this, CONNECTION_CHECK_INTERVAL);
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData() {
        mainPresenter = createPresenter(MainPresenterImpl.class);
    }

    @Override
    public void initView() {
        tabs = new View[]{binding.tabHome, binding.tabMessage, binding.tabMine};
        // Inflated straight into the messageBadge container, so the badge is attached here.
        messageBadge = LayoutNavBadgeBinding.inflate(getLayoutInflater(), binding.messageBadge, true);
        // All three tabs are made now, so the messages tab counts unread calls from the start.
        fragments[0] = new HomeVideoFragment();
        fragments[1] = new HomeMessageFragment();
        fragments[2] = new HomeMineFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Each fragment is added and hidden in the same transaction, so none is visible before
            // showTab picks one.
            transaction.add(binding.container.getId(), fragment).hide(fragment);
        }
        // commitNow attaches the fragments synchronously, so the showTab(0) call that follows
        // works on fragments that are already added.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    @Override
    public void afterViews() {
        // The socket check runs now and then every CONNECTION_CHECK_INTERVAL, so a dropped
        // connection is made again.
        handler.post(connectionCheck);
        IMManager.getInstance().connect();
        CoinGoodsManager.getInstance().loadGoods(null);
        GiftManager.getInstance().loadGifts();
        // The promotion answer queues its pop-up behind the gifted-coins one.
        DialogTaskHolder.getInstance().tasks.add(new PresentCoinsDialogTask(this));
        // The answer arrives in showRecharge or showError, and both end with runNext, which is
        // what first moves the queue.
        mainPresenter.getPromotion("GP");
    }

    /**
     * Shows the tab at index; the others are hidden, not destroyed.
     */
    public void showTab(int index) {
        // Tapping the tab that is already shown does nothing.
        if (index == currentIndex) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
            tabs[currentIndex].setSelected(false);
        }
        transaction.show(fragments[index]);
        // Applied synchronously, so the selection state set below matches what is on screen.
        transaction.commitNow();
        tabs[index].setSelected(true);
        currentIndex = index;
    }

    /**
     * The messages tab's badge shows the unread count, hidden at 0.
     */
    public void setMessageBadge(int count) {
        messageBadge.badgeNum.setText(String.valueOf(count));
        // A count of 3 shows "3"; 0 or below hides the badge, though the text is still set.
        messageBadge.badgeNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        // A failed promotion request still calls runNext, so the tasks already queued are not left
        // waiting.
        DialogTaskHolder.getInstance().runNext();
    }

    @Override
    public void showRecharge(@Nullable final Recharge recharge) {
        // Stored even when null, so the manager always holds the latest answer.
        PromotionManager.getInstance().setRecharge(recharge);
        // Only a promotion with time left queues a pop-up; null or 0 or less skips it, but the
        // queue still runs below.
        if (recharge != null && recharge.getSurplusMillisecond() > 0) {
            DialogTaskHolder.getInstance().tasks.add(new DialogTaskContract.DialogTask() {
                @Override
                public void execute(DialogTaskContract.OnTaskCallback callback) {
                    // The task may run after this screen has closed; it then reports done at once
                    // so later tasks are not blocked.
                    if (isFinishing() || isDestroyed()) {
                        callback.onDone();
                        return;
                    }
                    PromotionDialog dialog = new PromotionDialog(MainActivity.this, recharge,
                            DateUtils.formatElapsed(recharge.getSurplusMillisecond()));
                    // The task ends when the dialog is dismissed, which lets the next queued task
                    // run.
                    dialog.setOnDismissListener(new TaskDismissListener(callback));
                    dialog.show();
                }
            });
        }
        DialogTaskHolder.getInstance().runNext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Login is opened before finishing, so Back after logout does not return to this screen.
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void onDestroy() {
        // Removing the pending check ends the repost chain; without it the runnable keeps running
        // and holds this activity after destroy.
        handler.removeCallbacks(connectionCheck);
        super.onDestroy();
    }
}
