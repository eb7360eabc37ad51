/*
 * Shows a paged list of events in an XRecyclerView, with an optional banner header on top, and
 * lets the user search events by keyword. On creation it inflates the header, wires the back
 * button and both search triggers, sets up the list and loads the first page. There are two
 * loaders, one for the full list and one for keyword results. Each one re-registers the list's
 * pull-to-refresh and load-more listener, so whichever loader ran last decides what those gestures
 * fetch. Each loader keeps its own next-page cursor, where -1 means no further pages, and either
 * replaces or appends adapter items depending on the mode.
 */
package com.tortenex.gamecenter.view.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.EventsBean;
import com.tortenex.gamecenter.bean.EventsByKeywordBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonActivity;
import com.tortenex.gamecenter.view.detail.adapter.ActiveDecoration;
import com.tortenex.gamecenter.view.events.adapter.EventsAdapter;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.List;

public class EventsActivity extends CommonActivity {
    @Bind(R.id.rv_events)
    XRecyclerView rvEvents;
    @Bind(R.id.back_btn)
    ImageView mBackBtn;
    @Bind(R.id.search_et)
    EditText mSearchEt;

    /**
     * Views inside the banner header are looked up once in initContentView and reused on every
     * banner bind.
     */
    private TextView activityName;
    private TextView activityTime;
    private TextView stateText;
    private ImageView activityImage;
    private View headerView;
    private EventsAdapter eventsAdapter;
    private LoadPageController loadingLayout;
    /**
     * Cursor for the full list. It starts at 1 and is overwritten by the next page from each
     * successful response; -1 disables load-more.
     */
    private int nextPage = 1;
    /**
     * Cursor for keyword results. It follows the same rules as nextPage but is kept separately, so
     * searching does not disturb the full-list position.
     */
    private int nextSearchPage = 1;
    /**
     * Refresh mode replaces the adapter contents and ends with refreshComplete; load-more mode
     * appends items and ends with loadMoreComplete.
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;
    /**
     * Stops loadEvents from starting a second request while one is in flight. Both callbacks of
     * either loader clear it.
     */
    private boolean isLoading = false;
    /**
     * Set on the first banner bind, so the header is considered for insertion at most once even
     * when later responses carry a banner again.
     */
    private boolean headerAdded = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, EventsActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_events);
        ButterKnife.bind(this);
        // Inflated without a parent, so it stays off screen until bindActivityBanner adds it as a
        // list header.
        headerView = LayoutInflater.from(EventsActivity.this).inflate(R.layout.item_events, null);
        activityImage = (ImageView) headerView.findViewById(R.id.iv_img);
        activityName = (TextView) headerView.findViewById(R.id.activity_name);
        activityTime = (TextView) headerView.findViewById(R.id.activity_time);
        stateText = (TextView) headerView.findViewById(R.id.tv_state);

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Pressing the keyboard's search key reruns the search from page 1 in refresh mode
                // and reports the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadSearchResults(1, modeRefresh);
                    flag = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard once the search has been started.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return flag;
            }
        });
        mSearchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                // 点击输入框右侧图标时搜索
                Drawable drawable = mSearchEt.getCompoundDrawables()[2];
                // Touches count as hitting the icon when raw X is at or past the right edge minus
                // 1.5 icon widths. For example, with a right edge at 1000 px and a 40 px icon, any
                // X of 940 or more qualifies.
                if (drawable != null && event.getRawX() >= mSearchEt.getRight() - 1.5 * drawable.getIntrinsicWidth()) {
                    // The search fires only on ACTION_UP. Returning true for every event in the
                    // icon zone keeps the EditText's own touch handling from running there.
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        loadSearchResults(1, modeRefresh);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // Switches the list area between loading, error and content states. The loading state is
        // shown before the first request and hidden on success.
        loadingLayout = new LoadPageController(rvEvents);
        eventsAdapter = new EventsAdapter(this);
        rvEvents.setLayoutManager(new LinearLayoutManager(this));
        rvEvents.addItemDecoration(new ActiveDecoration());
        rvEvents.setAdapter(eventsAdapter);
        loadingLayout.showLoading();
        loadEvents(1, modeRefresh);
    }

    private void loadSearchResults(final int page, final int mode) {
        // Re-registering the listener here means later pulls rerun the current keyword from page
        // 1, and load-more fetches nextSearchPage until it becomes -1.
        rvEvents.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rvEvents.setLoadingMoreEnabled(true);
                loadSearchResults(1, modeRefresh);
            }

            @Override
            public void onLoadMore() {
                if (nextSearchPage != -1) {
                    loadSearchResults(nextSearchPage, modeLoadMore);
                } else {
                    rvEvents.setLoadingMoreEnabled(false);
                    ToastHelper.showToast(EventsActivity.this, "没有更多了");
                }
            }
        });
        String input_game_name;
        String search = mSearchEt.getText().toString();
        // An empty field is sent as an empty keyword rather than skipping the request.
        if (TextUtils.isEmpty(search)) {
            // 当搜索的游戏名为空
            input_game_name = "";
        } else {
            // 去空格符操作
            String search_condition = search.replaceAll(" +", "");
            // 搜索内容不为空，让搜索条件设置为输入框的内容
            input_game_name = search_condition;
        }
        NetService.getInstance(this).getEventsByKeyword(page, input_game_name, new ResponseCallBack<List<EventsByKeywordBean>>() {
            @Override
            public boolean isActive() {
                // Reports the inherited active flag to NetService with each callback.
                return active;
            }

            @Override
            public void onSuccess(int nextPage, List<EventsByKeywordBean> data) {
                isLoading = false;
                loadingLayout.hide();
                nextSearchPage = nextPage;
                // Load-more is turned on or off from the new cursor before the items are applied.
                if (nextSearchPage == -1) {
                    rvEvents.setLoadingMoreEnabled(false);
                } else {
                    rvEvents.setLoadingMoreEnabled(true);
                }

                // Refresh replaces the list with the search hits, and load-more appends them after
                // the existing rows.
                if (mode == modeRefresh) {
                    eventsAdapter.setEvents(data);
                } else {
                    eventsAdapter.addEvents(data);
                }

                if (mode == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                isLoading = false;
                if (mode == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
                // Only error code 1 shows a toast and the error page. Any other failure just stops
                // the refresh or load-more indicator.
                if (1 == code) {
                    ToastHelper.showToast(EventsActivity.this, message);
                    loadingLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying shows the loading state again, re-enables load-more and
                            // restarts the search from page 1.
                            loadingLayout.showLoading();
                            rvEvents.setLoadingMoreEnabled(true);
                            loadSearchResults(1, modeRefresh);
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void loadEvents(final int page, final int mode) {
        // The listener is registered before the isLoading check, so even a call that is skipped
        // switches the gestures back to the full list.
        rvEvents.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                rvEvents.setLoadingMoreEnabled(true);
                loadEvents(1, modeRefresh);
            }

            @Override
            public void onLoadMore() {
                if (nextPage != -1) {
                    loadEvents(nextPage, modeLoadMore);
                } else {
                    rvEvents.setLoadingMoreEnabled(false);
                    ToastHelper.showToast(EventsActivity.this, "没有更多了");
                }
            }
        });

        if (isLoading) {
            return;
        }
        isLoading = true;
        NetService.getInstance(this).getEvents(page, new ResponseCallBack<EventsBean>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void onSuccess(int nextPage, EventsBean data) {
                isLoading = false;
                loadingLayout.hide();
                // A banner is bound only when one is present and its state is not 2, so events
                // that have ended never appear in the header.
                if (data.getApp_act_data() != null && data.getApp_act_data().getState() != 2) {
                    //已结束的不显示
                    bindActivityBanner(data.getApp_act_data());
                }
                // Qualified with EventsActivity.this because the callback parameter nextPage
                // shadows the field.
                EventsActivity.this.nextPage = nextPage;
                if (EventsActivity.this.nextPage == -1) {
                    rvEvents.setLoadingMoreEnabled(false);
                } else {
                    rvEvents.setLoadingMoreEnabled(true);
                }
                if (mode == modeRefresh) {
                    // The event list comes from getGame_act_data; the banner is handled separately
                    // above.
                    eventsAdapter.setEvents(data.getGame_act_data());
                } else {
                    eventsAdapter.addEvents(data.getGame_act_data());
                }
                if (mode == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                isLoading = false;
                if (mode == modeRefresh) {
                    rvEvents.refreshComplete();
                } else {
                    rvEvents.loadMoreComplete();
                }
                // The error page appears for code 1, or when a refresh failed while the adapter
                // reports no items. A failed load-more over existing rows only stops the
                // indicator.
                if (1 == code || (mode == modeRefresh && eventsAdapter.getItemCount() == 0)) {
                    ToastHelper.showToast(EventsActivity.this, message);
                    loadingLayout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retrying re-enables load-more and reloads the full list from page 1.
                            rvEvents.setLoadingMoreEnabled(true);
                            loadEvents(1, modeRefresh);
                        }
                    });

                }
            }
        });
    }

    private void bindActivityBanner(final EventsBean.AppActDataBean banner) {
        if (!headerAdded) {
            headerAdded = true;
            // The header is inserted only if the first banner has a non-empty URL. Later banners
            // never add it, even if they have one.
            if (banner != null && !TextUtils.isEmpty(banner.getUrl())) {
                rvEvents.addHeaderView(headerView);
            }
        }
        // The image is loaded through Glide only while the activity is flagged active.
        if (active) {
            Glide.with(EventsActivity.this).load(banner.getImg()).into(activityImage);
        }

        // States 0, 1 and 2 each set their own label, colour and background. Any other value
        // leaves the badge as the previous bind set it.
        switch (banner.getState()) {
            case 0:
                stateText.setText("进行中");
                stateText.setTextColor(Color.parseColor("#FF81AD"));
                stateText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_ing));
                break;
            case 1:
                stateText.setText("即将开始");
                stateText.setTextColor(Color.parseColor("#34C2FD"));
                stateText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_start));
                break;
            case 2:
                stateText.setText("已结束");
                stateText.setTextColor(Color.parseColor("#999999"));
                stateText.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_activity_end));
                break;
        }

        activityName.setText(banner.getName());
        // Start and end times are joined with a hyphen after a fixed prefix.
        activityTime.setText("活动时间:" + banner.getStart_time() + "-" + banner.getEnd_time());
        // The click listener is replaced on every bind, so tapping the header opens the URL of the
        // latest banner in WebActivity.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WebActivity.createIntent(v.getContext(), banner.getUrl()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings after the base class has finished its own
        // teardown.
        ButterKnife.unbind(this);
    }
}
