/*
 * Shows a dialog that builds a QR code image for given text and logo, compresses it and displays
 * it, with a loading view in the meantime. showQRCode opens the dialog and, unless an image is
 * already ready, writes the QR code to the given path on an IO thread. It then passes the result
 * on the main thread to compressSource, which loads the file through Tiny; onCompressed swaps the
 * loading view for the image. The imageReady flag and the subscription are shared state, and
 * dismiss resets both.
 */
package com.quaralix.yxkc.menu.tuijian;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogQrcodeBinding;
import com.flyco.dialog.widget.base.BaseDialog;
import com.zalnonix.utils.qrcode.QRCodeUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QRCodeDialog extends BaseDialog<QRCodeDialog> {

    private DialogQrcodeBinding binding;
    private Subscription subscription;
    /**
     * True only after a compressed bitmap has been set on ivQrCode; dismiss sets it back to false.
     */
    private boolean imageReady;
    public QRCodeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 0.75 of the screen width before the content view is inflated.
        widthScale(0.75f);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_qrcode,
                null,
                false);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * 显示二维码
     */
    public void showQRCode(final String content, final Bitmap logo, final String path) {
        show();
        // Because dismiss clears imageReady, every new showQRCode call after a dismiss generates
        // the image again.
        if(!imageReady){
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.llQrCode.setVisibility(View.GONE);
            // The subscription is kept so dismiss can unsubscribe and stop a late result from
            // reaching compressSource.
            subscription = Observable.just(path).flatMap(new Func1<String, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(String s) {
                    File file = new File(s);
                    // Creates the parent folders first so the QR code file can be written to a new
                    // location.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();// 判断文件夹是否存在， 不存在创建
                    }
                    // Builds an 800 by 800 image with the logo and writes it to path; the Boolean
                    // result tells whether that worked.
                    return Observable.just(QRCodeUtil.createQRImage(content, 800, 800, logo, path));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean flag) {
                    compressSource(path,flag);
                }
            });
        }
    }

    /**
     * 压缩二维码
     */
    final void compressSource(String path, Boolean isSuccess) {
        // Compression runs only when the QR code file was written; on false nothing further
        // happens here.
        if (isSuccess) {
            Tiny.BitmapCompressOptions option = new Tiny.BitmapCompressOptions();
            Tiny.getInstance().source(path).asBitmap().withOptions(option).compress(new BitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, Throwable e) {
                    onCompressed(isSuccess,bitmap,e);
                }
            });
        }
    }
    final void onCompressed(boolean isSuccess,Bitmap bitmap,Throwable throwable) {
        // Both a success flag and a non-null bitmap are needed before the loading view is hidden
        // and the image shown.
        if(isSuccess && bitmap!=null){
            imageReady = true;
            binding.llLoading.setVisibility(View.GONE);
            binding.llQrCode.setVisibility(View.VISIBLE);
            binding.ivQrCode.setImageBitmap(bitmap);
        }else{
            imageReady = false;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        imageReady = false;
        // The subscription is released only once, then nulled, so a second dismiss skips this
        // block.
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
