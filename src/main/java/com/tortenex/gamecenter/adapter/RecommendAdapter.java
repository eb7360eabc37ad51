/*
 * Pages a caller-supplied list of titled fragments, so each page's tab title comes from the
 * fragment's own getTitle rather than from the adapter. Page n maps to index n, and the count
 * follows the list size, which is read on each call.
 */
package com.tortenex.gamecenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortenex.gamecenter.view.base.BaseTitleFragment;

import java.util.List;

public class RecommendAdapter extends FragmentPagerAdapter {

    private List<BaseTitleFragment> fragments;

    public RecommendAdapter(FragmentManager fm, List<BaseTitleFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
