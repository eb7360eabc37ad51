/*
 * Lists recommended games. initData binds the list, attaches a RecommendGameAdapter with a
 * LinearLayoutManager, shows a loading state through LoadPageController and calls
 * loadRecommendGames. That method requests games for the current user's uid. On success it fills
 * the adapter; on error it shows a toast with the message, then offers a retry for code 1 or hides
 * the status view otherwise.
 */
package com.tortenex.gamecenter.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendGameAdapter;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecommendGameBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

/**
 * @describe : 推荐游戏
 */
public class RecommendGameActivity extends CommonToolbarActivity {

    @Bind(R.id.recommend_list)
    RecyclerView recommendList;

    private RecommendGameAdapter recommendAdapter;
    private LoadPageController statusHelper;

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must come first because the following lines use recommendList.
        ButterKnife.bind(this);
        recommendAdapter = new RecommendGameAdapter();
        recommendList.setLayoutManager(new LinearLayoutManager(this));
        recommendList.setAdapter(recommendAdapter);

        //加载状态控制
        statusHelper = new LoadPageController(recommendList);
        statusHelper.showLoading();

        loadRecommendGames();
    }

    private void loadRecommendGames(){
        // Each call builds a fresh callback, so the retry path below reissues the identical
        // request.
        NetService.getInstance(this).getRecommendGames(App.getUserInfo().getUid(), new ResponseCallBack<RecommendGameBean>() {
            @Override
            public boolean isActive() {
                // Answers the callback's liveness query with the activity's active flag.
                return RecommendGameActivity.this.active;
            }

            @Override
            public void onSuccess(int code, RecommendGameBean o) {
                // The loading state is hidden before the games are handed to the adapter.
                statusHelper.hide();
                recommendAdapter.setGameInfos(o.getGameInfo());
            }

            @Override
            public void onError(int code, String msg, Throwable e) {
                // The message is shown as a toast for every error code, before the code decides
                // what the status view does.
                ToastHelper.showToast(RecommendGameActivity.this, msg);
                // Only code 1 offers a retry view. Any other code just hides the status, leaving
                // the list with whatever the adapter already held.
                if(1==code){
                    statusHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying switches back to the loading state and repeats the request,
                            // so repeated failures can be retried without limit.
                            statusHelper.showLoading();
                            loadRecommendGames();
                        }
                    });
                }else {
                    statusHelper.hide();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_game;
    }

    @Override
    protected void onDestroy() {
        // Clears the bound recommendList field before the base class runs its own teardown.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
