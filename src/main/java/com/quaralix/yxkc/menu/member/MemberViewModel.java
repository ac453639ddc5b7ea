/*
 * Drives the member profile screen: it fetches the current ClientMember and shows the nickname,
 * avatar and certification status on the binding. It also runs the avatar change flow: dialog
 * choice, camera permission, storage permission, then a TakePhoto capture or gallery pick. The
 * result comes back through the activity's takeSuccess into showPickedImage, which previews the
 * file, uploads it compressed, stores the returned path on member and pushes the whole member to
 * the server. The member field is shared by every step; it stays null until a load succeeds, and
 * clicks that need it do nothing before then. The two PermissionHelper fields must be set by a
 * request before dispatchPermissionResult routes results to them.
 */
package com.quaralix.yxkc.menu.member;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.binding.ActivityMemberBinding;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.menu.bean.UpdateMemberParams;
import com.quaralix.yxkc.menu.bean.UploadFileBean;
import com.quaralix.yxkc.menu.member.certification.CertificationActivity;
import com.quaralix.yxkc.menu.member.modify.MemberModifyActivity;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zalnonix.http.RetrofitClient;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.file.upload.core.UploadManager;
import com.zalnonix.http.file.upload.core.UploadTask;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.file.upload.core.options.UploadOptionsBuilder;
import com.zalnonix.http.file.upload.core.processor.ImageCompressProcessor;
import com.zalnonix.http.file.upload.core.view.ProgressAware;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.permission.PermissionUtils;
import com.zalnonix.utils.request.RequestManager;
import com.zalnonix.utils.takephoto.model.TakeResult;
import com.zalnonix.utils.takephoto.util.PhotoPickHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.io.File;
import java.util.List;

public class MemberViewModel extends BaseViewModel<ActivityMemberBinding, TakePhotoHost> {
    /**
     * These commands reach the layout through setViewModel in init; the two coming-soon commands
     * only show a tip.
     */
    public ReplyCommand modifyHeaderCommand = new ReplyCommand<>(() -> onModifyHeaderClicked());
    public ReplyCommand comingSoonCommand = new ReplyCommand<>(() -> showComingSoonTip());
    public ReplyCommand certificationCommand = new ReplyCommand<>(() -> onCertificationClicked());
    public ReplyCommand comingSoonAltCommand = new ReplyCommand<>(() -> showComingSoonTipAlt());

    private PermissionHelper storagePermission;
    private PermissionHelper cameraPermission;
    /**
     * Last member loaded from the server. It is also changed in place when a new avatar path is
     * uploaded, and is passed to the modify and certification screens.
     */
    private ClientMember member;

    public MemberViewModel(ActivityMemberBinding mBinding, TakePhotoHost mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The binding gets this view model so the layout's commands resolve to the fields above.
        getmBinding().setViewModel(this);
        loadMember();
    }

    void startModifyActivity() {
        // The result returns to MemberActivity.onActivityResult, which reloads the member on
        // RESULT_OK for this code.
        MemberModifyActivity.startForResult(getmView().getmActivity(), member, 1131);
    }

    final void onModifyHeaderClicked() {
        if (member != null) {
            showHeaderSourceDialog();
        }
    }

    final void showComingSoonTip() {
        getmView().showTip("敬请期待");
    }

    final void onCertificationClicked() {
        if (member != null) {
            // The certificate number arrives encrypted. An empty decrypted value means not yet
            // certified, so only then is the certification screen opened; otherwise a tip says
            // verification is already done.
            if (TextUtils.isEmpty(EncryptUtils.decryptHttp(member.getCertificate_no()))) {
                CertificationActivity.startForResult(getmView().getmActivity(), member, 1132);
            } else {
                getmView().showTip("您已验证过身份信息，无需再次验证");
            }
        }
    }

    final void showComingSoonTipAlt() {
        getmView().showTip("敬请期待");
    }


    void loadMember() {
        // State 1 is shown while the request runs, and state 2 if the request fails with an error.
        getmView().showContent(1);
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                // member is replaced even when the response carries null data, in which case
                // bindMember resets the views.
                member = response.getData();
                bindMember(member);
            }

