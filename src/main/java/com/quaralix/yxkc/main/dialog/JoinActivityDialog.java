/*
 * Shows a confirm dialog for joining an activity. The view is inflated in onCreateView, and
 * setUiBeforShow attaches one shared click listener to the close icon and the confirm button.
 * setContent keeps the bean that confirm later hands to the callback. Every binding access is
 * null-checked, so calls made before the view exists do nothing instead of failing.
 */
package com.quaralix.yxkc.main.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogJoinActivitiesBinding;
import com.quaralix.yxkc.main.bean.JoinActivityBean;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.ui.listener.ViewClickListener;

import android.databinding.DataBindingUtil;

public class JoinActivityDialog extends BaseDialog<JoinActivityDialog> {

    private JoinActivityCallback callback;
    private DialogJoinActivitiesBinding binding;
    private JoinActivityBean activityBean;

    public JoinActivityDialog setCallback(JoinActivityCallback callback) {
        this.callback = callback;
        return this;
    }

    public JoinActivityDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_join_activities, null, false);

        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        if (binding != null) {
            binding.ivClose.setOnClickListener(clickListener);
            binding.btnConfirm.setOnClickListener(clickListener);
        }
    }

    /**
     * Confirm makes the button unclickable before calling back, so further taps are ignored while
     * the join is handled. Nothing here turns it back on; the caller must call clickableBtn(true)
     * to allow a retry. With no bean stored, confirm shows a toast and closes instead.
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        protected void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    if (activityBean == null) {
                        ToastUtils.showLong("未获取到信息");
                        dismiss();
                    } else {
                        clickableBtn(false);
                        if (callback != null)
                            callback.joinActivity(activityBean);
                    }
                    break;
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * 可点击
     *
     * @param clickable 是否可点击
     */
    public JoinActivityDialog clickableBtn(boolean clickable) {
        // Before onCreateView the binding is null, so the call only returns this for chaining.
        if (binding != null)
            binding.btnConfirm.setClickable(clickable);
        return this;
    }

    /**
     * 设置内容
     */
    public JoinActivityDialog setContent(JoinActivityBean activityBean) {
        // A null bean leaves any earlier bean in place and closes the dialog. The text is filled
        // in only once the view exists, so callers set the content after show.
        if (activityBean == null) {
            ToastUtils.showLong("未获取到信息");
            dismiss();
        } else {
            this.activityBean = activityBean;
            if (binding != null) {
                binding.tvContent.setText(activityBean.getDescription());
            }
        }
        return this;
    }

    public interface JoinActivityCallback {
        void joinActivity(JoinActivityBean activityBean);
    }
}
