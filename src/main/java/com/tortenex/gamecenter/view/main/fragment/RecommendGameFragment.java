/*
 * Hosts two child pages, a shelf list and a notice list, in a ViewPager with a TabLayout strip
 * above it. onCreateView inflates the layout, looks up the pager and tabs, then builds the pages
 * and wires the adapter. The child fragments and their list are fields, so they outlive a rebuilt
 * view, while the pager and tabs are looked up again on each onCreateView.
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
import com.tortenex.gamecenter.view.new_game.NoticeFragment;
import com.tortenex.gamecenter.view.new_game.ShelfFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新游页面
 */
public class RecommendGameFragment extends BaseTitleFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private ShelfFragment shelfFragment;
    private NoticeFragment noticeFragment;

    /**
     * Filled once per fragment instance; the null checks in setupViewPager stop a rebuilt view
     * from adding the same page twice.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<BaseTitleFragment>();
    private RecommendAdapter adapter;

    public RecommendGameFragment() {
        setTitle("新游页面");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_game, container, false);
        initViews(view);
        setupViewPager();
        return view;
    }

    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
    }

    private void setupViewPager() {

        if(shelfFragment==null){
            shelfFragment=new ShelfFragment();
            shelfFragment.setTitle("新游上架");
            fragments.add(shelfFragment);
        }

        if(noticeFragment==null){
            noticeFragment=new NoticeFragment();
            noticeFragment.setTitle("新游预告");
            fragments.add(noticeFragment);
        }

        // A new adapter is made on every view creation, on the child fragment manager, so the
        // pages are nested under this fragment.
        adapter = new RecommendAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

}
