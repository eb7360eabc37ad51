/*
 * Draws solid divider bars between the children of a RecyclerView laid out by a
 * LinearLayoutManager, and reserves room for them in vertical lists. getItemOffsets opens a gap of
 * the divider size around each item, and onDraw then paints a rectangle into the gap below each
 * visible child (or, horizontally, to its right). The optional top and bottom dividers are applied
 * in both steps, so the painted bars and the reserved space line up.
 */
package com.tortenex.gamecenter.adapter.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortenex.gamecenter.util.DensityUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;
    private int dividerSize = 1;
    private Paint dividerPaint;
    private final boolean drawTopDivider;
    private final boolean drawBottomDivider;

    /**
     * An invalid orientation throws IllegalArgumentException before any Paint is built.
     * dividerSizeDp is converted to pixels once here, so every offset and bar uses the same pixel
     * size. dividerColor is read as a colour resource id, not as a packed ARGB value.
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSizeDp, int dividerColor, boolean drawTopDivider, boolean drawBottomDivider) {
        this.drawTopDivider = drawTopDivider;
        this.drawBottomDivider = drawBottomDivider;
        this.orientation = orientation;
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        dividerSize = DensityUtil.dpToPx(context, dividerSizeDp);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        dividerPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    //绘制纵向的分割线
    private void drawVertical(Canvas c, RecyclerView parent) {
        // Bars span the list's width inside its horizontal padding. Each bar starts at the child's
        // bottom plus its bottom margin, which is the gap getItemOffsets opened.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top;
            int bottom;
            // The top bar is tied to the first visible child, not to adapter position 0. It runs
            // from the canvas top (0, not the top padding) down to that child's top margin edge.
            if (drawTopDivider && i == 0) {
                top = 0;
                bottom = child.getTop() - layoutParams.topMargin;
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
            // For the last visible child the bar has zero height unless drawBottomDivider is set,
            // matching the zero bottom offset given to the last item.
            if (i == childSize - 1) {
                top = child.getBottom() + layoutParams.bottomMargin;
                if (drawBottomDivider) {
                    bottom = top + dividerSize;
                } else {
                    bottom = top;
                }
            } else {
                top = child.getBottom() + layoutParams.bottomMargin;
                bottom = top + dividerSize;
            }
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    //绘制横向的分割线
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + dividerSize;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only vertical lists get offsets; in horizontal mode outRect is left as RecyclerView
        // passed it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Offsets follow adapter positions. Example with 3 items, a 2px divider, top on and
            // bottom off: item 0 gets top 2 and bottom 2, item 1 gets bottom 2, and item 2 gets 0
            // on both sides.
            int totalCount = parent.getAdapter().getItemCount();
            // A single item is both first and last, so it gets only the optional top and bottom
            // gaps.
            if (totalCount == 1) {
                outRect.set(0, drawTopDivider ? dividerSize : 0, 0, drawBottomDivider ? dividerSize : 0);
                return;
            }
            int top;
            int bottom;
            if (parent.getChildAdapterPosition(view) == 0) {
                top = drawTopDivider ? dividerSize : 0;
                bottom = dividerSize;
            } else if (parent.getChildAdapterPosition(view) == totalCount - 1) {
                if (drawBottomDivider) {
                    bottom = dividerSize;
                    top = 0;
                } else {
                    top = 0;
                    bottom = 0;
                }
            } else {
                top = 0;
                bottom = dividerSize;
            }
            outRect.set(0, top, 0, bottom);
        }
    }
}
