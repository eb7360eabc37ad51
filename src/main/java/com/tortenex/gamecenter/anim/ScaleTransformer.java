/*
 * Scales ViewPager pages by their offset from the centre. The centred page is full size,
 * neighbours shrink linearly to 0.75 at one page away, and pages further off stay at 0.75 with
 * full opacity.
 */
package com.tortenex.gamecenter.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 1f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(1f);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            //当前tab页
            if (position < 0) {
                //position -1项 0成1
                page.setScaleX(1 + position * (1 - MIN_SCALE));
                page.setScaleY(1 + position * (1 - MIN_SCALE));
            } else {//0成0.75
                // Both branches give 1 - |position| * 0.25; for example, position 0.4 or -0.4
                // gives 0.9.
                page.setScaleX(1 - position * (1 - MIN_SCALE));
                page.setScaleY(1 - position * (1 - MIN_SCALE));
            }

            // With MIN_ALPHA at 1 the final factor is zero, so alpha is 1 for every position in
            // range.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
