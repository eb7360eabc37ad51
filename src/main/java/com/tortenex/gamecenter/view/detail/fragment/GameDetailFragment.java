/*
 * Shows a game's description and a horizontal strip of media items, loaded in one request that
 * also sends the channel from ChannelUtil. onCreateView binds the views, installs a pre-draw check
 * that collapses long descriptions, shows loading and starts loadDetail; setGameId reloads for
 * another game. loadDetail allows one request at a time and remembers the id it asked for, so a
 * reply for a replaced id is dropped and the load repeats for the current id. The show-more arrow
 * toggles the description between 5 and 50 lines, its activated state meaning collapsed.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.VideoPlayerActivity;
import com.tortenex.gamecenter.view.detail.adapter.GameResAdapter;
import com.tortenex.userinfolibrary.net.ChannelUtil;

public class GameDetailFragment extends BaseTitleFragment {
    @Bind(R.id.gameDescTextView)
    TextView gameDescTextView;
    @Bind(R.id.iv_show_more)
    ImageView ivShowMore;
    @Bind(R.id.gameVideoRecyclerView)
    RecyclerView gameVideoRecyclerView;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    private GameResAdapter videoAdapter;
    private String gameId;

    private LoadPageController statusHelper;

    /**
     * True while a request is in flight; loadDetail returns at once when it is set.
     */
    private boolean loading = false;
    /**
     * True until the pre-draw listener has measured the description once; each successful load
     * sets it back so the new text is measured again.
     */
    private boolean firstDraw = true;
    /**
     * Kept so the next successful load can remove the old item listener before adding a new one;
     * without this, each reload would add another listener and one tap would run all of them.
     */
    private OnItemClickListener videoClickListener;

    public GameDetailFragment() {

    }

    public static GameDetailFragment newInstance(String gameId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail, container, false);
        ButterKnife.bind(this, view);
        // on the first draw, collapse long descriptions and show the expand arrow
        gameDescTextView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (firstDraw) {
                    // Example: text laid out in 8 lines is cut to 5 with a down arrow and
                    // activated set to true; text of 3 lines gets the 50-line cap and the arrow is
                    // hidden.
                    if (gameDescTextView.getLineCount() > 5) {
                        gameDescTextView.setMaxLines(5);
                        ivShowMore.setVisibility(View.VISIBLE);
                        ivShowMore.setImageResource(R.drawable.arrow_down_red);
                        ivShowMore.setActivated(true);
                    } else {
                        gameDescTextView.setMaxLines(50);
                        ivShowMore.setVisibility(View.GONE);
                    }
                    firstDraw = false;
                }
                // Returning true lets the frame draw; the listener stays registered but does
                // nothing until firstDraw is reset.
                return true;
            }
        });
        gameVideoRecyclerView.setNestedScrollingEnabled(false);
        // One span laid out horizontally gives a single scrolling row; nested scrolling is off so
        // the list does not take part in the NestedScrollView's nested scrolling.
        gameVideoRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        statusHelper = new LoadPageController(scrollView);
        statusHelper.showLoading();
        loadDetail();
        return view;
    }

    /**
     * Ignores a null or empty id. If a request is already running, the loadDetail call below
     * returns at once, but that request's callback sees the changed gameId and reloads for it.
     */
    public void setGameId(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            this.gameId = gameId;
            if (statusHelper != null) {
                statusHelper.showLoading();

            }
            loadDetail();
        }
    }

    private void loadDetail() {
        if (loading) return;
        loading = true;
        final String requestId = gameId;
        NetService.getInstance(mActivity).getGameDetail(gameId,ChannelUtil.getChannel(mActivity), new ResponseCallBack<GameDetailBean>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int code, final GameDetailBean gameDetailBean) {
                loading = false;
                // The reply is for a replaced game id, so it is discarded and the current id is
                // requested; the screen stays in its present state until that reply arrives.
                if (!TextUtils.equals(requestId, gameId)) {
                    loadDetail();
                    return;
                }
                statusHelper.hide();
                // A new adapter is built from each reply instead of updating the old one.
                videoAdapter = new GameResAdapter(mActivity, R.layout.gamevideoitem, gameDetailBean.getGame_res());
                gameVideoRecyclerView.setAdapter(videoAdapter);
                // The cap is raised to 50 and firstDraw reset so the pre-draw listener counts the
                // new text's lines and decides again whether to collapse it.
                gameDescTextView.setMaxLines(50);
                gameDescTextView.setText(gameDetailBean.getGame_desc());
                firstDraw = true;

                if (videoClickListener != null) {
                    gameVideoRecyclerView.removeOnItemTouchListener(videoClickListener);
                }
                videoClickListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked item view's tag is read as a boolean; only items tagged true
                        // open VideoPlayerActivity.
                        boolean tag = (boolean) view.getTag();
                        if (tag) {
                            int position2 = position;
                            // gameDetailBean is the reply the adapter was built from, so position
                            // indexes the same game_res list that is shown.
                            startActivity(VideoPlayerActivity.getStartIntent(GameDetailFragment.this.mActivity, gameDetailBean.getGame_res().get(position2).getRes_video_url()));
                        }
                    }
                };
                gameVideoRecyclerView.addOnItemTouchListener(videoClickListener);

            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                loading = false;
                if (!TextUtils.equals(requestId, gameId)) {
                    loadDetail();
                    return;
                }
                // Code 1 gets the error view and any other code gets the empty-with-wish view;
                // both retry through loadDetail, and msg is shown as a toast either way.
                if (1 == code) {
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadDetail();
                        }
                    });
                } else {
                    statusHelper.showEmptyWithWish(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statusHelper.showLoading();
                            loadDetail();
                        }
                    });
                }
                ToastHelper.showToast(mActivity, msg);
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_show_more)
    public void onViewClicked() {
        // Activated means collapsed: a tap expands to 50 lines with an up arrow, otherwise it
        // collapses to 5 lines with a down arrow.
        if (ivShowMore.isActivated()) {
            gameDescTextView.setMaxLines(50);
            ivShowMore.setImageResource(R.drawable.arrow_up_red);
            ivShowMore.setActivated(false);
        } else {
            gameDescTextView.setMaxLines(5);
            ivShowMore.setImageResource(R.drawable.arrow_down_red);
            ivShowMore.setActivated(true);
        }
    }
}
