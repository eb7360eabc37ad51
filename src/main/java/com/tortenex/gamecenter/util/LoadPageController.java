/*
 * Switches a target view between loading, error and several empty-state layouts, and records which
 * of those states is current. Each show method sets state, inflates its layout through the
 * LoadPageView the first time, wires listeners or adapters into it, and passes it to
 * stateView.show. hide resets state to State_NONE and calls stateView.hide. The loading and error
 * views are cached separately, but every empty variant shares the single emptyView field.
 * Whichever empty method runs first therefore fixes the layout that later empty calls look into.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.custom_view.LoadPageView;
import com.tortenex.gamecenter.custom_view.LoadPageViewImpl;
import com.tortenex.gamecenter.view.recycle.adapter.RecycleEmptyAdapter;
import com.tortenex.gamecenter.view.search.adapter.SearchDefaultAdapter;
import com.tortenex.gamecenter.view.search.adapter.SearchRecommendAdapter;

import java.util.List;

/**
 * 加载页逻辑处理，将加载状态与视图页面显示进行分离
 */

public class LoadPageController {
    /**
     * State codes returned by getState; they record the last show or hide call made on this
     * controller.
     */
    public static final int State_NONE = 0;
    public static final int State_LOADING = 1;
    public static final int State_EMPTY = 2;
    public static final int State_ERROR = 3;

    private int state = State_NONE;
    /**
     * Does the inflating, showing and hiding; the controller only decides which cached view to
     * hand it.
     */
    private LoadPageView stateView;
    private View loadingView;
    private View errorView;
    /**
     * Shared by every show*Empty method and never reset. A later empty call with a different
     * layout id reuses this view, so its findViewById lookups run against the layout inflated
     * first.
     */
    private View emptyView;

    /**
     * Convenience constructor that wraps the target view in a LoadPageViewImpl.
     */
    public LoadPageController(View targetView) {
        this(new LoadPageViewImpl(targetView));
    }

    public LoadPageController(LoadPageView stateView) {
        this.stateView = stateView;
    }

    public void showError(View.OnClickListener onClickErrorListener) {
        state = State_ERROR;
        if (errorView == null) {
            errorView = stateView.inflate(R.layout.loadpage_error);
        }
        // The listener is reassigned on every call, so a cached error view always triggers the
        // most recent callback.
        errorView.findViewById(R.id.refresh_btn).setOnClickListener(onClickErrorListener);
        stateView.show(errorView);
    }

