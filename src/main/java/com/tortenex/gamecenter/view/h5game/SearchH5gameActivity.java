/*
 * Searches H5 games by keyword through SearchListActivity, which drives paging and calls request
 * and showResult. Results are kept in a games list shared by reference with H5GameAdapter.
 * showResult edits that list and then notifies the adapter.
 */
package com.tortenex.gamecenter.view.h5game;

import android.support.v7.widget.RecyclerView;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.bean.H5GameSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.SearchListActivity;
import com.tortenex.gamecenter.view.h5game.adapter.H5GameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 H5 游戏
 */
public class SearchH5gameActivity extends SearchListActivity<H5GameSearchBean> {
    /**
     * Created before the adapter so the same list instance is handed to H5GameAdapter.
     */
    private final List<H5GameBean> games = new ArrayList<>();
    private H5GameAdapter adapter = new H5GameAdapter(games);

    @Override
    protected String getHint() {
        return "搜索H5游戏";
    }

    @Override
    protected String getEmptyText() {
        return "没有找到相关游戏";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void request(int page, String keyword, ResponseCallBack<H5GameSearchBean> callBack) {
        NetService.getInstance(this).searchH5Games(page, keyword, App.getUserInfo().getUid(), callBack);
    }

    @Override
    protected boolean showResult(int page, H5GameSearchBean result) {
        // Page 0 starts a new search and clears earlier results. Later pages append, and a null
        // result or null game list adds nothing. The return is true when nothing is left to show.
        if (page == 0) games.clear();
        if (result != null && result.getGames() != null) games.addAll(result.getGames());
        adapter.notifyDataSetChanged();
        return games.isEmpty();
    }
}
