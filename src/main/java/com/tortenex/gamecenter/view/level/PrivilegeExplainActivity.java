/*
 * Shows two privilege explanation pages in a ViewPager, with a SlidingTabLayout strip above it.
 * initDialogs reads the index extra from the intent into initialIndex. initData uses that value,
 * so initDialogs has to run first. initData binds the views, builds the pager from buildFragments
 * and selects the second page only when the index is 1.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.level.adapter.PrivilegePagerAdapter;
import com.tortenex.gamecenter.view.level.fragment.PrivilegeFragment;
import com.tortenex.gamecenter.view.level.fragment.PrivilegeFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 特权说明界面
 */
public class PrivilegeExplainActivity extends CommonToolbarActivity {
    
    /**
     * 0 keeps the first page. Only 1 is acted on, and any other value also leaves page 0 showing.
     */
    private int initialIndex = 0;
    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.privilege_vp)
    ViewPager mPrivilegeVp;
    private PrivilegeFragment chargeFragment;  //充值特权
    private PrivilegeFragment2 transferFragment;  //透支特权
    
    /**
     * The "index" key must match the key read in initDialogs.
     */
    public static Intent createIntent(Context context, int initialIndex) {
        Intent intent = new Intent(context, PrivilegeExplainActivity.class);
        intent.putExtra("index", initialIndex);
        return intent;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege_explain;
    }
    
    @Override
    protected void initDialogs() {
        showElevation = false;
        // If the extra is absent, the default 0 applies and the first page shows.
        this.initialIndex = getIntent().getIntExtra("index", 0);
    }
    
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        PrivilegePagerAdapter pagerAdapter = new PrivilegePagerAdapter(getSupportFragmentManager(), buildFragments());
        // A limit of 4 is more than the two pages, so once both fragments are created the pager
        // keeps both of them.
        mPrivilegeVp.setOffscreenPageLimit(4);
        mPrivilegeVp.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        mTabLayout.setViewPager(mPrivilegeVp);
        if (1 == initialIndex) {
            mPrivilegeVp.setCurrentItem(1);
        }
    }
    
    /**
     * Fragments are created only while their fields are null. The list order fixes the tabs: the
     * charge fragment is page 0, and the transfer fragment is page 1, which is the page index 1
     * selects.
     */
    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (chargeFragment == null) {
            chargeFragment = PrivilegeFragment.newInstance("充值特权");
            chargeFragment.setTitle("充值特权");
        }
        if (transferFragment == null) {
            transferFragment = PrivilegeFragment2.newInstance("透支特权");
            transferFragment.setTitle("透支特权");
        }
        
        fragments.add(chargeFragment);
        fragments.add(transferFragment);
        
        return fragments;
    }
    
}
