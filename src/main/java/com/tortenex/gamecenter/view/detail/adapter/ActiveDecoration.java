/*
 * Adds an 8dp gap, converted to pixels by DensityUtil.dpToPx, below each item whose view has no
 * R.id.rl_notice child; items that contain that view get no gap.
 */
package com.tortenex.gamecenter.view.detail.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.DensityUtil;

public class ActiveDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.findViewById(R.id.rl_notice) == null) {
            outRect.set(0, 0, 0, DensityUtil.dpToPx(view.getContext(), 8.0F));
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
