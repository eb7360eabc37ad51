/*
 * Serves a ViewPager its pages from the caller's fragment list, titling positions 0 and 1 as 充值特权
 * and 透支特权.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PrivilegePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public PrivilegePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem hands back the list's own instance for the position, so the list must hold one
        // fragment per page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past 1 fall back to this default, so a third fragment would show the same tab
        // label as the first.
        String title = "充值特权";
        switch (position) {
            case 0:
                title = "充值特权";
                break;
            case 1:
                title = "透支特权";
                break;
        }
        return title;
    }
}
