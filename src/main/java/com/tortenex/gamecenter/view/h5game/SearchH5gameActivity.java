package com.tortenex.gamecenter.view.h5game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.H5GameBean;
import com.tortenex.gamecenter.bean.H5GameSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.h5game.adapter.H5GameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 H5 游戏
 */
public class SearchH5gameActivity extends BaseDownloadActivity implements View.OnClickListener, TextView.OnEditorActionListener, XRecyclerView.LoadingListener {
    private EditText searchEt;
    private XRecyclerView xrvList;
    private final List<H5GameBean> games = new ArrayList<>();
    private H5GameAdapter adapter = new H5GameAdapter(games);
    private LoadPageController stateHelper;
    private String keyword;
    private int nextPage = 0;
    private boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchEt.setHint("搜索H5游戏");
        searchEt.setOnEditorActionListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        xrvList = (XRecyclerView) findViewById(R.id.xrv_list);
        xrvList.setLayoutManager(new LinearLayoutManager(this));
        xrvList.setPullRefreshEnabled(false);
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setLoadingListener(this);
        xrvList.setAdapter(adapter);
        stateHelper = new LoadPageController(xrvList);
    }

    private void search() {
        keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showToast(this, "请输入游戏名称");
            return;
        }
        stateHelper.showLoading();
        loadGames(0);
    }

    private void loadGames(final int page) {
        if (loading) return;
        loading = true;
        NetService.getInstance(this).searchH5Games(page, keyword, App.getUserInfo().getUid(), new ResponseCallBack<H5GameSearchBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, H5GameSearchBean result) {
                loading = false;
                nextPage = code;
                xrvList.loadMoreComplete();
                xrvList.setLoadingMoreEnabled(nextPage != -1);
                if (page == 0) games.clear();
                if (result != null && result.getGames() != null) games.addAll(result.getGames());
                adapter.notifyDataSetChanged();
                if (games.isEmpty()) {
                    stateHelper.showEmptyText("没有找到相关游戏");
                } else {
                    stateHelper.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                xrvList.loadMoreComplete();
                ToastHelper.showToast(SearchH5gameActivity.this, msg);
                if (page == 0) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            loadGames(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        } else {
            search();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        search();
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (nextPage != -1) loadGames(nextPage);
    }
}
