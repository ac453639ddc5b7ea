/*
 * Drives the certification form through the shared member field. init takes the member from the
 * intent or fetches it. Once a member is known, finishIfVerified closes the screen two seconds
 * later if its certificate number decrypts to non-empty text. Submit checks the name and a 15- or
 * 18-character ID, encrypts both into the member and posts an update. On success it broadcasts
 * 1200, returns RESULT_OK with the server message and finishes. loadMember replaces member on each
 * call.
 */
package com.quaralix.yxkc.menu.member.certification;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.CertificationBinding;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.menu.bean.UpdateMemberParams;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.encrypt.CryptoUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>description：实名认证界面viewModel</p>
 */
public class CertificationViewModel extends BaseViewModel<CertificationBinding, CertificationView> {

    /**
     * Null until supplied by the intent or loaded; onSubmit will not send an update while it is
     * null.
     */
    private ClientMember member;

    /** 提交 */
    public ReplyCommand submitCommand = new ReplyCommand<>(this::onSubmit);

    public CertificationViewModel(CertificationBinding binding, CertificationView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);

        member = getmView().getIntentMember();
        // Without a member the check waits for loadMember's success callback; with one it runs at
        // once.
        if (member == null) {
            getmView().showContent(0);
            loadMember();
        } else finishIfVerified();
    }

    private void finishIfVerified() {
        // The certificate number is stored encrypted, so it is decrypted before testing; non-empty
        // text means the member is already certified.
        if (member != null && !TextUtils.isEmpty(CryptoUtils.decryptHttp(member.getCertificate_no()))) {
            getmView().showTip("\u60a8\u5df2\u9a8c\u8bc1\u8fc7\u8eab\u4efd\u4fe1\u606f\uff0c\u65e0\u9700\u518d\u6b21\u9a8c\u8bc1");
            // The two-second delay keeps the tip on screen before closing. The timer runs on io
            // and finish runs on the main thread, where Activity calls belong.
            addSubscription(Observable.just(1)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            getmView().getmActivity().finish();
                        }
                    }));
        }
    }

    final void onSubmit() {
        String realName = getmBinding().realNameInput.getText().toString();
        String certificateNo = getmBinding().certificationNoInput.getText().toString();

        // Checks run in order: both fields present, then ID format, then member loaded. For
        // example, a 16-character number passes the first check and fails the second.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(certificateNo)) {
            getmView().showTip("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d\u53ca\u5c45\u6c11\u8eab\u4efd\u8bc1\u53f7\u7801");
        } else if (!(RegexUtils.isIDCard15(certificateNo) || RegexUtils.isIDCard18(certificateNo))) {
            getmView().showTip("\u8bf7\u8f93\u516515\u621618\u4f4d\u5c45\u6c11\u8eab\u4efd\u8bc1\u53f7\u7801");
        } else {
            if (member == null) {
                // Nothing is sent; the member is reloaded and the user has to tap submit again.
                getmView().showTip("\u672a\u83b7\u53d6\u5230\u8d26\u6237\u4fe1\u606f\uff0c\u8bf7\u91cd\u8bd5");
                loadMember();
            } else {
                // Both values are encrypted with encryptHttp before being stored, the same scheme
                // finishIfVerified decrypts.
                member.setReal_name(CryptoUtils.encryptHttp(realName));
                member.setCertificate_no(CryptoUtils.encryptHttp(certificateNo));
                submitUpdate();
            }
        }
    }

    private void submitUpdate() {
        UpdateMemberParams params = new UpdateMemberParams();
        params.memberToParams(member);
        LogUtils2.i(params.toString());
        add(ApiService.ApiServiceProvider.getInstance().updateMember(params.getParams()), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                // Other Messenger subscribers for token 1200 are notified before the result intent
                // carries the server message back to the caller.
                Messenger.getDefault().sendNoMsg(1200);
                Intent intent = new Intent();
                intent.putExtra(HttpResponse.class.getName(), response.getMsg());
                getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
                getmView().getmActivity().finish();

            }
        }, true);
    }

    void loadMember() {
        // Both failure paths below switch to content state 2, from which the activity's
        // errorRefresh calls this method again.
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(getmView(), false) {

            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                // If the response carries no data, member stays null; finishIfVerified then does
                // nothing and onSubmit reloads.
                member = response.getData();
                finishIfVerified();
            }

            @Override
            protected void showTip2(String error) {
                super.showTip2(error);
                getmView().showContent(2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getmView().showContent(2);
            }
        });
    }


}
