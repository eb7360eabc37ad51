// Stand-in for the JieCaoVideoPlayer fork (fm.jiecao:jiecaovideoplayer with setBackBtnListen), not served by any registry.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/** The player with a thumbnail (shown until a video plays), a start button and, full screen, a back button. */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    private static IBackBtnListen backListen;
    public ImageView thumbImageView;
    private final ImageView startButton, backButton;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(-1, -1));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    releaseAllVideos();
                    if (backListen != null) backListen.onBack();
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    // Tapping while playing releases the player, so the next tap starts again from
                    // the beginning; the library pauses instead and later resumes.
                    releaseAllVideos();
                } else startVideo();
            }
        };
        startButton.setOnClickListener(click);
        backButton.setOnClickListener(click);
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public static void setBackBtnListen(IBackBtnListen listen) {
        backListen = listen;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        boolean playing = state == CURRENT_STATE_PLAYING;
        thumbImageView.setVisibility(playing ? GONE : VISIBLE);
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        backButton.setVisibility(currentScreen == SCREEN_WINDOW_FULLSCREEN ? VISIBLE : GONE);
    }
}
