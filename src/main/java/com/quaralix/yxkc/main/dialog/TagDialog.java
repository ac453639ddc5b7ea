/*
 * Lets the user pick tags from a flow layout. setData keeps the string list and, once the view
 * exists, builds an adapter that inflates one TextView per tag. Confirm maps the selected
 * positions back to their strings in ascending order, passes them to the callback and closes.
 * Cancel simply closes.
 */
package com.quaralix.yxkc.main.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogTagBinding;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import android.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagDialog extends BaseDialog<TagDialog> {
    private DialogTagBinding binding;
    private LayoutInflater inflater;
    private List<String> tags;
    private TagSelectedCallback callback;

    public void setmCallback(TagSelectedCallback callback) {
        this.callback = callback;
    }

    public TagDialog(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateView() {
        // The width scale is set before the layout is inflated.
        widthScale(0.75f);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_tag, null, false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The selection is copied into a list so it can be sorted, which keeps the result
                // in the same order as the tag list.
                List<Integer> modelList = new ArrayList<>();
                for (Integer i : binding.tflTag.getSelectedList()) {
                    modelList.add(i);
                }
                Collections.sort(modelList);
                List<String> selectTags = new ArrayList<>();
                for (int i : modelList) {
                    // Positions outside the list, or an empty list, are skipped. For example, a
                    // selection of {2, 0} over [a, b, c] gives [a, c].
                    if (EmptyUtils.isNotEmpty(tags) && tags.size() > i) {
                        selectTags.add(tags.get(i));
                    }
                }
                if (callback != null) {
                    callback.onTagSelected(selectTags);
                }
                dismiss();
            }
        });
    }

    /**
     * Called before the view exists, this only stores the list and sets no adapter.
     */
    public void setData(List<String> strings) {
        this.tags = strings;
        if (binding != null) {
            binding.tflTag.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Uses the inflater created in the constructor from the dialog's context.
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag, binding.tflTag, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    public interface TagSelectedCallback {
        void onTagSelected(List<String> tags);
    }
}
