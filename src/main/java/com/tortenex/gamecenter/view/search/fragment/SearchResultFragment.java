/*
 * Shows keyword search results as a paged list, plus a row of tappable tip tags, with loading,
 * error and empty states drawn over the content container by LoadPageController. search and
 * loadTips start requests and store the live call in the single request field. Each callback
 * checks that field against its own call, so a replaced or cancelled request's response is
 * dropped. loadResults replaces the list in refresh mode and appends in load-more mode, taking the
 * next page number from the response code. Clicks open game details or tip collections, or hand
 * keyword tips back to the host activity.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchResultAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener, TagFlowLayout.OnTagClickListener {
    @Bind(R.id.xrv_search_result)
    XRecyclerView xrvSearchResult;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Mode flags for loadResults: refresh replaces tips and games, load more only appends games.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    /**
     * Games shown by the empty state. onClick also indexes this list when a layout_content view is
     * clicked.
     */
    private List<GameBean> fallbackGames = new ArrayList<>();
    private SearchResultAdapter adapter;
    private String keyword;
    /**
     * Games gathered across all pages. onClick indexes it by the clicked card's tag, so its order
     * must match what the adapter was given.
     */
    private List<GameBean> games = new ArrayList<>();
    private List<GameTipBean> tips = new ArrayList<>();
    /**
     * Next page to ask for, copied from the response code. -1 turns load-more off.
     */
    private int nextPage = 0;
    /**
     * The one call in flight. While it is non-null, loadTips and loadResults start nothing new.
     */
    private Call request;
    private LoadPageController stateHelper;
    public static SearchResultFragment newInstance(){
        return new SearchResultFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, view);
        stateHelper = new LoadPageController(layoutContent);
        adapter = new SearchResultAdapter(mActivity, this);
        xrvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pull-refresh and load-more both start off. The first successful loadResults response
        // turns load-more on unless nextPage is -1.
        xrvSearchResult.setPullRefreshEnabled(false);
        xrvSearchResult.setLoadingMoreEnabled(false);
        xrvSearchResult.setLoadingListener(this);
        xrvSearchResult.setAdapter(adapter);
        tflHot.setOnTagClickListener(this);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSupportInvisible() {
        Analytics.trackSearchResultShow(mActivity);
        super.onSupportInvisible();
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen here. A null argument
     * keeps the previous fallback list.
     */
    public void setFallbackGames(List<GameBean> gameList){
        if(gameList != null){
            this.fallbackGames.clear();
            this.fallbackGames.addAll(gameList);
        }
    }

    public void search(String keyword){
        // An empty keyword, or one equal to the last searched keyword, is ignored. Repeating the
        // same search therefore does not fetch again.
        if(TextUtils.isEmpty(keyword) || TextUtils.equals(keyword, this.keyword))return;
        // Cancelling and nulling request lets loadResults start, since it refuses to run while a
        // call is set. A late callback from the old call then fails its identity check.
        // loadMoreComplete resets the footer in case a page load was pending.
        if(request != null){
            request.cancel();
            request = null;
            xrvSearchResult.loadMoreComplete();
        }
        this.keyword = keyword;
        stateHelper.showLoading();
        loadResults(0, refreshMode);
    }
    /**
     * Loads tips and games for the given keyword without storing it in this.keyword. It does
     * nothing while another request is in flight.
     */
    public void loadTips(final String keyword){
        if(request != null)return;
        stateHelper.showLoading();
        // The one-element array lets the anonymous callback read the call returned by getTipGames,
        // which it compares against request.
        final Call[] call = new Call[1];
        request = call[0] = NetService.getInstance(mActivity).getTipGames(keyword, "1", 0, new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int code, NewSearchBean result) {
                if(request != call[0])return;
                request = null;
                stateHelper.hide();
                tips.clear();
                if(result.getTips() != null){
                    tips.addAll(result.getTips());
                    tflHot.setAdapter(new TagAdapter<GameTipBean>(tips) {
                        @Override
                        public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, GameTipBean gameTipBean) {
                            TextView tvTip = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.layout_game_tips_item, tflHot, false);
                            tvTip.setText(gameTipBean.getName());
                            return tvTip;
                        }
                    });
                }
                games.clear();
                // With no games, the empty state is shown with the fallback list and this fragment
                // as its click listener.
                if(result.getGames() != null && result.getGames().size() > 0){
                    games.addAll(result.getGames());
                    adapter.setGames(games);
                }else {
                    stateHelper.showSearchResultEmpty(mActivity, fallbackGames, SearchResultFragment.this);
                }
            }

            @Override
            public void onError(int code, String msg, Throwable tr) {
                if(request != call[0])return;
                request = null;
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTips(keyword);
                    }
                });
            }

            @Override
            public boolean isActive() {
                return alive;
            }
        });
    }
    /**
     * Fetches one page for the stored keyword. Both callbacks clear request before updating views,
     * so the next load can start.
     */
    private void loadResults(int page, final int mode){
        if(request != null)return;
        final Call[] call = new Call[1];
        request = call[0] = NetService.getInstance(mActivity).searchByKeyword(keyword, page, new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int code, NewSearchBean result) {
                if(request != call[0])return;
                request = null;
                stateHelper.hide();
                // Example: a response code of 2 makes the next onLoadMore ask for page 2, while -1
                // hides the load-more footer.
                nextPage = code;
                if(-1==nextPage){
                    xrvSearchResult.setLoadingMoreEnabled(false);
                }else {
                    xrvSearchResult.setLoadingMoreEnabled(true);
                }
                // Only a refresh replaces the tag list and clears games. A load more keeps both
                // and only appends.
                if(mode == refreshMode){
                    xrvSearchResult.refreshComplete();
                    tips.clear();
                    if(result.getTips() != null){
                        tips.addAll(result.getTips());
                        tflHot.setAdapter(new TagAdapter<GameTipBean>(tips) {
                            @Override
                            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, GameTipBean gameTipBean) {
                                TextView tvTip = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.layout_game_tips_item, tflHot, false);
                                tvTip.setText(gameTipBean.getName());
                                return tvTip;
                            }
                        });
                    }
                    games.clear();
                }else {
                    xrvSearchResult.loadMoreComplete();
                }
                if(result.getGames() != null && result.getGames().size() > 0){
                    games.addAll(result.getGames());
                    adapter.setGames(games);
                }else if(games.isEmpty()){
                    stateHelper.showSearchResultEmpty(mActivity, fallbackGames, SearchResultFragment.this);
                }
            }

            @Override
            public void onError(int code, String msg, Throwable tr) {
                if(request != call[0])return;
                request = null;
                if(mode == refreshMode){
                    xrvSearchResult.refreshComplete();
                }else {
                    xrvSearchResult.loadMoreComplete();
                }
                // The server message is toasted and the error state is shown, even when only a
                // load more failed.
                ToastHelper.showToast(mActivity, msg);
                stateHelper.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateHelper.showLoading();
                        // A retry always restarts from page 0 in refresh mode.
                        loadResults(0, refreshMode);
                    }
                });
            }

            @Override
            public boolean isActive() {
                return alive;
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.card_view://游戏
                // The card's tag is read as its Integer position in games.
                GameBean gameBean = games.get((int)v.getTag());
                Analytics.trackSearchResultClick(mActivity, gameBean.getGame_name(), 2);
                startActivity(GameDetailActivity.createIntent(mActivity, gameBean.getGame_id()));
                break;
            case R.id.layout_content:
                // The clicked view's tag is read as an index into fallbackGames, the list passed
                // to showSearchResultEmpty.
                GameBean hotGame = fallbackGames.get((int)v.getTag());
                Analytics.trackSearchResultClick(mActivity, hotGame.getGame_name(), 2);
                startActivity(GameDetailActivity.createIntent(mActivity, hotGame.getGame_id()));
                break;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
        GameTipBean tipBean = tips.get(position);
        Analytics.trackSearchResultClick(mActivity, tipBean.getName(), tipBean.getType());
        // Type 0 opens a collection with the type passed as a string. Type 1 casts the host to
        // NewSearchActivity and searches by the tip. Type 2 opens the tip id as a game. Other
        // types are only tracked. Returning true marks the tap as handled.
        switch (tipBean.getType()){
            case 0://合集
                startActivity(TipGamesActivity.newIntent(mActivity, tipBean.getTip_id(), tipBean.getType() + "", tipBean.getName()));
                break;
            case 1://关键词
                ((NewSearchActivity)mActivity).searchByTip(tipBean.getTip_id(), tipBean.getType());
                break;
            case 2://游戏
                startActivity(GameDetailActivity.createIntent(mActivity, tipBean.getTip_id()));
                break;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Reloads page 0 in refresh mode. Like any load, it is skipped while a request is in
        // flight.
        loadResults(0, refreshMode);
    }

    @Override
    public void onLoadMore() {
        // Asks for nextPage. It is skipped while a request is in flight, because loadResults
        // returns early.
        loadResults(nextPage, loadMoreMode);
    }
}
