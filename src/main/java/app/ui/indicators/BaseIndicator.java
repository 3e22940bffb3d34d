package app.ui.indicators;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

// A loading indicator: lays its shapes out from its size, animates them and draws them on a canvas
public abstract class BaseIndicator {

    public int width, height, color;
    public PointF center = new PointF();
    // the view that shows the indicator, redrawn on every animation step
    public View invalidateListener;

    /**
     * Uses width, height and center, so those must be set before it runs.
     */
    public abstract void initShapes();

    public abstract void startAnimations();

    public abstract void drawShapes(Canvas canvas);
}
