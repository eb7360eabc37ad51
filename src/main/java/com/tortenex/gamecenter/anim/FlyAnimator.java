/*
 * Flies an image along a curved path from one view toward another inside a shared container,
 * shrinking, fading and spinning it on the way. The window coordinates of both views are turned
 * into coordinates relative to root. A BezierEvaluator-driven animator moves dest between those
 * points, while four property animators run alongside it in one AnimatorSet. A static counter
 * shared by every flight decides when dest may be hidden.
 */
package com.tortenex.gamecenter.anim;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 抛物线飞入动画管理类
 */
public class FlyAnimator {
    /**
     * Counts flights currently running. dest is hidden only when this drops below 1, so
     * overlapping flights that share dest keep it visible until the last one ends.
     */
    private static int animatingCount = 0;

    /**
     * @param root 价值动画的窗口
     * @param from 飞入图片起始控件
     * @param to   飞入图片的目标控件
     * @param dest 飞入图片
     */
    public static void startFlyAnimation(final ViewGroup root, View from, View to, final ImageView dest) {
        int[] location1 = new int[2];// 起始控件位置数组
        int[] location2 = new int[2];// 目标控件位置数组
        int[] location = new int[2];// 窗口位置
        root.getLocationInWindow(location);// 获取窗口坐标

        from.getLocationInWindow(location1);
        to.getLocationInWindow(location2);
        // 起点: 起始控件位置-窗口位置
        float fromX = location1[0] - location[0];
        float fromY = location1[1] - location[1];
        // 终点：目标位置-自身大小-窗口位置
        float toX = location2[0] - location[0] - to.getWidth();
        float toY = location2[1] - location[1] - to.getHeight();

        // Example: with root at (0,100) in the window and from at (50,400), the start is (50,300).
        // With to at (600,120) and sized 80x80, the end is (600-0-80, 120-100-80) = (520,-60).
        PointF pointFStart = new PointF(fromX, fromY);
        PointF pointFEnd = new PointF(toX, toY);

        ValueAnimator objectAnimator = ValueAnimator.ofObject(
                new BezierEvaluator(pointFStart, pointFEnd), pointFStart,
                pointFEnd);//沿贝塞尔曲线移动
        objectAnimator.addUpdateListener(new BezierEvaluator.PositionUpdateListener(dest));//监听位置

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatingCount++;//计数
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatingCount--;//计数
                if (1 > animatingCount)
                    dest.setVisibility(View.GONE);//隐藏控件
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // 同步运行多个动画
        animatorSet.playTogether(objectAnimator,
                ObjectAnimator.ofFloat(dest, "ScaleX", 1f, 0.2f),
                ObjectAnimator.ofFloat(dest, "ScaleY", 1f, 0.2f),
                ObjectAnimator.ofFloat(dest, "Alpha", 1f, 0.4f),
                ObjectAnimator.ofFloat(dest, "Rotation", 0f, 500f));
        animatorSet.setInterpolator(new DecelerateInterpolator());// 减速插入器
        animatorSet.setDuration(1000L);
        // dest takes from's drawable only when from is an ImageView; otherwise it keeps the image
        // it already shows.
        if (from instanceof ImageView)
            dest.setImageDrawable(((ImageView) from).getDrawable());
        dest.setVisibility(View.VISIBLE);
        animatorSet.start();// 同步运行动画
    }
}
