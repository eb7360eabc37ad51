/*
 * Lists recommendations for a game detail page, loaded page by page through NetService into
 * RecommendAdapter. ButterKnife binds the list and a show-more button that opens Main2Activity.
 * loadRecommend keeps one request in flight with the loading flag and drops responses whose game
 * id no longer matches, so setGameId can switch games while an older request is pending. nextPage
 * holds the server's next page, with -1 ending load-more.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameDetailRecommendBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.detail.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.main.Main2Activity;

/**
 * <p>游戏详情--推荐页面</p>
 */

public class RecommendFragment extends BaseTitleFragment implements
        View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView, so they
     * are valid only between the two.
     */
    @Bind(R.id.xrv_recommend)
    XRecyclerView xrvRecommend;
    @Bind(R.id.tv_show_more)
    TextView tvShowMore;

    private String gameId;

    /**
     * Flag values for loadRecommend: 0 replaces the adapter's games, 1 appends.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    /**
     * Next page to request, taken from each accepted response; -1 means no more pages.
     */
    private int nextPage = 0;

    /**
     * Label from the arguments, sent unchanged with every recommend request.
     */
    private String plainLabel;

    private RecommendAdapter adapter;

    private LoadPageController loadingHelper;

    /**
     * True while a request is pending; loadRecommend does nothing while it is set, and only a
     * response for the current game clears it.
     */
    private boolean loading = false;

    public RecommendFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are stored under "game_id" and "plain_label", the keys onCreate reads back.
     */
    public static RecommendFragment newInstance(String gameId, String plainLabel) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        args.putString("plain_label", plainLabel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
            plainLabel = getArguments().getString("plain_label");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_game_detail_racommend, container, false);
        // Binding must come before initViews, which uses the bound list.
        ButterKnife.bind(this, contentView);
        initViews(contentView);
        return contentView;
    }

    private void initViews(View context) {
        xrvRecommend.setPullRefreshEnabled(false);
        xrvRecommend.setLoadingListener(this);
        xrvRecommend.setLoadingMoreEnabled(true);
        xrvRecommend.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RecommendAdapter(mActivity, this);
        xrvRecommend.setAdapter(adapter);
        // First load asks for nextPage, 0 at this point, in replace mode.
        loadRecommend(nextPage, refreshMode);

        loadingHelper = new LoadPageController((xrvRecommend));
        loadingHelper.showLoading();
    }

    public void setGameId(String gameId) {
        // Empty ids are ignored. Clearing loading lets the new game's request go out even if one
        // for the old game is still pending; that older response is then dropped by the game id
        // check.
        if (!TextUtils.isEmpty(gameId)) {
            this.gameId = gameId;

            if (loadingHelper != null) {
                loadingHelper.showLoading();
            }
            loading = false;
            loadRecommend(0, refreshMode);

        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on and reloads page 1 in replace mode.
        xrvRecommend.setLoadingMoreEnabled(true);
        loadRecommend(1, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // When the last response returned -1, load-more is disabled and a toast reports the end
        // instead of requesting.
        if (nextPage != -1) {
            loadRecommend(nextPage, loadMoreMode);
        } else {
            xrvRecommend.setLoadingMoreEnabled(false);
            ToastHelper.showToast(mActivity, "没有更多了");
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void loadRecommend(int page, final int flag) {
        if (!loading) {
            loading = true;
            // Captures the game id at request time so the callbacks can tell whether setGameId
            // changed it meanwhile.
            final String requestGameId = gameId;
            NetService.getInstance(mActivity)
                    .getGameDetailRecommend(page, gameId, plainLabel, new ResponseCallBack<GameDetailRecommendBean>() {
                        @Override
                        public boolean isActive() {
                            return alive;
                        }

                        @Override
                        public void onSuccess(int next, GameDetailRecommendBean data) {
                            // Stale response: for example a request for game A answered after
                            // setGameId("B") is discarded, closing only a load-more spinner;
                            // loading is left alone because setGameId already cleared it for B's
                            // request.
                            if (!TextUtils.equals(requestGameId, gameId)) {
                                if (flag == loadMoreMode) {
                                    xrvRecommend.loadMoreComplete();
                                }
                                return;
                            }
                            loading = false;
                            loadingHelper.hide();
                            nextPage = next;
                            if (nextPage == -1) {
                                xrvRecommend.setLoadingMoreEnabled(false);
                            } else {
                                xrvRecommend.setLoadingMoreEnabled(true);
                            }

                            // Replace on refresh, append on load-more, then end the matching
                            // spinner.
                            if (flag == refreshMode) {
                                adapter.setGames(data.getList());
                            } else {
                                adapter.addGames(data.getList());
                            }
                            if (flag == refreshMode) {
                                xrvRecommend.refreshComplete();
                            } else {
                                xrvRecommend.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(int flag2, String msg, Throwable throwable) {
                            if (!TextUtils.equals(requestGameId, gameId)) {
                                if (flag == loadMoreMode) {
                                    xrvRecommend.loadMoreComplete();
                                }
                                return;
                            }
                            loading = false;
                            if (flag == refreshMode) {
                                xrvRecommend.refreshComplete();
                            } else {
                                xrvRecommend.loadMoreComplete();
                            }
                            // Only a failed refresh shows the empty image; a failed load-more
                            // keeps the games already shown.
                            if (flag == refreshMode) {
                                loadingHelper.showEmptyImage(R.drawable.active_empty, "暂无活动");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields so the destroyed views are no longer referenced.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_show_more)
    public void onViewClicked() {
        // Opens Main2Activity with the fixed arguments 3 and "1".
        startActivity(Main2Activity.newIntent(mActivity, 3, "1"));
    }
}
