/*
 * Gives an animator points along a cubic Bézier curve. The two control points are fixed at
 * construction. For each fraction t, the animator supplies the start and end points, and evaluate
 * combines all four into a newly allocated point.
 */
package com.lorrebex.app.teacher.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BazierTypeEvaluator implements TypeEvaluator<PointF> {
    private PointF controlPoint1, controlPoint2;

    public BazierTypeEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {

        // Cubic Bézier curve through the start, two control points and the end
        PointF point = new PointF();
        // Bernstein weights: at t=0.5 they are 0.125, 0.375, 0.375 and 0.125. At t=0 the result
        // equals the start point, and at t=1 it equals the end point.
        point.x = (float) (startValue.x * Math.pow(1 - t, 3) + controlPoint1.x * 3 * t * Math.pow(1 - t, 2)
                + controlPoint2.x * 3 * Math.pow(t, 2) * (1 - t) + endValue.x * Math.pow(t, 3));
        point.y = (float) (startValue.y * Math.pow(1 - t, 3) + controlPoint1.y * 3 * t * Math.pow(1 - t, 2)
                + controlPoint2.y * 3 * Math.pow(t, 2) * (1 - t) + endValue.y * Math.pow(t, 3));
        return point;
    }
}
