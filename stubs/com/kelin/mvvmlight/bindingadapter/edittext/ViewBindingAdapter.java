// Stand-in for the kelin mvvmlight library's EditText binding adapter (not served): the focus,
// editor-action and text-change commands the generated binding classes bind.
package com.kelin.mvvmlight.bindingadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewBindingAdapter {
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    private ViewBindingAdapter() {
    }

    /**
     * focusChanged gets the new focus state, editorAction the IME action id, textChanged the new
     * text after each change. A null command sets nothing; binding again replaces the earlier
     * text watcher.
     */
    public static void editTextCommand(EditText editText, final ReplyCommand<Boolean> focusChanged,
                                       final ReplyCommand<Integer> editorAction,
                                       final ReplyCommand<String> textChanged) {
        if (focusChanged != null) {
            editText.setOnFocusChangeListener((v, hasFocus) -> focusChanged.execute(hasFocus));
        }
        if (editorAction != null) {
            editText.setOnEditorActionListener((v, actionId, event) -> {
                editorAction.execute(actionId);
                return false;
            });
        }
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) editText.removeTextChangedListener(old);
        if (textChanged != null) {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    textChanged.execute(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            WATCHERS.put(editText, watcher);
        }
    }
}
