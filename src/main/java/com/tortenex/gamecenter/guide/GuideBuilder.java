/*
 * Collects the settings for a guide overlay in package-visible fields that GuideDialog reads
 * directly. build hands this same builder to a new GuideDialog, so changes made afterwards are
 * still seen when that dialog shows, lays out and draws.
 */
package com.tortenex.gamecenter.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装新手引导层：高亮的控件、遮罩透明度、高亮区圆角与留白、说明组件
 */
public class GuideBuilder {

    public interface GuideCallback {
        void onShown();

        void onDismiss();
    }

    View targetView;
    /**
     * Mask opacity 0..255, shifted into the alpha byte of black when drawing; 150 is the default.
     */
    int alpha = 150;
    /**
     * Corner and padding are in dp and are converted to pixels when the mask lays out and draws.
     */
    int corner;
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable;
    GuideCallback callback;
    /**
     * Order matters: the i-th component is laid out against the i-th child added to the mask.
     */
    final List<GuideComponent> styles = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setTargetCorner(int cornerDp) {
        this.corner = cornerDp;
        return this;
    }

    public GuideBuilder setTargetPadding(int paddingDp) {
        this.padding = paddingDp;
        return this;
    }

    /** true 时遮罩也盖住高亮控件 */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** true 时点击可穿透到下面的界面 */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public void setCallback(GuideCallback callback) {
        this.callback = callback;
    }

    public void addStyle(GuideComponent style) {
        styles.add(style);
    }

    public GuideDialog build() {
        return new GuideDialog(this);
    }
}
