/*
 * Shows the default search page, with recommended games in a horizontal list and hot tips as tag
 * chips. onCreateView binds views, shows a loading state and calls requestDefaultData. A
 * successful reply is kept in searchBean, fills both widgets and is passed on to the host
 * NewSearchActivity, while an error shows a retry view that reloads. Clicks on games and tags read
 * back from searchBean by position, so they depend on a reply having arrived.
 */
package com.tortenex.gamecenter.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.GameTipBean;
import com.tortenex.gamecenter.bean.NewSearchBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.BaseFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.search.NewSearchActivity;
import com.tortenex.gamecenter.view.search.TipGamesActivity;
import com.tortenex.gamecenter.view.search.adapter.SearchDefaultAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDefaultFragment extends BaseFragment implements View.OnClickListener, TagFlowLayout.OnTagClickListener {

    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    private LoadPageController loadPageController;

    private SearchDefaultAdapter adapter;

    private NewSearchBean searchBean;

    /**
     * Guards against overlapping loads. Both callbacks clear it, so a retry after an error can go
     * out.
     */
    private boolean requesting = false;

    public static SearchDefaultFragment newInstance() {
        return new SearchDefaultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_default, container, false);

        ButterKnife.bind(this, rootView);

        // Loading, error and hidden states are switched through this controller on the content
        // container.
        loadPageController = new LoadPageController(layoutContent);

        adapter = new SearchDefaultAdapter(mActivity, this);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(adapter);

        tflHot.setOnTagClickListener(this);

        loadPageController.showLoading();

        requestDefaultData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void requestDefaultData() {
        // A call while a load is pending returns without queuing another.
        if (requesting) {
            return;
        }

        requesting = true;
        NetService.getInstance(mActivity).getDefaultSearch(new ResponseCallBack<NewSearchBean>() {
            @Override
            public void onSuccess(int reqCode, NewSearchBean response) {
                requesting = false;
                loadPageController.hide();

                // The reply is kept so the click handlers can map positions back to games and
                // tips.
                searchBean = response;

                adapter.setItems(searchBean.getGames());

                // Without tips, the flow layout keeps any adapter it already had. Each chip is a
                // text view inflated against tflHot without being attached, and it shows the tip
                // name.
                if(searchBean.getTips()!=null){
                    tflHot.setAdapter(new TagAdapter<GameTipBean>(searchBean.getTips()) {
                        @Override
                        public View getView(FlowLayout parent, int position, GameTipBean tip) {
                            TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.layout_game_tips_item, tflHot, false);
                            tv.setText(tip.getName());
                            return tv;
                        }
                    });
                }

                ((NewSearchActivity)mActivity).setRecommendGames(searchBean.getGames());
            }

            @Override
            public void onError(int reqCode, String errorMsg, Throwable t) {
                requesting = false;

                ToastHelper.showToast(mActivity, errorMsg);
                // The retry listener shows loading again before re-requesting, which repeats the
                // same flow as the first load.
                loadPageController.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadPageController.showLoading();
                        requestDefaultData();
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
        int id = v.getId();
        switch (id) {
            case R.id.layout_content:
                // The clicked view's tag holds the game's index in searchBean's games, the same
                // list that was given to the adapter.
                GameBean game = searchBean.getGames().get((Integer) v.getTag());
                startActivity(GameDetailActivity.createIntent(mActivity, game.getGame_id()));
                break;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        GameTipBean tip = searchBean.getTips().get(position);
        // Same routing as the candidate-words list: 0 opens the tip's games, 1 searches through
        // the host activity and 2 opens the game detail; any other type does nothing.
        switch (tip.getType()){
            case 0:
                startActivity(TipGamesActivity.newIntent(mActivity, tip.getTip_id(), tip.getType()+"", tip.getName()));
                break;
            case 1:
                ((NewSearchActivity)mActivity).searchByTip(tip.getTip_id(), tip.getType());
                break;
            case 2:
                startActivity(GameDetailActivity.createIntent(mActivity, tip.getTip_id()));
                break;
        }
        return true;
    }
}
