/*
 * Shows the about screen inside the shared toolbar activity, using the activity_about layout.
 * Views are bound in initContentView, which then fills the version text from AppVersionUtil.
 * Tapping the protocol text opens ProtocolActivity. initData and initDialogs do nothing here.
 */
package com.tortenex.gamecenter.view.about;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.AppVersionUtil;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.protocol.ProtocolActivity;

public class AboutActivity extends CommonToolbarActivity {


    @Bind(R.id.icon_image_view)
    ImageView mIconImageView;
    @Bind(R.id.version_text_view)
    TextView mVersionTextView;
    @Bind(R.id.protocol_text_view)
    TextView mProtocolTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();

        // Binding must happen before the setText below, or mVersionTextView is still null.
        ButterKnife.bind(this);

        mVersionTextView.setText(AppVersionUtil.getVersionName(this));
    }

    /**
     * Returns an explicit intent with no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        return intent;
    }

    @OnClick(R.id.protocol_text_view)
    public void onClick() {
        startActivity(ProtocolActivity.createIntent(this));
    }
}
