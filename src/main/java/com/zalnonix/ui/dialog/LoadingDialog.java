/*
 * Builds a title-less dialog in code, without a layout file: a vertical, centred LinearLayout
 * holding a ProgressBar and a line of text, which the user cannot dismiss.
 */
package com.zalnonix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnonix.ui.R;

/**
 * Modal progress box: a spinner over the loading text. Back and outside taps do not close it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24 dp in pixels; at density 2.0 this is 48 px, and the text gets half of it as space
        // above it, below the spinner.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(R.string.loading);
        text.setPadding(0, padding / 2, 0, 0);
        content.addView(text);
        setContentView(content);
        // With both flags off, only code calling dismiss or cancel closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
