/*
 * An H5GameAdapter that starts with an empty list and uses the small horizontal item layout. Its
 * contents are supplied later through setItems.
 */
package com.tortenex.gamecenter.view.h5game.adapter;

import android.content.Context;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.H5GameBean;

import java.util.ArrayList;

/**
 * 大家都在玩的 H5 游戏（横排）
 */
public class AllH5GameAdapter extends H5GameAdapter {
    public AllH5GameAdapter(Context context) {
        super(new ArrayList<H5GameBean>(), R.layout.item_h5game_small);
    }
}
