package com.zalnonix.utils;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Fluent Snackbar builder on the support design library, with the surface of AndroidUtilCode's
 * SnackbarUtils (whose 1.30.x version builds the AndroidX material Snackbar, which this app does
 * not have): with(view).setMessage(..).setMessageColor(..).setDuration(..).setAction(..).show(),
 * and dismiss() for the bar shown last.
 */
public final class SnackbarUtils {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    private static WeakReference<Snackbar> lastShown;

    private final View view;
    private CharSequence message = "";
    private int messageColor;
    private boolean hasMessageColor;
    private int duration = LENGTH_SHORT;
    private CharSequence actionText;
    private int actionTextColor;
    private boolean hasActionTextColor;
    private View.OnClickListener actionListener;

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        this.messageColor = color;
        this.hasMessageColor = true;
        return this;
    }

    /** One of LENGTH_INDEFINITE (-2), LENGTH_SHORT (-1), LENGTH_LONG (0), or a time in ms. */
    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, View.OnClickListener listener) {
        this.actionText = text;
        this.actionListener = listener;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, int color, View.OnClickListener listener) {
        this.actionTextColor = color;
        this.hasActionTextColor = true;
        return setAction(text, listener);
    }

    /** Shows the bar and remembers it for {@link #dismiss()}. */
    public Snackbar show() {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (hasMessageColor) {
            TextView text = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
            if (text != null) {
                text.setTextColor(messageColor);
            }
        }
        if (actionText != null) {
            if (hasActionTextColor) {
                snackbar.setActionTextColor(actionTextColor);
            }
            snackbar.setAction(actionText, actionListener);
        }
        snackbar.show();
        lastShown = new WeakReference<>(snackbar);
        return snackbar;
    }

    /** Dismisses the bar shown last, if any. */
    public static void dismiss() {
        Snackbar snackbar = lastShown != null ? lastShown.get() : null;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        lastShown = null;
    }
}
