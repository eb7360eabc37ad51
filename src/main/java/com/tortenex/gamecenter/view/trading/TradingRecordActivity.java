/*
 * Shows the trade status of one sale. The sale id comes from the launching intent, and one network
 * request fetches the status. The reply fills a header (icon, game name, recharged amount, server
 * area and price) and hands the record list and the user's role to the adapter. A load page
 * controller covers the content with a loading view until the reply arrives, or with an error view
 * whose click retries. A loading flag stops requests from overlapping.
 */
package com.tortenex.gamecenter.view.trading;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.TradingStatusBean;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.trading.adapter.TradingRecordAdapter;

public class TradingRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_game_name)
    TextView tvGameName;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.ll_game)
    LinearLayout llGame;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Wraps layoutContent and switches it between the loading view, the error view and the real
     * content.
     */
    private LoadPageController stateHelper;

    private TradingRecordAdapter adapter;

    /**
     * Taken from the "sale_id" extra and sent with every status request. It is null when the extra
     * is missing.
     */
    private String saleId;

    /**
     * True while a request is in flight. Both callbacks reset it, so a later retry is not blocked.
     */
    private boolean loading = false;

    /**
     * The extra key here must match the one read in initDialogs, or saleId stays null.
     */
    public static Intent newIntent(Context context, String sale_id) {
        Intent intent = new Intent(context, TradingRecordActivity.class);
        intent.putExtra("sale_id", sale_id);
        return intent;
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
        Intent intent = getIntent();
        saleId = intent.getStringExtra("sale_id");
    }

    @Override
    protected void initData() {
        // Binding comes first because the next lines use layoutContent and rvList.
        ButterKnife.bind(this);
        stateHelper = new LoadPageController(layoutContent);
        adapter = new TradingRecordAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // The content stays covered until onSuccess hides the loading view or onError replaces it
        // with the error view.
        stateHelper.showLoading();
        loadRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    private void loadRecord() {
        // A second call while one is pending, such as a repeated retry tap, returns without a new
        // request.
        if (loading) {
            return;
        }
        loading = true;
        NetService.getInstance(this)
                .getTradingStatus(App.getUserInfo().getUid(), saleId, new ResponseCallBack<TradingStatusBean>() {
                    @Override
                    public void onSuccess(int code, TradingStatusBean bean) {
                        loading = false;
                        stateHelper.hide();

                        // The icon is loaded only while the base activity's active flag is set,
                        // since Glide.with rejects an activity that has already been destroyed.
                        if (active) {
                            Glide.with(TradingRecordActivity.this)
                                    .load(bean.getIcon())
                                    .asBitmap()
                                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation(TradingRecordActivity.this, 4)})
                                    .into(ivIcon);
                        }
                        tvGameName.setText(bean.getGame_name());
                        // %1$s takes the value as given, so a real money of 30 shows as 账号充值：30元.
                        tvAmount.setText(String.format("账号充值：%1$s元", bean.getReal_money()));
                        tvServiceName.setText(String.format("所在区服：%1$s", bean.getService_area()));

                        // Role 2 gets the purchase-price label, and any other role gets the
                        // sale-price label. The same role also goes to the adapter.
                        switch (bean.getRole()) {
                            case 2:
                                tvPrice.setText(String.format("购买价：%1$s元", bean.getSale_price()));
                                break;
                            default:
                                tvPrice.setText(String.format("售价：%1$s元", bean.getSale_price()));
                                break;
                        }

                        adapter.setRecords(bean.getList(), bean.getRole());
                    }

                    @Override
                    public void onError(int code, String msg, Throwable e) {
                        // Clearing the flag before showing the error lets the retry listener get
                        // past the guard in loadRecord.
                        loading = false;
                        ToastHelper.showToast(TradingRecordActivity.this, msg);
                        stateHelper.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry puts the loading view back before requesting again,
                                // which repeats the same path as the first load.
                                stateHelper.showLoading();
                                loadRecord();
                            }
                        });
                    }

                    @Override
                    public boolean isActive() {
                        return active;
                    }
                });
    }
}
