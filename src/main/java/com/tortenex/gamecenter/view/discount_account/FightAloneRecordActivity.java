/*
 * Hosts a single FightAloneRecordFragment, created with argument 0, inside fl_content.
 */
package com.tortenex.gamecenter.view.discount_account;

import android.content.Context;
import android.content.Intent;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.gamecenter.view.discount_account.fragment.FightAloneRecordFragment;

/**
 * 拼单记录
 */
public class FightAloneRecordActivity extends CommonToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FightAloneRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fight_alone_record;
    }

    @Override
    protected void initDialogs() {
    }

    @Override
    protected void initData() {
        titleText.setText("拼单记录");
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FightAloneRecordFragment fragment = FightAloneRecordFragment.newInstance(0);
            // Marked visible up front, since it is the only fragment shown and nothing here
            // toggles it later.
            fragment.setUserVisibleHint(true);
            loadMultipleRootFragment(R.id.fl_content, 0, fragment);
        }
    }
}
