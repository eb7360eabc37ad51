/*
 * Serves prebuilt fragments as pager pages in list order and gives tab titles to the first three
 * positions.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class GameDetailAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public GameDetailAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // Positions 0 to 2 get their own titles. Any other position falls back to the position-0
        // title, because this default is left unchanged.
        String title = "游戏详情";
        switch (position) {
            case 0:
                title = "游戏详情";
                break;
            case 1:
                title = "礼包福利";
                break;
            case 2:
                title = "游戏活动";
                break;
        }
        return title;
    }
}
