/*
 * Hosts the feedback screen and forwards its events to FeedbackViewModel. Start-up calls init, the
 * action bar's network-settings callback opens the feedback results list, and permission results
 * go to the view model so it can react to the phone-call permission it asks for. The view model
 * comes from createViewModel, and each callback fetches it back with a cast.
 */
package com.quaralix.yxkc.menu.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityFeedbackBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    protected FeedbackViewModel initToolbar() {
        return new FeedbackViewModel((ActivityFeedbackBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The action bar carries the feedback title, a white back icon and the results title as
        // its third value.
        setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_feedback), ContextCompat.getDrawable(this,R.drawable.ic_back_white), getResources().getString(R.string.title_feedback_result),null));
        ((FeedbackViewModel) getmViewModel()).init();
    }

    public static void start(final Activity mContext) {
        mContext.startActivity(new Intent(mContext, FeedbackActivity.class));
    }

    @Override
    protected void openNetworkSettings(View v) {
        // Keeps the base behaviour, then opens the results screen.
        super.openNetworkSettings(v);
        ((FeedbackViewModel) getmViewModel()).openFeedbackResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((FeedbackViewModel) getmViewModel()).handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        ((FeedbackViewModel) getmViewModel()).onPermissionsGranted(requestCode,perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ((FeedbackViewModel) getmViewModel()).onPermissionsDenied(requestCode,perms);
    }
}
