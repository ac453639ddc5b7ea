/*
 * Hosts the ride-share hall screen. It builds a TraverViewModel over the layout's TravelBinding,
 * sets the action bar, and then calls the view model's init. Address picks started by the view
 * model come back here through onActivityResult with request code 1114 or 1115, and are routed to
 * setStartPoi or setEndPoi, which pass them to the open search dialog.
 */
package com.quaralix.yxkc.main.assist.traver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.TravelBinding;
import com.quaralix.yxkc.main.assist.traver.execution.ExecutionTraverActivity;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

/**
 * 顺风车大厅
 */
public class TraverActivity extends BaseActivity implements TraverView {

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traver;
    }

    protected TraverViewModel initToolbar() {
        // The cast assumes the layout from getLayoutId produces a TravelBinding as contentBinding.
        return new TraverViewModel((TravelBinding) contentBinding, this);
    }


    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        ActionBarBean actionBarBean = new ActionBarBean(getResources().getString(R.string.title_traver),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white),
                getResources().getString(R.string.actionbar_traver_execution), null);
        // Once the action bar is set, the view model's init wires the pager, the tabs and the
        // publish and search buttons.
        setActionBarBean(actionBarBean);
        ((TraverViewModel) getmViewModel()).init();
    }

    /**
     * 点击执行中的行程
     *
     * @param view view
     */
    @Override
    protected void openNetworkSettings(View view) {
        super.openNetworkSettings(view);
        // Opens the in-progress trips screen after the base handling has run.
        ExecutionTraverActivity.start(getmActivity());
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TraverActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled address pick leaves the search dialog
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            PoiItem item = data.getParcelableExtra(PoiItem.class.getName());
            // 1114: 起点, 1115: 终点
            if (requestCode == 1114) {
                ((TraverViewModel) getmViewModel()).setStartPoi(item);
            } else if (requestCode == 1115) {
                ((TraverViewModel) getmViewModel()).setEndPoi(item);
            }
        }
    }
}
