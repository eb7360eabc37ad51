/*
 * Shows the user's overdraft privilege: avatar, nickname, privilege name and credit limit, whether
 * identity and phone are verified, and a paged list of application records from
 * NetService.getPrivilege. onResume shows the loading page and reloads page 1 in refresh mode,
 * which rewrites the header fields and the list. Load-more from the XRecyclerView fetches the
 * stored nextPage and appends to the list. The submit button reads the status from the last
 * refresh: status 2 opens a repay dialog built once in initDialog, and any other value runs
 * applyPrivilege. Repaying calls overdraftRepay, refreshes the coin balance and closes the screen.
 */
package com.tortenex.gamecenter.view.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.PrivilegeBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.QxzCoinChangedEvent;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.PrivilegeAdapter;
import com.tortenex.gamecenter.view.level.adapter.PrivilegeDecoration;
import com.tortenex.gamecenter.view.recharge.Recharge2Activity;
import com.tortenex.gamecenter.view.user.BindActivity;
import com.tortenex.gamecenter.view.user.IdCardActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener for the dialog's two buttons, and its own refresh and
 * load-more listener for the record list.
 */
public class PrivilegeApplyActivity extends CommonToolbarActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    
    @Bind(R.id.user_icon)
    RoundedImageView mUserIcon;
    @Bind(R.id.user_nick)
    TextView mUserNick;
    @Bind(R.id.user_privilege)
    TextView mUserPrivilege;
    @Bind(R.id.tag_id_card)
    ImageView mTagIdCard;
    @Bind(R.id.tag_bind_phone)
    ImageView mTagBindPhone;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;
    @Bind(R.id.apply_record_list)
    XRecyclerView mApplyRecordList;
    @Bind(R.id.apply_record_tip)
    TextView mApplyRecordTip;
    @Bind(R.id.privilege_explain)
    TextView mPrivilegeExplain;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Wraps layoutContent to switch between the loading, content and error states. onResume calls
     * it, so initData must have created it before then.
     */
    private LoadPageController stateManager;
    private PrivilegeAdapter adapter;
    /**
     * Guards loadRecords so only one getPrivilege request is in flight at a time. Both onSuccess
     * and onError reset it.
     */
    private boolean loadingRecords = false;
    /**
     * Holds the next page number from the last successful response. The value -1 means there are
     * no more pages and turns load-more off.
     */
    private int nextPage = 1;
    /**
     * Holds 1 when the step is done. Any other value, including the default 0 before the first
     * response, makes applyPrivilege send the user to that step.
     */
    private int isBindPhone;
    private int isIdentified;
    /**
     * These mode values tell the response handlers whether to rebuild the header and list
     * (refresh) or only append orders (load-more).
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;
    
    // 去还款
    public int status;
    /**
     * Copied from the bean on every refresh. creditMoney and surplusMoney go to the credit
     * agreement screen, and repayMoney is compared with the coin balance.
     */
    public int creditMoney;
    public int surplusMoney;
    public int repayMoney;
    /**
     * Blocks a second overdraftRepay call while one is pending. Both callbacks reset it.
     */
    private boolean repaying=false;
    
    /**
     * The dialog is built once in initDialog and reused for every repay prompt.
     */
    private Dialog dialog;
    private ViewHolder dialogHolder;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, PrivilegeApplyActivity.class);
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege_apply;
    }
    
    @Override
    protected void initDialogs() {
        showElevation = false;
    }
    
    @Override
    public void onResume() {
        // Reloads page 1 each time the screen comes back to the foreground, for example after the
        // identity, phone, agreement or recharge screens. The loading page stays until a callback
        // hides it or swaps in the error page.
        stateManager.showLoading();
        loadRecords(1, modeRefresh);
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity's window goes away.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
    
    @Override
    protected void initData() {
        // This has to come first, because every line below uses the bound view fields.
        ButterKnife.bind(this);
        stateManager=new LoadPageController(layoutContent);
        // The avatar is loaded only while the activity is active. Both the memory cache and the
        // disk cache are skipped, so the image is always fetched anew.
        if (active) {
            Glide.with(this)
                    .load(App.getUserInfo().getAvatar())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mUserIcon);
        }
        mUserNick.setText(App.getUserInfo().getUsernick());

        adapter = new PrivilegeAdapter();
        mApplyRecordList.setLayoutManager(new LinearLayoutManager(this));
        mApplyRecordList.addItemDecoration(new PrivilegeDecoration());
        mApplyRecordList.setAdapter(adapter);
        // Pull-to-refresh and scrolling to the end now call onRefresh and onLoadMore.
        mApplyRecordList.setLoadingListener(this);

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1待申请，2 已申请（待还款）
                if (status == 2) {
                    // For status 2, the dialog texts are filled in at click time with repayMoney
                    // and the current balance. dialogHolder and dialog exist already, because
                    // initDialog runs at the end of initData.
                    dialogHolder.tvRepay.setText(String.format("透支金额:%1$s K点",repayMoney));
                    dialogHolder.tvQiguoCoin.setText(String.format("K点余额:%1$s K点",App.getUserInfo().getQiguo_coin()));

                    // The balance is a string parsed as a float. For example, "30.5" against
                    // repayMoney 50 gives 30.5 < 50, so the confirm button offers recharging; "50"
                    // offers repaying. onClick repeats the same test.
                    if(Float.parseFloat(App.getUserInfo().getQiguo_coin())<repayMoney){
                        dialogHolder.tvOk.setText("立即充值");
                    }else{
                        dialogHolder.tvOk.setText("立即还款");
                    }
                    dialog.show();
                } else {
                    // Any status other than 2 goes to applyPrivilege, which then checks for status
                    // 1.
                    applyPrivilege();
                }
            }
        });

        mPrivilegeExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 opens the explanation screen on its second tab.
                startActivity(PrivilegeExplainActivity.createIntent(view.getContext(), 1));
            }
        });
        
        initDialog();
    }

    /**
     * Fetches one page of privilege data. Calls made while loadingRecords is true are ignored.
     * page 1 with modeRefresh updates the header state and the list, and later pages with
     * modeLoadMore only add orders.
     */
    private void loadRecords(int page, final int mode) {
        if (!loadingRecords) {
            loadingRecords = true;
            NetService.getInstance(this).getPrivilege(App.getUserInfo().getUid(), page, new ResponseCallBack<PrivilegeBean>() {
                @Override
                public boolean isActive() {
                    return active;
                }

                @Override
                public void onSuccess(int nextPage, PrivilegeBean bean) {
                    // Removes the loading or error overlay so the content shows.
                    stateManager.hide();
                    loadingRecords = false;
                    // The server's next page replaces the stored one. -1 turns load-more off, and
                    // any other value turns it on.
                    PrivilegeApplyActivity.this.nextPage = nextPage;
                    if (PrivilegeApplyActivity.this.nextPage == -1) {
                        mApplyRecordList.setLoadingMoreEnabled(false);
                    } else {
                        mApplyRecordList.setLoadingMoreEnabled(true);
                    }
                    // The tip and the list show only when this response carries at least one
                    // order.
                    if (bean == null || bean.getOrder_list().size() == 0) {
                        mApplyRecordTip.setVisibility(View.GONE);
                        mApplyRecordList.setVisibility(View.GONE);
                    } else {
                        mApplyRecordTip.setVisibility(View.VISIBLE);
                        mApplyRecordList.setVisibility(View.VISIBLE);
                    }
                    // A null bean still ends the spinner that matches the mode, then returns
                    // without touching the header or the adapter.
                    if (bean == null) {
                        if (mode == modeRefresh) {
                            mApplyRecordList.refreshComplete();
                        } else {
                            mApplyRecordList.loadMoreComplete();
                        }
                        return;
                    }
                    if (mode == modeRefresh) {
                        // Only a refresh rewrites the header and the state that the submit button
                        // and applyPrivilege read.
                        mUserPrivilege.setText(bean.getRights_name() + "：透支额度" + bean.getCredit_money() + " K点");
                        isBindPhone = bean.getIs_bind_cellphone();
                        isIdentified = bean.getIs_identification();
                        
                        // The tag shows the success drawable only for 1, and the fail drawable for
                        // every other value.
                        if (isBindPhone == 1) {
                            mTagBindPhone.setBackgroundResource(R.drawable.privilege_tag_suc);
                        } else {
                            mTagBindPhone.setBackgroundResource(R.drawable.privilege_tag_fail);
                        }
                        
                        if (isIdentified == 1) {
                            mTagIdCard.setBackgroundResource(R.drawable.privilege_tag_suc);
                        } else {
                            mTagIdCard.setBackgroundResource(R.drawable.privilege_tag_fail);
                        }

                        //  1待申请，2 已申请（待还款）
                        status = bean.getStatus();
                        creditMoney = bean.getCredit_money();
                        surplusMoney = bean.getSurplus_money();
                        repayMoney=bean.getRepay_money();

                        // The button label follows the status: 2 shows the repay text, and
                        // anything else shows the apply text.
                        if (status == 2) {
                            mSubmitBtn.setText("立即还款");
                        } else {
                            mSubmitBtn.setText("立即申请");
                        }
                        // A refresh hands the page to setOrders, and a load-more hands it to
                        // addOrders.
                        adapter.setOrders(bean.getOrder_list());
                    } else {
                        adapter.addOrders(bean.getOrder_list());
                    }
                    // Ends the indicator that matches the mode that started this request.
                    if (mode == modeRefresh) {
                        mApplyRecordList.refreshComplete();
                    } else {
                        mApplyRecordList.loadMoreComplete();
                    }
                }

                @Override
                public void onError(int flag, String msg, Throwable throwable) {
                    // Clears the guard and stops the spinner so the user can retry.
                    loadingRecords = false;
                    if (mode == modeRefresh) {
                        mApplyRecordList.refreshComplete();
                    } else {
                        mApplyRecordList.loadMoreComplete();
                    }
                    // A toast appears only when flag is 1. Other flags show only the error page.
                    if (1 == flag) {
                        ToastHelper.showToast(PrivilegeApplyActivity.this, msg);
                    }
                    // The error page's retry shows the loading page and reloads page 1 in refresh
                    // mode, just as onResume does.
                    stateManager.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            stateManager.showLoading();
                            loadRecords(1, modeRefresh);
                        }
                    });
                }
            });
        }
    }
    
    /**
     * 申请特权
     */
    private void applyPrivilege() {
        // The checks run in a fixed order: identity first, then phone, then status. For example,
        // isIdentified 1 and isBindPhone 0 opens BindActivity. With both at 1, status 1 opens the
        // agreement, and any other status only shows a toast.
        if (1 != isIdentified) {
            startActivity(IdCardActivity.getStartIntent(this));
        } else if (1 != isBindPhone) {
            startActivity(BindActivity.newIntent(this, App.getUserInfo().getUid()));
        } else {
            if (status == 1) {
                // creditMoney + "" turns the int into its decimal string, so 500 becomes "500".
                startActivity(CreditAgreementActivity.createIntent(this, creditMoney + "", surplusMoney + ""));
            } else {
                ToastHelper.showToast(this, "您已经提交了一笔申请");
            }
        }
    }
    
    /**
     * 还款
     */
    private void repay(){
        // A tap while a repay request is pending does nothing.
        if(!repaying){
            repaying=true;
            NetService.getInstance(this).overdraftRepay(App.getUserInfo().getUid(), new ResponseCallBack() {
                @Override
                public void onSuccess(int flag, Object result) {
                    repaying=false;
                    ToastHelper.showToast(PrivilegeApplyActivity.this,"还款成功");
                    // Starts the balance refresh, then closes the screen. The refresh writes to
                    // the shared user info and posts an event; it does not touch this activity's
                    // views.
                    refreshQiguoCoin();
                    PrivilegeApplyActivity.this.finish();
                }
    
                @Override
                public void onError(int flag, String msg, Throwable throwable) {
                    repaying=false;
                    ToastHelper.showToast(PrivilegeApplyActivity.this,msg);
                }
    
                @Override
                public boolean isActive() {
                    return active;
                }
            });
        }
    }
    
    /**
     *  还款成功后刷新K点余额
     */
    private void refreshQiguoCoin(){
        // Stores the fetched balance in App's user info, which the repay dialog and onClick read.
        // It then posts QxzCoinChangedEvent on the default EventBus for other subscribers. Errors
        // are ignored, so the old balance stays.
        NetService.getInstance(this).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override
            public void onSuccess(int flag, QiGuoCoinBean bean) {
                App.getUserInfo().setQiguo_coin(bean.getQiguo_coin());
                EventBus.getDefault().post(new QxzCoinChangedEvent());
            }
    
            @Override
            public void onError(int flag, String msg, Throwable throwable) {
    
            }
    
            @Override
            public boolean isActive() {
                return active;
            }
        });
    }
    
    private void initDialog() {
        dialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));

        View view = LayoutInflater.from(this).inflate(R.layout.layout_privilege_dialog, null, false);
        // The holder binds the dialog views, and this activity's onClick handles both buttons.
        dialogHolder=new ViewHolder(view);
        dialogHolder.tvOk.setOnClickListener(this);
        dialogHolder.tvCancel.setOnClickListener(this);
        dialog.setContentView(view);
    }
    
    @Override
    public void onRefresh() {
        // Turns load-more back on, because an earlier last page may have turned it off. The
        // response then sets it again from nextPage.
        mApplyRecordList.setLoadingMoreEnabled(true);
        loadRecords(1, modeRefresh);
    }
    
    
    @Override
    public void onLoadMore() {
        // A nextPage of -1 means the last page is already loaded. The user then gets a toast and
        // load-more is turned off, with no request sent.
        if (nextPage != -1) {
            loadRecords(nextPage, modeLoadMore);
        } else {
            mApplyRecordList.setLoadingMoreEnabled(false);
            ToastHelper.showToast(this, "没有更多了");
        }
    }
    
    @Override
    public void onClick(View view) {
        // Only the dialog's two buttons reach here. Any other id does nothing.
        switch (view.getId()){
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
                
            case R.id.tv_ok:
                // The balance is checked again at click time. If it is short of repayMoney, the
                // recharge screen opens; otherwise repay runs. The dialog closes in both cases.
                if(Float.parseFloat(App.getUserInfo().getQiguo_coin())<repayMoney){
                    startActivity(new Intent(this, Recharge2Activity.class));
                }else{
                    repay();
                }
                dialog.dismiss();
                break;
        }
    }
    
    /**
     * Holds the repay dialog's views. The constructor binds them against the inflated dialog
     * layout.
     */
    static class ViewHolder{
    
        @Bind(R.id.tv_repay)
        TextView tvRepay;
        @Bind(R.id.tv_qiguo_coin)
        TextView tvQiguoCoin;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_ok)
        TextView tvOk;
        
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
