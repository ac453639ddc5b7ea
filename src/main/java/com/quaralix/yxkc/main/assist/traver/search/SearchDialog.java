/*
 * Wraps a non-cancelable AlertDialog around the inflated search layout and a SearchViewModel, and
 * acts as that view model's view by supplying the record type, the address listener and the result
 * callback. show stores the callback and rebuilds the dialog if a dismiss cleared it. dismiss
 * unbinds the view model and drops the binding, so the next show inflates a fresh layout with new,
 * empty search params.
 */
package com.quaralix.yxkc.main.assist.traver.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogTraverSearchBinding;

/**
 * 行程查询
 */
public class SearchDialog implements SearchDialogView {
    private Activity activity;  //上下文
    private AlertDialog dialog; // 对话框
    private DialogTraverSearchBinding binding;  // 布局
    private SearchViewModel viewModel;  //逻辑
    private SearchCallback searchCallback;  // 回调
    /**
     * Stays 1 until setmRecordType is called; the view model reads it at init and again at
     * confirm.
     */
    private int recordType = 1;   // 行程类型 1-市内/3-送货
    private SearchAddrListener searchAddrListener;

    public SearchDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    public void setmRecordType(int recordType) {
        this.recordType = recordType;
    }

    @Override
    public int getRecordType() {
        return recordType;
    }

    /**
     * 设置起点
     *
     * @param item
     */
    public void setStart(PoiItem item) {
        // Builds a view model over the current binding if none exists, then hands the POI to it.
        if (viewModel == null) {
            viewModel = new SearchViewModel(binding, this);
            viewModel.init();
        }
        viewModel.setStartPoi(item);
    }


    /**
     * 设置终点
     *
     * @param item
     */
    public void setEnd(PoiItem item) {
        if (viewModel == null) {
            viewModel = new SearchViewModel(binding, this);
            viewModel.init();
        }
        viewModel.setEndPoi(item);
    }

    public void setmSearchAddrListener(SearchAddrListener searchAddrListener) {
        this.searchAddrListener = searchAddrListener;
    }

    private void init() {
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .dialog_traver_search, null, false);
        }
        // The dialog and the view model are built only when inflation gave a binding; otherwise
        // both stay null and show does nothing.
        if (binding != null) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
            // Back presses and outside touches do not close the dialog, so dismiss has to be
            // called.
            mBuilder.setCancelable(false).setView(binding.getRoot());
            dialog = mBuilder.create();
            viewModel = new SearchViewModel(binding, this);
            viewModel.init();
        }
    }

    @Override
    public void showContent(int errorCode) {
    }

    @Override
    public void showTip(String tip) {
        ToastUtils.showLong(tip);
    }

    @Override
    public void showToast(String tip) {
        ToastUtils.showLong(tip);
    }

    @Override
    public void showProgress(boolean isShow, int type) {
    }

    @Override
    public void errorRefresh(View view) {
    }

    @Override
    public void noAuth() {
    }

    @Override
    public void onNetChange(boolean isConnect) {
        if (!isConnect) {
            ToastUtils.showLong("请检查网络是否连接");
        }
    }

    @Override
    public Activity getContext() {
        // Falls back to the top activity when none was given.
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        return activity;
    }

    @Override
    public SearchCallback getSearchCallback() {
        return searchCallback;
    }

    @Override
    public SearchAddrListener getSearchAddrListener() {
        return searchAddrListener;
    }

    @Override
    public void show(SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
        // An earlier dismiss nulls the dialog, so init rebuilds the layout, the dialog and the
        // view model here.
        if (dialog == null) {
            init();
        }
        if (dialog != null && !dialog.isShowing()) {
            // Showing is skipped when the activity is destroyed or finishing.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                dialog.show();
            }
        }
    }


    @Override
    public void dismiss() {
        if (viewModel != null) {
            viewModel.unBind();
        }
        // The binding is cleared even if the dialog is not closed below, so the next init inflates
        // a new layout.
        binding = null;
        if (dialog != null && dialog.isShowing()) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                dialog.dismiss();
                // The dialog is cleared only after an actual close, which lets show rebuild it
                // next time.
                dialog = null;
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
