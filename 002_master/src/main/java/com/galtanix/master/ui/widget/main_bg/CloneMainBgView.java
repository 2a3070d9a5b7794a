package com.galtanix.master.ui.widget.main_bg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galtanix.master.ui.widget.main_bg.generator.color.ColorBrewer;

import java.util.Random;

/**
 * A low-poly background: a grid of points jittered by the variance, each cell cut into two
 * triangles coloured along the palette from the top-left corner to the bottom-right one.
 */
public class CloneMainBgView extends View {
    private static final int COLUMNS = 6;
    private static final long SEED = 20160101L;

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private int[] colors = ColorBrewer.Blues.getColors();
    private int variance;

    public CloneMainBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the palette and redraws. */
    public void setColor(ColorBrewer palette) {
        colors = palette.getColors();
        invalidate();
    }

    /** Sets how far, in pixels, each grid point may stray from its place, and redraws. */
    public void setVariance(int variance) {
        this.variance = variance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        canvas.drawColor(colorAt(0.5f));
        // One cell of margin around the view so that moved edge points leave no gap.
        float cell = (float) w / COLUMNS;
        int cols = COLUMNS + 2, rows = (int) Math.ceil(h / cell) + 2;
        float[][] xs = new float[cols + 1][rows + 1], ys = new float[cols + 1][rows + 1];
        Random random = new Random(SEED); // same points on every draw: no flicker
        for (int i = 0; i <= cols; i++) {
            for (int j = 0; j <= rows; j++) {
                xs[i][j] = (i - 1) * cell + (random.nextFloat() * 2 - 1) * variance;
                ys[i][j] = (j - 1) * cell + (random.nextFloat() * 2 - 1) * variance;
            }
        }
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {
                fillTriangle(canvas, xs[i][j], ys[i][j], xs[i + 1][j], ys[i + 1][j],
                        xs[i][j + 1], ys[i][j + 1]);
                fillTriangle(canvas, xs[i + 1][j], ys[i + 1][j], xs[i + 1][j + 1], ys[i + 1][j + 1],
                        xs[i][j + 1], ys[i][j + 1]);
            }
        }
    }

    private void fillTriangle(Canvas canvas, float x1, float y1, float x2, float y2, float x3, float y3) {
        float cx = (x1 + x2 + x3) / 3, cy = (y1 + y2 + y3) / 3;
        float t = (cx / getWidth() + cy / getHeight()) / 2;
        paint.setColor(colorAt(Math.max(0f, Math.min(1f, t))));
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    /** The palette blended at t (0..1) between its two nearest colours. */
    private int colorAt(float t) {
        float pos = t * (colors.length - 1);
        int i = Math.min((int) pos, colors.length - 2);
        float f = pos - i;
        int a = colors[i], b = colors[i + 1];
        return Color.rgb(blend(Color.red(a), Color.red(b), f), blend(Color.green(a), Color.green(b), f),
                blend(Color.blue(a), Color.blue(b), f));
    }

    private static int blend(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
