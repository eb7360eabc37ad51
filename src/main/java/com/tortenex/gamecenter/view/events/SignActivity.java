/*
 * Runs a sign-in calendar screen where the user signs in for today, opens red packets, and spends
 * replenish chances on missed days, each through a NetService call. initData binds the views, lays
 * the table out as a grid, shows a loading state and calls loadSignInfo. That call keeps the
 * server's SignInfoBean in signInfo, builds the ticker text on an io thread and then fills the
 * header and SignAdapter on the main thread. Taps reach onClick, which picks an entry into
 * selectedSignArr and calls doSign. On success doSign shows a dialog, posts QxzCoinChangedEvent
 * and reloads. Every pop-up shares one Dialog, and the flags loadingSignInfo and signing keep
 * requests of the same kind from overlapping.
 */
package com.tortenex.gamecenter.view.events;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.SignInfoBean;
import com.tortenex.gamecenter.bean.SignResponseBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.events.adapter.SignAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:签到页
 */

public class SignActivity extends CommonToolbarActivity implements View.OnClickListener {

    @Bind(R.id.tv_coin_sum)
    TextView tvCoinSum;
    @Bind(R.id.tv_online_time)
    TextView tvOnlineTime;
    @Bind(R.id.tv_replenish_count)
    TextView tvReplenishCount;
    @Bind(R.id.tv_replenish_rule)
    TextView tvReplenishRule;
    @Bind(R.id.rv_sign_table)
    RecyclerView rvSignTable;
    @Bind(R.id.tv_show_arr)
    TextView tvShowArr;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    @Bind(R.id.tv_sign)
    TextView tvSign;

    /**
     * This single Dialog serves every pop-up. Each show method swaps in its own content view, so
     * only one pop-up is visible at a time, and the shared cancel and share listeners dismiss
     * whichever one is showing.
     */
    private Dialog dialog;
    /**
     * Wraps scrollView so the content area can switch between a loading view, an error view with
     * retry, and the content itself.
     */
    private LoadPageController loadingHelper;

    /**
     * Stays null until the first successful loadSignInfo and is replaced on each reload. The
     * positions held in cell tags index into its sign_arr list.
     */
    private SignInfoBean signInfo;
    /**
     * Holds the entry that the next doSign applies to. doSign's success handler reads its status
     * to pick a dialog, and the replenish confirm button signs with its id.
     */
    private SignInfoBean.SignArrBean selectedSignArr;
    private SignAdapter signAdapter;

    /**
     * These views are inflated once in initPopViews and are swapped into the shared dialog on
     * demand.
     */
    private View signPopView;
    private View awardPopView;
    private View replenishPopView;
    private View replenishRulePopView;
    private View replenishWarningPopView;
    private View awardNeedReplenishPopView;
    private View awardInvalidPopView;

    /**
     * This buffer is reused across loads: it is cleared and filled on an io thread, then read on
     * the main thread once the text is ready.
     */
    private StringBuffer showArrBuilder = new StringBuffer();
    /**
     * While this flag is true, loadSignInfo does nothing and onClick ignores every tap. It is
     * cleared only after the UI refresh or on error.
     */
    private boolean loadingSignInfo = false;
    /**
     * While a sign request is pending, further doSign calls are dropped, including those coming
     * from the replenish confirm button.
     */
    private boolean signing = false;
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {
        // Binding must come first, because every @Bind field used below is null until
        // SignActivity$$ViewBinder.bind has run.
        ButterKnife.bind(this);
        loadingHelper = new LoadPageController(scrollView);

        // Five columns means entries wrap every five cells. For example, 30 entries from sign_arr
        // fill 6 rows.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rvSignTable.setLayoutManager(manager);

        // The activity is passed to SignAdapter as the click listener. onClick expects table cell
        // views to carry their list position as an Integer tag.
        signAdapter = new SignAdapter(this, this);
        rvSignTable.setAdapter(signAdapter);

        tvShowArr.setSelected(true);

        // Html.fromHtml renders the <u> tag, so the replenish-rule text shows underlined, like a
        // link.
        tvReplenishRule.setText(Html.fromHtml("<u>如何获得补签机会</u>"));

        // This listener on the sign button is later reset by loadSignInfo, which removes it when
        // today cannot be signed.
        tvSign.setOnClickListener(this);
        tvReplenishRule.setOnClickListener(this);

        // The loading state is shown before the first request. The success path hides it, and the
        // error path replaces it with a retry view.
        loadingHelper.showLoading();
        loadSignInfo();

        // This creates the dialog and every pop-up view. All show methods and the confirm button
        // depend on them.
        initPopViews();
    }

