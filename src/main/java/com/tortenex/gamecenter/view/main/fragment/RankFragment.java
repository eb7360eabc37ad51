/*
 * Shows three rank lists, for downloads, paid games and official picks, as tabs. Each list is a
 * child fragment placed in a ViewPager through RecommendAdapter, and the TabLayout is bound to
 * that pager.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.rank.fragment.DownloadRankFragment;
import com.tortenex.gamecenter.view.rank.fragment.OfficeRankFragment;
import com.tortenex.gamecenter.view.rank.fragment.PayRankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行页面信息
 */


public class RankFragment extends BaseTitleFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages in tab order; filled only once, because initTabs skips fragments that already exist.
     */
    private List<BaseTitleFragment> tabFragments = new ArrayList<>();
    private RecommendAdapter pagerAdapter;

    //三个界面
    private DownloadRankFragment downloadRankFragment;
    private PayRankFragment payRankFragment;
    private OfficeRankFragment officeRankFragment;

    public RankFragment() {
        super();
        setTitle("排行榜页面");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        initViews(view);
        initTabs();
        return view;
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
    }

    private void initTabs() {
        // A fragment joins tabFragments only when first created, so a recreated view reuses the
        // same three pages without adding duplicates.
        if (downloadRankFragment == null) {
            downloadRankFragment = new DownloadRankFragment();
            downloadRankFragment.setTitle("下载排行榜");
            tabFragments.add(downloadRankFragment);
        }
        if (payRankFragment == null) {
            payRankFragment = new PayRankFragment();
            payRankFragment.setTitle("付费排行榜");
            tabFragments.add(payRankFragment);
        }
        if (officeRankFragment == null) {
            officeRankFragment = new OfficeRankFragment();
            officeRankFragment.setTitle("官方推荐榜");
            tabFragments.add(officeRankFragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new RecommendAdapter(getChildFragmentManager(), tabFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive off screen instead of rebuilding them on each
        // swipe.
        viewPager.setOffscreenPageLimit(3);
        // Binds the tabs to the pager so they follow its pages and its current selection.
        tabLayout.setupWithViewPager(viewPager);
    }
}
