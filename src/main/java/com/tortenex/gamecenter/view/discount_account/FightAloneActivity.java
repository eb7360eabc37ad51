/*
 * Shows the group-buy items for one game, with no paging. The request sends the current user's uid
 * together with the app and game ids that initDialogs reads from the intent. initDialogs therefore
 * has to have run before initData, because both the adapter and the request use those ids. A null
 * or empty reply shows the empty text, and an error shows a retry view that repeats the request.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_account.adapter.FightAloneAdapter;

import java.util.List;

/**
 * 拼单免单：某游戏可拼单购买的首充号
 */
public class FightAloneActivity extends CommonToolbarActivity {

    private String appId, gameId;
    private FightAloneAdapter adapter;
    private LoadPageController loader;

    /**
     * The extra keys "app_id" and "game_id" must match the ones read in initDialogs.
     */
    public static Intent createIntent(Context context, String appId, String gameId) {
        return new Intent(context, FightAloneActivity.class).putExtra("app_id", appId).putExtra("game_id", gameId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone;
    }

    @Override
    protected void initDialogs() {
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
    }

    @Override
    protected void initData() {
        titleText.setText("拼单免单");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_fight_alone);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FightAloneAdapter(appId, gameId, this);
        rv.setAdapter(adapter);
        loader = new LoadPageController(rv);
        loader.showLoading();
        loadCoupons();
    }

    private void loadCoupons() {
        NetService.getInstance(this).getFightAloneInfo(App.getUserInfo().getUid(), appId, gameId, new ResponseCallBack<List<FightAloneBean>>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, List<FightAloneBean> coupons) {
                // When the reply is null or empty, the adapter keeps its current items and the
                // empty text covers the list.
                if (coupons == null || coupons.isEmpty()) {
                    loader.showEmptyText("暂无拼单商品");
                } else {
                    loader.hide();
                    adapter.setItems(coupons);
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                // Errors show no toast; the retry view shows loading and calls loadCoupons again.
                loader.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loader.showLoading();
                        loadCoupons();
                    }
                });
            }
        });
    }
}
