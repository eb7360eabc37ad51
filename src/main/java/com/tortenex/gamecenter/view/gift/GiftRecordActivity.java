/*
 * Shows the pages of GiftRecordPagerAdapter under a tab strip. All setup happens in
 * initContentView, with the layout given by getLayoutId.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.GiftRecordPagerAdapter;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class GiftRecordActivity extends CommonToolbarActivity {
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initDialogs() { }

    public static Intent createIntent(Context context) {
        return new Intent(context, GiftRecordActivity.class);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding runs after super.initContentView because it needs the tab and pager views to
        // exist. The offscreen limit of 2 keeps the nearby pages loaded, and the tabs follow the
        // pager.
        ButterKnife.bind(this);
        mViewPager.setAdapter(new GiftRecordPagerAdapter(getSupportFragmentManager()));
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() { }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_record;
    }

}
