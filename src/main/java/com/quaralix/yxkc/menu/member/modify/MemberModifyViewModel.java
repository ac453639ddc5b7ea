/*
 * Backs a screen for editing a client member's profile: nickname, gender, email, region, street
 * address, postcode and avatar. init binds this view model to the layout, then takes the member
 * from the intent or fetches it, and showMember pushes each field into the bound rows. Each click
 * command first checks that a member is loaded, then opens a dialog or a picker screen. Picks
 * change the shared member object and refresh its row, and region lookups also fill the province,
 * city and county entity fields that onAddressClick reads. Avatar choice runs a camera check, then
 * a storage check, then picking, preview and upload; saveMember sends the whole member.
 */
package com.quaralix.yxkc.menu.member.modify;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.binding.ActivityMemberModifyBinding;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressActivity;
import com.quaralix.yxkc.cityaddress.choosecity.ChooseCityActivity;
import com.quaralix.yxkc.contact.TextFormatUtils;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.menu.dialog.EditTextDialog;
import com.quaralix.yxkc.menu.bean.UpdateMemberParams;
import com.quaralix.yxkc.menu.bean.UploadFileBean;
import com.quaralix.yxkc.thirdparty.amaplocation.LocationHolder;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.zalnonix.http.RetrofitClient;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.callback.upload.core.HttpUploader;
import com.zalnonix.http.file.upload.core.UploadTask;
import com.zalnonix.http.file.upload.core.callback.UploadCallback;
import com.zalnonix.http.callback.upload.core.processor.ImageCompressor;
import com.zalnonix.http.callback.upload.core.view.UploadProgressView;
import com.zalnonix.http.callback.upload.core.request.UploadRequestBuilder;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.encrypt.CryptoUtils;
import com.zalnonix.utils.photo.model.PhotoResult;
import com.zalnonix.utils.photo.picker.PhotoPicker;
import com.zalnonix.utils.permission.checker.PermissionChecker;
import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.request.RequestManager;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.io.File;
import java.util.List;

public class MemberModifyViewModel extends BaseViewModel<ActivityMemberModifyBinding, MemberModifyView> {

    // 客户信息
    private ClientMember member;

    // 权限检查相关
    private PermissionHelper storagePermission;
    /**
     * These helpers are kept in fields so that onRequestPermissionsResult can hand the system's
     * answer back to the check that is waiting for it. Each new request replaces the helper.
     */
    private PermissionHelper cameraPermission;

    // 地区实体类
    private AMapCityEntity provinceEntity;
    /**
     * showRegion clears and refills these on every call. onAddressClick reads the county first,
     * then the city, to choose the area code for the address picker.
     */
    private AMapCityEntity cityEntity;
    private AMapCityEntity countyEntity;

    /**
     * 头像点击
     */
    public ReplyCommand photoCommand = new ReplyCommand<>(this::onPhotoClick);

    /**
     * 昵称点击
     */
    public ReplyCommand nicknameCommand = new ReplyCommand<>(this::onNicknameClick);

    /**
     * 性别点击
     */
    public ReplyCommand genderCommand = new ReplyCommand<>(this::onGenderClick);

    /**
     * 邮箱点击
     */
    public ReplyCommand emailCommand = new ReplyCommand<>(this::onEmailClick);

    /**
     * 城市点击
     */
    public ReplyCommand cityCommand = new ReplyCommand<>(this::onCityClick);

    /**
     * 地址点击
     */
    public ReplyCommand addressCommand = new ReplyCommand<>(this::onAddressClick);

    /**
     * 提交
     */
    public ReplyCommand saveCommand = new ReplyCommand<>(this::onSubmit);

    public MemberModifyViewModel(ActivityMemberModifyBinding binding, MemberModifyView view) {
        super(binding, view);
    }

