/*
 * Moves a point along a cubic Bézier curve for a ValueAnimator and applies each result to a view's
 * position. The evaluator derives its two inner control points from the pair passed to its
 * constructor. PositionUpdateListener then copies every animated PointF into the view's x and y.
 */
package com.tortenex.gamecenter.anim;

import android.graphics.PointF;
import android.view.View;

import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF control1;//第一个控制点
    private PointF control2;//第二个控制点

    /**
     * In x the control points sit one third and two thirds of the way from the first point to the
     * second; in y they sit two thirds and four thirds of the way. Example: for (0,0) and
     * (300,300) they are (100,200) and (200,400). At time 0.75, y reaches about 323, past the end,
     * before settling at 300.
     */
    public BezierEvaluator(PointF control1, PointF control2) {
        this.control1 = new PointF(control1.x + (control2.x - control1.x) / 3, control1.y
                + (control2.y - control1.y) * 2 / 3);
        this.control2 = new PointF(control1.x + (control2.x - control1.x) * 2 / 3, control1.y
                + (control2.y - control1.y) * 4 / 3);
    }

    @Override
    public PointF evaluate(float time, PointF startValue, PointF endValue) {
        float timeLeft = 1f - time;
        float point = timeLeft * timeLeft * timeLeft;
        PointF pointF = new PointF();
        //计算公式
        pointF.x = point * startValue.x + 3 * timeLeft * timeLeft * time * control1.x + 3 * timeLeft * time * time
                * control2.x + time * time * time * endValue.x; //计算x点
        pointF.y = point * startValue.y + 3 * timeLeft * timeLeft * time * control1.y + 3 * timeLeft * time * time
                * control2.y + time * time * time * endValue.y; // 计算y点

        return pointF; //返回坐标
    }

    static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        public PositionUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF point = (PointF) animation.getAnimatedValue();
            view.setX(point.x);
            view.setY(point.y);
        }
    }
}
