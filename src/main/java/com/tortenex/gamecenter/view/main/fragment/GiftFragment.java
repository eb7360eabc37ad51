/*
 * Shows gift packs in two tabs, each a GiftTypeFragment created with type 1 or 2, inside a
 * ViewPager whose tabs come from a TabLayout. A search icon opens a gift search screen.
 * onCreateView inflates the layout, looks up the pager and tab views by id, and builds the pages.
 * Only then does ButterKnife bind the annotated fields to the same views.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.RecommendAdapter;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.gift.GiftSearchActivity;
import com.tortenex.gamecenter.view.gift.GiftTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseTitleFragment {

    private ImageView searchButton;
    // Adapter
    private RecommendAdapter pagerAdapter;
    private GiftTypeFragment hotGiftFragment;
    private ViewPager pager;
    private TabLayout tabStrip;
    private GiftTypeFragment newGiftFragment;

    /**
     * Page list passed to the adapter. Each child fragment is added only while its field is still
     * null, so later onCreateView calls on the same instance do not add duplicate pages.
     */
    private List<BaseTitleFragment> fragments = new ArrayList<>();

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    public GiftFragment() {
        setTitle("礼包列表页");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_gift, container, false);
        bindViews(convertView);
        setupPagers();
        // This runs after setupPagers, so setupPagers must use the views found by bindViews rather
        // than the @Bind fields, which are still unset at that point.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    private void bindViews(View convertView) {
        searchButton = (ImageView) convertView.findViewById(R.id.iv_search);
        pager = (ViewPager) convertView.findViewById(R.id.view_pager);
        tabStrip = (TabLayout) convertView.findViewById(R.id.tab_layout);
    }

    /**
     * 设置Pager，主要是创建了两个子Fragment
     */
    private void setupPagers() {
        if (hotGiftFragment == null) {
            hotGiftFragment = GiftTypeFragment.newInstance(1);
            hotGiftFragment.setTitle("热门礼包");
            fragments.add(hotGiftFragment);
        }
        if (newGiftFragment == null) {
            newGiftFragment = GiftTypeFragment.newInstance(2);
            newGiftFragment.setTitle("最新礼包");
            fragments.add(newGiftFragment);
        }
        // A new adapter is built on every call over the retained list. It uses the child fragment
        // manager, so the pages belong to this fragment.
        pagerAdapter = new RecommendAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, both pages stay created whichever one is shown.
        pager.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the tabs are built for the two pages already in the pager.
        tabStrip.setupWithViewPager(pager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(new Intent(mActivity,GiftSearchActivity.class));
    }
}
