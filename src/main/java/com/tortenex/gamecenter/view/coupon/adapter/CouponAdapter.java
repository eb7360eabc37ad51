/*
 * Supplies one row per coupon to a list widget, filling each row's name, description, price and
 * deadline and tinting its top and bottom backgrounds by the coupon's status. setCoupons replaces
 * the backing list and invalidates the widget, after which getCount and getView read from the new
 * list. Rows are recycled through a ViewHolder kept in each row's tag, so inflation and id lookups
 * happen once per row view rather than once per bind.
 */
package com.tortenex.gamecenter.view.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.CouponList;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list so getCount returns 0 before any data is set.
	 */
	private List<CouponList.CouponListBean> coupons = new ArrayList<CouponList.CouponListBean>();

	/**
	 * Replaces the rows wholesale with the given list; the invalidation makes the widget rebuild
	 * its rows from it.
	 */
	public void setCoupons(List<CouponList.CouponListBean> coupons) {
		this.coupons = coupons;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views cached in a holder stored as its tag; otherwise the holder is read back from
		// the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.coupon_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.coupon_content);
			holder.priceView = (TextView) convertView.findViewById(R.id.coupon_money);
			holder.timeView = (TextView) convertView.findViewById(R.id.coupon_time);
			holder.topLayout = convertView.findViewById(R.id.top_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(coupons.get(position).getName());
		holder.contentView.setText(coupons.get(position).getDes());
		holder.priceView.setText(coupons.get(position).getPrice() + "");
		holder.timeView.setText("代金券使用日期：" + coupons.get(position).getDeadline());
		// Status "3" with is_full_state 0 gives red, status "3" with any other is_full_state gives
		// orange, and any other status gives grey; every branch sets both backgrounds, so a
		// recycled row never keeps the previous coupon's colors.
		if (coupons.get(position).getStatus().equals("3")) {
			if (coupons.get(position).getIs_full_state() == 0) {
				holder.topLayout.setBackgroundResource(R.drawable.coupon_red_top);
				holder.timeView.setBackgroundResource(R.drawable.coupon_red_bottom);
			} else {
				holder.topLayout.setBackgroundResource(R.drawable.coupon_orange_top);
				holder.timeView.setBackgroundResource(R.drawable.coupon_orange_bottom);
			}
		} else {
			holder.topLayout.setBackgroundResource(R.drawable.coupon_grey_top);
			holder.timeView.setBackgroundResource(R.drawable.coupon_grey_bottom);
		}
		return convertView;
	}

	public final class ViewHolder {
		public TextView nameView;
		public TextView contentView;
		public TextView priceView;
		public TextView timeView;
		public View topLayout;
	}
}
