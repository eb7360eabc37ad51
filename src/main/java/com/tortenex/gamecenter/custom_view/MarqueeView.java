/*
 * A ViewFlipper fed by startWithList, which rebuilds one single-line TextView per notice and flips
 * between them every 3000 ms with fades. Item clicks go to one MarqueeItemClickListener with the
 * tapped notice's index, and getPosition gives the index of the one on screen.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 逐条滚动显示公告
 */
public class MarqueeView extends ViewFlipper {

    public interface MarqueeItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private MarqueeItemClickListener listener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        // Stopping and clearing first lets the method be called again with a new list without
        // keeping old items.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            final TextView textView = new TextView(getContext());
            // Copied to a final local so each click handler keeps its own index.
            final int position = i;
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice stays static, and an empty list leaves the view blank.
        if (notices.size() > 1) startFlipping();
    }

    public int getPosition() {
        // Matches the list index because children are added in list order.
        return getDisplayedChild();
    }

    public void setOnItemClickListener(MarqueeItemClickListener listener) {
        this.listener = listener;
    }
}
