/*
 * Shows recharge and consumption records as two ViewPager pages, with two tappable labels above
 * them. initData binds the views and then builds the pager, so the fields must be bound before
 * setupViewPager runs. Tapping a label moves the pager; the pager's page-selected callback then
 * recolors the labels and swaps which underline shows. Page 0 is the recharge list and page 1 the
 * consumption list, and onClick and updateTabColors both rely on that order.
 */
package com.tortenex.gamecenter.view.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.adapter.RechargePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.pay_bottom)
    View payBottom;
    @Bind(R.id.tv_consumption)
    TextView tvConsumption;
    @Bind(R.id.condumption_bottom)
    View condumptionBottom;
    @Bind(R.id.vp_recharge_record)
    ViewPager vpRechargeRecord;
    /**
     * The order of fragments sets the page index: payFragment goes in first (0) and
     * consumptionFragment second (1).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PayRecordFragment payFragment;
    private ConsumptionRecordFragment consumptionFragment;
    private RechargePagerAdapter pagerAdapter;


    /**
     * Starting the screen needs no extras, only a context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RechargeRecordActivity.class);
    }

    @Override
    protected void initData() {
        bindViews();
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife.bind must come first, because setupViewPager uses vpRechargeRecord.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        setupViewPager();
    }


    private void setupViewPager() {
        // The null checks add each fragment to the list only once, even if setupViewPager runs
        // again.
        if (payFragment == null) {
            payFragment = new PayRecordFragment();
            fragments.add(payFragment);
        }

        if (consumptionFragment == null) {
            consumptionFragment = new ConsumptionRecordFragment();
            fragments.add(consumptionFragment);
        }
        pagerAdapter = new RechargePagerAdapter(getSupportFragmentManager(), fragments);
        vpRechargeRecord.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching.
        vpRechargeRecord.setOffscreenPageLimit(2);

        vpRechargeRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both labels share one handler and select their page by view id.
     */
    @OnClick({R.id.tv_consumption, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consumption:
                // setCurrentItem(1) fires onPageSelected(1), which updates the colors, so this
                // handler does not recolor.
                vpRechargeRecord.setCurrentItem(1);
                break;
            case R.id.tv_pay:
                vpRechargeRecord.setCurrentItem(0);
                break;
        }
    }

    /**
     * Positions other than 0 and 1 fall through the switch and leave the labels unchanged.
     */
    private void updateTabColors(int position) {
        switch (position) {
            case 0:
                // The active label gets "#FF5757" and the other "#999999"; the case for position 1
                // reverses this.
                tvPay.setTextColor(Color.parseColor("#FF5757"));
                tvConsumption.setTextColor(Color.parseColor("#999999"));
                payBottom.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden underline's space, so the labels do
                // not shift.
                condumptionBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvPay.setTextColor(Color.parseColor("#999999"));
                tvConsumption.setTextColor(Color.parseColor("#FF5757"));
                payBottom.setVisibility(View.INVISIBLE);
                condumptionBottom.setVisibility(View.VISIBLE);
                break;
        }
    }
}
