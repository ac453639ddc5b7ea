/*
 * Drives the trip list: init wires row taps and starts the first load, and loadExecutionList
 * fetches one page at a time. A cancel tap asks for confirmation, calls cancelTraver and reloads
 * from page 1. A phone tap first checks the CALL_PHONE permission, then places a call to the phone
 * value after passing it through EncryptUtils.decryptHttp. Load results replace the list on page 1
 * or below and are appended otherwise; failures roll the page back or clear the list. Permission
 * requests use code 1118, which the granted and denied handlers switch on.
 */
package com.quaralix.yxkc.main.assist.traver.execution;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.main.bean.ExecutionTraverBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.ItemClickListener;
import com.zalnonix.ui.binding.BaseListBinding;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.permission.PermissionUtils;

import java.util.List;

/**
 * 执行中的行程
 */
public class ExecutionTraverPresenter extends BaseViewModel<BaseListBinding, ExecutionTraverActivityView> {

    public ExecutionTraverPresenter(BaseListBinding binding, ExecutionTraverActivityView mView) {
        super(binding, mView);
    }

    @Override
    protected void init() {
        // When the adapter is still null here, no row listener is ever attached, and taps on
        // cancel and phone do nothing.
        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemViewClickListener(new ItemClickListener<ExecutionTraverBean>() {
                @Override
                public void onClick(View view, final int position, final ExecutionTraverBean item) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            AlertDialog.Builder builder = new AlertDialog.Builder(getmView().getmActivity());
                            // Because the dialog is not cancelable, only a button can close it;
                            // the negative button has a null listener, so it just dismisses.
                            builder.setTitle("确认取消行程？")
                                    .setCancelable(false)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            cancelExecution(item.getId());
                                        }
                                    });
                            builder.create().show();
                            break;
                        case R.id.iv_phone:
                            // The permission check runs before the item check. When permission is
                            // missing, it is requested and the tap ends, so the user must tap
                            // again after granting.
                            if (ActivityCompat.checkSelfPermission(getmView().getmActivity(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                requestCallPhonePermission();
                                return;
                            }
                            // The same decryptHttp result is computed twice: once for the
                            // emptiness test and once for the tel: URI.
                            if (item == null || TextUtils.isEmpty(EncryptUtils.decryptHttp(item.getPhone()))) {
                                getmView().showTip("未获取到电话信息");
                                return;
                            }
                            // ACTION_CALL dials without further user confirmation, which is why
                            // the CALL_PHONE check above is required.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + EncryptUtils.decryptHttp(item.getPhone())));
                            getmView().getmActivity().startActivity(intent);
                            break;
                    }
                }
            });
        }
        // State 0 is set before each load, and restoreState switches to state 2 when a load fails.
        getmView().showContent(0);
        loadExecutionList(getmView().getPage(), getmView().getPageSize(), 2);
    }

    private void cancelExecution(int id) {
        // Only success is handled here; on failure the list is not reloaded, and the base
        // subscriber's own handling applies.
        add(ApiService.ApiServiceProvider.getInstance().cancelTraver(id), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                // After a cancel the list is reloaded from page 1, which replaces the whole list.
                getmView().setPage(1);
                getmView().showContent(0);
                loadExecutionList(getmView().getPage(), getmView().getPageSize(), 2);
            }
        });
    }

    void loadExecutionList(int page, int pageSize, int status) {
        // The request uses the page argument, but onSuccess decides between replacing and
        // appending from the view's current getPage(). For example, page 1 replaces the list and
        // page 3 appends to it.
        add(ApiService.ApiServiceProvider.getInstance().getExecutionTraver(page, pageSize, status), new BaseSubscriber<HttpResponse<List<ExecutionTraverBean>>, BaseView>(getmView(), false, true) {
            @Override
            protected void onSuccess(HttpResponse<List<ExecutionTraverBean>> response) {
                LogUtils2.i(response.toString());
                if (getmView().getPage() <= 1){
                    getmView().setRecyclerData(response.getData());
                }else {
                    getmView().addRecyclerData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors and tip messages both run restoreState, so either one undoes the page
                // state of the failed load.
                restoreState();
            }

            @Override
            protected void showTip2(String msg) {
                super.showTip2(msg);
                restoreState();
            }

            // For example, if page 3 fails, the page is set back to 2 and the existing rows stay;
            // if page 1 fails, the list is cleared with null.
            void restoreState(){
                getmView().showContent(2);
                int p = getmView().getPage();
                if (p <= 1){
                    getmView().setRecyclerData(null);
                }else {
                    getmView().setPage(--p);
                }
            }
        });
    }

    private void requestCallPhonePermission() {
        // Code 1118 ties this request to the cases in handlePermissionGranted and
        // handlePermissionDenied, so all three must use the same value.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_call_phone), android.R.string.ok, R.string.cancel, 1118, new String[]{Manifest.permission.CALL_PHONE});
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void handlePermissionGranted(int requestCode, List<String> perms) {
        // Granting only shows a tip and does not place the call; any request code other than 1118
        // is ignored.
        switch (requestCode) {
            case 1118:
                getmView().showTip("已获取拨打电话的权限");
                break;
        }
    }

    void handlePermissionDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1118://拒绝拨打电话权限
                // Shows the "setting" and cancel labels with the call-phone rationale text; the
                // cancel callback does nothing.
                PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        DimensUtils.getString(R.string.permission_request_call_phone), R.string.setting, android.R.string.cancel,
                        (dialog, which) -> { //取消,不执行任何操作
                            ignoreDialogClick(dialog, which);
                        }, perms);
                break;
        }
    }

    /**
     * No-op handler used as the cancel action of the denied-permission dialog.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }
}