    /**
     * 初始化弹出框
     */
    private void initPopViews() {
        // 取消、确定，关闭按钮听器
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the shared dialog whatever content view it currently holds, so one
                // listener serves every close, cancel and ok button.
                dialog.dismiss();
            }
        };

        // 分享按钮听器
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog is dismissed before ShareActivity starts for result. Request code
                // 3329 is the value onActivityResult matches to report a completed share, and both
                // the image and page URLs are built from the api_base_url string resource.
                startActivityForResult(ShareActivity.createIntent(
                        SignActivity.this, "恭喜您获得一个红包",
                        "蓝鲸乐园福利模式开启，红包开到尽兴开到手软！",
                        getString(R.string.api_base_url) + "img/vipimg/201702/20170224162513_1487932533.jpg",
                        getString(R.string.api_base_url) + "first/share_sign/"),
                        3329);
            }
        };

        // 创建dialog
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background means only the inflated layout's own drawing is visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(
                ContextCompat.getDrawable(this, android.R.color.transparent));

        // 初始化成功签到弹出框
        signPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_pop, null, false);
        // Inflating with a null parent and attachToRoot false leaves the view detached until
        // setContentView places it in the dialog.
        signPopView.findViewById(R.id.tv_cancel)
                .setOnClickListener(cancelListener);
        signPopView.findViewById(R.id.tv_share)
                .setOnClickListener(shareListener);

        // 初始化红包弹出框
        awardPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_award_pop, null, false);
        awardPopView.findViewById(R.id.tv_cancel)
                .setOnClickListener(cancelListener);
        awardPopView.findViewById(R.id.tv_share)
                .setOnClickListener(shareListener);


        // 初始化补签弹出框,取消、确定
        replenishPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_replenish_pop, null, false);
        replenishPopView.findViewById(R.id.tv_cancel)
                .setOnClickListener(cancelListener);
        replenishPopView.findViewById(R.id.tv_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismisses first, then signs the entry that the replenish tap stored in
                        // selectedSignArr. That branch in onClick sets it right before showing
                        // this pop-up.
                        doSign(selectedSignArr.getSignid());
                    }
                });

        // 初始化补签说明弹出框
        replenishRulePopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_replenish_rule_pop, null, false);
        replenishRulePopView.findViewById(R.id.tv_close)
                .setOnClickListener(cancelListener);

        // 初始化没有补签弹出框
        replenishWarningPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_replenish_wraning_pop, null, false);
        replenishWarningPopView.findViewById(R.id.tv_close)
                .setOnClickListener(cancelListener);

        // 初始化需要补签弹出框
        awardNeedReplenishPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_award_need_replenish_pop, null, false);
        // On these two notice pop-ups the ok button only closes the dialog.
        awardNeedReplenishPopView.findViewById(R.id.tv_ok)
                .setOnClickListener(cancelListener);

        // 初始化作废弹出框
        awardInvalidPopView = LayoutInflater.from(this)
                .inflate(R.layout.layout_sign_award_invalid_pop, null, false);
        awardInvalidPopView.findViewById(R.id.tv_ok)
                .setOnClickListener(cancelListener);
    }

    /**
     * 弹出签到成功对话框
     */
    private void showSignSuccessPop(int coin) {
        ((TextView) signPopView.findViewById(R.id.tv_coin)).setText(
                Html.fromHtml("恭喜您！<br/>获得了<font color='#FFBE3E'>" + coin + "</font>K点"));
        // The coin value is inserted into HTML with the number coloured. For example, coin 15
        // gives a two-line message with 15 highlighted before the unit. setContentView then
        // replaces whatever layout the shared dialog held.
        dialog.setContentView(signPopView);
        dialog.show();
    }

    /**
     * 弹出抽取红包对话框
     */
    private void showRedPacketPop(int coin) {
        ((TextView) awardPopView.findViewById(R.id.tv_coin)).setText(
                Html.fromHtml("恭喜您！<br/>获得了<font color='#DD3F39'>" + coin + "</font>K点"));
        // Works the same way as the sign-success message, but the coin is shown in red inside the
        // red-packet layout.
        dialog.setContentView(awardPopView);
        dialog.show();
    }

    /**
     * 弹出补签对话框
     */
    private void showReplenishPop() {
        // Asks the user to confirm spending a replenish chance. Its ok button calls doSign on
        // selectedSignArr.
        dialog.setContentView(replenishPopView);
        dialog.show();
    }

    /**
     * 弹出补签说明对话框
     */
    private void showReplenishRulePop() {
        dialog.setContentView(replenishRulePopView);
        dialog.show();
    }

    /**
     * 弹出没有补签警告对话框
     */
    private void showReplenishWarningPop() {
        dialog.setContentView(replenishWarningPopView);
        dialog.show();
    }

    /**
     * 弹出需要补签对话框
     */
    private void showNeedReplenishPop() {
        dialog.setContentView(awardNeedReplenishPopView);
        dialog.show();
    }

    /**
     * 弹出作废对话框
     */
    private void showInvalidPop() {
        dialog.setContentView(awardInvalidPopView);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before the base class tears the activity down.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 加载签到页面信息
     */
    private void loadSignInfo() {
        // A repeated call while a load is in flight is ignored, so the retry button, doSign's
        // reload and initData can never start two requests at once.
        if (!loadingSignInfo) {
            loadingSignInfo = true;
            // The request is identified by the uid and cellphone of the current user from App.
            NetService.getInstance(this).getSignInfo(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(),
                    new ResponseCallBack<SignInfoBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, SignInfoBean signInfoBean) {
                            signInfo = signInfoBean;
                            // Builds the ticker string off the main thread in map, then applies
                            // everything on the main thread in subscribe. The loop reads
                            // signInfo's show_arr, which is the same list that was passed in.
                            Observable.just(signInfo.getShow_arr())
                                    .subscribeOn(Schedulers.io())
                                    .map(new Func1<List<SignInfoBean.ShowArrBean>, String>() {
                                        @Override
                                        public String call(List<SignInfoBean.ShowArrBean> showArrBeen) {
                                            showArrBuilder.setLength(0);
                                            for (int i = 0; i < signInfo.getShow_arr().size(); i++) {
                                                if (showArrBuilder.length() != 0) {
                                                    // The separator goes only between entries. For
                                                    // example, entries (A, 5) and (B, 10) give
                                                    // "[A]从红包获得5K点    [B]从红包获得10K点", and an empty list
                                                    // gives an empty ticker.
                                                    showArrBuilder.append("    ");
                                                }
                                                SignInfoBean.ShowArrBean temp = signInfo.getShow_arr().get(i);
                                                showArrBuilder.append("[").append(temp.getUsernick()).append("]");
                                                showArrBuilder.append("从红包获得").append(temp.getCoin()).append("K点");
                                            }
                                            return showArrBuilder.toString();
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String s) {
                                            // The flag is cleared only here, after the data
                                            // arrives, so taps stay ignored until the header and
                                            // table reflect the new signInfo.
                                            loadingSignInfo = false;
                                            loadingHelper.hide();

                                            tvShowArr.setText(showArrBuilder.toString());
                                            tvOnlineTime.setText("活动时间：" + signInfo.getOnline_time());
                                            tvCoinSum.setText(signInfo.getCoin_sum());
                                            tvReplenishCount.setText("补签机会：" + signInfo.getReplenish_count());

                                            // When today can be signed, the button gets its active
                                            // style and this activity as listener. Otherwise it
                                            // gets the done style and no listener, so tv_sign taps
                                            // reach onClick only on a signable day.
                                            if (signInfo.isToday_can_sign()) {
                                                tvSign.setText("立即签到抽红包");
                                                tvSign.setTextColor(Color.WHITE);
                                                tvSign.setBackgroundResource(R.drawable.btn_sign_nol);
                                                tvSign.setOnClickListener(SignActivity.this);
                                            } else {
                                                tvSign.setText("今天已签到");
                                                tvSign.setTextColor(0xFF8D8543);
                                                tvSign.setBackgroundResource(R.drawable.btn_sign_done);
                                                tvSign.setOnClickListener(null);
                                            }

                                            List<SignInfoBean.SignArrBean> tableArr = signInfo.getSign_arr();
                                            // Positions in this list are the Integer tags that
                                            // onClick reads back from tapped cells.
                                            signAdapter.setData(tableArr);
                                        }
                                    });
                        }

                        @Override
                        public void onError(int code, String msg, Throwable e) {
                            // On failure the flag is cleared so a retry can run. The error view's
                            // button shows loading again and calls loadSignInfo.
                            loadingSignInfo = false;
                            ToastHelper.showToast(SignActivity.this, msg);
                            loadingHelper.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingHelper.showLoading();
                                    loadSignInfo();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * 执行签到
     */
    private void doSign(String signId) {
        // Together with the guard in onClick, this keeps one sign request in flight at a time. The
        // flag is cleared in both callbacks.
        if (!signing) {
            signing = true;
            NetService.getInstance(this).sign(App.getUserInfo().getUid(), App.getUserInfo().getCellphone(), signId,
                    new ResponseCallBack<SignResponseBean>() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, SignResponseBean signResponseBean) {
                            signing = false;

                            // With no selected entry the response is dropped: no dialog, no coin
                            // event and no reload.
                            if (null == selectedSignArr) {
                                return;
                            }

                            // The selected entry's status picks the dialog: status 4 shows the
                            // red-packet pop-up, while 0 and every other status show the
                            // sign-success pop-up, each with the coin from the response.
                            // Afterwards the coin change is broadcast over EventBus and
                            // loadSignInfo refreshes the page.
                            if (selectedSignArr.getStatus() == 0) {
                                // 签到
                                showSignSuccessPop(signResponseBean.getCoin());
                            } else if (selectedSignArr.getStatus() == 4) {
                                // 抽取红包
                                showRedPacketPop(signResponseBean.getCoin());
                            } else {
                                // 补签
                                showSignSuccessPop(signResponseBean.getCoin());
                            }
                            // 通知点数变化
                            EventBus.getDefault().post(new QxzCoinChangedEvent());

                            // 刷新数据
                            loadSignInfo();
                        }

                        @Override
                        public void onError(int code, String msg, Throwable e) {
                            // On error only the flag is cleared and the message toasted.
                            // selectedSignArr keeps its value, and the page is not reloaded.
                            signing = false;
                            ToastHelper.showToast(SignActivity.this, msg);
                        }
                    });
        }
    }

    /**
     * Two guards run before dispatch: once signInfo is loaded, an inactive event only shows a
     * toast, and every tap is ignored while a load is running. The first guard passes when
     * signInfo is still null.
     */
    @Override
    public void onClick(View view) {
        // 活动未开启
        if (null != signInfo && !signInfo.isIsShow()) {
            ToastHelper.showToast(SignActivity.this, "活动未开启！");
            return;
        }

        // 签到信息拉去中
        if (loadingSignInfo) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_sign_red_packet:
                // 签到表点击
                SignInfoBean.SignArrBean signArrBean =
                        signInfo.getSign_arr().get((Integer) view.getTag());
                // The cell's tag is its index into sign_arr. Status 7 shows the need-replenish
                // notice, 4 or 0 select the entry and sign at once, 6 shows the void notice, and
                // any other status does nothing.
                if (signArrBean.getStatus() == 7) {
                    // 需要补签
                    showNeedReplenishPop();
                } else if (signArrBean.getStatus() == 4
                        || signArrBean.getStatus() == 0) {
                    // 签到或抽取红包
                    selectedIndex = (Integer) view.getTag();
                    selectedSignArr = signArrBean;
                    doSign(signArrBean.getSignid());
                } else if (signArrBean.getStatus() == 6) {
                    // 弹出已作废
                    showInvalidPop();
                }
                break;
            case R.id.iv_sign_replenish:
                // 补签标识点击
                if (null != signInfo && signInfo.getReplenish_count() > 0) {
                    selectedIndex = (Integer) view.getTag();
                    selectedSignArr = signInfo.getSign_arr().get(selectedIndex);
                    showReplenishPop();
                } else {
                    showReplenishWarningPop();
                }
                break;
            case R.id.tv_replenish_rule:
                // 弹出补签说明
                showReplenishRulePop();
                break;
            case R.id.tv_sign:
                // 签到按钮点击
                for (int i = 0; i < signInfo.getSign_arr().size(); i++) {
                    SignInfoBean.SignArrBean temp = signInfo.getSign_arr().get(i);
                    if (TextUtils.equals(signInfo.getToday_signid(), temp.getSignid())) {
                        selectedIndex = i;
                        selectedSignArr = temp;
                        break;
                    }
                }
                doSign(signInfo.getToday_signid());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a share that returns RESULT_OK under request code 3329, the code used by the share
        // listener, is reported to the server. Both callbacks ignore the response.
        if (3329 == requestCode
                && RESULT_OK == resultCode) {
            NetService.getInstance(this).signShareSuccess(App.getUserInfo().getUid(),
                    App.getUserInfo().getCellphone(), new ResponseCallBack() {
                        @Override
                        public boolean isActive() {
                            return active;
                        }

                        @Override
                        public void onSuccess(int code, Object o) {

                        }

                        @Override
                        public void onError(int code, String msg, Throwable e) {

                        }
                    });
        }
    }
}
