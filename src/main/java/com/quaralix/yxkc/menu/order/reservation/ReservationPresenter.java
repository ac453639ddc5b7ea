/*
 * Drives the reservation-order screen. init shows a persistent tip, attaches an item-click handler
 * and loads the list, and tapping a row opens a two-item sheet to cancel the order or call the
 * driver. Cancelling posts the order id and reloads the list on success. Calling decrypts the
 * bean's phone number, asks for the phone-call permission with request code 1118 if it is missing,
 * and otherwise starts the call. A denial for code 1118 goes to PermissionUtils together with a
 * callback that closes the activity.
 */
package com.quaralix.yxkc.menu.order.reservation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.zalnonix.utils.SnackbarUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.menu.bean.ReservationBean;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.ColorUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.HttpCryptoUtils;
import com.zalnonix.utils.permission.PermissionUtils;

import java.util.List;

class ReservationPresenter extends BaseViewModel<BaseListBinding, ReservationView> {

    ReservationPresenter(BaseListBinding binding, ReservationView view) {
        super(binding, view);
    }

    /**
     * The tip is shown first, and the click listener is attached only when the view already has an
     * adapter. loadReservations runs either way, so with no adapter the list still loads but
     * tapping a row does nothing.
     */
    @Override
    protected void init() {
        showBookingTip();
        if (null != getmView().getAdapter()) {
            getmView().getAdapter()
                    .setOnItemClickListener((position, item) -> onItemClick(position, item));
        }
        loadReservations();
    }


    private void onItemClick(int position, ReservationBean bean) {
        showActionSheet(bean);
    }

    /**
     * 展示提示条
     */
    private void showBookingTip() {
        // LENGTH_INDEFINITE keeps the tip on screen until its action is tapped, which calls
        // dismissSnackbar.
        SnackbarUtils.with(((BaseListBinding) getmBinding()).coordinatorLayout)
                .setMessage("请及时开始预约行程，避免订单超时取消").setMessageColor(Color.WHITE)
                .setDuration(SnackbarUtils.LENGTH_INDEFINITE).setAction("知道了",
                ColorUtils.getColor(getmView().getmActivity(), R.color.colorAccent),
                ReservationPresenter::dismissSnackbar).show();
    }

    private static void dismissSnackbar(View view) {
        SnackbarUtils.dismiss();
    }

    /**
     * 订单处理
     */
    private void showActionSheet(ReservationBean bean) {
        // Sheet positions map to the switch below: 0 cancels and 1 calls. The trailing comma adds
        // no third item.
        String[] stringItems = {"取消订单", "联系司机",};
        final ActionSheetDialog dialog =
                new ActionSheetDialog(getmView().getmActivity(), stringItems, null);
        // The sheet is not cancelable, so it closes only through dialog.dismiss at the end of the
        // item handler.
        dialog.setCancelable(false);
        dialog.title("预约订单").show();
        dialog.setOnOperItemClickL((parent, itemView, position, id) -> {
            switch (position) {
                case 0:
                    cancelOrder(bean);
                    break;
                case 1:
                    String phone = HttpCryptoUtils.decryptHttp(bean.getPhone());
                    if (EmptyUtils.isNotEmpty(phone)) {
                        // ACTION_CALL needs the CALL_PHONE permission at run time. When it is
                        // missing, the handler requests it and returns before dismiss, so the
                        // sheet stays open and the user can pick the option again once the
                        // permission is granted.
                        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest
                                .permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            requestCallPermission();
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        getmView().getmActivity().startActivity(intent);
                    } else {
                        getmView().showTip("未获取到电话号码");
                    }

                    break;
            }
            dialog.dismiss();
        });
    }

    private void cancelOrder(ReservationBean bean) {
        // On success the server's message is shown and the list is loaded again from the server,
        // while the failure overrides only call super.
        add(ApiService.ApiServiceProvider.getInstance().cancelOrder(bean.getOrderId()),
                new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        ReservationPresenter.this.getmView().showTip(response.getMsg());
                        ReservationPresenter.this.loadReservations();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    protected void showTip2(String tip) {
                        super.showTip2(tip);
                    }
                }, true);
    }

    void loadReservations() {
        // State 0 is passed before each request. Both failure paths, onError and showTip2, pass
        // state 2 and clear the rows with null, so no earlier reservations stay on screen.
        getmView().showContent(0);
        add(ApiService.ApiServiceProvider.getInstance().getReservationOrders(),
                new BaseSubscriber<HttpResponse<List<ReservationBean>>, BaseView>(getmView(), false,
                        true) {
                    @Override
                    protected void onSuccess(HttpResponse<List<ReservationBean>> response) {
                        ReservationPresenter.this.getmView().setRecyclerData(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ReservationPresenter.this.getmView().showContent(2);
                        ReservationPresenter.this.getmView().setRecyclerData(null);
                    }

                    @Override
                    protected void showTip2(String tip) {
                        super.showTip2(tip);
                        ReservationPresenter.this.getmView().showContent(2);
                        ReservationPresenter.this.getmView().setRecyclerData(null);
                    }
                });
    }


    private void requestCallPermission() {
        // Request code 1118 must match the check in onPermissionsDenied, or a denial would not
        // reach the exit dialog.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                ResourceUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel, 1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }


    void onPermissionsResult(int requestCode, @NonNull String[] permissions,
                             @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults,
                getmView().getmActivity());
    }


    /**
     * Left empty, so granting the permission does not place the call; the user taps the item in
     * the still-open sheet again.
     */
    void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the call-permission request is handled here, and onExitConfirmed is the listener
        // given to PermissionUtils for this case.
        if (requestCode == 1118)
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResourceUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting, android.R.string.cancel,
                    this::onExitConfirmed, perms);
    }


    /**
     * 电话权限被拒后关闭页面
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }
}
