package app.ui.shapes;

import android.graphics.Paint;
import android.graphics.PointF;

// One ball of an indicator
public class BallState {

    /**
     * Each ball owns its Paint and position, so changing one ball never changes another.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public PointF position = new PointF();
}
