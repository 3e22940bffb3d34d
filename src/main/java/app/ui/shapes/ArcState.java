package app.ui.shapes;

import android.graphics.Paint;
import android.graphics.RectF;

// One arc of an indicator
public class ArcState {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts null; it must be set before the arc is drawn.
     */
    public RectF oval;
    public float startAngle, sweepAngle;
}