            @Override
            protected void showTip2(String msg) {
                // A server-reported failure keeps the previous member in the field but resets the
                // views to their defaults.
                super.showTip2(msg);
                bindMember(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MemberViewModel.this.getmView().showContent(2);
            }
        });
    }

    private void bindMember(ClientMember member) {
        // With no member the certification row is left as it was; only the nickname and avatar
        // fall back to defaults.
        if (member != null) {
            setNickName(member.getNick_name());
            RequestManager.showImageViewToCircle(getmView().getmActivity(), member.getHead_portrait(), R.drawable.ic_header_def, getmBinding().ivClient);
            setCertificationState(EncryptUtils.decryptHttp(member.getCertificate_no()));
        } else {
            setNickName(null);
            RequestManager.showImageViewToCircle(getmView().getmActivity(), "", R.drawable.ic_header_def, getmBinding().ivClient);
        }
    }

    private void setNickName(CharSequence nickName) {
        // An empty or null nickname shows R.string.tip_modify_member_info instead.
        if (TextUtils.isEmpty(nickName)) {
            getmBinding().tvNickName.setText(ResourceUtils.getString(getmView().getmActivity(), R.string.tip_modify_member_info));
        } else {
            getmBinding().tvNickName.setText(nickName);
        }
    }

    private void setCertificationState(CharSequence certificationNo) {
        // Only emptiness matters here: any non-empty decrypted number counts as certified.
        if (TextUtils.isEmpty(certificationNo)) {
            getmBinding().stvSecond.setRightString(ResourceUtils.getString(getmView().getmActivity(), R.string.tip_identification_no));
        } else {
            getmBinding().stvSecond.setRightString(ResourceUtils.getString(getmView().getmActivity(), R.string.tip_identification_yes));
        }
    }

    private void showHeaderSourceDialog() {
        // Array order fixes the positions: camera is 0 and album is 1, matching the switch in
        // pickPhotoSource.
        final String[] headerSource = new String[]{
                ResourceUtils.getString(getmView().getmActivity(), R.string.photo_camera),
                ResourceUtils.getString(getmView().getmActivity(), R.string.photo_album)
        };

        final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), headerSource, null);
        // The dialog is not cancelable, so it closes only through dismiss when an item is chosen.
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view1, position, id) -> onHeaderSourceSelected(dialog, parent, view1, position, id));
    }

    final void onHeaderSourceSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();

        // The chosen position travels unchanged through both permission checks to pickPhotoSource.
        requestCameraPermission(position);
    }

    void showPickedImage(TakeResult result) {
        // Both the image and its path must be non-empty; the local file is shown at once, before
        // the upload finishes.
        if (EmptyUtils.isNotEmpty(result.getImage()) && EmptyUtils.isNotEmpty(result.getImage().getPath())) {
            RequestManager.showImageViewToCircle(getmView().getmActivity(), new File(result.getImage().getPath()), R.drawable.ic_header_def, getmBinding().ivClient);
            uploadImage(result.getImage().getPath());
        } else {
            getmView().showTip("未获取到图片");
        }
    }

    /**
     * Before sending, ImageCompressProcessor compresses the file into StoragePaths.clientDir.
     * Either upload callback dismisses the progress dialog.
     */
    private void uploadImage(final String path) {
        // The dialog shows horizontal progress from 0 to 100, fed by setProgress below.
        final ProgressDialog dialog = new ProgressDialog(getmView().getmActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.show();

        // A ProgressAware adapter with no wrapped view; its only effect is forwarding upload
        // progress to the dialog.
        UploadManager.getInstance().uploadFile(new ProgressAware() {
                                         @Override
                                         public int getId() {
                                             LogUtils2.i();
                                             return 0;
                                         }

                                         @Override
                                         public boolean isCollected() {
                                             LogUtils2.i();
                                             return false;
                                         }

                                         @Override
                                         public boolean setProgress(int progress) {
                                             LogUtils2.i(progress);
                                             if (dialog != null) {
                                                 dialog.setProgress(progress);
                                             }
                                             return false;
                                         }

                                         @Override
                                         public View getWrappedView() {
                                             LogUtils2.i();
                                             return null;
                                         }

                                         @Override
                                         public void setVisibility(int visibility) {
                                             LogUtils2.i(visibility);
                                         }
                                     }, null, path, path, "multipart/form-data", RetrofitClient.serverUrl("https://admin.service.example/file"),
                new UploadCallback<HttpResponse>() {
                    @Override
                    public void onError(UploadTask call, int errorCode, String errorMsg) {
                        LogUtils2.i(errorCode);
                        LogUtils2.i(errorMsg);
                        ToastUtils.showLong("上传文件失败");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(UploadTask call, HttpResponse response) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        LogUtils2.i(response.toString());
                        LogUtils2.i(call.getId());
                        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.getData())) {
                            // The data is turned back into a string with toString and parsed as
                            // UploadFileBean to read the stored path.
                            UploadFileBean bean = JSON.parseObject(response.getData().toString(), UploadFileBean.class);
                            LogUtils2.i(bean.toString());
                            if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getPath())) {
                                // The new path is stored and the full member sent only when a
                                // member is loaded; otherwise the uploaded path is not recorded.
                                if (EmptyUtils.isNotEmpty(member)) {
                                    member.setHead_portrait(bean.getPath());
                                    updateMember2();
                                }
                            }
                        } else {
                            ToastUtils.showLong("上传文件失败");
                        }
                    }
                }, new UploadOptionsBuilder()
                        .setPreProcessor(new ImageCompressProcessor(new File(StoragePaths.clientDir), 1280, 720))
                        .build());
    }


    private void updateMember2() {
        UpdateMemberParams params = new UpdateMemberParams();
        // The whole member, with its new head_portrait, is converted to request params, so every
        // field goes to the server.
        params.memberToParams(member);
        LogUtils2.i(params.toString());
        add(ApiService.ApiServiceProvider.getInstance()
                .updateMember(params.getParams()), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            // Nothing is refreshed locally here, because the avatar preview already shows the new
            // image.
            @Override
            protected void onSuccess(HttpResponse response) {
                // notify listeners that the member info has changed
                Messenger.getDefault().sendNoMsg(1200);
            }
        }, true);
    }


    private void requestCameraPermission(final int source) {
        // Camera is checked first, and only its granted callback moves on to the storage check, so
        // both permissions must be granted before either source starts. The helper is kept for
        // dispatchPermissionResult.
        cameraPermission = PermissionUtils.checkCameraPermission(getmView().getmActivity(),
                (code, list) -> requestStoragePermission(source, code, list),
                (code, list) -> showCameraPermissionDenied(code, list)
        );
    }

    private void requestStoragePermission(final int source, int code, List list) {
        // A storage grant leads to pickPhotoSource with the original source; the helper is kept so
        // results for code 1113 can reach it.
        storagePermission = PermissionUtils.checkStoragePermission(getmView().getmActivity(),
                (ok_code, list2) -> pickPhotoSource(source, ok_code, list2),
                (deny_code, list2) -> showStoragePermissionDenied(deny_code, list2)
        );
    }

    /**
     * Any source other than 0 or 1 does nothing.
     */
    final void pickPhotoSource(int source, int ok_code, List list2) {
        // 0: camera, 1: album
        switch (source) {
            case 0:
                // Capture with crop writes to header.jpg under StoragePaths.clientDir.
                PhotoPickHelper.onPickFromCaptureWithCrop(getmView().getTakePhoto(), StoragePaths.clientDir + File.separator + "header.jpg");
                break;
            case 1:
                PhotoPickHelper.onPickFromGallery(getmView().getTakePhoto());
                break;
        }
    }

    final void showStoragePermissionDenied(int deny_code, List list2) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    /**
     * Shows the same tip as a storage denial, so the user is not told which permission was
     * refused.
     */
    final void showCameraPermissionDenied(int deny_code, List list2) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    /**
     * Each helper receives only the result for its own code, so it can act on those grants.
     */
    void dispatchPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1113: storage permission request, 1111: camera permission request
        if (requestCode == 1113) {
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        } else if (requestCode == 1111) {
            cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        }
    }


    @Override
    public void unBind() {
        super.unBind();

        // Removes the activity from the default Messenger's registrations after the base
        // unbinding.
        Messenger.getDefault().unregister(getmView().getmActivity());
    }
}
