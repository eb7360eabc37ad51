/*
 * Searches gift lists by game name by plugging into SearchListActivity. The base takes its hint,
 * empty text and adapter from these overrides, calls request with a page and keyword, and passes
 * each result to showResult. showResult replaces the adapter contents on page 0 and appends on
 * later pages.
 */
package com.tortenex.gamecenter.view.gift;

import android.support.v7.widget.RecyclerView;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GiftListBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.SearchListActivity;
import com.tortenex.gamecenter.view.gift.adapter.GiftSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按游戏名搜索礼包
 */
public class GiftSearchActivity extends SearchListActivity<List<GiftListBean>> {
    private GiftSearchAdapter adapter = new GiftSearchAdapter();

    @Override
    protected String getHint() {
        return "请输入游戏名称";
    }

    @Override
    protected String getEmptyText() {
        return "没有找到相关礼包";
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void request(int page, String keyword, ResponseCallBack<List<GiftListBean>> callBack) {
        NetService.getInstance(this).getGiftGameList(page, keyword, App.getUserInfo().getUid(), callBack);
    }

    @Override
    protected boolean showResult(int page, List<GiftListBean> result) {
        if (page == 0) {
            adapter.setGifts(result != null ? result : new ArrayList<GiftListBean>());
        } else if (result != null) {
            adapter.addGifts(result);
        }
        // Returns true when the list is empty after this page. For example, a null page-0 result
        // clears the list and returns true.
        return adapter.getItemCount() == 0;
    }
}
