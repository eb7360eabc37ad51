/*
 * Holds two gift list tabs, hot and new, in a pager under a tab strip, with back and search
 * buttons. initContentView sets the layout, binds the views and then builds the pager through
 * initPager. initDialogs and initData do nothing here.
 */
package com.tortenex.gamecenter.view.gift;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.base.CommonActivity;

import java.util.ArrayList;
import java.util.List;

public class GiftListActivity extends CommonActivity {
    private List<BaseTitleFragment> fragments = new ArrayList<>();
    private RecommendAdapter pagerAdapter;
    private GiftTypeFragment hotFragment, newFragment;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.back_btn)
    ImageView backBtn;

    /**
     * Each fragment is created and added only once, so calling this again reuses them instead of
     * adding duplicate pages. Type 1 is the hot tab and type 2 the new tab.
     */
    private void initPager() {
        if (hotFragment == null) {
            hotFragment = GiftTypeFragment.newInstance(1);
            hotFragment.setTitle("热门礼包");
            fragments.add(hotFragment);
        }
        if (newFragment == null) {
            newFragment = GiftTypeFragment.newInstance(2);
            newFragment.setTitle("最新礼包");
            fragments.add(newFragment);
        }

        pagerAdapter = new RecommendAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_gift_list);
        ButterKnife.bind(this);
        initPager();
    }

    @Override
    protected void initData() {
    }

    /**
     * Back closes this screen; search opens GiftSearchActivity.
     */
    @OnClick({R.id.back_btn, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, GiftSearchActivity.class));
                break;
        }
    }
}
