/*
 * Runs the order form screen and toggles its visible panels, while ZhuanXianViewModel, built over
 * the same binding, holds the logic and calls the show* methods here. onFragStart builds the
 * loading and error beans before the view model's init runs, so the layout has them before
 * anything is shown. Taps on the error panel re-request prices through getAmounts. Contact picking
 * loops through both classes: the view model asks for the contacts permission, permission
 * callbacks are passed back to it, and the picked contact comes back here in onActivityResult
 * before going back to the view model.
 */
package com.quaralix.yxkc.main.frag.zhuanxian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.FragMainZhuanxianBinding;
import com.quaralix.yxkc.contact.SystemContactHelper;
import com.quaralix.yxkc.main.base.frag.BaseMainFrag;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * <p>
 * describe：专线
 */
public class ZhuanXianFrag extends BaseMainFrag<FragMainZhuanxianBinding,
        ZhuanXianViewModel> implements ZhuanXianFragView{

    /**
     * Created on the first call. Every later call returns this same fragment until it is destroyed,
     * so its view state is shared by all callers.
     */
    private static ZhuanXianFrag instance;
    /**
     * Lazily creates one shared fragment. The check is not synchronized, so it relies on being
     * called from the main thread.
     */
    public static ZhuanXianFrag getInstance() {
        if (instance == null) {
            instance = new ZhuanXianFrag();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still points at this object, so destroying an older
        // fragment never drops a newer instance.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected ZhuanXianViewModel createViewModel() {
        // Delegates to createZhuanXianViewModel, which a subclass may override to supply its own view
        // model.
        return createZhuanXianViewModel();
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_main_zhuanxian;
    }

    /**
     * Passes this fragment as the view, so the view model's show* and permission calls come back
     * to the overrides below.
     */
    protected ZhuanXianViewModel createZhuanXianViewModel(){
        return new ZhuanXianViewModel(contentBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        // The error and loading beans must be set on the binding before the view model starts
        // driving the panels.
        initStateViews();
        getmViewModel().init();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Once isLazyLoadBlocked() reports false, lazy loading is switched off for this fragment.
        if (!isLazyLoadBlocked()) lazyLoadEnabled = false;
    }

    @Override
    public void setMode(@IntRange(from = 0,to = 9) int mode) {
        super.setMode(mode);
        // The view model may not exist yet, so the mode is only passed on when it does.
        if (getmViewModel() != null){
            getmViewModel().applyModeState(mode);
        }
    }

    @Override
    public void getAmounts() {
        super.getAmounts();
        // Fetching prices is the view model's job; the super call runs first.
        if (getmViewModel() != null){
            getmViewModel().loadOrderAmount();
        }
    }

    /*==============================初始化视图============================*/
    private void initStateViews(){
        // Both beans are kept in the inherited fields and bound to the layout, giving the error
        // and loading panels their text and image.
        errorBean = new ErrorBean(getResources().getString(R.string.tip_load_error_amount),
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error));
        loadBean = new LoadBean(getResources().getString(R.string.loading),
                ContextCompat.getDrawable(getActivity(), R.drawable.anim_loading));
        contentBinding.setError(errorBean);
        contentBinding.setLoad(loadBean);
        // A tap on the error panel calls errorRefresh, which ends in getAmounts and so a new price
        // request.
        contentBinding.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorRefresh(view);
            }
        });
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // Retrying after an error means fetching the prices again.
        getAmounts();
    }

    /**
     * Keeps the loading image's drawable behind a SoftReference and reads it from loadingImage
     * again once it has been cleared. The image must hold an AnimationDrawable for the cast to
     * work, and a missing drawable comes back as null, which is why callers check for null.
     */
    protected AnimationDrawable getLoadingDrawable() {
        if (animationDrawableRef == null || animationDrawableRef.get() == null){
            animationDrawableRef =
                    new SoftReference<AnimationDrawable>((AnimationDrawable)
                            contentBinding.loadingImage.getDrawable());
        }
        return animationDrawableRef.get();
    }

    @Override
    public void showContent(int loadType) {
        super.showContent(loadType);
        // 0 shows the loading panel and hides submit, 1 shows submit and hides loading and error,
        // and 2 shows the error panel and hides submit. Any other value only runs the super call.
        switch (loadType){
            case 0:
                showAmountCreateBtn(false);
                showLoading(true);
                break;
            case 1:
                showAmountCreateBtn(true);
                showLoading(false);
                showError(false);
                break;
            case 2:
                showError(true);
                showAmountCreateBtn(false);
                break;
        }
    }

    @Override
    public void showTimeAddress(boolean isShow) {
        // Toggles the time choice, the time and address block and the address row together. Each
        // view is only set when its visibility would change.
        if (isShow) {
            if (contentBinding.timeRadioGroup.getVisibility() != View.VISIBLE)
                contentBinding.timeRadioGroup.setVisibility(View.VISIBLE);
            if (contentBinding.timeAddressLayout.getVisibility() != View.VISIBLE)
                contentBinding.timeAddressLayout.setVisibility(View.VISIBLE);
            if (contentBinding.addressLayout.getVisibility() != View.VISIBLE)
                contentBinding.addressLayout.setVisibility(View.VISIBLE);
        }else {
            if (contentBinding.timeRadioGroup.getVisibility() != View.GONE)
                contentBinding.timeRadioGroup.setVisibility(View.GONE);
            if (contentBinding.timeAddressLayout.getVisibility() != View.GONE)
                contentBinding.timeAddressLayout.setVisibility(View.GONE);
            if (contentBinding.addressLayout.getVisibility() != View.GONE)
                contentBinding.addressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTime(boolean isShow) {
        if (isShow) {
            if (contentBinding.timeRadioGroup.getVisibility() != View.VISIBLE)
                contentBinding.timeRadioGroup.setVisibility(View.VISIBLE);
        }else {
            if (contentBinding.timeRadioGroup.getVisibility() != View.GONE)
                contentBinding.timeRadioGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddress(boolean isShow){
        if (isShow){
            if (contentBinding.addressLayout.getVisibility() != View.VISIBLE)
                contentBinding.addressLayout.setVisibility(View.VISIBLE);
        }else {
            if (contentBinding.addressLayout.getVisibility() != View.GONE)
                contentBinding.addressLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAmountCreateBtn(boolean isShow) {
        if (isShow) {
            if (contentBinding.submitLayout.getVisibility() != View.VISIBLE)
                contentBinding.submitLayout.setVisibility(View.VISIBLE);
            if (contentBinding.submitButton.getVisibility() != View.VISIBLE)
                contentBinding.submitButton.setVisibility(View.VISIBLE);
        } else {
            if (contentBinding.submitLayout.getVisibility() != View.GONE)
                contentBinding.submitLayout.setVisibility(View.GONE);
            if (contentBinding.submitButton.getVisibility() != View.GONE)
                contentBinding.submitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        // Showing the loading panel starts its animation, hides the error panel and makes sure the
        // shared loadRelativeLayout container is visible.
        if (isShow) {
            if (contentBinding.loadingLayout.getVisibility() != View.VISIBLE)
                contentBinding.loadingLayout.setVisibility(View.VISIBLE);
            if (getLoadingDrawable() != null && !getLoadingDrawable().isRunning()){
                getLoadingDrawable().start();
            }
            if (contentBinding.errorLayout.getVisibility() != View.GONE)
                contentBinding.errorLayout.setVisibility(View.GONE);
            if (contentBinding.loadRelativeLayout.getVisibility() != View.VISIBLE)
                contentBinding.loadRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            // Hiding only removes loadingLayout and stops the animation. The container stays as it
            // is.
            if (contentBinding.loadingLayout.getVisibility() != View.GONE)
                contentBinding.loadingLayout.setVisibility(View.GONE);
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning()){
                getLoadingDrawable().stop();
            }
        }
    }

    @Override
    public void showError(boolean isShow) {
        // Showing the error replaces the loading panel: loading is hidden, its animation stopped,
        // and the container shown.
        if (isShow) {
            if (contentBinding.errorLayout.getVisibility() != View.VISIBLE)
                contentBinding.errorLayout.setVisibility(View.VISIBLE);
            if (contentBinding.loadingLayout.getVisibility() != View.GONE)
                contentBinding.loadingLayout.setVisibility(View.GONE);
            if (getLoadingDrawable() != null && getLoadingDrawable().isRunning()){
                getLoadingDrawable().stop();
            }
            if (contentBinding.loadRelativeLayout.getVisibility() != View.VISIBLE)
                contentBinding.loadRelativeLayout.setVisibility(View.VISIBLE);

        }else {
            if (contentBinding.errorLayout.getVisibility() != View.GONE)
                contentBinding.errorLayout.setVisibility(View.GONE);
        }

    }

    /*=======================处理根据回调监听======================*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an Intent are handled.
        if (resultCode == Activity.RESULT_OK){
            if (data != null){
                LogUtils2.i("data:"+data.toString());
                switch (requestCode){
                    // 1127 is the request code used when the view model starts the contacts pick
                    // Intent.
                    case 1127:
                        SystemContact phoneandname = SystemContactHelper.
                                getContact(getmActivity(),data);
                        // A contact needs both a name and at least one phone. Otherwise the user
                        // is asked to enter it by hand.
                        if (EmptyUtils.isNotEmpty(phoneandname)
                                && EmptyUtils.isNotEmpty(phoneandname.getName())
                                && EmptyUtils.isNotEmpty(phoneandname.getPhones())){
                            getmViewModel().onContactPicked(phoneandname);
                        }else {
                            showTip("未获取到联系人信息，请手动添加");
                        }
                        break;
                }
            }
        }
    }

    /*=====================权限处理===========================*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result goes to the view model, which hands it to PermissionUtils.
        getmViewModel().forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // Granted and denied callbacks pass their request code on unchanged; the view model only
        // acts on its own contacts code.
        getmViewModel().onContactPermissionGranted(requestCode,perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        getmViewModel().onContactPermissionDenied(requestCode,perms);
    }
}
