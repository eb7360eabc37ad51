/*
 * Pager adapter that always reports three pages and fills each with a blank View tagged with its
 * position. It tracks live pages in a list that instantiateItem adds to and destroyItem removes
 * from. The page view itself is the key object, and isViewFromObject compares by identity.
 */
package com.tortenex.gamecenter.view.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

  private List<View> views;

  public GuidePagerAdapter() {
    views = new ArrayList<>();
  }

  @Override public int getCount() {
    return 3;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View item = new View(container.getContext());
    item.setTag(position);
    views.add(item);
    container.addView(item);
    return item;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    views.remove(view);
    container.removeView(view);
  }
}
