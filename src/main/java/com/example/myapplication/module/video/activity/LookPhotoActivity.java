package com.example.myapplication.module.video.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityLookPhotoBinding;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.video.adapter.LookPhotoAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen viewer for a user's media. It shows only unlocked items and a "current/total" label.
 */
public class LookPhotoActivity extends BaseActivity<ActivityLookPhotoBinding> {
    public final List<UserInfo.Media> mediaList = new ArrayList<>();
    public int currentIndex = 0;

    @Override
    public void initView() {
        LookPhotoAdapter adapter = new LookPhotoAdapter(mediaList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updatePage(position);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping any page closes the viewer.
                finish();
            }
        });
        // Opens on the item chosen in handleIntent, or on the first item.
        updatePage(currentIndex);
    }

    public final void updatePage(int position) {
        // The label is 1-based. Position 0 of 5 items reads "1/5".
        binding.currentPosition.setText(String.format(Locale.getDefault(), "%1$d/%2$d", position + 1, mediaList.size()));
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Locked items are dropped before indexing, so currentIndex counts only unlocked items. If
        // mediaId is missing or locked, the index stays 0.
        mediaList.clear();
        List<UserInfo.Media> list = intent.getParcelableArrayListExtra("mediaList");
        String mediaId = intent.getStringExtra("mediaId");
        if (list != null && list.size() > 0) {
            //过滤掉锁定的媒体
            for (UserInfo.Media media : list) {
                if (!media.isLock()) {
                    mediaList.add(media);
                }
            }
        }
        //默认选中
        for (int i = 0, size = mediaList.size(); i < size; i++) {
            UserInfo.Media media = mediaList.get(i);
            if (TextUtils.equals(mediaId, media.getMediaId())) {
                currentIndex = i;
                break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }
}
