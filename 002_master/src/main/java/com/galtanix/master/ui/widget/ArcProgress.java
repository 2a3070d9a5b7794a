/*
 * Draws a ring open at the bottom: a faint full-length arc, and over it the same arc cut to the
 * progress share, both with round caps and a 4dp stroke.
 */
package com.galtanix.master.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree ring in the app's green: a pale background arc with the progress (0..100) drawn over it.
 */
public class ArcProgress extends View {
    /**
     * Canvas angles run clockwise from three o'clock. So 135 starts at the lower left, and a
     * 270-degree sweep ends at the lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Sets the progress, clamped to 0..100, and redraws. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc fits the largest centred square, pulled in by half the stroke so the stroke
        // stays inside it. A 100x80 view with an 8px stroke gets the rectangle from 14,4 to 86,76.
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        paint.setColor(0x4048be82);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(0xff48be82);
        // The sweep scales linearly with progress: 50 gives 135 degrees, and 100 gives the full
        // 270.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, paint);
    }
}
