/*
 * Shows the trading agreement in one of two modes. The one-argument newIntent opens it for reading
 * only. The longer newIntent carries the sale details plus an agree flag that shows the OK button.
 * Tapping OK forwards those details to TradingActivity when a game id is present, marks the
 * agreement as no longer needing to be shown, and closes this screen.
 */
package com.tortenex.gamecenter.view.trading;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.AppPreferences;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

public class TradingAgreementActivity extends CommonToolbarActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, TradingAgreementActivity.class);
    }

    /**
     * Writes the same extra keys as TradingActivity.newIntent so onViewClicked can pass them on
     * unchanged. agreeButton decides whether OK is visible.
     */
    public static Intent newIntent(Context context, String saleId, String appId, String gameId, String pkgName, String gameName, String amount, boolean agreeButton) {
        Intent intent = new Intent(context, TradingAgreementActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("app_id", appId);
        intent.putExtra("game_id", gameId);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("game_name", gameName);
        intent.putExtra("amount", amount);
        intent.putExtra("agree_btn", agreeButton);
        return intent;
    }

    private String saleId;
    private String appId;
    private String gameId;
    private String pkgName;
    private String gameName;
    private String amount;
    private boolean agreeButton;
    @Bind(R.id.tv_ok)
    TextView mTvOk;

    @Override
    protected void initDialogs() {
        showElevation = false;

        saleId = getIntent().getStringExtra("sale_id");
        appId = getIntent().getStringExtra("app_id");
        gameId = getIntent().getStringExtra("game_id");
        pkgName = getIntent().getStringExtra("pkg_name");
        gameName = getIntent().getStringExtra("game_name");
        amount = getIntent().getStringExtra("amount");
        // Defaults to false, so an intent from the one-argument newIntent hides the OK button.
        agreeButton = getIntent().getBooleanExtra("agree_btn", false);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        if (agreeButton) {
            mTvOk.setVisibility(View.VISIBLE);
        } else {
            mTvOk.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_agreement;
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked() {

        // Without a game id, for example when only the one-argument intent was used, no trading
        // form opens and the screen just records agreement and closes.
        if (!TextUtils.isEmpty(gameId)) {
            startActivity(TradingActivity.newIntent(this, saleId, appId, gameId, pkgName, gameName, amount));
        }

        // Stored whether or not the form was opened, so accepting once turns the agreement off for
        // later checks that read this preference.
        AppPreferences.getInstance(this).setTradingAgreementNeedShow(false);
        finish();
    }
}
