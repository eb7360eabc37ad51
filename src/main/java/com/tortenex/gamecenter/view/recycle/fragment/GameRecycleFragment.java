/*
 * Lists the account-recycling-section games the user has played, in a RecyclerView backed by a
 * MultiTypeAdapter. refresh loads them from NetService and builds one flat list: matching games
 * first, then a plain Object placeholder followed by the non-matching games. The placeholder and
 * non-matching games are added only when any non-matching games exist. Each item type is drawn by
 * its registered binder, with the head binder drawing the placeholder. A loading flag and a null
 * check on the status layout stop refresh from running twice at once or before the view exists.
 */
package com.tortenex.gamecenter.view.recycle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.RecycleGamesBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.recycle.binder.MatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.NonMatchesBeanBinder;
import com.tortenex.gamecenter.view.recycle.binder.RecycleGamesHeadBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 帐号回收：我玩过的回收专区游戏
 */
public class GameRecycleFragment extends BaseTitleFragment {

    private MultiTypeAdapter adapter;
    private LoadPageController statusLayout;
    private boolean loading = false;

    public static GameRecycleFragment newInstance() {
        return new GameRecycleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_recycle, container, false);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_recycle_games);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MultiTypeAdapter();
        adapter.register(RecycleGamesBean.MatchesBean.class, new MatchesBeanBinder(mActivity));
        // The placeholder added in refresh is a bare Object, so this registration is what renders
        // it as the section header.
        adapter.register(Object.class, new RecycleGamesHeadBinder());
        adapter.register(RecycleGamesBean.NonMatchesBean.class, new NonMatchesBeanBinder(mActivity));
        rv.setAdapter(adapter);
        statusLayout = new LoadPageController(rv);
        refresh();
        return view;
    }

    public void refresh() {
        // statusLayout stays null until onCreateView runs, so an earlier external call returns
        // without loading.
        if (loading || statusLayout == null) return;
        loading = true;
        statusLayout.showLoading();
        NetService.getInstance(mActivity).getRecycleGames(App.getUserInfo().getUid(), new ResponseCallBack<RecycleGamesBean>() {
            @Override
            public boolean isActive() {
                return alive;
            }

            @Override
            public void onSuccess(int code, RecycleGamesBean bean) {
                loading = false;
                Items items = new Items();
                if (bean != null && bean.getCan_arr() != null) {
                    items.addAll(bean.getCan_arr());
                }
                // The header goes in only when non-matching games exist. Two matching and zero
                // non-matching games give 2 items and no header. Zero matching and three
                // non-matching give the header plus 3 items.
                if (bean != null && bean.getNo_can_arr() != null && !bean.getNo_can_arr().isEmpty()) {
                    items.add(new Object());
                    items.addAll(bean.getNo_can_arr());
                }
                // setItems only replaces the list, so notifyDataSetChanged is still needed to
                // redraw.
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                if (items.isEmpty()) {
                    statusLayout.showEmptyText("您尚未玩过帐号回收专区游戏！");
                } else {
                    statusLayout.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                ToastHelper.showToast(mActivity, msg);
                // Any error, even one after rows were shown, swaps in an error view whose retry
                // calls refresh again.
                statusLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refresh();
                    }
                });
            }
        });
    }
}
