/*
 * Draws a spinner of concentric stroked arcs that spin forever. initShapes builds one ArcState per
 * ring from the view size, startAnimations drives one looping animator per ring into the shared
 * angles array, and drawShapes rotates the canvas by each angle before drawing that ring.
 * initShapes must run first, because the other two methods index arrays that it allocates.
 */
package app.ui.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.ui.shapes.ArcState;

public class ArcIndicator extends BaseIndicator {

    /**
     * Read by all three methods to size and walk the arrays, so change it only before initShapes
     * runs.
     */
    public int arcCount = 3;
    public ArcState[] arcs;
    public float[] angles;

    @Override public void initShapes() {

        float radius = Math.min(width, height) / 2.0F;

        arcs = new ArcState[arcCount];
        angles = new float[arcCount];

        for (int index = 0; index < arcCount; index++) {
            // Rings grow by a quarter radius per index. For a 200x100 view, radius is 50, so the
            // rings are 12.5, 25 and 37.5, with a stroke width of 5.
            final float r = radius / 4.0F + index * radius / 4.0F;
            arcs[index] = new ArcState();
            arcs[index].paint.setColor(color);
            arcs[index].oval = new RectF(center.x - r, center.y - r, center.x + r, center.y + r);
            // The start angles are 0, 45 and 90, which makes the sweeps 90, 135 and 180 degrees.
            arcs[index].startAngle = index * 45;
            arcs[index].sweepAngle = arcs[index].startAngle + 90;
            arcs[index].paint.setStyle(Paint.Style.STROKE);
            arcs[index].paint.setStrokeWidth(radius / 10.0F);
        }
    }

    @Override public void startAnimations() {

        for (int index = arcCount - 1; index >= 0; index--) {

            final int arcIndex = index;

            // even arcs turn one way, odd arcs the other
            ValueAnimator valueAnimator =
                    ValueAnimator.ofFloat(arcs[index].startAngle, arcs[index].startAngle + (index % 2 == 0 ? -1 : 1) * 360);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // The rings take 500, 1000 and 1500 ms per turn, so outer rings spin more slowly.
            valueAnimator.setDuration((index + 1) * 500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    angles[arcIndex] = (float) animation.getAnimatedValue();
                    if (invalidateListener != null) {
                        invalidateListener.invalidate();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    @Override public void drawShapes(Canvas canvas) {
        for (int i = 0; i < arcCount; i++) {
            canvas.save();
            // The drawn arc begins at angles[i] plus startAngle. Until the first animator update,
            // angles[i] is 0.
            canvas.rotate(angles[i], center.x, center.y);
            canvas.drawArc(arcs[i].oval, arcs[i].startAngle, arcs[i].sweepAngle, false, arcs[i].paint);
            canvas.restore();
        }
    }
}
