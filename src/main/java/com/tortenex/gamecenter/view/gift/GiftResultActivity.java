/*
 * Shows the result of claiming a gift: the redemption code with a copy button, an optional ad text
 * and a list of coupons. newIntent packs the game id, code, ad text and coupons into extras.
 * initData, called by the CommonToolbarActivity base, reads them back under the same keys. The
 * coupon list travels as a Serializable extra and goes to GiftResultAdapter together with the game
 * id.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.GiftResultBean;
import com.tortenex.gamecenter.util.ClipboardUtil;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.gift.adapter.GiftResultAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 礼包领取结果：兑换码、广告语、可领的优惠券
 */
public class GiftResultActivity extends CommonToolbarActivity {

    /**
     * The coupons list must be a Serializable list, such as an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static Intent newIntent(Context context, String gameId, String code, String appAd,
                                   List<GiftResultBean.CouponsBean> coupons, int grabVipType) {
        return new Intent(context, GiftResultActivity.class).putExtra("game_id", gameId).putExtra("code", code)
                .putExtra("app_ad", appAd).putExtra("coupons", (Serializable) coupons);
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_result;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // Declared final so the copy click listener can capture it.
        final String code = getIntent().getStringExtra("code");
        String appAd = getIntent().getStringExtra("app_ad");
        titleText.setText("领取成功");
        ((TextView) findViewById(R.id.tv_code)).setText(code);
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyToClipboard(code, GiftResultActivity.this);
                ToastHelper.showToast(GiftResultActivity.this, "已复制到剪切板");
            }
        });
        TextView tvAd = (TextView) findViewById(R.id.tv_app_ad);
        tvAd.setText(appAd);
        // The ad view is hidden when the ad text is null or empty.
        tvAd.setVisibility(TextUtils.isEmpty(appAd) ? View.GONE : View.VISIBLE);
        RecyclerView rvCoupons = (RecyclerView) findViewById(R.id.rv_coupons);
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        GiftResultAdapter adapter = new GiftResultAdapter(this, getIntent().getStringExtra("game_id"));
        rvCoupons.setAdapter(adapter);
        // Reverses the Serializable extra written in newIntent. Both sides must use the "coupons"
        // key and the same element type.
        adapter.setCoupons((List<GiftResultBean.CouponsBean>) getIntent().getSerializableExtra("coupons"));
    }
}
