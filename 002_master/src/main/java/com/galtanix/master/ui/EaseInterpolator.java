package com.galtanix.master.ui;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * Ease-out quintic, 1 - (1 - x)^5: fast at first, settling gently.
 */
class EaseInterpolator implements Interpolator {

    EaseInterpolator(Context context) {
    }

    @Override
    public float getInterpolation(float input) {
        input -= 1.0f;
        return 1.0F - input * input * input * input * input;
    }
}
