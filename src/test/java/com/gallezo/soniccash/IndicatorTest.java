/*
 * Checks two loading indicators without a screen. Each gets a fixed 100 by 80 frame centred at
 * (50, 40), red paint and a plain View to invalidate, and then builds its shapes. The tests check
 * the shapes' geometry, draw them onto a bitmap to sample single pixels, and run the main looper's
 * clock so the animations move. Native graphics mode makes drawing produce real pixels.
 */
package com.gallezo.soniccash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import app.ui.indicators.ArcIndicator;
import app.ui.indicators.BallPulseIndicator;
import app.ui.indicators.BaseIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndicatorTest {

    /**
     * initShapes is called last so the shapes are built from the size, centre and colour set
     * above. The expected ovals around (50, 40) and balls on y 40 follow from this frame.
     */
    private static <T extends BaseIndicator> T laidOut(T indicator) {
        indicator.width = 100;
        indicator.height = 80;
        indicator.center.set(50, 40);
        indicator.color = Color.RED;
        indicator.invalidateListener = new View(RuntimeEnvironment.getApplication());
        indicator.initShapes();
        return indicator;
    }

    /**
     * The bitmap matches the indicator's 100 by 80 frame. The sampled pixel must be exactly opaque
     * red, so the point has to fall on a drawn shape.
     */
    private static void assertDrawnInRed(BaseIndicator indicator, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        indicator.drawShapes(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(x, y));
    }

    @Test
    public void arcsRingTheCenterAndTurnEachOtherWay() {
        ArcIndicator arcs = laidOut(new ArcIndicator());
        for (int i = 0; i < 3; i++) {
            // Ring i has radius 10 * (i + 1). For i = 0 that is 10, giving the square 40..60 by
            // 30..50. For i = 2 it is 30, giving 20..80 by 10..70. The start angles step by 45: 0,
            // 45, 90.
            float r = 10 * (i + 1);
            assertEquals(new RectF(50 - r, 40 - r, 50 + r, 40 + r), arcs.arcs[i].oval);
            assertEquals(45f * i, arcs.arcs[i].startAngle, 0);
        }
        // (20, 40) lies 30 left of the centre, which is the leftmost point of the outer ring of
        // radius 30.
        assertDrawnInRed(arcs, 20, 40);
        arcs.startAnimations();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shadowOf(arcs.invalidateListener).wasInvalidated());
        // After four seconds the angles alternate in sign (-360, 405, -270), so each ring turns
        // the opposite way to its neighbour.
        assertArrayEquals(new float[] {-360, 405, -270}, arcs.angles, 0);
    }

    @Test
    public void ballsSitAtCenterAndPulseUpAndDown() {
        BallPulseIndicator balls = laidOut(new BallPulseIndicator());
        for (int i = 0; i < 5; i++) {
            assertEquals(9f, balls.balls[i].radius, 0);
            assertEquals(40f, balls.balls[i].position.y, 0);
        }
        // x 14 and x 86 lie 36 to either side of the centre, so the outermost balls must cover
        // those points.
        assertDrawnInRed(balls, 14, 40);
        assertDrawnInRed(balls, 86, 40);
        List<Float> heights = new ArrayList<>();
        // The listener is swapped after initShapes. Each redraw request then records the last
        // ball's y, sampling the pulse once per animation frame.
        balls.invalidateListener = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                heights.add(balls.balls[4].position.y);
            }
        };
        balls.startAnimations();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The recorded heights span about 20 to 60, within 2, which is 20 above and 20 below the
        // centre line at 40.
        assertEquals(20f, Collections.min(heights), 2);
        assertEquals(60f, Collections.max(heights), 2);
    }
}
