/*
 * Reads the code typed into the input field, stops an empty one with a tip, and sends anything
 * else to the exchange API. On success it shows the server's message and clears the field. The
 * layout fires duihuanCommand, which routes to submitExchange.
 */
package com.quaralix.yxkc.menu.duihuan;

import android.text.TextUtils;

import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.binding.ActivityDuihuanBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.kelin.mvvmlight.command.ReplyCommand;

public class DuiHuanViewModel extends BaseViewModel<ActivityDuihuanBinding, DuiHuanActivityView> {

    /**
     * Wraps submitExchange as a command the layout can fire.
     */
    public ReplyCommand duihuanCommand = new ReplyCommand(this::submitExchange);

    public DuiHuanViewModel(ActivityDuihuanBinding binding, DuiHuanActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // Layout expressions can only reach duihuanCommand after this call.
        getmBinding().setViewModel(DuiHuanViewModel.this);
    }

    final void submitExchange() {
        String code = getmBinding().edtDuihuanCode.getText().toString();
        // Only an empty string stops here, with a tip and no request; whitespace-only text still
        // goes to the server.
        if (TextUtils.isEmpty(code)) {
            getmView().showTip("请输入兑换码");
            return;
        }
        exchange(code);
    }

    private void exchange(final String code) {
        add(ApiService.ApiServiceProvider.getInstance().exchange(code),
                new BaseSubscriber<HttpResponse,BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        // A null response shows no tip and leaves the code in the field.
                        if (response != null){
                            getmView().showTip(response.getMsg());
                            getmBinding().edtDuihuanCode.setText("");
                        }
                    }
                },true);
    }

}
