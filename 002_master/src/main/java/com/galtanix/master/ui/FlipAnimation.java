/*
 * A 3D turn of a view about its vertical axis. The Camera is created in initialize. Each frame,
 * applyTransformation sets a depth and a Y rotation for the interpolated time and writes the
 * camera's matrix into the frame's transformation. The pre- and post-translations then move the
 * pivot to (centerX, centerY).
 */
package com.galtanix.master.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view about its vertical axis through (centerX, centerY), from one angle to another,
 * moving it depthZ away from the viewer (reverse) or back towards it.
 */
class FlipAnimation extends Animation {
    final float fromDegrees;
    final float toDegrees;
    final float centerX;
    final float centerY;
    final float depthZ;
    final boolean reverse;
    /**
     * Created in initialize, so applyTransformation relies on the framework calling initialize
     * first.
     */
    private Camera camera;

    FlipAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Saving and restoring around the changes keeps each frame's translation and rotation from
        // building on the previous frame.
        camera.save();
        // With depthZ 300 and reverse false, z goes from 300 at t=0 to 0 at t=1, coming towards
        // the viewer; with reverse true it goes from 0 to 300.
        camera.translate(0.0f, 0.0f, depthZ * (reverse ? interpolatedTime : 1.0f - interpolatedTime));
        // Linear in time: a turn from 0 to 90 degrees stands at 45 when interpolatedTime is 0.5.
        camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting the pivot to the origin before the camera matrix and back after it makes the
        // turn happen about the center, not the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
