/*
 * Shows today's and tomorrow's server-opening lists as two OpenServiceFragment pages in a
 * ViewPager. Two text labels with underline views act as hand-made tabs. initData binds the views
 * and builds the pager. Page swipes restyle the labels through updateTabs, and label clicks move
 * the pager through onViewClicked, so the two stay in step from either side. Index 0 is today and
 * 1 is tomorrow throughout, matching the type passed to each fragment.
 */
package com.tortenex.gamecenter.view.new_game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.recharge.adapter.RechargePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceActivity extends CommonToolbarActivity {

    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.today_bottom)
    View todayBottom;
    @Bind(R.id.tv_tomorrow)
    TextView tvTomorrow;
    @Bind(R.id.tomorrow_bottom)
    View tomorrowBottom;
    @Bind(R.id.vp_open_service)
    ViewPager vpOpenService;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private RechargePagerAdapter pagerAdapter;
    private OpenServiceFragment todayFragment;
    private OpenServiceFragment tomorrowFragment;
    private List<Fragment> fragments = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, OpenServiceActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    /**
     * ButterKnife.bind needs the getLayoutId layout already set on the activity when this runs, or
     * the required views would not be found.
     */
    @Override
    protected void initData() {
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_service;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        initPagers();
    }

    private void initPagers() {
        // The null checks keep repeated calls from adding duplicate pages, and the add order fixes
        // index 0 as today and 1 as tomorrow.
        if (todayFragment == null) {
            // The argument becomes the fragment's type, which is sent with its server request: 0
            // for today, 1 for tomorrow.
            todayFragment = OpenServiceFragment.newInstance(0);
            todayFragment.setTitle("今日开服");
            fragments.add(todayFragment);
        }
        if (tomorrowFragment == null) {
            tomorrowFragment = OpenServiceFragment.newInstance(1);
            tomorrowFragment.setTitle("明日开服");
            fragments.add(tomorrowFragment);
        }

        pagerAdapter = new RechargePagerAdapter(getSupportFragmentManager(), fragments);
        vpOpenService.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments' views alive, so switching tabs does
        // not rebuild a list or rerun its first request.
        vpOpenService.setOffscreenPageLimit(2);

        vpOpenService.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection drives the labels. onPageSelected is not fired for the initial
                // page, so the labels' starting look comes from the layout.
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: selecting page 1 colours tomorrow's label #FF5757 and today's #999999, shows the
     * tomorrow underline and hides today's with INVISIBLE so it keeps its space. Any other
     * position is ignored.
     */
    private void updateTabs(int position) {
        switch (position) {
            case 0:
                tvToday.setTextColor(Color.parseColor("#FF5757"));
                tvTomorrow.setTextColor(Color.parseColor("#999999"));
                todayBottom.setVisibility(View.VISIBLE);
                tomorrowBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvToday.setTextColor(Color.parseColor("#999999"));
                tvTomorrow.setTextColor(Color.parseColor("#FF5757"));
                todayBottom.setVisibility(View.INVISIBLE);
                tomorrowBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_today, R.id.tv_tomorrow})
    public void onViewClicked(View view) {
        // setCurrentItem fires onPageSelected when the page changes, which restyles the labels, so
        // clicks need no direct updateTabs call.
        switch (view.getId()) {
            case R.id.tv_today:
                vpOpenService.setCurrentItem(0);
                break;
            case R.id.tv_tomorrow:
                vpOpenService.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