    public void showEmptyWithWish(View.OnClickListener onClickGotoWishListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty);
        }
        // The listener is set on each call, not only on first inflation, so it always points at
        // the latest caller.
        TextView gotoWishBtn = (TextView) emptyView.findViewById(R.id.goto_wish_btn);
        gotoWishBtn.setOnClickListener(onClickGotoWishListener);
        stateView.show(emptyView);
    }

    public void showSearchRecommendEmpty(Context context, List<GameBean> recommendDatas, View.OnClickListener onClickGotoWishListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty_4_search);
        }
        TextView gotoWishBtn = (TextView) emptyView.findViewById(R.id.goto_wish_btn);
        RecyclerView rvRecommend = (RecyclerView) emptyView.findViewById(R.id.rv_recommend);
        // The layout manager is set only once, so repeated calls on the cached view keep it. The
        // adapter is replaced each time with a new one built from the current recommendation list.
        if (rvRecommend.getLayoutManager() == null) {
            rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        rvRecommend.setAdapter(new SearchRecommendAdapter(context, recommendDatas));
        gotoWishBtn.setOnClickListener(onClickGotoWishListener);
        stateView.show(emptyView);
    }

    public void showSearchResultEmpty(Context context, List<GameBean> recommendDatas, View.OnClickListener onClickGotoDownloadPageListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.layout_search_result_empty);
        }
        RecyclerView rvEmpty = (RecyclerView) emptyView.findViewById(R.id.rv_empty);
        if (rvEmpty.getLayoutManager() == null) {
            rvEmpty.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        // A fresh SearchDefaultAdapter is built on every call and filled after it is attached; the
        // click listener goes to the adapter rather than to a button in the layout.
        SearchDefaultAdapter searchDefaultAdapter = new SearchDefaultAdapter(context, onClickGotoDownloadPageListener);
        rvEmpty.setAdapter(searchDefaultAdapter);
        searchDefaultAdapter.setItems(recommendDatas);
        stateView.show(emptyView);
    }

    public void showRecycleEmpty(Context context, List<GameBean> data, View.OnClickListener onClickGotoRecycleListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.layout_recycle_empty);
        }
        RecyclerView rvEmpty = (RecyclerView) emptyView.findViewById(R.id.rv_empty);
        if (rvEmpty.getLayoutManager() == null) {
            // Four-column grid for the recycle empty state, unlike the horizontal lists used by
            // the search variants.
            rvEmpty.setLayoutManager(new GridLayoutManager(context, 4));
        }
        RecycleEmptyAdapter recycleEmptyAdapter = new RecycleEmptyAdapter(context, onClickGotoRecycleListener);
        rvEmpty.setAdapter(recycleEmptyAdapter);
        recycleEmptyAdapter.setGames(data);
        stateView.show(emptyView);
    }

    public void showDiscountEmpty(View.OnClickListener onClickGotoWishListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.loadpage_empty_search_discount_account);
        }
        TextView gotoWishBtn = (TextView) emptyView.findViewById(R.id.goto_wish_btn);
        gotoWishBtn.setOnClickListener(onClickGotoWishListener);
        stateView.show(emptyView);
    }

    /**
     * Image and message are applied only when the view is first inflated, so a later call with
     * different arguments shows the earlier content.
     */
    public void showEmptyImage(int emptyPic, String emptyMsg) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_active);
            ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
            TextView empty_text_view = (TextView) emptyView.findViewById(R.id.empty_text_view);
            // The picture is set as a background resource, not as the image source.
            empty_img.setBackgroundResource(emptyPic);
            empty_text_view.setText(emptyMsg);
        }
        stateView.show(emptyView);
    }

    //提现记录页面空布局
    public void showWithdrawalEmpty() {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_withdrawal_record);
        }
        stateView.show(emptyView);
    }

    /**
     * An empty or null layoutString keeps the layout's own text. As with showEmptyImage, the text
     * is applied only on first inflation.
     */
    public void showEmptyText(String layoutString) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_text);
            if (!TextUtils.isEmpty(layoutString)) {
                TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
                tv_empty.setText(layoutString);
            }
        }
        stateView.show(emptyView);
    }

    //官服排行榜
    public void showOfficeRankEmpty() {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_office_rank);
        }
        stateView.show(emptyView);
    }

    /**
     * Each argument can opt out: an empty message or button text keeps the layout's text, -1 keeps
     * its image, and a null listener hides the button. All of this runs only when the view is
     * first inflated.
     */
    public void showCommonEmpty(String message, String btnText, int resImgId, View.OnClickListener onClickListener) {
        state = State_EMPTY;
        if (emptyView == null) {
            emptyView = stateView.inflate(R.layout.empty_common);
            TextView empty_text_view = (TextView) emptyView.findViewById(R.id.empty_text_view);
            ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
            Button empty_btn = (Button) emptyView.findViewById(R.id.empty_btn);
            if (!TextUtils.isEmpty(message)) {
                empty_text_view.setText(message);
            }

            if (-1 != resImgId) {
                empty_img.setImageResource(resImgId);
            }

            if (!TextUtils.isEmpty(btnText)) {
                empty_btn.setText(btnText);
            }

            if (null == onClickListener) {
                // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
                empty_btn.setVisibility(View.GONE);
            } else {
                empty_btn.setOnClickListener(onClickListener);
            }
        }
        stateView.show(emptyView);
    }

    /**
     * The loading view is inflated once and reused for every later call.
     */
    public void showLoading() {
        state = State_LOADING;
        if (loadingView == null) {
            loadingView = stateView.inflate(R.layout.loadpage_loading);
        }
        stateView.show(loadingView);
    }

    /**
     * Only resets state and asks stateView to hide; the cached views stay in memory for reuse.
     */
    public void hide() {
        state = State_NONE;
        stateView.hide();
    }

    public int getState() {
        return state;
    }
}
