/*
 * Computes points on a cubic Bezier curve from a start point, two fixed control points and an end
 * point, as a TypeEvaluator for PointF animations; each call writes into one shared result object
 * and returns it.
 */
package widget.pager;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔取点
 */
public class BezierEvaluator implements TypeEvaluator {

    public PointF control1; //控制点1
    public PointF control2; //控制点2

    //结果
    public PointF result = new PointF();

    public BezierEvaluator(PointF c1, PointF c2) {
        control1 = c1;
        control2 = c2;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        return interpolate(t, (PointF) startValue, (PointF) endValue);
    }

    /**
     * get point in three-order Bezier curve
     *
     * @param t    0~1
     * @param end  终点
     */
    public PointF interpolate(float t, PointF start, PointF end) {
        float oneMinusT = 1.0f - t;

        float tt = t * t;
        float oneMinusTOneMinusT = oneMinusT * oneMinusT;
        float three = 3.0f;

        // Weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3; at t = 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125 and sum to 1.
        result.x = start.x * (oneMinusTOneMinusT * oneMinusT)
                + control1.x * (oneMinusTOneMinusT * three * t)
                + control2.x * (oneMinusT * three * tt)
                + end.x * (tt * t);
        result.y = start.y * (oneMinusTOneMinusT * oneMinusT)
                + control1.y * (oneMinusTOneMinusT * three * t)
                + control2.y * (oneMinusT * three * tt)
                + end.y * (tt * t);
        // The same PointF is returned every call, so a caller that keeps a point must copy it
        // before the next evaluation.
        return result;
    }
}
