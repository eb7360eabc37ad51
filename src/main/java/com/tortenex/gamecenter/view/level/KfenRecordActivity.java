/*
 * Shows K粉 records as two swipeable pages, with earned entries at index 0 and spent entries at
 * index 1, each page a KfenRecordFragment. Tapping a tab label moves the ViewPager to its page.
 * Every page change, by tap or by swipe, switches which underline is visible through
 * updateIndicator. initData drives the setup: it binds the views, then builds the fragment list
 * and the pager adapter.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.KfenPagerAdapter;
import com.tortenex.gamecenter.view.level.fragment.KfenRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class KfenRecordActivity extends CommonToolbarActivity {
    /**
     * These are kept as fields so setupViewPager creates and adds each fragment only once, even if
     * it runs again.
     */
    private KfenRecordFragment earnFragment, costFragment;
    private KfenPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Bind(R.id.tv_get)
    TextView tvGet;
    @Bind(R.id.get_bottom)
    View getBottom;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.cost_bottom)
    View costBottom;
    @Bind(R.id.vp_kfen_record)
    ViewPager vpKfenRecord;

    public static Intent createIntent(Context context) {
        return new Intent(context, KfenRecordActivity.class);
    }

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kfen_record;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initViews() {
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        if (earnFragment == null) {
            earnFragment = KfenRecordFragment.newInstance(0);
            fragments.add(earnFragment);
        }
        if (costFragment == null) {
            costFragment = KfenRecordFragment.newInstance(1);
            fragments.add(costFragment);
        }

        pagerAdapter = new KfenPagerAdapter(getSupportFragmentManager(), fragments);
        vpKfenRecord.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the other one is shown, so switching tabs does
        // not recreate either fragment.
        vpKfenRecord.setOffscreenPageLimit(2);
        vpKfenRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection changes move the underline. Scroll progress is ignored, so the
                // underline jumps rather than slides.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The label ids map to page indexes 0 and 1, the same order in which setupViewPager added the
     * fragments.
     */
    @OnClick({R.id.tv_get, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get:
                vpKfenRecord.setCurrentItem(0);
                break;
            case R.id.tv_cost:
                vpKfenRecord.setCurrentItem(1);
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden underline's space, so the tab layout does not
     * shift. Positions other than 0 and 1 change nothing.
     */
    private void updateIndicator(int position) {
        switch (position) {
            case 0:
                getBottom.setVisibility(View.VISIBLE);
                costBottom.setVisibility(View.INVISIBLE);
                break;
            case 1:
                getBottom.setVisibility(View.INVISIBLE);
                costBottom.setVisibility(View.VISIBLE);
                break;
        }
    }
}
