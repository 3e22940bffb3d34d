/*
 * Draws a row of five filled balls that bob up and down in a staggered wave. initShapes sizes the
 * balls from the view width and stacks them at the center. startAnimations moves each ball's y
 * through its own looping animator, and drawShapes shifts each ball sideways by its slot in
 * offsets before drawing it.
 */
package app.ui.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import app.ui.shapes.BallState;

public class BallPulseIndicator extends BaseIndicator {

    /**
     * There is one horizontal slot per ball, so ballCount must not exceed this length or
     * drawShapes goes out of range.
     */
    public int[]       offsets   = new int[] { -2, -1, 0, 1, 2 };
    public BallState[] balls;
    public int         ballCount = 5;
    public float       ballSpacing;

    @Override public void initShapes() {

        // The radius is 9% of the width. A width of 200 gives 18.
        float ballRadius = width / 10.0F - width / 100.0F;

        balls = new BallState[ballCount];
        ballSpacing = ballRadius;

        for (int index = 0; index < ballCount; index++) {
            balls[index] = new BallState();
            balls[index].paint.setColor(color);
            balls[index].radius = ballRadius;
            balls[index].position.set(center.x, center.y);
        }
    }

    @Override public void startAnimations() {
        for (int index = 0; index < ballCount; index++) {

            final int ballIndex = index;

            // Each cycle goes center, then a quarter height, then three quarters height, then back
            // to center, in 1000 ms.
            ValueAnimator translateAnim =
                    ValueAnimator.ofFloat(center.y, height / 4.0F, height * 3 / 4.0F, center.y);
            translateAnim.setDuration(1000L);
            // The 120 ms steps (0 to 480 ms) offset the balls so they move as a wave instead of in
            // unison.
            translateAnim.setStartDelay(120 * index);
            translateAnim.setRepeatCount(ValueAnimator.INFINITE);
            translateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    balls[ballIndex].position.set(center.x, (Float) animation.getAnimatedValue());
                    if (invalidateListener != null) {
                        invalidateListener.invalidate();
                    }
                }
            });
            translateAnim.start();
        }
    }

    @Override public void drawShapes(Canvas canvas) {
        // draw balls
        for (int i = 0; i < ballCount; i++) {
            canvas.save();
            // The spacing equals the radius, so neighbours sit 2r apart and just touch. With r =
            // 18, the x shifts are -72, -36, 0, 36 and 72.
            canvas.translate(2.0F * offsets[i] * ballSpacing, 0);
            canvas.drawCircle(balls[i].position.x, balls[i].position.y, balls[i].radius, balls[i].paint);
            canvas.restore();
        }
    }
}
