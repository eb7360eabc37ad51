/*
 * Serves a fixed list of prebuilt fragments as pager pages, one per entry in list order.
 * FragmentPagerAdapter keeps each created fragment in the manager, and no page titles are
 * supplied.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GameDetail2Adapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public GameDetail2Adapter(FragmentManager fm, List<Fragment> fragments) {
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
}
