// Stand-in for the JieCaoVideoPlayer fork (fm.jiecao:jiecaovideoplayer with setBackBtnListen), not served by any registry.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Plays a video URL with the platform MediaPlayer on a TextureView. */
public abstract class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int SCREEN_LAYOUT_NORMAL = 0, SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPARING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    private static MediaPlayer player;
    private static JCVideoPlayer playing;
    public int currentState = -1, currentScreen;
    public String url;
    protected final TextureView textureView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(-1, -1));
    }

    /**
     * The extra objects are ignored here, while the library's standard player shows the first one
     * as the title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        currentScreen = screen;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Shows the state; subclasses update their controls. */
    public void setUiWitStateAndScreen(int state) {
        currentState = state;
    }

    public void startVideo() {
        releaseAllVideos();
        playing = this;
        player = new MediaPlayer();
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        try {
            player.setDataSource(url);
            if (textureView.isAvailable()) player.setSurface(new Surface(textureView.getSurfaceTexture()));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    public static void releaseAllVideos() {
        if (player != null) player.release();
        player = null;
        if (playing != null) playing.setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        playing = null;
    }

    /** Adds a full-screen player of the given class to the activity's content and starts it. */
    public static void startFullscreen(Context context, Class cls, String url, Object... objects) {
        // The library also hides the action bar and turns the screen to landscape, but this only
        // lays the player over the activity's content view.
        try {
            JCVideoPlayer p = (JCVideoPlayer) cls.getConstructor(Context.class).newInstance(context);
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(p, new LayoutParams(-1, -1));
            p.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
            p.startVideo();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (playing == this && player != null) player.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
