/*
 * Describes one guide component. createView inflates the my_games_component layout without a
 * parent, so no parent layout parameters are applied. The getters report fixed values: view type
 * 4, height 48 dp, and no top or bottom padding.
 */
package com.tortenex.gamecenter.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.tortenex.gamecenter.R;

public class GuideHelper implements GuideComponent {

    private GuideListener listener;

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.my_games_component, null);
        return view;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public int getHeightDp() {
        return 48;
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
