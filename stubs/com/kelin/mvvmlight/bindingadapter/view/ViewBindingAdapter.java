// Stand-in for the kelin mvvmlight library's view binding adapter (not served): the click
// binding the generated binding classes call.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** A click on the view runs the command; a null command leaves the view without a click. */
    public static void clickCommand(View view, final ReplyCommand<?> clickCommand) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(v -> clickCommand.execute());
        }
    }
}
