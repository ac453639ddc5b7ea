/*
 * Backs the verification code dialog as the binding's view model. It requests an SMS code on init
 * and on resend, enables tvGetCode once the typed code has exactly six characters, and logs in by
 * SMS. Login first checks the phone-state permission. If the permission is granted, the outer IP
 * address is fetched and handed to login, which sends the encrypted phone number, typed code,
 * network, device and location data. A successful reply saves the token and secret, runs the
 * view's login callback and dismisses the view.
 */
package com.quaralix.yxkc.login.verify;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.DialogLoginVerCodeBinding;
import com.quaralix.yxkc.login.LoginBean;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.SoftInputUtils;
import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.preference.ClientPreference;
import com.kelin.mvvmlight.command.ReplyCommand;

public class VerifyCodePresenter extends BaseViewModel<DialogLoginVerCodeBinding,VerifyCodeView> {

    private String phone;
    VerifyCodePresenter(DialogLoginVerCodeBinding binding, VerifyCodeView view,String phone) {
        super(binding, view);
        this.phone = phone;
    }

    @Override
    protected void init() {
        // Setting this object on the binding lets the layout reach the public ReplyCommand fields
        // below.
        getmBinding().setViewModel(this);
        showPhoneHint(phone);
        // Each request gets a new CountdownSubscriber, so the countdown restarts on every send or
        // resend.
        requestSmsCode(phone);
    }

    private void showPhoneHint(String phone){
        if (getmBinding() != null){
            if (EmptyUtils.isNotEmpty(phone)){
                getmBinding().tvTip.setText("验证码已发送至" + phone);
            }
        }
    }

    /**
     * Receives the current code text. A non-empty value of exactly 6 characters enables tvGetCode;
     * "12345" or "1234567" leave it disabled.
     */
    public ReplyCommand<String> codeChangedCommand = new ReplyCommand<>(this::onCodeChanged);
    final void onCodeChanged(String code){
        if (getmBinding() != null) {
            if (EmptyUtils.isNotEmpty(code) && code.length() == 6)
                getmBinding().tvGetCode.setEnabled(true);
            else
                getmBinding().tvGetCode.setEnabled(false);
        }
    }

    public ReplyCommand closeCommand = new ReplyCommand<>(this::dismissView);
    final void dismissView(){
        getmView().dismiss();
    }

    public ReplyCommand resendCommand = new ReplyCommand(this::resendCode);
    final void resendCode(){
        requestSmsCode(phone);
    }

    private void requestSmsCode(String phone){
        add(ApiService.ApiServiceProvider.getInstance()
                .getLoginSms(phone),new CountdownSubscriber(this, getmView()));
    }

    public ReplyCommand loginCommand = new ReplyCommand(this::checkPermissionAndLogin);
    final void checkPermissionAndLogin(){
        // Without the permission, it only requests it with code 1116 and shows a toast; no login
        // is sent. The user has to trigger the command again after granting.
        if (ActivityCompat.checkSelfPermission(ActivityUtils.getTopActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivityUtils.getTopActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1116);
            getmView().showToast("我们需要请求手机信息相关的权限以便登录");
        } else {
            // login runs as the callback of the IP lookup and receives the address it found.
            NetworkUtils2.getOuterIpAddress(this::login);
        }
    }

    final void login(String ip) {
        // Coordinates stay 0 when the location holder has no location yet, because the resulting
        // NullPointerException is caught here.
        double lat = 0,lng = 0;
        try {
            lat = LocationHolder.getInstance().getmLocation().getLatitude();
            lng = LocationHolder.getInstance().getmLocation().getLongitude();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        add(ApiService.ApiServiceProvider.getInstance().loginBySms(
                EncryptUtils.encryptHttp(phone),
                getmBinding().etVerCode.getText().toString(),
                ip, NetworkUtils2.getIpPort(), DeviceUtils.getIMEI(), DeviceUtils.getIMSI(),
                NetworkUtils2.getMacAddress(), lat,lng),
                new BaseSubscriber<HttpResponse<LoginBean>,BaseView>(getmView(),false) {

                    @Override
                    protected void onSuccess(HttpResponse<LoginBean> t) {
                        LogUtils2.i(t.toString());
                        // A failure while hiding the keyboard is only printed, so saving the login
                        // and closing the dialog still happen.
                        try {
                            SoftInputUtils.hideSoftInput(ActivityUtils.getTopActivity(),getmBinding().etVerCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveLoginInfo(t.getData(), phone);
                        getmView().showToast("登录成功");
                        // The callback is optional; without one, the dialog simply closes after
                        // saving.
                        if (getmView().getLoginCallback() != null) {
                            getmView().getLoginCallback().callback();
                        }
                        getmView().dismiss();
                    }

                    @Override
                    protected void showTip2(String msg) {
                        super.showTip2(msg);
                    }
                });
    }

    private void saveLoginInfo(LoginBean data, String phone) {
        // The phone is stored with EncryptUtils.encrypt, while the request sent it with
        // encryptHttp. The token and secret are stored as the server returned them.
        ClientPreference.getInstance().put("KEY_USER_NAME", EncryptUtils.encrypt(phone))
                .put("KEY_TOKEN", data.getToken())
                .put("KEY_SECRET", data.getSecret());
    }
}
