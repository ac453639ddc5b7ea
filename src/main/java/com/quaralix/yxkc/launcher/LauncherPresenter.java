/*
 * Drives the launch sequence. init registers the push intent service, asks DbManager to init city
 * entities if needed, shows the start image and asks for the four required permissions. Outcomes
 * come back through the lambdas given to PermissionChecker, or through dispatchPermissionResult
 * when the activity receives a system result. Once all four are granted, the crash log upload is
 * queued and the post-permission setup runs once per presenter, guarded by initialized. The guide
 * screen started there returns with code 1123, and handleActivityResult then opens the main
 * screen.
 */
package com.quaralix.yxkc.launcher;

import android.Manifest;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.app.ClientApp;
import com.quaralix.yxkc.app.CrashHandler;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.binding.ActivityLauncherBinding;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.launcher.ad.AdActivity;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.thirdparty.amaplocation.Utils;
import com.quaralix.yxkc.thirdparty.push.getui.GTPushIntentService;
import com.zalnonix.http.callback.SimpleCallback;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.asset.AssetUtils;
import com.zalnonix.utils.request.RequestManager;
import com.zalnonix.utils.permission.PermissionRequest;
import com.zalnonix.utils.permission.checker.PermissionChecker;
import com.igexin.sdk.PushManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;

class LauncherPresenter extends BaseViewModel<ActivityLauncherBinding, LauncherView> {

    /**
     * Set after the first full grant. requestPermissions is called again on every activity result,
     * so without this flag location, the style copy and the guide screen would start repeatedly.
     */
    private boolean initialized;
    /**
     * Its length is the count a grant list must reach to be treated as complete. It is nulled in
     * unBind.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET
    };
    private PermissionRequest storagePermissionRequester;
    private PermissionRequest locationPermissionRequester;
    /**
     * Holds the requester from the latest requestPermissions call so that system results can be
     * routed to it.
     */
    private PermissionRequest permissionRequester;

    LauncherPresenter(ActivityLauncherBinding mBinding, LauncherView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Registered at the start of init, regardless of permission state.
        PushManager.getInstance().registerPushIntentService(ClientApp.getInstance(), GTPushIntentService.class);

        DbManager.getInstance().initAmapCityEntityIfNeeded();
        // The same image is used as placeholder and target, and it is shown on the ivBg view from
        // the binding.
        RequestManager.showImageView(getmView().getmActivity(), R.mipmap.img_start_client, R.mipmap.img_start_client, getmBinding().ivBg);

        // Last step of init. Everything that needs permissions waits for
        // onPermissionsGrantedResult.
        requestPermissions();
    }

    private void initAfterPermissions() {
        // Runs only once every required permission is granted. It starts location, copies the map
        // style, then opens the guide, whose result (1123) opens the main screen.
        Utils.startLocationService(getmView().getmActivity());

        copyMapStyleData();

        AdActivity.startActivity(getmView().getmActivity(), 1123);
    }

    private void copyMapStyleData() {
        // The target file has the same name as the asset it is copied from and sits under
        // StoragePaths.amapDir.
        File dataStyleFile = new File(StoragePaths.amapDir, "mystyle_sdk_1512546238_0100.data");
        // Copies only when the file is missing or empty. An existing 0-byte file is refilled,
        // while a file of any positive length is kept as it is, even if it is partial.
        if (!dataStyleFile.exists() || dataStyleFile.length() <= 0) {
            if (!dataStyleFile.getParentFile().exists())
                dataStyleFile.getParentFile().mkdirs();

            if (!dataStyleFile.exists()) {
                try {
                    // An empty file is created first. If this fails, the error is only printed and
                    // the asset copy is still attempted.
                    dataStyleFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            AssetUtils.putAssetsToSDCard(getmView().getmActivity(),
                    "mystyle_sdk_1512546238_0100.data", StoragePaths.amapDir);
        }
    }

    void goToMain() {
        // Logs with no message, which only marks the call.
        LogUtils2.i();
        MainActivity.start(getmView().getmActivity(), null);
    }

    void handleActivityResult(int requestCode) {
        // Only 1123, the code passed to AdActivity in initAfterPermissions, opens the main screen.
        // Any other code is ignored.
        if (requestCode == 1123) {
            MainActivity.start(getmView().getmActivity(), null);
        }
    }

    private void uploadCrashLog() {
        try {

            // On a successful response the crash file is deleted, looked up again from
            // CrashHandler at that moment. A failure to delete is only logged.
            SimpleCallback<HttpResponse> callback = new SimpleCallback<HttpResponse>() {
                @Override
                public void onSuccess(Call<HttpResponse> call, Response<HttpResponse> response) {
                    try {
                        FileUtils.delete(CrashHandler.getInstance().getCrashFile());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils2.i(e.getMessage());
                    }
                }
            };

            File crashFile = CrashHandler.getInstance().getCrashFile();

            if (crashFile != null) {
                LogUtils2.i(crashFile.getAbsolutePath());
            }

            // Nothing is sent when there is no file or it is empty. For example, a 0-byte crash
            // file is left in place and only logged.
            if (crashFile == null || !crashFile.exists() || crashFile.length() <= 0) {
                LogUtils2.i("updateCrashFile：文件不存在或者长度为0");
                return;
            }

            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), crashFile);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", crashFile.getName(), requestFile);

            // send file
            ApiService.ApiServiceProvider.getInstance().uploadAppErrorLog(body).enqueue(callback);
        } catch (Exception e) {
            // Any exception while building or queueing the upload is printed, and the launch
            // carries on.
            e.printStackTrace();
        }
    }

    void requestPermissions() {
        // The returned requester is kept so dispatchPermissionResult can pass system results to
        // it. Each call replaces the previous requester.
        permissionRequester = PermissionChecker.checkNeededPermission(getmView().getmActivity(), requiredPermissions,
                (requestCode, permissions) -> onPermissionsGrantedResult(requestCode, permissions),
                (requestCode, permissions) -> onPermissionsDeniedResult(requestCode, permissions));
    }

    /**
     * Completeness is judged by count alone. With four required permissions, a list of three
     * granted ones shows the denial tip instead of starting setup. This reads requiredPermissions,
     * so it must not run after unBind.
     */
    final void onPermissionsGrantedResult(int requestCode, List<String> permissions) {
        for (String per : permissions)
            LogUtils2.i("允许：" + per);

        //检查全部权限
        if (permissions.size() == requiredPermissions.length) {
            //权限已全部允许
            if (!initialized) {
                // The upload is queued asynchronously and then setup runs. initialized is set only
                // after both, so an exception in setup leaves the flag false.
                uploadCrashLog();
                initAfterPermissions();
                initialized = true;
            }
        } else {
            getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
        }
    }

    final void onPermissionsDeniedResult(int requestCode, List<String> permissions) {
        for (String per : permissions)
            LogUtils2.i("拒绝：" + per);

        // Shows the same tip as a partial grant. Nothing here retries the request.
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    // forwards results of the request made in requestPermissions()
    void dispatchPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1115 is forwarded. Other codes, or a call made before requestPermissions has
        // stored a requester, are dropped.
        if (requestCode == 1115 && permissionRequester != null) {
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        if (storagePermissionRequester != null) {
            storagePermissionRequester = null;
        }
        if (locationPermissionRequester != null) {
            locationPermissionRequester = null;
        }
        if (permissionRequester != null) {
            permissionRequester = null;
        }

        // After this the presenter has no permission list, so it should not be reused.
        requiredPermissions = null;
    }
}
