// Stand-in for Flyco LabelView (com.flyco.labelview), not served by any registry.
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A small text label; its text comes from android:text or setText(String). */
public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
