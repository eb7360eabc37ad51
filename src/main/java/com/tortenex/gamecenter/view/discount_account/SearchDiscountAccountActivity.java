/*
 * Drives a discount-account search screen: on creation it sends an empty-keyword request whose
 * recommend data fills a tag cloud of suggestions, and a typed query sent from the keyboard or the
 * right-hand icon fills a paged list instead. Every request goes through requestSearch, which
 * holds the shared loading flag so only one call runs at a time and stores the returned next page.
 * A mode argument decides whether the list is rebuilt or extended and which XRecyclerView
 * completion call ends it. Clearing the text field swaps the list back out for the suggestion
 * cloud.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.DiscountAccountListBean;
import com.tortenex.gamecenter.bean.DiscountAccountSearchBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.discount_account.adapter.DiscountAccountListAdapter;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.service.CreateNewIssueActivity;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDiscountAccountActivity extends BaseDownloadActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;
    @Bind(R.id.tfl_hot)
    TagFlowLayout tflHot;
    @Bind(R.id.xrv_search_discount_account)
    XRecyclerView xrvSearchDiscountAccount;
    @Bind(R.id.ll_search_main)
    LinearLayout llSearchMain;

    /**
     * Suggestions from the last empty-keyword response; the tag adapter and the tag click handler
     * both index into this same list, so tag positions line up with it.
     */
    private List<DiscountAccountListBean> recommendList = new ArrayList<>();
    /**
     * Accumulates the search hits across pages and is handed to the list adapter; it is emptied
     * only on a refresh-mode success.
     */
    private List<DiscountAccountListBean> searchResults = new ArrayList<>();

    private LoadPageController stateHelper;

    /**
     * Page number to ask for on the next load-more; the server callback replaces it, and -1 means
     * no further pages exist.
     */
    private int nextPage = 0;
    private DiscountAccountListAdapter adapter;

    /**
     * Mode values passed to requestSearch; refresh rebuilds the results and ends with
     * refreshComplete, load-more appends and ends with loadMoreComplete.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;

    /**
     * Set before a request is sent and cleared in both callbacks, so a second call made while one
     * is in flight is dropped.
     */
    private boolean loading = false;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SearchDiscountAccountActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_discount_account);
        ButterKnife.bind(this);
        initDialogs();
        // The page controller must exist before the first request, because both callbacks use it
        // to hide or replace the loading view.
        stateHelper = new LoadPageController(llSearchMain);
        stateHelper.showLoading();
        // Page 0, refresh mode and an empty keyword, so the response only fills the suggestion
        // tags.
        requestSearch("", 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initDialogs() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires once the field is empty; the loading view is hidden only when the
                // controller's state is 0 or 2, and the list is swapped for the suggestion tags.
                if (searchEt.getText().toString().length() == 0) {
                    switch (stateHelper.getState()) {
                        case 0:
                            stateHelper.hide();
                            break;
                        case 2:
                            stateHelper.hide();
                            break;
                        default:
                            break;
                    }
                    xrvSearchDiscountAccount.setVisibility(View.GONE);
                    tflHot.setVisibility(View.VISIBLE);
                    tvSubTitle.setText("猜你想搜");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // Only the keyboard's search action is consumed; other editor actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    ret = true;
                }
                return ret;
            }
        });
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                // Index 2 of the compound drawables is the right-hand one, used here as a search
                // button.
                Drawable drawableRight = searchEt.getCompoundDrawables()[2];

                // Taps within 1.5 drawable widths of the field's right edge count as the icon,
                // e.g. a right edge of 1000 and a 40-wide drawable give a threshold of 940.
                if (drawableRight != null && event.getRawX() >= (searchEt.getRight() - 1.5 * drawableRight.getIntrinsicWidth())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        performSearch();
                    }
                    // Every event in that zone is consumed so the EditText does not act on it,
                    // while the search itself runs only on ACTION_UP.
                    handled = true;
                }
                return handled;
            }
        });
        tflHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                startActivity(DiscountAccountDetailActivity.createIntent(SearchDiscountAccountActivity.this, recommendList.get(position).getApp_id()));
                return true;
            }
        });

        xrvSearchDiscountAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Paging and pull-to-refresh start off; a successful response turns load-more on whenever
        // another page exists.
        xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
        xrvSearchDiscountAccount.setPullRefreshEnabled(false);
        xrvSearchDiscountAccount.setLoadingListener(this);
        adapter = new DiscountAccountListAdapter();
        xrvSearchDiscountAccount.setAdapter(adapter);
    }

    private void performSearch() {
        InputMethodManager imm = (InputMethodManager) getSystemService(SearchDiscountAccountActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // An empty query asks for suggestions again and leaves the current views as they are,
        // whereas a real query switches to the result list and its subtitle.
        if (searchEt.getText().toString().length() == 0) {
            stateHelper.showLoading();
            requestSearch("", 0, 0);
        } else {
            stateHelper.showLoading();
            requestSearch(searchEt.getText().toString(), 0, 0);
            tflHot.setVisibility(View.GONE);
            xrvSearchDiscountAccount.setVisibility(View.VISIBLE);
            tvSubTitle.setText(R.string.search_content);
        }
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 0 with whatever text is in the field, which is how the error
        // page's retry reloads.
        if (!loading) {
            xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
            requestSearch(searchEt.getText().toString(), 0, refreshMode);
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            // With no next page a call only disables load-more and shows a toast, and no request
            // is sent.
            if (nextPage != -1) {
                requestSearch(searchEt.getText().toString(), nextPage, loadMoreMode);
            } else {
                xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
                ToastHelper.showToast(this, "没有更多了");
            }
        }
    }

    private void requestSearch(final String keywords, final int page, final int mode) {
        // Checked here as well as in the listeners, since performSearch calls in without checking
        // the flag.
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this).searchDiscountAccount(keywords, page, ChannelUtil.getChannel(this), new ResponseCallBack<DiscountAccountSearchBean>() {
            @Override
            public boolean isActive() {
                // Reports the inherited active field, so the network layer can see whether the
                // screen still counts as active.
                return active;
            }

            @Override
            public void onSuccess(int nextP, final DiscountAccountSearchBean data) {
                loading = false;

                stateHelper.hide();
                // Stored for every response, including suggestion requests, so load-more
                // availability always follows the latest reply.
                nextPage = nextP;
                if (nextPage == -1) {
                    xrvSearchDiscountAccount.setLoadingMoreEnabled(false);
                } else {
                    xrvSearchDiscountAccount.setLoadingMoreEnabled(true);
                }
                // The completion call must match the mode so XRecyclerView clears the indicator it
                // started.
                if (mode == refreshMode)
                    xrvSearchDiscountAccount.refreshComplete();
                else
                    xrvSearchDiscountAccount.loadMoreComplete();
                // An empty keyword marks a suggestion request; its reply rebuilds the tag cloud
                // and leaves the result list alone.
                if (TextUtils.isEmpty(keywords)) {
                    recommendList = data.getRecommend_data();
                    if (recommendList != null) {
                        tflHot.setAdapter(new TagAdapter<DiscountAccountListBean>(recommendList) {
                            @Override
                            public View getView(FlowLayout parent, int position, DiscountAccountListBean bean) {
                                // Each tag is inflated from a layout and attached to tflHot only
                                // by the flow layout, since the third inflate argument is false.
                                TextView tv = (TextView) LayoutInflater.from(SearchDiscountAccountActivity.this).
                                        inflate(R.layout.layout_game_tips_item, tflHot, false);
                                tv.setText(bean.getGame_name());
                                return tv;
                            }
                        });
                    }

                } else {
                    // Refresh replaces earlier results, while load-more keeps them and appends the
                    // new page.
                    if (mode == refreshMode)
                        searchResults.clear();
                    // Only an empty first page shows the empty view; its wish button opens
                    // CreateNewIssueActivity with an empty string and 4.
                    if (mode == refreshMode && (data.getSearch_data() == null || data.getSearch_data().size() < 1)) {
                        stateHelper.showDiscountEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.goto_wish_btn:
                                        startActivity(CreateNewIssueActivity.newIntent(SearchDiscountAccountActivity.this, "", 4));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    } else {
                        searchResults.addAll(data.getSearch_data());
                        // The adapter receives the same accumulated list each time, followed by a
                        // full redraw.
                        adapter.setGames(searchResults);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                loading = false;
                // The server message is always shown as a toast, even when the page keeps its
                // current content.
                ToastHelper.showToast(SearchDiscountAccountActivity.this, msg);
                // The full error page with a retry appears for code 1 or when a loading view is
                // still on screen, for example after the first request fails.
                if (1 == code || stateHelper.getState() == LoadPageController.State_LOADING) {
                    stateHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateHelper.showLoading();
                            onRefresh();
                        }
                    });
                }
                // Ends whichever indicator this request's mode started, as on success, so the list
                // never stays stuck loading.
                if (mode == refreshMode) {
                    xrvSearchDiscountAccount.refreshComplete();
                } else {
                    xrvSearchDiscountAccount.loadMoreComplete();
                }
            }
        });
    }
}
