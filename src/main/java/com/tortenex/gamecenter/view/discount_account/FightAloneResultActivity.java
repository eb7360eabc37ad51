/*
 * Shows the confirmation screen after a solo-buy payment and lets the user share it. newIntent
 * packs the coupon name and id into extras, initDialogs reads them back, and initData binds the
 * views and shows the purchased coupon name. Tapping the share view asks the server for a share
 * title, text, image and link for the current user and coupon, then opens ShareActivity with them.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.FightAloneShareBean;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.share.ShareActivity;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class FightAloneResultActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_share)
    TextView tvShare;

    /**
     * Filled from the intent extras; couponId is sent with the share request.
     */
    private String couponName, couponId;
    private String shareTitle, shareContent, shareImg, shareUrl;

    public static Intent newIntent(Context context, String couponName, String couponId) {
        Intent intent = new Intent(context, FightAloneResultActivity.class);
        intent.putExtra("coupon_name.extra", couponName);
        intent.putExtra("coupon_id.extra", couponId);
        return intent;
    }

    /**
     * True while a share request is in flight, so repeated taps send only one request.
     */
    private boolean requesting = false;

    @Override
    protected void initDialogs() {
        couponName = getIntent().getStringExtra("coupon_name.extra");
        couponId = getIntent().getStringExtra("coupon_id.extra");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Relies on couponName having been read in initDialogs; the text reads "You have
        // successfully purchased" followed by the name.
        tvResult.setText("您已成功购买" + couponName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone_result;
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        requestShare();
    }

    private void requestShare() {
        // Both callbacks reset the flag, so a failed request doesn't leave the share button dead.
        if (requesting) return;
        requesting = true;
        NetService.getInstance(this).getFightAloneShare(App.getUserInfo().getUid(), couponId, new ResponseCallBack<FightAloneShareBean>() {
            @Override
            public void onSuccess(int code, FightAloneShareBean fightAloneShareBean) {
                requesting = false;
                shareTitle = fightAloneShareBean.getShare_title();
                shareContent = fightAloneShareBean.getShare_content();
                shareImg = fightAloneShareBean.getShare_img();
                shareUrl = fightAloneShareBean.getShare_url();
                startActivity(ShareActivity.createIntent(FightAloneResultActivity.this, shareTitle, shareContent, shareImg, shareUrl));
            }

            @Override
            public void onError(int code, String msg, Throwable throwable) {
                requesting = false;
                ToastHelper.showToast(FightAloneResultActivity.this, msg);
            }

            // Returns the activity's inherited active flag to the network layer.
            @Override
            public boolean isActive() {
                return active;
            }
        });
    }
}
