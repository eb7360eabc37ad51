/*
 * Describes a guide component built from guide_trading_component, whose button background depends
 * on the mode passed at construction. It reports fixed values: view type 2, height 32 dp, and no
 * top or bottom padding.
 */
package com.tortenex.gamecenter.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.tortenex.gamecenter.R;

public class GuideStyle implements GuideComponent {

    private int mode = 1;

    private GuideListener listener;

    public GuideStyle(int mode) {
        this.mode = mode;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_trading_component, null);
        // Mode 2 picks the sell slogan drawable; any other value, including 1, picks the share
        // slogan.
        view.findViewById(R.id.i_know_btn).setBackgroundResource(mode == 2 ? R.drawable.trading_sell_slogan : R.drawable.trading_share_slogan);
        return view;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public int getHeightDp() {
        return 32;
    }

    @Override
    public int getPaddingTop() {
        return 0;
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }
}
