/*
 * Plays a shatter effect over a whole window. attach2Window puts a full-size field on the
 * activity's decor view. explode snapshots a view into a bitmap, builds an Explosion of coloured
 * particles placed in the field's coordinates, and hides the view. Each explosion runs its own
 * one-second linear animator, which writes progress into it and redraws, then removes it at the
 * end. onDraw paints every explosion still in the list.
 */
package com.galtanix.master.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent view over a whole window that breaks views into flying, fading particles.
 */
public class ExplosionField extends View {
    private static final long DURATION = 1000;
    private static final int PARTICLES_PER_SIDE = 16;

    private final List<Explosion> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    private ExplosionField(Context context) {
        super(context);
    }

    /** Adds a field over the activity's whole window (on its decor view) and returns it. */
    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ExplosionField field = new ExplosionField(activity);
        decor.addView(field, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /** Hides the view and lets particles of its picture fly out from where it was for about a second. */
    public void explode(View view) {
        int w = view.getWidth(), h = view.getHeight();
        // createBitmap rejects zero sizes, so a view not yet laid out is only hidden, with no
        // particles.
        if (w > 0 && h > 0) {
            Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(picture));
            int[] at = new int[2], own = new int[2];
            view.getLocationInWindow(at);
            getLocationInWindow(own);
            // Subtracting the field's own window location turns the view's window position into
            // field coordinates.
            start(new Explosion(picture, at[0] - own[0], at[1] - own[1]));
            // The particles already hold their colours, so the picture is not needed once the
            // Explosion is built.
            picture.recycle();
        }
        view.setVisibility(View.INVISIBLE);
    }

    private void start(final Explosion explosion) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                explosion.fraction = animation.getAnimatedFraction();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the explosion at the end stops it being drawn, and the last invalidate
                // clears its final frame.
                explosions.remove(explosion);
                invalidate();
            }
        });
        explosions.add(explosion);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Explosion explosion : explosions) {
            explosion.draw(canvas);
        }
    }

    /** Particles sampled on a grid of one picture; each flies off at its own speed under gravity. */
    private final class Explosion {
        final List<Particle> particles = new ArrayList<>();
        final float radius;
        final float gravity;
        float fraction;

        Explosion(Bitmap picture, int left, int top) {
            int w = picture.getWidth(), h = picture.getHeight();
            // A 160x80 view gives a step of 10. That puts sample points at 5, 15 … 155 across and
            // 5 … 75 down, for up to 128 particles of radius 5. The max with 1 keeps the step
            // positive for views under 16 pixels.
            float step = Math.max(1f, (float) Math.max(w, h) / PARTICLES_PER_SIDE);
            float reach = 1.5f * Math.max(w, h);
            radius = step / 2;
            gravity = reach / 2;
            for (float y = step / 2; y < h; y += step) {
                for (float x = step / 2; x < w; x += step) {
                    int color = picture.getPixel((int) x, (int) y);
                    // Fully transparent pixels make no particle, so only the view's visible shape
                    // flies apart.
                    if (Color.alpha(color) != 0) {
                        double angle = random.nextDouble() * 2 * Math.PI;
                        // Speed is 0.3 to 1.3 times the reach, which is 72 to 312 pixels in the
                        // 160x80 example, in a random direction. Subtracting half the gravity
                        // gives every particle an upward start.
                        float speed = reach * (0.3f + random.nextFloat());
                        particles.add(new Particle(left + x, top + y, (float) Math.cos(angle) * speed,
                                (float) Math.sin(angle) * speed - gravity / 2, color));
                    }
                }
            }
        }

        void draw(Canvas canvas) {
            float f = fraction;
            for (Particle p : particles) {
                paint.setColor(p.color);
                paint.setAlpha((int) (Color.alpha(p.color) * (1 - f)));
                // Position is start plus velocity times the fraction plus gravity times the
                // fraction squared, so the fall speeds up late. Alpha fades linearly to zero, and
                // the radius shrinks to half by the end.
                canvas.drawCircle(p.x + p.vx * f, p.y + p.vy * f + gravity * f * f, radius * (1 - f / 2), paint);
            }
        }
    }

    /** Start point, velocity (pixels per explosion) and colour of one particle. */
    private static final class Particle {
        final float x, y, vx, vy;
        final int color;

        Particle(float x, float y, float vx, float vy, int color) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.color = color;
        }
    }
}
