/*
 * Top-anchored dialog that only shows a message. setContent writes the text only once the view is
 * inflated; a message passed earlier is dropped.
 */
package com.quaralix.yxkc.main.dialog;

import android.content.Context;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogPushActivitiesBinding;
import com.flyco.dialog.widget.base.TopBaseDialog;

import android.databinding.DataBindingUtil;

public class PushActivitiesDialog extends TopBaseDialog<PushActivitiesDialog> {

    private DialogPushActivitiesBinding binding;

    public PushActivitiesDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_push_activities, null, false);
        return binding.getRoot();
    }

    /**
     * No listeners are needed because the dialog has no buttons.
     */
    @Override
    public void setUiBeforShow() {

    }

    public void setContent(String msg) {
        if (binding != null)
            binding.tvContent.setText(msg);
    }
}
