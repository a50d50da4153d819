package com.example.myapplication.module.video.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityMediaPlayerBinding;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.widgets.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerActivity extends BaseActivity<ActivityMediaPlayerBinding> implements View.OnClickListener {
    public UserInfo.Media media;

    @Override
    public void initView() {
        // Native player libraries must be loaded before the video view creates its player.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        binding.videoView.setListener(new IjkVideoView.VideoPlayerListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Log.i("cgh", "MediaPlayerActivity.java.onCompletion(): ");
                // On completion the play button is shown so the user can start the video again.
                binding.play.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Playback starts as soon as the player is prepared, and the spinner is hidden.
                iMediaPlayer.start();
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.i("cgh", "MediaPlayerActivity.java.onError(): ");
                return false;
            }
        });
        // Relies on the "media" extra read in handleIntent. A missing extra leaves media null
        // here.
        binding.videoView.setPath(media.getMediaUrl());
        if (binding.videoView.mediaPlayer != null) {
            binding.videoView.mediaPlayer.start();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        media = intent.getParcelableExtra("media");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.videoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the video only pauses it. Resuming always goes through the play button, which
        // hides itself.
        if (v.getId() == binding.back.getId()) {
            finish();
        } else if (v.getId() == binding.play.getId()) {
            if (binding.videoView.mediaPlayer != null) {
                binding.videoView.mediaPlayer.start();
            }
            binding.play.setVisibility(View.GONE);
        } else if (v.getId() == binding.videoView.getId()) {
            boolean isPlaying = binding.videoView.mediaPlayer != null && binding.videoView.mediaPlayer.isPlaying();
            if (isPlaying) {
                if (binding.videoView.mediaPlayer != null) {
                    binding.videoView.mediaPlayer.pause();
                }
                binding.play.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Reset before release, then the field is nulled. Later null checks in onClick and onPause
        // then skip the player.
        if (binding.videoView.mediaPlayer != null) {
            binding.videoView.mediaPlayer.reset();
            binding.videoView.mediaPlayer.release();
            binding.videoView.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground and shows the play button, which resumes it.
        boolean isPlaying = binding.videoView.mediaPlayer != null && binding.videoView.mediaPlayer.isPlaying();
        if (isPlaying) {
            if (binding.videoView.mediaPlayer != null) {
                binding.videoView.mediaPlayer.pause();
            }
            binding.play.setVisibility(View.VISIBLE);
        }
    }
}
