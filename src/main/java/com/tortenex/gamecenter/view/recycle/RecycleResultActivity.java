/*
 * Shows the outcome of a completed recycle request: a price message, a horizontal list of games,
 * and links onward. Callers build the launch Intent with newIntent. initDialogs copies the extras
 * into fields, and initData then binds views, builds the coin-balance popup, the support dialog
 * and the game list, and posts a RecycleSuccessEvent on the default EventBus. The balance popup
 * appears only after a fresh balance arrives from the network. The record and recycle links both
 * reopen GameRecycleActivity with different arguments and close this screen.
 */
package com.tortenex.gamecenter.view.recycle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.RecycleResultBean;
import com.tortenex.gamecenter.bean.event.RecycleSuccessEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.main.dialog.CustomerServiceDialog;
import com.tortenex.gamecenter.view.recycle.binder.GameArrBinder;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class RecycleResultActivity extends CommonToolbarActivity {
    @Bind(R.id.iv_customer) ImageView            ivCustomer;
    @Bind(R.id.tv_price) TextView              tvPrice;
    @Bind(R.id.tv_record) TextView              tvRecord;
    @Bind(R.id.line) View                    line;
    @Bind(R.id.tv_account) TextView              tvAccount;
    @Bind(R.id.tv_recycle) TextView              tvRecycle;
    @Bind(R.id.rv_result) RecyclerView         rvResult;
    /**
     * Balance popup, built once in setupDialog and reused; coinText is its message view.
     */
    private Dialog                    resultDialog;
    private CustomerServiceDialog     customerService;
    private MultiTypeAdapter          multiAdapter;
    /**
     * Backing list for the game adapter, filled from the games extra before the adapter is
     * created.
     */
    private Items items = new Items();
    private TextView                  coinText;
    /**
     * Result kind from the extras; 1 hides the account link and divider and leaves the price text
     * as the layout defines it.
     */
    private int                       type;
    private String                    price, gameId, shareIcon, shareTitle, shareContent, shareUrl;
    private ArrayList<RecycleResultBean.GameArrBean> games;

    /**
     * Extra keys here must match those read in initDialogs; the game id travels under "gameid".
     */
    public static Intent newIntent(Context context, int type, String price, String gameId, ArrayList<RecycleResultBean.GameArrBean> games, String shareIcon, String shareTitle, String shareContent, String shareUrl) {
        Intent intent = new Intent(context, RecycleResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("price", price);
        intent.putExtra("gameid", gameId);
        intent.putParcelableArrayListExtra("games", games);
        intent.putExtra("shareIcon", shareIcon);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("shareUrl", shareUrl);
        return intent;
    }

    @Override protected void initDialogs() {
        // A missing type defaults to 0, which takes the branch that prints the price.
        type = getIntent().getIntExtra("type", 0);
        price = getIntent().getStringExtra("price");
        gameId = getIntent().getStringExtra("gameid");
        games = getIntent().getParcelableArrayListExtra("games");
        // The list is handed to the adapter later in setupViews, so rows added here appear on the
        // first layout pass.
        items.addAll(games);
        shareIcon = getIntent().getStringExtra("shareIcon");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        shareUrl = getIntent().getStringExtra("shareUrl");
    }

    @Override protected void initData() {
        ButterKnife.bind(this);
        setupViews();
        // Posted each time initData runs, so subscribers learn of the success as soon as this
        // screen opens.
        EventBus.getDefault().post(new RecycleSuccessEvent());
    }

    private void setupDialog() {
        resultDialog = new Dialog(this, R.style.GiftDialogStyle);
        // A transparent window background lets the inflated popup layout's own background show.
        resultDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        View couponPop = LayoutInflater.from(this).inflate(R.layout.layout_coupon_store_pop, null, false);
        coinText = (TextView) couponPop.findViewById(R.id.tv_message);
        // Seeded from the cached user info so the popup has text before any refresh;
        // fetchCoinBalance overwrites it.
        coinText.setText("K点余额：" + App.getUserInfo().getQiguo_coin());
        ((TextView) couponPop.findViewById(R.id.tv_title)).setText("K点余额");
        resultDialog.setContentView(couponPop);
        couponPop.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
    }

    @Override protected void onDestroy() {
        // Dismissing first keeps the popup's window from staying attached to a finished activity.
        if (resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_recycle_result;
    }

    private void setupViews() {
        setupDialog();
        customerService = new CustomerServiceDialog(this);
        customerService.createDialog();
        if (type == 1) {
            tvAccount.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            // The price sits inside an HTML font tag so only the amount is coloured; Html.fromHtml
            // turns the markup into styled text.
            tvPrice.setText(Html.fromHtml("<font color='#FF7E99'>" + price + "</font>已发放到您的账户，请注意查收此款项"));
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // The games scroll sideways in a single row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvResult.setLayoutManager(llm);
        multiAdapter = new MultiTypeAdapter();
        // Only GameArrBean is registered, so every entry in items must be of that type.
        multiAdapter.register(RecycleResultBean.GameArrBean.class, new GameArrBinder(this));
        multiAdapter.setItems(items);
        rvResult.setAdapter(multiAdapter);
    }

    private void fetchCoinBalance() {
        NetService.getInstance(this).getQiGuoCoin(App.getUserInfo().getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override public void onSuccess(int resultCode, QiGuoCoinBean result) {
                // The popup is shown only after this update, so when opened from here it shows the
                // balance just fetched; on error nothing is shown.
                coinText.setText("K点余额：" + result.getQiguo_coin());
                resultDialog.show();
            }

            @Override public void onError(int resultCode, String errorMsg, Throwable e) {
            }

            @Override public boolean isActive() {
                return active;
            }
        });
    }

    @OnClick({
            R.id.iv_customer, R.id.tv_record, R.id.tv_account, R.id.tv_recycle
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_customer:
                customerService.toggle();
                break;
            case R.id.tv_record:
                // Both links replace this screen: finish removes it, so back does not return here.
                startActivity(GameRecycleActivity.newIntent(this, 1));
                finish();
                break;
            case R.id.tv_account:
                fetchCoinBalance();
                break;
            case R.id.tv_recycle:
                startActivity(GameRecycleActivity.newIntent(this, 0));
                finish();
                break;
        }
    }
}
