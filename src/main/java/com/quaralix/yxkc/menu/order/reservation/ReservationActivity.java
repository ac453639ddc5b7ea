/*
 * Hosts the reservation-order list: a linear list with refresh and paging off, backed by
 * ReservationAdapter and driven by ReservationPresenter. On start it sets the title and calls the
 * presenter's init, which shows a tip, wires item clicks and loads the list, and the error view's
 * retry reloads it. Permission results are forwarded to the presenter, which asks for the
 * phone-call permission when the user chooses to call the driver.
 */
package com.quaralix.yxkc.menu.order.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.yxkc.R;
import com.zalnonix.ui.activity.BaseListActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.util.List;

public class ReservationActivity extends BaseListActivity implements ReservationView {


    @Override
    protected BaseViewModel createViewModel() {
        // The presenter is built through initStateViews, so a subclass can swap it by overriding
        // that method. Every cast of getmViewModel in this class expects a ReservationPresenter.
        return initStateViews();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new ReservationAdapter();
    }

    @Override
    public ReservationAdapter getAdapter() {
        // The cast relies on the adapter field holding the ReservationAdapter returned by
        // setRecyclerViewAdapter.
        return (ReservationAdapter) adapter;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    protected ReservationPresenter initStateViews() {
        return new ReservationPresenter(binding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_order_reservation);
        ((ReservationPresenter) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View errorView) {
        super.errorRefresh(errorView);
        ((ReservationPresenter) getmViewModel()).loadReservations();
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ReservationActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Calls super first, then hands the raw result to the presenter, which passes it to
        // PermissionUtils.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ReservationPresenter) getmViewModel()).onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((ReservationPresenter) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((ReservationPresenter) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }
}
