package com.galtanix.master.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the app list's hint bar; a plain TextView for layouts.
 */
public class UprollTextView extends TextView {

    public UprollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
