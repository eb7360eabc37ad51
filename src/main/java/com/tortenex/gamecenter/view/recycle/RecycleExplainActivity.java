/*
 * Shows a fixed explanation screen: it supplies only its layout, with no extras, data loading or
 * dialogs to set up.
 */
package com.tortenex.gamecenter.view.recycle;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class RecycleExplainActivity extends CommonToolbarActivity {

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_explain;
    }
}
