/*
 * Shows one game's icon, name and intro above a paged list of its servers, for the game id passed
 * in the start intent. initDialogs reads that id, and it must be set before loadServices sends a
 * request. initData binds the views, sets up the pull-to-refresh list and asks for the first page.
 * Refresh and load-more from the list both go through loadServices, which lets only one request
 * run at a time. Its type argument decides whether a response fills the header and replaces the
 * list (0) or appends services (1). A page value of -1 from the server marks the last page.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.ServiceListByGameIdBean;
import com.tortenex.gamecenter.custom_view.XListView;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.detail.adapter.ServiceDetailAdapter;

public class ServiceDetailActivity extends CommonToolbarActivity implements XListView.OnXListViewListener {

    @Bind(R.id.game_icon)
    ImageView mGameIcon;
    @Bind(R.id.game_name)
    TextView mGameName;
    @Bind(R.id.game_intro)
    TextView mGameIntro;
    @Bind(R.id.service_list)
    XListView mServiceList;

    private String gameId;
    private ServiceDetailAdapter serviceAdapter;
    /**
     * Set to this in initDialogs; the response callbacks use it for the Glide request, the active
     * check and toasts.
     */
    private ServiceDetailActivity activity;
    private LoadPageController loadStateHelper;

    /**
     * Compared with the error code passed to onError: code 1 shows the retry view, and any other
     * code shows the empty text.
     */
    private final int STATE_ERROR = 1;
    private final int STATE_NORMAL = 0;

    /**
     * Page that the next load-more asks for. Each successful response overwrites it, and -1 means
     * no further pages.
     */
    private int currentPage = 0;
    /**
     * True while a request is outstanding. loadServices ignores calls while it is set, and both
     * callbacks clear it.
     */
    private boolean isLoading = false;

    /**
     * Puts the game id under the "gameid" extra, the same key that initDialogs reads.
     */
    public static Intent getStartIntent(Context context, String gameId) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra("gameid", gameId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initDialogs() {
        gameId = getIntent().getStringExtra("gameid");
        activity = this;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mServiceList.setPullRefreshEnable(true);
        mServiceList.setPullLoadEnable(true);
        mServiceList.setAutoLoadEnable(true);
        mServiceList.setXListViewListener(this);
        serviceAdapter = new ServiceDetailAdapter();
        mServiceList.setAdapter(serviceAdapter);
        loadStateHelper = new LoadPageController(mServiceList);
        loadStateHelper.showLoading();
        // The first request uses currentPage (0) with type 0, so the response fills the header and
        // replaces the list.
        loadServices(currentPage, 0);
    }

    /**
     * page is the page sent to the server. Type 0 sets the header, replaces the services and ends
     * the pull-refresh. Type 1 appends services and ends the load-more. Nothing is sent while
     * isLoading is already true.
     */
    private void loadServices(int page, final int type) {
        if (!isLoading) {
            isLoading = true;
            NetService.getInstance(this).getServiceByGameId(gameId, page, new ResponseCallBack<ServiceListByGameIdBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int page, ServiceListByGameIdBean serviceBean) {
                    isLoading = false;
                    // The returned page becomes the next load-more page. For example, a response
                    // with page 2 makes onLoadMore ask for page 2, while -1 turns load-more off.
                    currentPage = page;
                    loadStateHelper.hide();
                    if (currentPage == -1) {
                        mServiceList.setPullLoadEnable(false);
                    } else {
                        mServiceList.setPullLoadEnable(true);
                    }
                    if (type == 0) {
                        // The icon load starts only while the activity is active; the text fields
                        // and the adapter are updated either way.
                        if (activity.active) {
                            Glide.with(activity).load(serviceBean.getIcon()).transform(new BitmapTransformation[]{new RoundedCornerTransformation(activity, 8)}).placeholder(R.drawable.default_icon).into(mGameIcon);
                        }
                        mGameName.setText(serviceBean.getGame_name());
                        mGameIntro.setText(serviceBean.getGame_intro());
                        serviceAdapter.setServices(serviceBean.getServices());
                    } else {
                        serviceAdapter.addServices(serviceBean.getServices());
                    }
                    if (type == 0) {
                        mServiceList.stopRefresh();
                    } else {
                        mServiceList.stopLoadMore();
                    }
                }

                @Override
                public void onError(int errCode, String msg, Throwable t) {
                    isLoading = false;
                    // Error code 1 shows a retry view whose click shows loading again and reruns
                    // onRefresh. Any other code shows the no-servers text instead. In both cases
                    // the message is toasted and the matching list indicator is stopped.
                    if (STATE_ERROR == errCode) {
                        loadStateHelper.showError (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadStateHelper.showLoading();
                                onRefresh();
                            }
                        });
                    } else {
                        loadStateHelper.showEmptyText("暂无开服信息");
                    }
                    ToastHelper.showToast(activity, msg);
                    if (type == 0) {
                        mServiceList.stopRefresh();
                    } else {
                        mServiceList.stopLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        // -1 means the last response had no further page, so load-more is switched off and a toast
        // is shown instead of sending a request.
        if (currentPage != -1) {
            loadServices(currentPage, 1);
        } else {
            mServiceList.setPullLoadEnable(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on before the refresh. The refresh asks for page 1 with type 0,
        // which replaces the header and the list.
        mServiceList.setPullLoadEnable(true);
        loadServices(1, 0);
    }
}
