/*
 * Shows the outcome of claiming a voucher. newIntent packs a received flag, game name and coupon
 * string into extras, and initDialogs reads them back into fields. initData then binds the views,
 * picks the message from the flag and makes the coupon-list row open CouponListActivity.
 */
package com.tortenex.gamecenter.view.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.CouponListActivity;

/**
 * @describe : 代金券领取结果
 */
public class ReceiveCouponActivity extends CommonToolbarActivity {

    @Bind(R.id.give_tip)
    TextView mGiveTip;
    @Bind(R.id.goto_coupon_list)
    LinearLayout mGotoCouponList;

    String gameName;
    String couponStr;
    boolean hasReceived=false;

    public static Intent newIntent(Context context, boolean hasReceived, String gameName, String couponPrice) {
        Intent intent = new Intent(context, ReceiveCouponActivity.class);
        // These keys must match the ones read in initDialogs; the couponPrice argument is stored
        // under coupon_str.
        intent.putExtra("has_receive",hasReceived);
        intent.putExtra("game_name",gameName);
        intent.putExtra("coupon_str",couponPrice);
        return intent;
    }

    @Override
    protected void initDialogs() {
        // A missing has_receive extra defaults to false, which selects the already-issued message.
        hasReceived=getIntent().getBooleanExtra("has_receive", false);
        gameName=getIntent().getStringExtra("game_name");
        couponStr=getIntent().getStringExtra("coupon_str");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // initData relies on initDialogs having filled these fields; otherwise hasReceived keeps
        // its false default.
        if(hasReceived){
            // Name and coupon string are joined with no separator, and a missing extra prints as
            // null. For example, gameName X and couponStr 10 end the text with X10.
            mGiveTip.setText("恭喜您，获得了"+gameName+couponStr);
        }else {
            mGiveTip.setText("很抱歉，您的代金券奖励已发放。无法再次领取。");
        }
        mGotoCouponList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(),CouponListActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_coupon;
    }
}
