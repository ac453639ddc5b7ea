/*
 * Hosts the member-editing screen and forwards platform callbacks to MemberModifyViewModel. It
 * lazily creates a TakePhoto helper bound to this activity, whose permission checks go through
 * checkPermission. The helper receives onCreate, onSaveInstanceState and onActivityResult before
 * the superclass does. Results with code 1116 carry a city entity and those with 1114 a PoiItem;
 * each is passed to the view model. Picked photos, permission results and the network-settings
 * hook also end in view-model calls.
 */
package com.quaralix.yxkc.menu.member.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityMemberModifyBinding;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.takephoto.core.TakePhoto;
import com.zalnonix.utils.takephoto.app.TakePhotoOwner;
import com.zalnonix.utils.takephoto.model.PermissionRequest;
import com.zalnonix.utils.takephoto.model.PermissionSource;
import com.zalnonix.utils.takephoto.model.TakeResult;
import com.zalnonix.utils.takephoto.permission.PermissionUtils;
import com.zalnonix.utils.takephoto.permission.TakePhotoFactory;

/**
 * <p>description：编辑用户基本信息</p>
 */
public class MemberModifyActivity extends BaseActivity implements MemberModifyView {

    /**
     * Created on the first getTakePhoto call, which onCreate makes before anything else.
     */
    private TakePhoto takePhoto;
    /**
     * The latest request whose check returned WAIT; it is kept until onRequestPermissionsResult
     * hands it to handlePermissionsResult.
     */
    private PermissionRequest pendingPermission;

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_modify;
    }

    /**
     * Only constructs the view model, casting contentBinding to the layout's binding type.
     */
    protected MemberModifyViewModel initToolbar() {
        return new MemberModifyViewModel((ActivityMemberModifyBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Title, back icon and a submit label on the right; the last argument is left null.
        setActionBarBean(new ActionBarBean(ResourceUtils.getString(this, R.string.title_member_modify),
                ResourceUtils.getDrawable(this, R.drawable.ic_back_white),
                ResourceUtils.getString(this, R.string.submit), null));
        ((MemberModifyViewModel) getmViewModel()).init();
    }

    @Override
    public ClientMember getIntentMember() {
        // Null when the caller put no ClientMember extra under this key.
        return getIntent().getParcelableExtra(ClientMember.class.getName());
    }

    public static void startForResult(Activity activity, ClientMember member, int requestCode) {
        Intent intent = new Intent(activity, MemberModifyActivity.class);
        intent.putExtra(ClientMember.class.getName(), member);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void openNetworkSettings(View view) {
        // After the base handling, the view model's saveMember is called.
        super.openNetworkSettings(view);
        ((MemberModifyViewModel) getmViewModel()).saveMember();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores from the saved bundle before the base class sets up the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the same bundle before the base class saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Every permission check made by the helper runs through checkPermission, so a WAIT
            // result is remembered here.
            takePhoto = (TakePhoto) TakePhotoFactory.of(this::checkPermission)
                    .bind(new TakePhotoOwner(this, this));
        }
        return takePhoto;
    }

    private PermissionUtils.PermissionState checkPermission(PermissionRequest request) {
        PermissionUtils.PermissionState granted = PermissionUtils.checkPermission(PermissionSource.of(this), request.getMethod());
        // WAIT means the outcome arrives later in onRequestPermissionsResult.
        if (PermissionUtils.PermissionState.WAIT.equals(granted)) pendingPermission = request;
        return granted;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, whatever its request code, before the screen's own
        // codes are handled.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1116) {
                // The 1116 result carries an AMapCityEntity under its class name; the view model
                // sets the region from it.
                AMapCityEntity entity = (AMapCityEntity) data.getSerializableExtra(AMapCityEntity.class.getName());
                ((MemberModifyViewModel) getmViewModel()).setRegionFromEntity(entity);
            } else if (requestCode == 1114) {
                PoiItem poiItem = data.getParcelableExtra(PoiItem.class.getName());
                // A missing PoiItem is ignored, leaving the view model unchanged.
                if (poiItem != null) ((MemberModifyViewModel) getmViewModel()).applyPoi(poiItem);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The parsed grant state is applied to the waiting request, which is null if no check
        // returned WAIT.
        PermissionUtils.handlePermissionsResult(this,
                PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingPermission,
                this);

        ((MemberModifyViewModel) getmViewModel()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void takeSuccess(TakeResult result) {
        // The result is logged, then given to the view model to apply the picked photo.
        LogUtils2.i(result.toString());
        ((MemberModifyViewModel) getmViewModel()).onPhotoPicked(result);
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        LogUtils2.i(result.toString());
        // The helper's failure message is shown as a tip; the view model is not told.
        showTip(msg);
    }

    @Override
    public void takeCancel() {
        // A cancelled pick is only logged; nothing changes.
        LogUtils2.i();
    }
}
