/*
 * Feeds a ListView with one header row for a game's coupon campaign followed by one row per
 * coupon. Position 0 always maps to the game info and position n (n ≥ 1) maps to coupons at index
 * n - 1, so getCount, getItem, getItemViewType and getView all shift by one. setData swaps both
 * sources and asks the list to redraw. getView inflates or reuses a row, caches its child views in
 * a holder kept as the view's tag, then fills it. Buying is handed to the listener given at
 * construction, and the adapter only decides whether a row's buy button is live.
 */
package com.tortenex.gamecenter.view.coupon_store.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponListBean;
import com.tortenex.gamecenter.util.RoundedCornerTransformation;
import com.tortenex.gamecenter.view.download.BaseDownloadActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * Called from a coupon row's buy button with the coupon bound to that row; sold-out rows have
     * no listener, so it is never called for them.
     */
    public interface OnCouponBuyListener {
        void onBuy(CouponListBean.CouponArrBean coupon);
    }

    private final OnCouponBuyListener buyListener;
    private List<CouponListBean.CouponArrBean> coupons = new ArrayList<>();
    /**
     * Starts as an empty bean so the header can be drawn before setData runs, when getCount is 1.
     */
    private CouponListBean.GameInfoBean gameInfo = new CouponListBean.GameInfoBean();

    /**
     * Refreshed from the parent on every getView; the header branch casts it to
     * BaseDownloadActivity, so this adapter must be shown inside such an activity.
     */
    private Context context;
    /**
     * When true the header shows a fixed drawable instead of the game's icon; the setter does not
     * notify, so the change shows on the next redraw.
     */
    private boolean showCommonIcon = false;

    public void setShowCommonIcon(boolean showCommonIcon) {
        this.showCommonIcon = showCommonIcon;
    }

    public CouponAdapter(OnCouponBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    /**
     * The list passed to an earlier call is emptied before the reference is replaced, and the new
     * list is kept by reference rather than copied; a null list would make getCount throw.
     */
    public void setData(CouponListBean.GameInfoBean gameInfo, List<CouponListBean.CouponArrBean> coupons) {
        this.gameInfo = gameInfo;
        this.coupons.clear();
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * Two types let ListView hand header views back only to the header and coupon views only to
     * coupon rows, which is what makes the tag casts in getView hold; getViewTypeCount must match
     * the number of values returned here.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return coupons.size() + 1;
    }

    /**
     * For example, with 3 coupons getCount is 4 and position 3 returns coupons.get(2).
     */
    @Override
    public Object getItem(int position) {
        Object object;
        if (position == 0) {
            object = gameInfo;
        } else {
            object = coupons.get(position - 1);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // After the next block only the holder that matches this row's type is non-null.
        HeadHolder headHolder = null;
        ContentHolder contentHolder = null;
        context = parent.getContext();
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case 0:
                    headHolder = new HeadHolder();
                    // Inflated without a parent and then tagged with its holder, so later reuse
                    // skips the findViewById lookups.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list_head, null);
                    headHolder.gameIcon = (ImageView) convertView.findViewById(R.id.game_info_img);
                    headHolder.gameName = (TextView) convertView.findViewById(R.id.game_info_name);
                    headHolder.couponCount = (TextView) convertView.findViewById(R.id.game_info_coupon_num);
                    headHolder.activeTime = (TextView) convertView.findViewById(R.id.active_time);
                    headHolder.activeRule = (TextView) convertView.findViewById(R.id.active_rule);
                    // 礼券说明
                    headHolder.instructionButton = (ImageView) convertView.findViewById(R.id.coupon_instruction);
                    convertView.setTag(headHolder);
                    break;
                case 1:
                    contentHolder = new ContentHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list_content, null);
                    contentHolder.costPrice = (TextView) convertView.findViewById(R.id.cost_price);
                    contentHolder.sellPrice = (TextView) convertView.findViewById(R.id.sell_price);
                    contentHolder.costPrice2 = (TextView) convertView.findViewById(R.id.cost_price2);
                    //设置删除线
                    contentHolder.costPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    contentHolder.buyButton = (TextView) convertView.findViewById(R.id.buy_btn);
                    contentHolder.remainPercent = (TextView) convertView.findViewById(R.id.remaind_percent);
                    contentHolder.remainProgress = (ProgressBar) convertView.findViewById(R.id.remaind_progress);
                    convertView.setTag(contentHolder);
                    break;
            }

        } else {
            // ListView only passes back a view of the same type, so the tag is the matching
            // holder.
            switch (type) {
                case 0:
                    headHolder = (HeadHolder) convertView.getTag();
                    break;
                case 1:
                    contentHolder = (ContentHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                // The icon is loaded only while the host activity's active flag is set; the text
                // fields are bound either way.
                if (((BaseDownloadActivity) context).active) {
                    if (showCommonIcon) {
                        Glide.with(context).load(Integer.valueOf(R.drawable.coupon_common)).transform(new RoundedCornerTransformation(context, 8)).into(headHolder.gameIcon);
                    } else {
                        Glide.with(context).load(gameInfo.getIcon()).transform(new RoundedCornerTransformation(context, 8))
                                .placeholder(R.drawable.default_icon).into(headHolder.gameIcon);
                    }
                }
                headHolder.gameName.setText(gameInfo.getGame_name());
                // Passed through Html.fromHtml so only the number is shown in color.
                headHolder.couponCount.setText(Html.fromHtml("共<font color='#f44336'>" + gameInfo.getCoupon_num() + "</font>张代金券"));

                headHolder.activeTime.setText("活动时间：" + gameInfo.getActive_time());
                headHolder.activeRule.setText("活动规则：" + gameInfo.getActive_rule());
                // Opens a WebActivity on the page name appended to the api_base_url string
                // resource.
                headHolder.instructionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.getContext().startActivity(WebActivity.createIntent(v.getContext(), v.getContext().getString(R.string.api_base_url) + "m_hclist.html"));
                    }
                });
                break;
            case 1:
                // Minus one because position 0 is the header.
                final CouponListBean.CouponArrBean coupon = coupons.get(position - 1);
                contentHolder.costPrice.setText(coupon.getReal_price());
                contentHolder.costPrice2.setText(coupon.getReal_price() + "元");
                contentHolder.sellPrice.setText(coupon.getRactual_price());
                contentHolder.remainPercent.setText(coupon.getRemaind_percent());
                // The remaining share arrives as text such as "35%"; removing the percent sign and
                // parsing gives 35 for the bar. Text that is still not an integer after that
                // throws NumberFormatException.
                contentHolder.remainProgress.setProgress(Integer.valueOf(coupon.getRemaind_percent().replace("%", "")));

                // At zero remaining the button turns grey and its listener is removed, so a
                // recycled row that last showed an available coupon cannot fire that coupon's
                // listener.
                if (Integer.valueOf(coupon.getRemaind_percent().replace("%", "")) == 0) {
                    contentHolder.buyButton.setBackgroundResource(R.drawable.round_button_grey_solid);
                    contentHolder.buyButton.setText("已经售完");
                    contentHolder.buyButton.setClickable(false);
                    contentHolder.buyButton.setOnClickListener(null);
                    // Besides the holder under the default tag, the row also carries its coupon
                    // under the R.id.cost_price key, or null when sold out, so the coupon can be
                    // read back from the row view.
                    convertView.setTag(R.id.cost_price, null);
                } else {
                    contentHolder.buyButton.setBackgroundResource(R.drawable.btn_buy_coupon);
                    contentHolder.buyButton.setText("立即购买");
                    contentHolder.buyButton.setClickable(true);
                    // The coupon is final and captured, so a click reports the coupon bound by
                    // this call, even after the row has been rebound.
                    contentHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buyListener.onBuy(coupon);
                        }
                    });
                    convertView.setTag(R.id.cost_price, coupon);
                }

                break;
        }

        return convertView;
    }

    /**
     * Caches a coupon row's child views; stored as the row's tag and reused whenever the row is
     * recycled.
     */
    public class ContentHolder {

        public TextView costPrice;
        public TextView sellPrice;
        public TextView costPrice2;
        public TextView buyButton;
        public TextView remainPercent;
        public ProgressBar remainProgress;
    }

    /**
     * Caches the header row's child views in the same way.
     */
    public class HeadHolder {
        public ImageView gameIcon;
        public TextView gameName;
        public TextView couponCount;
        public TextView activeTime;
        public TextView activeRule;
        public ImageView instructionButton;
    }
}
