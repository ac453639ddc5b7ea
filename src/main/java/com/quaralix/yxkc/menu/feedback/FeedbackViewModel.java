/*
 * Drives the feedback screen. init binds itself to the layout and fetches the company record,
 * whose phone number fills the call section; the section is hidden when the number is missing or
 * the request fails. submit checks the typed feedback and posts it, and callPhone dials the stored
 * phone field, asking for CALL_PHONE first when it is not granted. The hosting activity forwards
 * permission results here, and request code 0x45e ties the request to the granted and denied
 * callbacks.
 */
package com.quaralix.yxkc.menu.feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityFeedbackBinding;
import com.quaralix.yxkc.menu.bean.CompanyBean;
import com.quaralix.yxkc.menu.feedback.result.FeedbackResultActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimensUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class FeedbackViewModel extends BaseViewModel<ActivityFeedbackBinding, FeedbackActivityView> {
    /**
     * Set only when loadCompany succeeds; until then it is null, which sends dial down its retry
     * branch.
     */
    private String phone;
    public ReplyCommand submitCommand = new ReplyCommand(this::submit);
    public ReplyCommand callPhoneCommand = new ReplyCommand(this::callPhone);

    public FeedbackViewModel(ActivityFeedbackBinding binding, FeedbackActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(FeedbackViewModel.this);
        loadCompany();
    }

    void openFeedbackResult(){
        FeedbackResultActivity.start(getmView().getmActivity());
    }

    private void loadCompany(){
        // Both error paths below hide the call section, so it shows only after a non-empty number
        // arrives.
        add(ApiService.ApiServiceProvider.getInstance().selfCompany(),
                new BaseSubscriber<HttpResponse<CompanyBean>,BaseView>(getmView(),false) {
                    @Override
                    protected void onSuccess(HttpResponse<CompanyBean> response) {
                        // Storing the number lets callPhone dial without another request.
                        phone = response.getData().getPhone();
                        if (!TextUtils.isEmpty(phone)){
                            getmBinding().lyFeedback.setVisibility(View.VISIBLE);
                            getmBinding().tvPhone.setText(phone);
                        }else {
                            // A missing number hides the call section instead of showing an empty
                            // one.
                            getmBinding().lyFeedback.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getmBinding().lyFeedback.setVisibility(View.GONE);
                    }

                    @Override
                    protected void showTip2(String msg) {
                        super.showTip2(msg);
                        getmBinding().lyFeedback.setVisibility(View.GONE);
                    }
                },true);
    }

    final void submit(){
        String fd = getmBinding().edtFeedback.getText().toString();
        // Length counts every char, spaces included: "abcd" gets the tip, "abcde" is sent.
        if (TextUtils.isEmpty(fd) || fd.length() < 5){
            getmView().showTip("请输入5字以上的反馈内容");
            return;
        }
        submitFeedback(fd);
    }

    private void submitFeedback(String feedback){
        add(ApiService.ApiServiceProvider.getInstance().feedback(feedback),
                new BaseSubscriber<HttpResponse,BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        if (response != null){
                            getmView().showTip(response.getMsg());
                        }
                        // The field clears on every success, even when the response is null and no
                        // tip shows.
                        getmBinding().edtFeedback.setText("");
                    }
                },true);
    }

    final void callPhone(){
        // Dials whatever the last loadCompany stored, which may be null.
        dial(phone);
    }

    /**
     * 拨打电话
     */
    private void dial(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_CALL places the call directly, which is why CALL_PHONE must be granted first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission this intent is dropped, and the user must press call
                // again after granting.
                requestCallPermission();
            } else {
                getmView().getmActivity().startActivity(intent);
            }
        } else {
            getmView().showTip("未获取到电话号码，请重试");
            // With no number yet, the company record is fetched again so a later press can
            // succeed.
            loadCompany();
        }
    }

    private void requestCallPermission() {
        // The rationale text comes from resources; request code 0x45e must match the checks in the
        // two callbacks below.
        PermissionUtils.requestPermissions(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel, 0x45e, android.Manifest.permission.CALL_PHONE);
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults){
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, @NonNull List<String> perms){
        // Once the permission is granted, the company is reloaded and no call is placed.
        if (requestCode == 0x45e){
            loadCompany();
        }
    }

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms){
        // Only this screen's request code gets the denial handling; other codes are ignored.
        if (requestCode == 0x45e){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), DimensUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting, android.R.string.cancel,
                    (dialogInterface, i) -> onPermissionDialogClick(dialogInterface,i),perms);
        }
    }

    private static void onPermissionDialogClick(DialogInterface dialog, int which){
    }

}
