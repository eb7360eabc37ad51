/*
 * Shows the signed-in user's coupons in a ListView. initData binds the list, attaches a
 * CouponAdapter, puts a LoadPageController in its loading state and starts loadCoupons. On success
 * the loader is hidden and the adapter receives the returned coupon list. On error a toast shows
 * the message; only code 1 switches the loader to an error state, whose click shows loading again
 * and repeats the request.
 */
package com.tortenex.gamecenter.view.coupon;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CouponList;
import com.tortenex.gamecenter.util.LoadPageController;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.coupon.adapter.CouponAdapter;

public class CouponListActivity extends CommonToolbarActivity {

    @Bind(R.id.coupon_list)
    ListView couponList;

    private CouponAdapter couponAdapter;
    private LoadPageController loadingHelper;
    private CouponListActivity activity;

    @Override
    protected void initDialogs() {
        activity = this;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        couponAdapter = new CouponAdapter();
        couponList.setAdapter(couponAdapter);

        // The controller is built around couponList and put into loading before the request, so
        // loading stays visible until a callback hides it or switches it to error.
        loadingHelper = new LoadPageController(couponList);
        loadingHelper.showLoading();
        loadCoupons();
    }

    private void loadCoupons() {
        // Passes this rather than the activity field to getInstance; both refer to the same
        // activity.
        NetService.getInstance(this).getCouponList(App.getUserInfo().getUid(), new ResponseCallBack<CouponList>() {
            @Override
            public boolean isActive() {
                return CouponListActivity.this.active;
            }

            @Override
            public void onSuccess(int code, CouponList list) {
                loadingHelper.hide();
                couponAdapter.setCoupons(list.getCoupon_list());
            }

            @Override
            public void onError(int code, String message, Throwable throwable) {
                ToastHelper.showToast(activity, message);
                // error code 1 offers a retry
                if (1 == code) {
                    // A retry reuses loadCoupons, so each click issues a fresh request with a new
                    // callback, and another code 1 failure installs this error view again.
                    loadingHelper.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadingHelper.showLoading();
                            loadCoupons();
                        }
                    });
                } else {
                    // Any other error code hides the loader and offers no retry, leaving the
                    // adapter's current contents in place.
                    loadingHelper.hide();
                }
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

}
