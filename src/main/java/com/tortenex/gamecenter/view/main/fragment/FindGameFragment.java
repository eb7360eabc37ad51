/*
 * Shows a menu fragment of six buttons, each opening a different game list or store screen.
 * onCreateView inflates the layout and binds the button fields through ButterKnife, and
 * onDestroyView releases them. onViewClicked dispatches on view id to start the matching activity,
 * with mActivity as the context.
 */
package com.tortenex.gamecenter.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.gamecenter.view.bt.BtGameListActivity;
import com.tortenex.gamecenter.view.coupon_store.CouponStoreActivity;
import com.tortenex.gamecenter.view.detail.CategoryActivity;
import com.tortenex.gamecenter.view.discount.DiscountGameListActivity;
import com.tortenex.gamecenter.view.h5game.H5GameActivity;
import com.tortenex.gamecenter.view.recycle.RecycelListActivity;

public class FindGameFragment extends BaseTitleFragment {

    @Bind(R.id.discount_btn)
    LinearLayout mDiscountBtn;
    @Bind(R.id.bt_btn)
    LinearLayout mBtBtn;
    @Bind(R.id.no_discount_btn)
    LinearLayout mNoDiscountBtn;
    @Bind(R.id.h5_btn)
    LinearLayout mH5Btn;
    @Bind(R.id.recycle_btn)
    LinearLayout mRecycleBtn;
    @Bind(R.id.classify_btn)
    LinearLayout mClassifyBtn;


    /**
     * No-argument factory, equivalent to the public constructor, which sets the page title.
     */
    public static FindGameFragment newInstance() {
        return new FindGameFragment();
    }

    public FindGameFragment() {
        // Setting the title in the constructor puts it in place before the fragment is attached or
        // shown.
        setTitle("找游戏页面");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_find_game, container, false);
        // Binding must follow inflation because views are looked up inside convertView; a missing
        // id throws here.
        ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the field references, so the fragment no
        // longer holds the old views.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.bt_btn, R.id.classify_btn, R.id.discount_btn, R.id.h5_btn, R.id.no_discount_btn, R.id.recycle_btn})
    public void onViewClicked(View view) {
        // Each of the six ids in @OnClick has one case. An id not listed falls through with no
        // action because there is no default branch.
        switch (view.getId()) {
            case R.id.bt_btn:
                //BT游戏列表
                startActivity(BtGameListActivity.newIntent(mActivity));
                break;
            case R.id.classify_btn:
                //游戏分类列表
                startActivity(new Intent(mActivity, CategoryActivity.class));
                break;
            case R.id.discount_btn:
                startActivity(DiscountGameListActivity.newIntent(mActivity));
                //折扣游戏列表
                break;
            case R.id.h5_btn:
                //H5游戏列表
                startActivity(new Intent(mActivity, H5GameActivity.class));
                break;
            case R.id.no_discount_btn:
                //无需折扣游戏
                startActivity(new Intent(mActivity, CouponStoreActivity.class));
                break;
            case R.id.recycle_btn:
                //回收
                startActivity(RecycelListActivity.newIntent(mActivity));
                break;
        }
    }
}
