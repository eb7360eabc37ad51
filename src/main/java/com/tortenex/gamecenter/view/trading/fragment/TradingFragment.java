/*
 * Shows one category of account-trading records in a pull-to-refresh list. The category comes from
 * the "type" argument (1, 2, 4 or 5), and it sets the title, the empty-list text and what a row
 * button opens. The first lazy load, a pull refresh and a TradingChangeEvent received while the
 * view exists all reload page 0 through loadRecords, which replaces the rows. Load-more appends
 * the page the server reported as next. The loading flag allows one request at a time, and records
 * is the list shared by the adapter and the click handler. For type 1 a guide dialog is shown
 * once, after the list has been laid out.
 */
package com.tortenex.gamecenter.view.trading.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.guide.GuideBuilder;
import com.tortenex.gamecenter.guide.GuideDialog;
import com.tortenex.gamecenter.guide.GuideListener;
import com.tortenex.gamecenter.guide.GuideStyle;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingBean;
import com.tortenex.gamecenter.bean.event.TradingChangeEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.LazyFragment;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.trading.TradingCheckActivity;
import com.tortenex.gamecenter.view.trading.TradingRecordActivity;
import com.tortenex.gamecenter.view.trading.TradingStatusActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingAdapter;
import com.tortenex.gamecenter.view.user.BindActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号交易记录
 */

