/*
 * A home-page row that shows an optional rank number beside a DownloadItemView, above a divider
 * line. The bean and position are passed through to the item view. While the row is attached it
 * listens on EventBus for DownloadItem events. When an event for this row's game is in the waiting
 * state and animation targets have been set, it runs FlyAnimator from this row toward the target
 * view.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortenex.gamecenter.anim.FlyAnimator;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.kddownloadsdk.beans.DownloadItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的一行游戏：可选的名次 + 游戏下载条目 + 分割线；开始下载时图标飞向下载入口
 */
public class Home2DownloadLayout extends LinearLayout {
    private final TextView orderView;
    private final DownloadItemView itemView;
    private final View divider;
    private GameBean gameBean;
    /**
     * Set by setAnimTargets; while animRoot is null the fly animation never starts.
     */
    private ViewGroup animRoot;
    private View animTarget;
    private ImageView animIcon;

    public Home2DownloadLayout(Context context) {
        this(context, null);
    }

    public Home2DownloadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        orderView = new TextView(context);
        orderView.setGravity(Gravity.CENTER);
        // The rank column is hidden until setOrder shows it, and no method in this class hides it
        // again.
        orderView.setVisibility(GONE);
        // A fixed 32dp column; the item view takes the remaining width through weight 1.
        row.addView(orderView, new LayoutParams(DensityUtil.dpToPx(context, 32), LayoutParams.WRAP_CONTENT));
        itemView = new DownloadItemView(context);
        row.addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 pixel high, not 1dp.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setAnimTargets(ViewGroup root, View target, ImageView icon) {
        animRoot = root;
        animTarget = target;
        animIcon = icon;
    }

    public void setShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        itemView.setGameBean(gameBean);
    }

    public void setPosition(int position) {
        itemView.setPosition(position);
    }

    public void setOrder(int order) {
        orderView.setText(String.valueOf(order));
        // Ranks up to 3 are red and the rest grey, e.g. 3 is red and 4 is grey.
        orderView.setTextColor(Color.parseColor(order <= 3 ? "#F24334" : "#999999"));
        orderView.setVisibility(VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check prevents a second register when the row is attached again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadChanged(DownloadItem item) {
        // Only a DOWNLOAD_WAIT event for this row's game triggers the fly; other states and other
        // games are ignored.
        if (animRoot != null && gameBean != null && item.getDownloadState() == DownloadItem.DOWNLOAD_WAIT
                && TextUtils.equals(item.getGameid(), gameBean.getGame_id())) {
            FlyAnimator.startFlyAnimation(animRoot, this, animTarget, animIcon);
        }
    }
}
