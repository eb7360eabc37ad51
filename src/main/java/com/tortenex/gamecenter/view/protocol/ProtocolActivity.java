/*
 * Shows a page built from its layout under the common toolbar; it loads no data and creates no
 * dialogs.
 */
package com.tortenex.gamecenter.view.protocol;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class ProtocolActivity extends CommonToolbarActivity {


    public static Intent createIntent(Context context) {
        return new Intent(context, ProtocolActivity.class);
    }


    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding runs after the base content setup; the class declares no bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {

    }


}
