/*
 * Plays one video full screen, taking its URL from the "videourl.extra" extra that getStartIntent
 * sets. onCreate makes the window full screen and starts the JCVideoPlayer full-screen player,
 * whose back button finishes the activity. Pausing releases all players and finishes, so leaving
 * the screen closes it.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.tortenex.gamecenter.R;

import fm.jiecao.jcvideoplayer_lib.IBackBtnListen;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayerActivity extends AppCompatActivity {

    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate and setContentView, so the window is full screen
        // from its first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        startPlayer();
    }

    private void startPlayer() {
        videoUrl = getIntent().getStringExtra("videourl.extra");

        JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard.class, videoUrl, "");
        JCVideoPlayerStandard.setBackBtnListen(new IBackBtnListen() {
            @Override
            public void onBack() {
                finish();
            }
        });
    }

    public static Intent getStartIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videourl.extra", videoUrl);

        return intent;
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
