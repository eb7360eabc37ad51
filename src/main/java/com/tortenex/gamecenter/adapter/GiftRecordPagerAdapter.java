/*
 * Pages exactly two gift record fragments, each created from its position index. Position 0 gets
 * the first title; any other position, which here can only be 1, gets the second title.
 */
package com.tortenex.gamecenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortenex.gamecenter.view.gift.GiftRecordFragment;

public class GiftRecordPagerAdapter extends FragmentPagerAdapter {

    public GiftRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return GiftRecordFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "领取记录";
        } else {
            return "淘号记录";
        }
    }
}
