/*
 * Shows up to three welfare rows for a game: a gift, a first-charge discount and a recycle ratio.
 * Each row is visible only when its flag is set, and a tap on a row opens its detail screen after
 * a login check. newInstance packs the eight values into arguments, onCreate copies them into
 * fields, and onCreateView binds the views and renders them through setupViews. updateData later
 * replaces the fields and renders again, so setupViews is the one place where field state becomes
 * view state.
 */
package com.tortenex.gamecenter.view.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.gift.GiftDetailActivity;
import com.tortenex.gamecenter.view.login.LoginHelper;
import com.tortenex.gamecenter.view.recycle.RecycleGamesActivity;

/**
 * Acts as the click listener for all three rows, so onClick tells them apart by view id.
 */
public class WelfareFragment extends BaseTitleFragment implements View.OnClickListener {
    private String appId;
    private String gameId;
    private boolean hasGift;
    private String giftContent;
    private boolean canRecycle;
    private String recycleDiscount;
    private boolean hasFirstCharge;
    private String firstChargeDiscount;

    @Bind(R.id.tv_gift_content)
    TextView tvGiftContent;
    @Bind(R.id.layout_gift)
    RelativeLayout layoutGift;
    @Bind(R.id.tv_first_charge_content)
    TextView tvFirstChargeContent;
    @Bind(R.id.layout_first_charge)
    RelativeLayout layoutFirstCharge;
    @Bind(R.id.tv_recycle_content)
    TextView tvRecycleContent;
    @Bind(R.id.layout_recycle)
    RelativeLayout layoutRecycle;

    /**
     * The keys must match those read in onCreate. A key that is missing reads back as null for
     * strings and false for booleans, and a false flag hides its row.
     */
    public static WelfareFragment newInstance(String appId, String gameId, boolean hasGift, String giftContent,
                                              boolean canRecycle, String recycleDiscount, boolean hasFirstCharge, String firstChargeDiscount) {
        WelfareFragment f = new WelfareFragment();

        Bundle args = new Bundle();
        args.putString("app_id", appId);
        args.putString("game_id", gameId);
        args.putBoolean("has_gift", hasGift);
        args.putString("gift_content", giftContent);
        args.putBoolean("can_recycle", canRecycle);
        args.putString("recycle_discount", recycleDiscount);
        args.putBoolean("has_first_charge", hasFirstCharge);
        args.putString("first_charge_discount", firstChargeDiscount);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appId = getArguments().getString("app_id");
            gameId = getArguments().getString("game_id");
            hasGift = getArguments().getBoolean("has_gift");
            giftContent = getArguments().getString("gift_content");
            canRecycle = getArguments().getBoolean("can_recycle");
            recycleDiscount = getArguments().getString("recycle_discount");
            hasFirstCharge = getArguments().getBoolean("has_first_charge");
            firstChargeDiscount = getArguments().getString("first_charge_discount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_welfare, container, false);
        ButterKnife.bind(this, v);
        setupViews(v);

        return v;
    }

    /**
     * Ignores the call when gameId is null or empty, which leaves the earlier values on screen.
     * Otherwise it replaces all eight fields together and re-renders. Re-rendering dereferences
     * the bound views, so this must only run between onCreateView and onDestroyView.
     */
    public void updateData(String appId, String gameId, boolean hasGift, String giftContent,
                                              boolean canRecycle, String recycleDiscount, boolean hasFirstCharge, String firstChargeDiscount) {
        if (!TextUtils.isEmpty(gameId)) {
            this.appId = appId;
            this.gameId = gameId;
            this.hasGift = hasGift;
            this.giftContent = giftContent;
            this.canRecycle = canRecycle;
            this.recycleDiscount = recycleDiscount;
            this.hasFirstCharge = hasFirstCharge;
            this.firstChargeDiscount = firstChargeDiscount;

            setupViews(null);
        }
    }

    /**
     * Rendering depends only on the bound view fields and the eight data fields, which is why
     * updateData can pass null here and render again.
     */
    private void setupViews(View v) {
        layoutGift.setOnClickListener(this);
        layoutFirstCharge.setOnClickListener(this);
        layoutRecycle.setOnClickListener(this);

        // A hidden row is set to GONE explicitly rather than left as it was, so a re-render after
        // updateData hides a row whose flag has turned false.
        if (hasGift) {
            layoutGift.setVisibility(View.VISIBLE);
            tvGiftContent.setText(giftContent);
        } else {
            layoutGift.setVisibility(View.GONE);
        }

        if (hasFirstCharge) {
            layoutFirstCharge.setVisibility(View.VISIBLE);
            // For example, a discount of 3.5 renders as the label followed by 3.5 and the 折
            // suffix.
            tvFirstChargeContent.setText("最低折扣：" + firstChargeDiscount + "折");
        } else {
            layoutFirstCharge.setVisibility(View.GONE);
        }

        if (canRecycle) {
            layoutRecycle.setVisibility(View.VISIBLE);
            // A recycle discount of 80 renders as the label followed by 80%.
            tvRecycleContent.setText("回收比例：" + recycleDiscount + "%");
        } else {
            layoutRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the id switch, so every row requires login, and an id that
        // matches no case does nothing.
        if (!App.isInitialized()) {
            new LoginHelper().promptLogin(mActivity);
        } else {
            switch (v.getId()) {
                case R.id.layout_gift:
                    // Gift details are keyed by gameId, while the first-charge screen below is
                    // keyed by appId.
                    startActivity(GiftDetailActivity.createIntent(mActivity, gameId));
                    break;
                case R.id.layout_first_charge:
                    startActivity(DiscountAccountDetailActivity.createIntent(mActivity, appId));
                    break;
                case R.id.layout_recycle:
                    startActivity(new Intent(mActivity, RecycleGamesActivity.class));
                    break;
            }
        }
    }
}
