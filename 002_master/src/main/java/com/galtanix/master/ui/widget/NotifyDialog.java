/*
 * A dialog shared per Context. getInstance keeps the last one made in a static field and returns
 * it while the same Context asks. Each chained setter changes that one dialog and returns it for
 * the next call, and the caller shows it.
 */
package com.galtanix.master.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galtanix.master.R;

/**
 * A small dialog with an icon, a title, a message and two buttons, set up through chained calls.
 */
public class NotifyDialog extends Dialog {
    /**
     * Only one dialog is kept, and a request from another Context replaces it.
     */
    private static NotifyDialog last;

    private final Context owner;
    private final View icon;
    private final TextView title;
    private final TextView message;
    private final TextView button1;
    private final TextView button2;

    private NotifyDialog(Context context) {
        super(context);
        owner = context;
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notify_dialog);
        icon = findViewById(R.id.notify_dialog_icon);
        title = (TextView) findViewById(R.id.notify_dialog_title);
        message = (TextView) findViewById(R.id.notify_dialog_message);
        button1 = (TextView) findViewById(R.id.notify_dialog_button1);
        button2 = (TextView) findViewById(R.id.notify_dialog_button2);
    }

    /** The last dialog made when it belongs to the same context, otherwise a new one. */
    public static NotifyDialog getInstance(Context context) {
        // Reuse is decided by Context identity. A reused dialog keeps the texts, listeners and
        // hidden icon left by earlier callers, and nothing here shows the icon again, so callers
        // should set every part they rely on.
        if (last == null || last.owner != context) {
            last = new NotifyDialog(context);
        }
        return last;
    }

    public NotifyDialog setIconInvisible() {
        icon.setVisibility(View.GONE);
        return this;
    }

    public NotifyDialog withTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public NotifyDialog withMessage(CharSequence text) {
        message.setText(text);
        return this;
    }

    public NotifyDialog withButton1Text(CharSequence text) {
        button1.setText(text);
        return this;
    }

    public NotifyDialog setButton1Click(View.OnClickListener listener) {
        // The class adds no dismiss of its own, so a button does only what its listener does.
        button1.setOnClickListener(listener);
        return this;
    }

    public NotifyDialog withButton2Text(CharSequence text) {
        button2.setText(text);
        return this;
    }

    public NotifyDialog setButton2Click(View.OnClickListener listener) {
        button2.setOnClickListener(listener);
        return this;
    }

    public NotifyDialog isCancelableOnTouchOutside(boolean cancelable) {
        // Passing true also makes the dialog cancelable.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
