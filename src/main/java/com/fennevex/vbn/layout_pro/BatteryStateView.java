/*
 * Draws a battery icon: a cap across the middle third of the top edge, a rounded white outline
 * below it, and a green bar rising from the bottom in proportion to the level. setLevel stores the
 * level and redraws, and the level is read as a percentage.
 */
package com.fennevex.vbn.layout_pro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryStateView extends View {
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int level;

    public BatteryStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(6f);
        outline.setColor(Color.WHITE);
        fill.setColor(Color.rgb(76, 175, 80));
    }

    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The cap takes a twelfth of the height, and the body starts below it.
        float cap = h / 12;
        float inset = outline.getStrokeWidth();
        rect.set(w / 3, 0, w * 2 / 3, cap);
        canvas.drawRect(rect, fill);
        rect.set(inset, cap + inset, w - inset, h - inset);
        canvas.drawRoundRect(rect, inset * 2, inset * 2, outline);
        // inner is the outline's height less one stroke on each side. For example, h 240 gives cap
        // 20 and an outline from 26 to 234 (height 208), so inner is 196.
        float inner = rect.height() - inset * 2;
        rect.inset(inset, inset);
        // With the numbers above and level 50, the bar starts at 228 - 196 * 50 / 100 = 130.
        rect.top = rect.bottom - inner * level / 100;
        canvas.drawRect(rect, fill);
    }
}