public class TradingFragment extends LazyFragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Set while a request is in flight. loadRecords ignores any call made while it is true, so a
     * refresh or event arriving during a load is dropped, not queued.
     */
    private boolean loading = false;
    /**
     * Page index for the next load-more, taken from the last successful response; -1 means the
     * server reported no further page.
     */
    private int nextPage = 0;
    /**
     * Rows gathered across pages; onClick reads a view tag as an index into this list.
     */
    private final List<TradingBean.ListBean> records = new ArrayList<>();

    /**
     * The setArguments override below reads the type back at once and sets the title from it.
     */
    public static TradingFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        TradingFragment fragment = new TradingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Defaults to 1 when the argument is missing; a value other than 1, 2, 4 or 5 sets no title
     * and takes the default branch in onClick.
     */
    private int type = 1;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getInt("type", 1);
        switch (type) {
            case 1:
                setTitle("账号可售");
                break;
            case 2:
                setTitle("交易状态");
                break;
            case 5:
                setTitle("购买成功");
                break;
            case 4:
                setTitle("售卖成功");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kfen_record, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so onTradingChange only runs while
        // the bound list exists.
        EventBus.getDefault().register(this);
        initRecyclerView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Bind(R.id.xrv_kfen_record)
    XRecyclerView xrvKfenRecord;

    private TradingAdapter adapter;
    private LoadPageController statusHelper;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only for type 1, and only while the stored preference still asks for the guide; that
        // preference is cleared when the guide is dismissed.
        if (type == 1 && AppPreferences.getInstance(mActivity).isTradingSellNeedShow()) {
            xrvKfenRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Layout callbacks can fire many times, and before the list has a size.
                    // Waiting for a non-zero width keeps the guide from targeting an unmeasured
                    // view, and guideShown limits it to one showing per fragment instance.
                    if (!guideShown && xrvKfenRecord.getWidth() > 0) {
                        showGuide(xrvKfenRecord);
                        guideShown = true;
                    }

                }
            });
        }
    }

    private boolean guideShown = false;
    private GuideDialog guideDialog;

    /**
     * Shows the one-time guide over the given view.
     */
    private void showGuide(View view) {
        GuideBuilder mGuideBuilder = new GuideBuilder();
        mGuideBuilder.setTargetView(view)
                .setAlpha(150)
                .setTargetCorner(16)
                .setTargetPadding(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        mGuideBuilder.setCallback(new GuideBuilder.GuideCallback() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Storing false here keeps later visits from showing the guide again.
                AppPreferences.getInstance(mActivity).setTradingSellNeedShow(false);
            }
        });

        GuideStyle mGuideStyle = new GuideStyle(2);
        mGuideStyle.setListener(new GuideListener() {});
        mGuideBuilder.addStyle(mGuideStyle);
        guideDialog = mGuideBuilder.build();
        guideDialog.setCancelable(false);
        guideDialog.show(mActivity);
    }


    private void initRecyclerView() {
        xrvKfenRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        xrvKfenRecord.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only once a response reports a next page other
        // than -1.
        xrvKfenRecord.setLoadingMoreEnabled(false);
        xrvKfenRecord.setLoadingListener(this);

        adapter = new TradingAdapter(type, mActivity, this);

        xrvKfenRecord.setAdapter(adapter);

        // Switches the list area between the loading, empty, error and content states.
        statusHelper = new LoadPageController(xrvKfenRecord);

    }

    @Override
    protected void onLazyLoad(View view) {
        statusHelper.showLoading();
        // Requests page 0 in mode 0, so the result replaces any existing rows.
        loadRecords(0, 0);
    }

    /**
     * @param mode 0 refreshes the list, 1 appends the next page
     */
    private void loadRecords(int page, final int mode) {
        // A call made during a running request does nothing, and the caller gets no callback for
        // it.
        if (!loading) {
            loading = true;

            NetService.getInstance(getContext()).getTrading(App.getUserInfo().getUid(), type, page, new ResponseCallBack<TradingBean>() {
                @Override
                public boolean isActive() {
                    return alive;
                }

                @Override
                public void onSuccess(int next, TradingBean result) {
                    statusHelper.hide();
                    loading = false;
                    // Example: a response with next 2 enables load-more, and the next onLoadMore
                    // requests page 2. A response with next -1 disables load-more.
                    nextPage = next;
                    if (-1 == nextPage) {
                        xrvKfenRecord.setLoadingMoreEnabled(false);
                    } else {
                        xrvKfenRecord.setLoadingMoreEnabled(true);
                    }
                    // Refresh drops the old rows before adding page 0. Load-more keeps them, so
                    // page 2 is appended after pages 0 and 1.
                    if (mode == 0) {
                        records.clear();
                    }
                    records.addAll(result.getList());

                    // The empty text is chosen by type; type 1 and unknown types keep the default
                    // text.
                    if (records.size() == 0) {
                        String string = "您尚无可交易的账号";
                        switch (type) {
                            case 1:
                                break;
                            case 2:
                                string = "您尚无进行中的交易";
                                break;
                            case 5:
                                string = "您未购买成功";
                                break;
                            case 4:
                                string = "您未售卖成功";
                                break;
                        }

                        statusHelper.showEmptyText(string);
                    }
                    // The adapter is handed the same list instance that onClick indexes into.
                    adapter.setItems(records);
                    // Ends whichever indicator the mode started: the pull header for a refresh,
                    // the footer for a load-more.
                    if (mode == 0) {
                        xrvKfenRecord.refreshComplete();
                    } else {
                        xrvKfenRecord.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int statue, String msg, Throwable e) {
                    ToastHelper.showToast(getContext(), msg);
                    if (mode == 0) {
                        xrvKfenRecord.refreshComplete();
                    } else {
                        xrvKfenRecord.loadMoreComplete();
                    }
                    loading = false;
                    // Status 1 replaces the list with an error view whose retry shows loading and
                    // reloads page 0. Any other status only hides the status view and leaves the
                    // current rows visible.
                    if (1 == statue) {
                        statusHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusHelper.showLoading();
                                loadRecords(0, 0);
                            }
                        });
                    } else {
                        statusHelper.hide();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer within the bounds of records; otherwise the cast or get
        // throws before any navigation.
        TradingBean.ListBean bean = records.get((Integer) v.getTag());
        switch (v.getId()) {
            case R.id.tv_button:

                // Type 2 opens the trade status, type 5 the game detail and type 4 the trade
                // record. Type 1 and any other type either open BindActivity with a toast, when
                // App.isNotificationEnabled() returns false, or start the check screen for a
                // result with request code 3.
                switch (type) {
                    case 2:
                        startActivity(TradingStatusActivity.getStartIntent(mActivity, bean.getSale_id()));
                        break;
                    case 5:
                        startActivity(GameDetailActivity.createIntent(mActivity, bean.getGame_id()));
                        break;
                    case 4:
                        startActivity(TradingRecordActivity.newIntent(mActivity, bean.getSale_id()));
                        break;
                    default:
                        if (!App.isNotificationEnabled()) {
                            ToastHelper.showToast(mActivity, "需绑定手机号才能进行后续操作");
                            startActivity(BindActivity.newIntent(mActivity, App.getUserInfo().getUid()));
                        } else {
                            startActivityForResult(TradingCheckActivity.createIntent(mActivity, bean.getSale_id(),
                                    bean.getApp_id(), bean.getGame_id(), bean.getPkg(), bean.getGame_name(), bean.getReal_money()), 3);
                        }
                        break;
                }
                break;

            case R.id.tv_record:
                startActivity(TradingRecordActivity.newIntent(mActivity, bean.getSale_id()));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Turned off during a refresh so a load-more cannot request a page from the old list.
        // onSuccess turns it back on when another page exists.
        xrvKfenRecord.setLoadingMoreEnabled(false);
        loadRecords(0, 0);
    }

    @Override
    public void onLoadMore() {
        // With nextPage at -1 the footer is turned off and a toast is shown instead of a request.
        if (nextPage != -1) {
            loadRecords(nextPage, 1);
        } else {
            xrvKfenRecord.setLoadingMoreEnabled(false);
            ToastHelper.showToast(getContext(), "没有更多了");
        }
    }

    @Subscribe
    public void onTradingChange(TradingChangeEvent change) {
        // Any trading change reloads from page 0 and replaces the list; the reload is skipped if a
        // request is already running.
        loadRecords(0, 0);
    }
}
