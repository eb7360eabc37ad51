/*
 * Shows the trading rules without toolbar elevation. Tapping the agreement row opens the trading
 * agreement screen.
 */
package com.tortenex.gamecenter.view.trading;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class TradingRuleActivity extends CommonToolbarActivity {

    @Override
    protected void initDialogs() {
        showElevation = false;
    }

    @Override
    protected void initData() {
        // Binding installs the click listener on the agreement row. Without it, onViewClicked is
        // never called.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_rule;
    }

    @OnClick(R.id.ll_agreement)
    public void onViewClicked() {
        startActivity(TradingAgreementActivity.newIntent(this));
    }
}
