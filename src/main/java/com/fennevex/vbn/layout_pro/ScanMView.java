/*
 * Draws a white ring with an orange dot circling its edge. The dot moves 4 degrees per frame, and
 * onDraw asks for the next frame while the view is visible.
 */
package com.fennevex.vbn.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScanMView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public ScanMView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4f);
        ringPaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.rgb(255, 152, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaving 12 px keeps the 10 px dot, which is centred on the ring, inside the view.
        float radius = Math.min(cx, cy) - 12f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        double rad = Math.toRadians(angle);
        // Angle 0 is at the right and grows clockwise, because screen y points down; at 90 the dot
        // sits at the bottom.
        canvas.drawCircle(cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), 10f, dotPaint);
        angle = (angle + 4f) % 360f;
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
