/*
 * Provides one page per category, each a Category2Fragment built from the category's name and id,
 * and uses the name as the tab title. As a FragmentStatePagerAdapter it may drop off-screen
 * fragments and call getItem again, so each call builds a new instance. The list passed in is kept
 * as is and sets the page count.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tortenex.gamecenter.bean.CategoryListBean;
import com.tortenex.gamecenter.view.detail.fragment.Category2Fragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    private List<CategoryListBean.CategoryBean> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryListBean.CategoryBean> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return Category2Fragment.newInstance(categories.get(position).getCategory_name(),
                categories.get(position).getCategory_id());
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategory_name();
    }
}
