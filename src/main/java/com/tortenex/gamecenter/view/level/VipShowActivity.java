/*
 * Shows the VIP screen, a toolbar activity built from activity_vip_show with a share button and a
 * submit button. initData connects views and clicks through ButterKnife; after that a tap on
 * submit opens SubmitVipInfoActivity.
 */
package com.tortenex.gamecenter.view.level;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class VipShowActivity extends CommonToolbarActivity {
    /**
     * Callers start this screen with this intent, which carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, VipShowActivity.class);
    }

    @Bind(R.id.share_btn)
    ImageButton mShareBtn;
    @Bind(R.id.submit_btn)
    TextView mSubmitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_show;
    }

    @Override
    protected void initDialogs() {
        // No dialog is built here; the method only turns off the inherited showElevation flag for
        // this screen.
        showElevation = false;
    }

    @Override
    protected void initData() {
        // The views from getLayoutId's layout must already exist, because binding fails on a
        // missing share_btn or submit_btn id.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.share_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so it branches on the view id; the share case takes no
        // action.
        switch (view.getId()) {
            case R.id.submit_btn:
                startActivity(SubmitVipInfoActivity.createIntent(this));
                break;
            case R.id.share_btn:
                break;
        }
    }
}
