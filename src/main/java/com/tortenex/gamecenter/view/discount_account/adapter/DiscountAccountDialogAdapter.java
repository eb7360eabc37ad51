/*
 * Feeds a ViewPager with three fixed image pages. instantiateItem inflates a page layout, puts the
 * drawable for that position into its ImageView, adds it to the container and returns the view
 * itself as the page key. isViewFromObject then matches by identity. destroyItem removes that same
 * view from the container and from the views list.
 */
package com.tortenex.gamecenter.view.discount_account.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortenex.gamecenter.R;

import java.util.ArrayList;
import java.util.List;

public class DiscountAccountDialogAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();
    /**
     * Array order is page order, and its length of three is the page count.
     */
    private int[] imageIds = new int[]{R.drawable.discount_account_img1,
            R.drawable.discount_account_img2, R.drawable.discount_account_img3};
    private Context context;

    public DiscountAccountDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the page is attached explicitly with addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.discount_account_dialog_pager_item, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_content);
        views.add(view);

        imageView.setImageResource(imageIds[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        views.remove(object);
    }
}
