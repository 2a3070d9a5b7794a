/*
 * When a FlipAnimation ends, this listener starts its mirror image on owner.iconContainer, so the
 * icon turns back along the path it came.
 */
package com.galtanix.master.ui;

import android.view.animation.Animation;

/**
 * When a flip of the WeChat icon ends edge-on, it turns back to face the viewer.
 */
class FlipAnimationListener implements Animation.AnimationListener {
    final IMInstallProgress owner;

    FlipAnimationListener(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FlipAnimation flip = (FlipAnimation) animation;
        // Swaps the start and end angles and flips reverse, so a turn of 0 to 90 degrees with
        // reverse true is undone by a turn of 90 to 0 with reverse false; the depth is undone the
        // same way.
        FlipAnimation back = new FlipAnimation(owner, flip.toDegrees, flip.fromDegrees, flip.centerX, flip.centerY, flip.depthZ, !flip.reverse);
        back.setDuration(flip.getDuration());
        // No listener is set on the reverse turn, so the flip runs once out and once back, and
        // fillAfter holds the final frame.
        back.setFillAfter(true);
        owner.iconContainer.startAnimation(back);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
