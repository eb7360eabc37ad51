/*
 * Adds spacing between list items by reporting a bottom item offset, which DensityUtil.dpToPx
 * converts using the item view's context.
 */
package com.tortenex.gamecenter.view.level.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.util.DensityUtil;

public class PrivilegeDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 10dp of spacing below every item
        outRect.set(0, 0, 0, DensityUtil.dpToPx(view.getContext(), 10.0F));
    }
}
