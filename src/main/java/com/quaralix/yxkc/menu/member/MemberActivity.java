/*
 * Hosts the member profile screen: it builds a MemberViewModel over the layout binding, sets the
 * action bar, and forwards lifecycle, activity-result and permission callbacks to the view model
 * and to a lazily built TakePhoto. TakePhoto sees onCreate, onSaveInstanceState and
 * onActivityResult before the base class does. Permission results reach both TakePhoto's pending
 * request and the view model's own permission helpers. Pick outcomes come back through the
 * TakeResultListener methods, which hand a successful image to the view model.
 */
package com.quaralix.yxkc.menu.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityMemberBinding;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.takephoto.core.TakePhoto;
import com.zalnonix.utils.takephoto.core.TakePhotoImpl;
import com.zalnonix.utils.takephoto.model.ContextWrap;
import com.zalnonix.utils.takephoto.model.InvokeParam;
import com.zalnonix.utils.takephoto.model.TakeResult;
import com.zalnonix.utils.takephoto.permission.PermissionManager;
import com.zalnonix.utils.takephoto.permission.TakePhotoInvocationHandler;

public class MemberActivity extends BaseActivity implements TakePhotoHost {
    private TakePhoto takePhoto;
    /**
     * Set when a TakePhoto call is held at the WAIT permission state, and handed to
     * PermissionManager.handlePermissionsResult when the grant result arrives.
     */
    private InvokeParam pendingPermissionRequest;

    @Override
    protected BaseViewModel createViewModel() {
        // Depends on contentBinding already holding the inflated ActivityMemberBinding, since
        // initToolbar casts it to that type.
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    protected MemberViewModel initToolbar() {
        return new MemberViewModel((ActivityMemberBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The action bar gets a title, a back icon and a right-side text label; init then binds
        // the layout and starts the first member load.
        setActionBarBean(new ActionBarBean(
                ResourceUtils.getString(this, R.string.title_member),
                ResourceUtils.getDrawable(this, R.drawable.ic_back_white),
                ResourceUtils.getString(this, R.string.title_member_modify),
                null));
        ((MemberViewModel) getmViewModel()).init();
    }

    /**
     * Retrying from the error state requests the member from the server again.
     */
    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        ((MemberViewModel) getmViewModel()).loadMember();
    }

    /**
     * After the base handling this also opens the member modify screen with request code 1131,
     * whose OK result triggers a reload in onActivityResult.
     */
    @Override
    protected void openNetworkSettings(View view) {
        super.openNetworkSettings(view);
        ((MemberViewModel) getmViewModel()).startModifyActivity();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MemberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto builds the TakePhoto on first use here, so it restores its saved state
        // before the base activity's own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Every TakePhoto call goes through TakePhotoInvocationHandler, which is given
            // checkPermission as its permission check; TakePhotoImpl receives this activity for
            // both constructor arguments.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(request -> checkPermission(request))
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private PermissionManager.PermissionState checkPermission(InvokeParam request) {
        PermissionManager.PermissionState ret = PermissionManager.checkPermission(ContextWrap.of(this), request.getMethod());
        // On WAIT the request is kept so onRequestPermissionsResult can pass it back to
        // PermissionManager.
        if (PermissionManager.PermissionState.WAIT.equals(ret))
            this.pendingPermissionRequest = request;
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets every result first, whatever the request code, so photo results reach it
        // before the member-specific codes are checked.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1131: member info modified, 1132: identity certification finished
            if (requestCode == 1131) {
                ((MemberViewModel) getmViewModel()).loadMember();
            } else if (requestCode == 1132) {
                // Certification may return a message in the extra keyed by HttpResponse's class
                // name; it is shown only when non-empty, and the member is reloaded either way.
                if (data != null) {
                    String content = data.getStringExtra(HttpResponse.class.getName());
                    if (!TextUtils.isEmpty(content)) {
                        showTip(content);
                    }
                }
                ((MemberViewModel) getmViewModel()).loadMember();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.PermissionState ret = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes both to PermissionManager with the stored pending request and to the
        // view model, which routes codes 1113 and 1111 to its own helpers.
        PermissionManager.handlePermissionsResult(this, ret, pendingPermissionRequest, this);
        ((MemberViewModel) getmViewModel()).dispatchPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The view model previews the picked image and uploads it.
     */
    @Override
    public void takeSuccess(TakeResult result) {
        LogUtils2.i(result.toString());

        ((MemberViewModel) getmViewModel()).showPickedImage(result);
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        LogUtils2.i(result.toString());

        // TakePhoto's failure message is shown to the user as a tip.
        showTip(msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling a pick only logs, and the avatar stays as it was.
        LogUtils2.i();
    }
}
