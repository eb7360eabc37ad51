/*
 * Supplies the pages of a ViewPager carousel from a list of NewH5GameBean.LunBoTuBean entries.
 * setItems replaces that list and notifies the pager, and because getItemPosition answers
 * POSITION_NONE every existing page is destroyed and rebuilt on each change. instantiateItem
 * inflates a card, loads its image through Glide with a center crop and rounded corners, and wires
 * a click that logs the tap and then opens either a web screen or a game detail screen, depending
 * on the entry's src. Each view is held in itemViews from instantiateItem until destroyItem.
 */
package com.tortenex.gamecenter.custom_view.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.NewH5GameBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.util.Analytics;
import com.tortenex.gamecenter.view.detail.GameDetailActivity;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CenterViewPagerAdapter extends PagerAdapter {
    private List<NewH5GameBean.LunBoTuBean> items = new ArrayList<>();
    private List<View> itemViews = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument do not reach the pager until this is called again.
     */
    public void setItems(List<NewH5GameBean.LunBoTuBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    Context context;

    public CenterViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so replaced
        // entries never leave stale cards on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewH5GameBean.LunBoTuBean bean = items.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.view_card_item, null, false);
        // The context must be a BaseDownloadActivity or this cast throws; while its active flag is
        // false the image load is skipped and the card is shown without a picture.
        if (((BaseDownloadActivity) context).active)
            Glide.with(context).load(bean.getImg()).asBitmap()
                    .transform(new BitmapTransformation[]{new CenterCrop(container.getContext()), new RoundedCornerTransformation(container.getContext())})
                    .into(((ImageView) view.findViewById(R.id.imageView)));

        itemViews.add(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String src = bean.getSrc();

                Analytics.trackH5SlideClick(context, src);
                if (!TextUtils.isEmpty(src)) {
                    // Only http and https values open the web screen, together with the entry's
                    // share settings; any other non-empty src is passed unchanged to the game
                    // detail screen, and an empty or null src does nothing after the analytics
                    // call.
                    if (src.startsWith("http://") || src.startsWith("https://")) {
                        context.startActivity(WebActivity.createIntent(context, src, bean.isIs_share_enable(),
                                bean.getShare_icon(), bean.getShare_title(), bean.getShare_message()));
                    } else {
                        context.startActivity(GameDetailActivity.createIntent(context, src));
                    }
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Pairs with the add in instantiateItem, so itemViews holds only the pages currently
        // attached to the container.
        itemViews.remove(object);
    }
}
