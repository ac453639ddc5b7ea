/*
 * View model for the recommendation screen. init binds itself to the layout and loads the client
 * member from the API; when a head portrait URL is present, the image is downloaded to clientDir
 * as header.jpg. buildShareUrl turns the member's decrypted phone number into a share link. That
 * link is then used in two ways: as text to share, or as the content of a QR code. For the QR
 * code, header.jpg is compressed and used as the logo. The three ReplyCommand fields start these
 * actions, and unBind dismisses the dialog and clears state.
 */
package com.quaralix.yxkc.menu.tuijian;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.binding.ActivityTuijianBinding;
import com.quaralix.yxkc.api.ApiService;
import com.quaralix.yxkc.main.bean.ClientMember;
import com.quaralix.yxkc.menu.bean.UploadFileBean;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.http.callback.file.download.FileDownloader;
import com.zalnonix.http.callback.file.download.DownloadTask;
import com.zalnonix.http.callback.file.download.listener.DownloadListener;
import com.zalnonix.http.callback.file.download.listener.ProgressListener;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.crypt.CryptUtils;
import com.zalnonix.utils.share.ShareUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import rx.functions.Action0;

/**
 *
 * Description:推荐界面viewmodel
 *
 */

public class TuiJianViewModel extends BaseViewModel<ActivityTuijianBinding, TuiJianView> {

    private ClientMember clientMember;
    private Call<HttpResponse<UploadFileBean>> uploadCall;
    private Call<ResponseBody> requestCall;
    private QRCodeDialog qrDialog;
    /**
     * Set from the start of the header compression until its callback, so taps in between start no
     * second compression.
     */
    private boolean qrGenerating;

    public TuiJianViewModel(ActivityTuijianBinding mBinding, TuiJianView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        loadClientMember();
    }

