/*
 * Shows the signed-in user's messages in a paged pull-to-refresh XListView and opens a tapped
 * message in WebPush. initData binds the views, creates the list and loads page 1. loadMessages
 * sends one request at a time, guarded by the loading flag, and its callback merges the page,
 * advances page and builds the adapter on the first non-empty data. The read-all button sends a
 * server request, then reloads page 1, zeroes the user's unread count and posts
 * MsgStatusChangeEvent over EventBus.
 */
package com.tortenex.gamecenter.view.mine_message;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.MinemsgSubBean;
import com.tortenex.gamecenter.bean.event.MsgStatusChangeEvent;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.LoginCommonToolbarActivity;
import com.tortenex.gamecenter.view.mine_message.adapter.MineMessageAdapter;
import com.tortenex.gamecenter.view.web.WebPush;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MinemsgActivity extends LoginCommonToolbarActivity implements AdapterView.OnItemClickListener, XListView.OnXListViewListener {

    @Bind(R.id.mine_message_list)
    XListView minemsgListView;

    @Bind(R.id.tv_read_all)
    TextView tvReadAll;

    private List<MinemsgSubBean> messages;
    private MineMessageAdapter adapter;
    private LoadPageController loadStateHelper;

    /**
     * Next page to request, starting at 1; the server's next-page value replaces it, and -1 means
     * the end.
     */
    private int page = 1;
    /**
     * Null when App is not initialized at start; onUserLoggedIn fills it in and refreshes.
     */
    private String uid;
    private final int TYPE_REFRESH = 0;
    private final int TYPE_LOAD_MORE = 1;
    private boolean loading = false;
    /**
     * Stops a second tap on read-all from sending another request before the first one answers.
     */
    private boolean markingAllRead = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, MinemsgActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minemsg;
    }

    @Override
    public void onUserLoggedIn() {
        uid = App.getUserInfo().getUid();
        onRefresh();
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // The views and loadStateHelper must exist before loadMessages, whose callbacks use both,
        // and messages must be created before the request for the same reason.
        initViews();

        messages = new ArrayList<>();
        if (App.isInitialized()) {
            uid = App.getUserInfo().getUid();
        } else {
            uid = null;
        }
        loadMessages(page, TYPE_REFRESH);
    }

    private void loadMessages(int pageNum, final int type) {
        // A call made while another request is in flight is dropped with no callback, and this
        // covers onLoadMore and the read-all reload too.
        if (!loading) {
            loading = true;
            NetService.getInstance(this).getMineMsg(Integer.toString(pageNum), uid, new ResponseCallBack<List<MinemsgSubBean>>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int nextPage, List<MinemsgSubBean> result) {
                    loading = false;
                    loadStateHelper.hide();
                    page = nextPage;
                    minemsgListView.setPullRefreshEnable(true);
                    // Pull-load turns on once a reply names a next page. It starts off in
                    // initViews and is turned off again only in onLoadMore after -1.
                    if (page != -1) {
                        minemsgListView.setPullLoadEnable(true);
                    }
                    if (type == TYPE_REFRESH) {
                        messages.clear();
                    }
                    messages.addAll(result);
                    // The adapter is created on the first non-empty result and after that is only
                    // notified. An empty list shows the empty image instead, e.g. a refresh that
                    // returns 0 messages before any adapter exists creates none.
                    if (messages.size() != 0) {
                        if (adapter == null) {
                            adapter = new MineMessageAdapter(MinemsgActivity.this, messages);
                            minemsgListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        loadStateHelper.showEmptyImage(R.drawable.active_empty, "暂无信息");
                    }
                    if (type == TYPE_REFRESH) {
                        minemsgListView.stopRefresh();
                    } else {
                        minemsgListView.stopLoadMore();
                    }
                }

                @Override
                public void onError(int code, String message, Throwable tr) {
                    loading = false;
                    ToastHelper.showToast(MinemsgActivity.this, message);
                    if (type == TYPE_REFRESH) {
                        minemsgListView.stopRefresh();
                    } else {
                        minemsgListView.stopLoadMore();
                    }
                    // Code 1 shows an error view whose click retries through onRefresh; any other
                    // code hides the state view.
                    if (1 == code) {
                        loadStateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadStateHelper.showLoading();
                                onRefresh();
                            }
                        });
                    } else {
                        loadStateHelper.hide();
                    }
                }
            });
        }
    }

    private void initViews() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Load-more stays off until a reply gives a next page, so the footer cannot ask for more
        // before page 1 has arrived.
        minemsgListView.setPullLoadEnable(false);
        minemsgListView.setPullRefreshEnable(true);
        minemsgListView.setXListViewListener(this);
        minemsgListView.setOnItemClickListener(this);
        loadStateHelper = new LoadPageController(minemsgListView);
        loadStateHelper.showLoading();
    }

    @Override
    public void onRefresh() {
        // While a request runs, the pull is ended without reloading. Otherwise the list is cleared
        // and redrawn at once, and page 1 is requested.
        if (loading) {
            minemsgListView.stopRefresh();
            return;
        }
        messages.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        loadMessages(page, TYPE_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // At page -1 the footer is switched off with a 'no more' toast in place of a request.
        if (page != -1) {
            loadMessages(page, TYPE_LOAD_MORE);
        } else {
            minemsgListView.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list view's header takes position 0
        MinemsgSubBean bean = messages.get(position - 1);
        // Marks the message read only in the local list, redraws it, then opens its URL in WebPush
        // with its title and id.
        if (!bean.is_read()) {
            bean.setIs_read(true);
            adapter.notifyDataSetChanged();
        }
        startActivity(WebPush.newIntent(this, bean.getMsg_url(), bean.getMsg_title(), bean.getMsg_id()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_read_all)
    public void onViewClicked() {
        if (!markingAllRead) {
            markingAllRead = true;
            NetService.getInstance(this).postCheckedMsg(App.getUserInfo().getUid(), "", "2", new ResponseCallBack() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int code, Object result) {
                    markingAllRead = false;
                    // Reloads page 1 as a refresh that replaces the list. That reload is skipped
                    // if a load is already running, but the unread count and the event still go
                    // out.
                    loadMessages(1, TYPE_REFRESH);
                    App.getUserInfo().setNotice_no_read("0");
                    EventBus.getDefault().post(new MsgStatusChangeEvent());
                }

                @Override
                public void onError(int code, String message, Throwable tr) {
                    ToastHelper.showToast(MinemsgActivity.this, message);
                    // On error only the flag is reset, and the list and the unread count stay as
                    // they were.
                    markingAllRead = false;
                }
            });
        }
    }

}