    /**
     * Binding comes first so the layout can reach the commands. The member then comes either from
     * the intent or from the network.
     */
    @Override
    protected void init() {
        // 绑定
        getmBinding().setViewModel(this);

        // 获取客户信息
        member = getmView().getIntentMember();

        // A null intent member starts a network fetch. Until it arrives, checkMemberLoaded makes
        // every click handler refuse to act.
        if (member == null) {
            // 从网络重新获取
            loadMember();
        } else {
            // 显示
            showMember(member);
        }
    }

    /**
     * load member from network if null
     */
    void loadMember() {
        // On success the response data replaces the field, and showMember shows placeholders if
        // that data is null. The field stays null after an error, so the next click retries.
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                member = response.getData();
                // 显示member
                showMember(member);
            }

            @Override
            protected void showTip2(String msg) {
                // The parent still shows the message. The rows are then reset to placeholder
                // values.
                super.showTip2(msg);
                // 占位显示
                showMember(null);
            }
        });
    }

    // ################################################# 判断数据是否从网络加载完成 ################################################

    final void onPhotoClick() {
        if (checkMemberLoaded()) {
            showPhotoSheet();
        }
    }

    final void onNicknameClick() {
        if (checkMemberLoaded()) {
            // The dialog is not cancelable, so it closes only through its own controls. The
            // entered text goes to saveNickname, which does the validation.
            final EditTextDialog editTextDialog = new EditTextDialog(getmView().getmActivity());
            editTextDialog.setCancelable(false);
            editTextDialog.setCallback(this::saveNickname);
            editTextDialog.show();
            editTextDialog.setEditHint("请输入昵称");
        }
    }

    final void saveNickname(String nickname) {
        // Length must be 2 to 8 characters. "Al" (2) is accepted; "A" (1) or a 9-character name
        // gets a tip and leaves the member unchanged. Accepted changes stay local until saveMember
        // runs.
        if (nickname.length() > 1 && nickname.length() <= 8) {
            member.setNick_name(nickname);
            showNickname(nickname);
        } else {
            getmView().showTip("请输入2-8位昵称");
        }
    }

    final void onGenderClick() {
        if (checkMemberLoaded()) {
            String[] genders = new String[]{"男", "女"};
            final NormalListDialog dialog = new NormalListDialog(getmView().getmActivity(), genders);
            dialog.title("请选择性别").show();
            dialog.setOnOperItemClickL((parent, view, position, id) -> {
                // List positions 0 and 1 become gender codes 1 and 2, which match the cases in
                // showGender. Picking the second entry stores 2 and shows its label.
                int gender = position + 1;
                member.setGender(gender);
                showGender(gender);
                // The dialog closes only after an entry is picked.
                dialog.dismiss();
            });
        }
    }

    final void onEmailClick() {
        if (checkMemberLoaded()) {
            final EditTextDialog editTextDialog = new EditTextDialog(getmView().getmActivity());
            editTextDialog.setCancelable(false);
            editTextDialog.setCallback(this::saveEmail);
            editTextDialog.show();
            editTextDialog.setEditHint("请输入邮箱");
        }
    }

    final void saveEmail(String email) {
        // Only text that passes the email regex is kept. The member receives the encryptHttp
        // result while the row shows the plain input, matching showMember, which runs decryptHttp
        // on the stored value.
        if (RegexUtils.isEmail(email)) {
            // 传入加密后的邮箱
            member.setEmail(CryptoUtils.encryptHttp(email));
            showEmail(email);
        } else {
            getmView().showTip("请输入邮箱格式");
        }
    }

    final void onCityClick() {
        if (checkMemberLoaded()) {
            // Opens the city picker for a result under request code 1116, passing the last
            // location held by LocationHolder, which may be null.
            ChooseCityActivity.startForResult(getmView().getmActivity(), LocationHolder.getInstance().getmLocation(), true, 1116);
        }
    }

    /**
     * 将返回的实体设置定位行政区并展示
     */
    void setRegionFromEntity(AMapCityEntity entity) {
        if (entity != null) {
            // Only the entity's own level is passed on, and showRegion rebuilds the parents from
            // it. For example, a district is looked up by name, its parent gives the city and the
            // city's parent gives the province. A null entity or any other level string changes
            // nothing.
            switch (entity.getLevel()) {
                case "province":
                    showRegion(entity.getName(), null, null);
                    break;
                case "city":
                    showRegion(null, entity.getName(), null);
                    break;
                case "district":
                    showRegion(null, null, entity.getName());
                    break;
            }
        }
    }

    final void onAddressClick() {
        if (checkMemberLoaded()) {
            String adCode;
            // Area code precedence is county entity, then city entity, then device location, else
            // null. If the last showRegion resolved a county, its adcode wins even when a location
            // is known.
            if (countyEntity != null) {
                adCode = countyEntity.getAdcode();
            } else if (cityEntity != null) {
                adCode = cityEntity.getAdcode();
            } else if (LocationHolder.getInstance().getmLocation() != null) {
                adCode = LocationHolder.getInstance().getmLocation().getAdCode();
            } else {
                adCode = null;
            }

            // Opens the address picker for a result under request code 1114.
            ChooseAddressActivity.startForResult(getmView().getmActivity(), adCode, null, 1114);
        }
    }

    /**
     * 将返回的poiItem设置定位地址并展示
     */
    void applyPoi(PoiItem item) {
        if (item != null) {
            // The POI's area code selects a stored region entity, so the region rows and postcode
            // follow the chosen place before the address is set. A code the database lacks yields
            // null and leaves the region as it was.
            setRegionFromEntity(DbManager.getInstance().getAMapCityEntity(item.getAdCode()));
            // 地址
            String address = TextFormatUtils.addrWithoutDistrict(item.getSnippet());
            // A null or empty formatted address becomes an empty string, so encryptHttp and the
            // row both get a non-null value.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            member.setAddress(CryptoUtils.encryptHttp(address));
            showAddress(address);
        }
    }

    final void onSubmit() {
        if (checkMemberLoaded()) {
        }
    }

    /**
     * 客户信息加载完成
     */
    private boolean checkMemberLoaded() {
        // A missing member shows a tip and starts another fetch, so every click before a
        // successful load fires a new request. Callers continue only on true.
        if (member != null) {
            return true;
        } else {
            getmView().showTip("未获取到信息，请重试");
            loadMember();
            return false;
        }
    }

    // ################################################# 展示界面 ################################################

    /**
     * 展示member
     */
    private void showMember(ClientMember member) {
        // The parameter shadows the field, so the null branch works when the error path passes
        // null. The postcode is shown before the region, so a postcode derived in showRegion
        // replaces the stored one.
        if (member != null) {
            // 昵称
            showNickname(member.getNick_name());
            // 头像
            showHeadPortrait(member.getHead_portrait());
            // 性别
            showGender(member.getGender());
            // 邮箱
            showEmail(CryptoUtils.decryptHttp(member.getEmail()));
            // 地址
            showAddress(CryptoUtils.decryptHttp(member.getAddress()));
            // 邮编
            showPostCode(member.getPost_code());
            // 地区
            showRegion(member.getProvince(), member.getCity(), member.getCounty());
        } else {
            // 昵称
            showNickname(null);
            // 头像
            showHeadPortrait("");
            // 性别
            showGender(0);
            // 邮箱
            showEmail("");
            // 地址
            showAddress("");
            // 邮编
            showPostCode("");
            // 地区
            showRegion("", "", "");
        }

    }

    private void showHeadPortrait(String head) {
        // Loads the image into the avatar row's left icon as a circle, falling back to the default
        // header drawable. showHeadPortraitFile does the same from a local file, for the preview
        // right after picking.
        RequestManager.showImageViewToCircle(getmView().getmActivity(), head, R.drawable.ic_header_def, getmBinding().stvItem5.getLeftIconIV());
    }

    private void showHeadPortraitFile(File file) {
        RequestManager.showImageViewToCircle(getmView().getmActivity(), file, R.drawable.ic_header_def, getmBinding().stvItem5.getLeftIconIV());
    }

    private void showNickname(String nickname) {
        // Unlike email and address, an empty or literal "null" nickname leaves the row's current
        // text in place instead of clearing it.
        if (!TextUtils.isEmpty(nickname) && !nickname.equalsIgnoreCase("null")) {
            getmBinding().stvItem6.setRightString(nickname);
        }
    }

    private void showGender(int gender) {
        // Codes 1 and 2 show their labels. Any other value, such as 0 from the placeholder path,
        // blanks the row and shows a tip asking for a gender.
        switch (gender) {
            case 1:
                getmBinding().stvItem4.setRightString("男");
                break;
            case 2:
                getmBinding().stvItem4.setRightString("女");
                break;
            default:
                getmBinding().stvItem4.setRightString("");
                getmView().showTip("请选择 男/女");
                break;
        }
    }

    private void showEmail(String email) {
        // The literal text "null", in any letter case, is treated like an empty value. The same
        // rule holds for address and postcode.
        if (!TextUtils.isEmpty(email) && !email.equalsIgnoreCase("null")) {
            getmBinding().stvItem3.setRightString(email);
        } else {
            getmBinding().stvItem3.setRightString("");
        }
    }

    /**
     * 显示行政区
     *
     * @param province 省
     * @param city     市
     * @param county   县
     */
    private void showRegion(String province, String city, String county) {
        // Each call starts from cleared entities and no postcode. A failed lookup therefore leaves
        // its entity null rather than keeping one from an earlier pick.
        String postCode = null;
        countyEntity = null;
        cityEntity = null;
        provinceEntity = null;
        // When all three are empty or null there is no region. The member's region fields are
        // blanked and the row is cleared, but the postcode is left as it was.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(county)) {
            if (member != null) {
                member.setProvince("");
                member.setCity("");
                member.setCounty("");
            }
            getmBinding().stvItem2.setRightString("");
        } else {
            // 获取城市信息
            if (!TextUtils.isEmpty(county)) {
                // 城市
                countyEntity = DbManager.getInstance().getAMapCityEntityByName(county);
                // The county's parent code gives the city. When a county name is given, the city
                // name argument is ignored.
                if (countyEntity != null) {
                    cityEntity = DbManager.getInstance().getAMapCityEntity(countyEntity.getParent());
                }
            } else if (!TextUtils.isEmpty(city)) {
                // 城市
                cityEntity = DbManager.getInstance().getAMapCityEntityByName(city);
            }
            // The province comes from the city's parent when a city resolved, and otherwise by
            // name. A province argument is used only when no city entity was found.
            if (cityEntity != null) {
                provinceEntity = DbManager.getInstance().getAMapCityEntity(cityEntity.getParent());
            } else if (!TextUtils.isEmpty(province)) {
                provinceEntity = DbManager.getInstance().getAMapCityEntityByName(province);
            }

            StringBuilder addrBuilder = new StringBuilder();
            // Only resolved entities are written to the member. A name that matches nothing in the
            // database leaves the member's old value for that level.
            if (provinceEntity != null) {
                String p = provinceEntity.getName();
                member.setProvince(p);
                addrBuilder.append(p);
            }
            if (cityEntity != null) {
                String c = cityEntity.getName();
                member.setCity(c);
                // Levels are joined with the center-dot string resource, giving province, dot,
                // city, dot, county.
                addrBuilder.append(ResourceUtils.getString(getmView().getmActivity(), R.string.symbol_dot_center)).append(c);
                if (!TextUtils.isEmpty(cityEntity.getCitycode())) {
                    postCode = cityEntity.getCitycode();
                }
            }
            if (countyEntity != null) {
                String ct = countyEntity.getName();
                member.setCounty(ct);
                addrBuilder.append(ResourceUtils.getString(getmView().getmActivity(), R.string.symbol_dot_center)).append(ct);
                // The county's city code, when present, overrides the city's, so the deepest
                // resolved level supplies the postcode.
                if (!TextUtils.isEmpty(countyEntity.getCitycode())) {
                    postCode = countyEntity.getCitycode();
                }
            }
            // If no level resolved, the row keeps its earlier text.
            if (!TextUtils.isEmpty(addrBuilder)) {
                getmBinding().stvItem2.setRightString(addrBuilder);
            }

            // 邮编
            if (!TextUtils.isEmpty(postCode)) {
                member.setPost_code(postCode);
                showPostCode(postCode);
            }
        }
    }

    private void showAddress(String address) {
        if (!TextUtils.isEmpty(address) && !address.equalsIgnoreCase("null")) {
            getmBinding().stvItem1.setRightString(address);
        } else {
            getmBinding().stvItem1.setRightString("");
        }
    }

    private void showPostCode(String postCode) {
        if (!TextUtils.isEmpty(postCode) && !postCode.equalsIgnoreCase("null")) {
            getmBinding().stvItem7.setRightString(postCode);
        } else {
            getmBinding().stvItem7.setRightString("");
        }
    }

    // ################################################# 头像选择 ################################################

    /**
     * 保存
     */
    void saveMember() {
        // Copies the whole member into request parameters, including the encrypted email and
        // address and any uploaded avatar path, logs them, then submits.
        UpdateMemberParams params = new UpdateMemberParams();
        params.memberToParams(member);
        LogUtils2.i(params.toString());
        // 提交
        add(ApiService.ApiServiceProvider.getInstance().updateMember(params.getParams()), new BaseSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse response) {
                // 发布成功
                Messenger.getDefault().sendNoMsg(1200);
                // 设置效果
                MemberModifyViewModel.this.getmView().getmActivity().setResult(Activity.RESULT_OK);
                // Before the server message is shown, a message with code 1200 and no payload is
                // sent and RESULT_OK is set on the activity.
                if (response != null) {
                    MemberModifyViewModel.this.getmView().showTip(response.getMsg());
                }
            }
        }, true);
    }

    /**
     * 选择照片
     */
    private void showPhotoSheet() {
        // Position 0 is the camera entry and position 1 the album entry. onPhotoSourceGranted
        // relies on this order.
        String[] items = new String[]{
                ResourceUtils.getString(getmView().getmActivity(), R.string.photo_camera), ResourceUtils.getString(getmView().getmActivity(), R.string.photo_album)
        };
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getmView().getmActivity(), items, null);
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.isTitleShow(false).show();
        actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
            actionSheetDialog.dismiss();
            // The chosen position is carried through both permission checks to
            // onPhotoSourceGranted.
            requestCameraPermission(position);
        });
    }

    /**
     * 图片选取完成
     */
    void onPhotoPicked(PhotoResult result) {
        // A result with no image or no path only shows a tip. Otherwise the local file is
        // previewed at once and uploaded, and the member gets the server path only after the
        // upload succeeds.
        if (EmptyUtils.isEmpty(result.getImage()) || EmptyUtils.isEmpty(result.getImage().getPath())) {
            getmView().showTip("未获取到图片");
        } else {
            showHeadPortraitFile(new File(result.getImage().getPath()));
            uploadAvatar(result.getImage().getPath());
        }
    }

    private void uploadAvatar(String path) {
        // A horizontal dialog with a range of 0 to 100 shows the percentage reported to
        // setProgress.
        final ProgressDialog progressDialog = new ProgressDialog(getmView().getmActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.show();
        HttpUploader.getInstance().uploadFile(
                new UploadProgressView() {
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
                    public boolean setProgress(int percent) {
                        // Each reported percent is forwarded to the dialog. The other members of
                        // this view only log.
                        LogUtils2.i(percent);
                        if (progressDialog != null) {
                            progressDialog.setProgress(percent);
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
                }, null, path, path, "multipart/form-data", RetrofitClient.serverUrl("https://admin.app-backend.example/file"), new UploadCallback<HttpResponse>() {
                    @Override
                    public void onError(UploadTask task, int code, String msg) {
                        LogUtils2.i(code);
                        LogUtils2.i(msg);
                        // Failure shows a toast and closes the dialog. The member's avatar is left
                        // unchanged even though the preview already shows the new image.
                        ToastUtils.showLong("上传文件失败");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(UploadTask task, HttpResponse response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        LogUtils2.i(response.toString());
                        LogUtils2.i(task.getId());

                        // The response data is turned back into text and parsed into
                        // UploadFileBean. Its path is stored on the member only when the bean, the
                        // path and the member are all non-empty. An empty response or empty data
                        // shows the failure toast instead.
                        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.getData())) {
                            UploadFileBean uploadFileBean = JSON.parseObject(response.getData().toString(), UploadFileBean.class);
                            LogUtils2.i(uploadFileBean.toString());
                            if (EmptyUtils.isNotEmpty(uploadFileBean) && EmptyUtils.isNotEmpty(uploadFileBean.getPath()) && EmptyUtils.isNotEmpty(member)) {
                                member.setHead_portrait(uploadFileBean.getPath());
                            }
                        } else {
                            ToastUtils.showLong("上传文件失败");
                        }
                    }
                },
                // create new builder
                new UploadRequestBuilder()
                        // set pre processor for compressing images
                        .setPreProcessor(new ImageCompressor(new File(StoragePaths.clientDir), 1280, 720))
                        // important, call build
                        .build()
        );
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission(final int which) {
        // Camera permission is checked first, and the storage check starts only once it is
        // granted. A denial at either step shows a tip and stops the flow.
        cameraPermission = PermissionChecker.checkCameraPermission(getmView().getmActivity(), (requestCode, grantedList) -> {
            requestStoragePermission(which, requestCode, grantedList);
        }, (requestCode, deniedList) -> {
            onCameraPermissionDenied(requestCode, deniedList);
        });
    }


    /**
     * 请求读写权限
     */
    private void requestStoragePermission(final int which, int requestCode, List<String> grantedList) {
        storagePermission = PermissionChecker.checkStoragePermission(getmView().getmActivity(),
                // onGranted
                (requestCode1, grantedList1) -> {
                    // 存储及照相权限已授权
                    onPhotoSourceGranted(which, requestCode1, grantedList1);
                },
                // onDenied
                (requestCode2, deniedList2) -> {
                    onStoragePermissionDenied(requestCode2, deniedList2);
                });
    }

    /**
     * 已足够的权限
     */
    final void onPhotoSourceGranted(int which, int requestCode, List<String> grantedList) {
        // Position 0 captures with the camera and crops into header.jpg under the client
        // directory. Position 1 opens the gallery, and any other value does nothing.
        switch (which) {
            case 0:
                // take photo
                PhotoPicker.onPickFromCaptureWithCrop(getmView().getTakePhoto(), StoragePaths.clientDir + File.separator + "header.jpg");
                break;
            case 1:
                // choose photo
                PhotoPicker.onPickFromGallery(getmView().getTakePhoto());
                break;
        }
    }

    /**
     * 拒绝读写权限
     */
    final void onStoragePermissionDenied(int requestCode, List<String> deniedList) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    /**
     * 拒绝照相权限
     */
    final void onCameraPermissionDenied(int requestCode, List<String> deniedList) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results reach the helpers only through this method. Code 1113 goes to the
        // storage helper and 1111 to the camera helper, so the matching check must already have
        // run and set its field.
        if (requestCode == 1113) {
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        } else if (requestCode == 1111) {
            cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
        }
    }
}
