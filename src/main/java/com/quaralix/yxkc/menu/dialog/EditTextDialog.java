/*
 * Shows a dialog at 75% of screen width with one text field and confirm and cancel buttons. The
 * view and its binding are created in onCreateView, and the click handlers are attached afterwards
 * in setUiBeforShow. Confirm passes non-empty text to the EditTextCallback and then closes the
 * dialog, while empty text only shows a toast.
 */
package com.quaralix.yxkc.menu.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogEditTextBinding;
import com.flyco.dialog.widget.base.BaseDialog;

public class EditTextDialog extends BaseDialog<EditTextDialog> {

    private EditTextCallback callback;
    /**
     * Stays null until onCreateView runs, so methods that use it only take effect after the view
     * exists.
     */
    private DialogEditTextBinding binding;

    public EditTextDialog(Context context) {
        super(context);
    }

    public void setCallback(EditTextCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when called before onCreateView, because binding is still null and the hint is
     * dropped.
     */
    public void setEditHint(CharSequence hint) {
        if (binding != null) {
            binding.edtText.setHint(hint);
        }
    }

    @Override
    public View onCreateView() {
        widthScale(0.75f);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit_text, null,
                false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Empty text shows the edit_text_tip toast and keeps the dialog open. With text but no
     * callback set, nothing happens and the dialog also stays open; only a set callback leads to
     * dismiss().
     */
    final void onConfirmClick(View view){
        String text = binding.edtText.getText().toString();
        if (TextUtils.isEmpty(text)){
            ToastUtils.showLong(R.string.edit_text_tip);
        } else {
            if (callback != null){
                callback.editText(text);
                dismiss();
            }
        }
    }

    final void onCancelClick(View view){
        dismiss();
    }

    public interface EditTextCallback{
        void editText(String content);
    }
}