    /**
     * 生成二维码
     */
    final void generateQRCode(){
        // The dialog is created once and reused for later taps.
        if (qrDialog == null){
            qrDialog = new QRCodeDialog(getmView().getmActivity());
        }
        // Skipped while the dialog is showing or a generation is pending, so repeated taps do not start a second generation.
        if (qrDialog!=null && !qrDialog.isShowing() && !qrGenerating) {// 生成logo
            // Returns null when the member is not loaded yet; in that case a tip is shown, a
            // reload is started, and no QR code is made.
            String imgUrl = buildShareUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                Tiny.BitmapCompressOptions option = new Tiny.BitmapCompressOptions();
                qrGenerating = true;
                // The logo comes from the header.jpg that downloadHeader saves, so it exists only
                // after a finished download.
                Tiny.getInstance().source(StoragePaths.clientDir+ File.separator+"header.jpg")
                        .asBitmap().withOptions(option).compress(new BitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, Throwable e) {
                        // Cleared before the dialog is shown, whatever the compression result.
                        qrGenerating = false;
                        showQRCodeDialog(imgUrl, isSuccess, bitmap, e);
                    }
                });
            }
        }
    }
    final void showQRCodeDialog(String url, boolean isSuccess, Bitmap bitmap,   Throwable e) {
        // Of the callback values only url and bitmap are used; the QR code file is always written
        // to QRCode.jpg in clientDir.
        qrDialog.showQRCode(url, bitmap,StoragePaths.clientDir+File.separator+"QRCode.jpg");
    }

    final void openRecommendPage(){
        WebViewActivity.loadUrl(getmView().getmActivity(),"http://h.eqxiu.com/s/FlzTQ2vH", "推荐分享");
    }

    final void shareRecommend() {
        String url = buildShareUrl();
        // An empty url means buildShareUrl has already shown a tip, so nothing is shared.
        if (!TextUtils.isEmpty(url)) {
            ShareUtils.shareText(getmView().getmActivity(), "\""+ResourceUtils.getString(getmView().getmActivity(), R.string.app_name)+"\"：\n推荐有奖，点开链接注册吧！\n"+url,"推荐有奖，快点推荐给朋友吧！");
        }
    }

    private String buildShareUrl() {
        // Covers both a member that has not loaded yet and one without a phone number; each call
        // then starts a new load.
        if (clientMember==null || TextUtils.isEmpty(clientMember.getPhone())){
            getmView().showTip("未获取到数据，请稍后重试");
            loadClientMember();
            return null;
        }
        // The phone value is stored encrypted and is decrypted with CryptUtils.decryptHttp before
        // being appended as the phone parameter, followed by type=2.
        String imgUrl = "https://admin.rideshare.example"+"/share"+"?phone="+CryptUtils.decryptHttp(clientMember.getPhone())+"&type=2";
        LogUtils2.i(imgUrl);
        return imgUrl;
    }

    private void loadClientMember(){
        // add registers the request with the base view model; onSuccess is the only callback
        // handled here.
        add(ApiService.ApiServiceProvider.getInstance().getClientMember(), new BaseSubscriber<HttpResponse<ClientMember>, BaseView>(false) {
            @Override
            protected void onSuccess(HttpResponse<ClientMember> response) {
                LogUtils2.i(response.getData().toString());
                clientMember = response.getData();
                // A portrait is downloaded only when the member has a non-empty head portrait URL.
                if (!TextUtils.isEmpty(clientMember.getHead_portrait())){
                    downloadHeader(clientMember.getHead_portrait());
                }
            }
        });
    }

    /**
     * Public so the layout bound in init can call it.
     */
    public ReplyCommand qrCodeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            generateQRCode();
        }
    });

    public ReplyCommand openPageCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            openRecommendPage();
        }
    });

    public ReplyCommand shareCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            shareRecommend();
        }
    });


    private void downloadHeader(String url) {
        File file = new File(StoragePaths.clientDir, "header.jpg");
        // A non-empty header.jpg is kept as it is, so the portrait is downloaded only once per
        // client folder.
        if (file.exists() && file.length()>0 ) {
            LogUtils2.i("文件已存在");
        }else{
            // Removes any zero-length leftover before downloading again.
            file.delete();
            // The task id is the URL plus the current time, so each attempt gets a new id.
            FileDownloader.getInstance().downloadFile(3, url+System.currentTimeMillis(), url,
                    StoragePaths.clientDir, "header.jpg", new DownloadListener() {
                        @Override
                        public void onDownloadFailed(DownloadTask task, int allProgress, String tip) {
                            LogUtils2.i(allProgress+tip);
                        }

                        @Override
                        public void onDownloadSucc(DownloadTask task, File downloadedFile) {
                            LogUtils2.i(downloadedFile.getAbsolutePath());
                            // Gives the downloaded file the name header.jpg, which generateQRCode
                            // later reads.
                            LogUtils2.i(FileUtils.rename(downloadedFile,"header.jpg")+"");
                        }
                    }, new ProgressListener() {
                        @Override
                        public void onProgressUpdate(DownloadTask task, long currentProgress, long allProgress) {
                            LogUtils2.i(task.getFileDownloadInfo().getId());
                            LogUtils2.i(task.getFileDownloadInfo().getUrl());
                            // The percent is a fraction, for example 512 of 1024 gives 0.5; if
                            // allProgress is 0, the double division gives NaN or Infinity instead
                            // of throwing.
                            LogUtils2.i("current:"+currentProgress+"totalSize:"+allProgress+"percent:"+(double)currentProgress/allProgress);
                        }
                    });
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        if (clientMember != null) clientMember = null;
        // Dismissing the dialog also unsubscribes any QR code generation still pending in it.
        if (qrDialog!=null && qrDialog.isShowing())
            qrDialog.dismiss();
        if (uploadCall != null && !uploadCall.isCanceled()) {
            uploadCall.cancel();
            uploadCall = null;
        }
        if (requestCall != null && !requestCall.isCanceled()) {
            requestCall.cancel();
            requestCall = null;
        }
    }


}
