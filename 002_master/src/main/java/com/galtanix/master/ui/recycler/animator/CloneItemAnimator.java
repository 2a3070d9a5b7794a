package com.galtanix.master.ui.recycler.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the main grid: the default animations with short moves and removals, so the
 * items a drag pushes aside keep up with the finger.
 */
public class CloneItemAnimator extends DefaultItemAnimator {
    public CloneItemAnimator() {
        setMoveDuration(150);
        setRemoveDuration(150);
    }
}
