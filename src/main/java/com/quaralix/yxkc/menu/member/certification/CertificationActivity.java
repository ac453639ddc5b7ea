/*
 * Hosts the real-name certification screen: it builds a CertificationViewModel over its content
 * binding, passes itself in as the view, and on start sets the title and calls the view model's
 * init. Callers open it through startForResult with a ClientMember extra keyed by that class's
 * name, which getIntentMember reads back. The error-refresh path fetches the member again from the
 * server.
 */
package com.quaralix.yxkc.menu.member.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.CertificationBinding;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

/**
 * <p>description：实名认证界面</p>
 */
public class CertificationActivity extends BaseActivity implements CertificationView {

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    /**
     * Only constructs the view model; the cast of contentBinding to CertificationBinding throws if
     * the layout produced another binding type.
     */
    protected CertificationViewModel initToolbar() {
        return new CertificationViewModel((CertificationBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(ResourceUtils.getString(this, R.string.title_certificate));
        ((CertificationViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // After the base refresh this repeats what init does when no member was passed: content
        // state 0, then a fresh fetch.
        showContent(0);
        ((CertificationViewModel) getmViewModel()).loadMember();
    }

    @Override
    public ClientMember getIntentMember() {
        return getIntent().getParcelableExtra(ClientMember.class.getName());
    }

    /**
     * The extra key must match the one getIntentMember reads; a successful submit returns
     * RESULT_OK to the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, ClientMember member, int requestCode) {
        Intent intent = new Intent(activity, CertificationActivity.class);
        intent.putExtra(ClientMember.class.getName(), member);
        activity.startActivityForResult(intent, requestCode);
    }

}
