/*
 * Search box above a paged result list. Subclasses supply the hint, the empty text, the adapter,
 * the request and showResult. Tapping search or pressing the keyboard's search action trims the
 * keyword, shows loading and requests page 0; load-more then requests nextPage. The success code
 * is taken as the next page, with -1 meaning no more pages. A generation counter discards
 * responses from an earlier search, and a loading flag keeps only one request in flight.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;

/**
 * 搜索框加分页结果列表（activity_search_list）：礼包搜索与 H5 游戏搜索共用
 */
public abstract class SearchListActivity<T> extends BaseDownloadActivity implements View.OnClickListener, TextView.OnEditorActionListener, XRecyclerView.LoadingListener {
    private EditText searchEt;
    private XRecyclerView xrvList;
    private LoadPageController stateHelper;
    private String keyword;
    /**
     * Page to fetch on load-more, copied from the last success code; -1 means there are no more
     * pages.
     */
    private int nextPage = 0;
    /**
     * Set while a request is pending so that repeated load-more events do not overlap.
     */
    private boolean loading = false;
    /**
     * Incremented on each new search; every request captures it and ignores its response if it no
     * longer matches.
     */
    private int generation = 0;

    protected abstract String getHint();

    protected abstract String getEmptyText();

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract void request(int page, String keyword, ResponseCallBack<T> callBack);

    /** 显示一页结果（第 0 页替换列表），返回列表是否为空 */
    protected abstract boolean showResult(int page, T result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchEt.setHint(getHint());
        searchEt.setOnEditorActionListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        xrvList = (XRecyclerView) findViewById(R.id.xrv_list);
        xrvList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-refresh stays off, which is why onRefresh is empty. Load-more stays off until a
        // successful page reports a next page.
        xrvList.setPullRefreshEnabled(false);
        xrvList.setLoadingMoreEnabled(false);
        xrvList.setLoadingListener(this);
        xrvList.setAdapter(getAdapter());
        stateHelper = new LoadPageController(xrvList);
    }

    private void search() {
        keyword = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showToast(this, "请输入游戏名称");
            return;
        }
        stateHelper.showLoading();
        // Bumping generation and then clearing loading lets the new search start at once while a
        // pending older one is still out; that older response is dropped by the generation check
        // and no longer holds the flag.
        generation++;
        loading = false;
        load(0);
    }

    private void load(final int page) {
        if (loading) return;
        loading = true;
        final int gen = generation;
        request(page, keyword, new ResponseCallBack<T>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int code, T result) {
                // A stale response returns here: for example, it captured gen 1, the user searched
                // again so generation is now 2, and its result is ignored.
                if (gen != generation) return;
                loading = false;
                // The code carries the next page number, and -1 also disables load-more.
                nextPage = code;
                xrvList.loadMoreComplete();
                xrvList.setLoadingMoreEnabled(nextPage != -1);
                // showResult returns true when the list is empty after this page, which switches
                // to the empty text.
                if (showResult(page, result)) {
                    stateHelper.showEmptyText(getEmptyText());
                } else {
                    stateHelper.hide();
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                if (gen != generation) return;
                loading = false;
                xrvList.loadMoreComplete();
                ToastHelper.showToast(SearchListActivity.this, msg);
                // Only a page-0 failure replaces the list with the error view, whose retry reloads
                // page 0 with the same keyword. A later-page failure just toasts and leaves
                // nextPage unchanged, so the next load-more retries that page.
                if (page == 0) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stateHelper.showLoading();
                            load(0);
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
        // Other editor actions return false and keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        search();
        return true;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (nextPage != -1) load(nextPage);
    }
}
