/*
 * Chrome client for a WebViewActivity that handles fullscreen video, page progress and title, and
 * image picking for page file inputs. The listener passed in must itself be the WebViewActivity,
 * since it is cast and used both as listener and as activity. Fullscreen state lives in customView
 * and customViewCallback: onShowCustomView stores them and onHideCustomView clears them. File
 * picking stores the page's callback and launches a camera-or-album chooser under one of two
 * request codes. The activity must then pass the result to mUploadMessage or
 * mUploadMessageForAndroid5, each of which answers once and clears the stored callback.
 */
package com.quaralix.yxkc.webview.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.webview.WebViewActivity;

import java.io.File;

public class CustomWebChromeClient extends WebChromeClient {

	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> uploadMessageForAndroid5;
	public static int FILE_CHOOSER_REQUEST_CODE = 1;
	public static int FILE_CHOOSER_5_REQUEST_CODE = 2;
	private View videoLoadingProgressView;
	private String title = "";
	/**
	 * Set by createCameraIntent whenever a chooser is built, and read back when a result arrives
	 * without data, which is how a camera capture is recognised.
	 */
	String cameraPhotoPath = "";
	private MediaScannerConnection mediaScannerConnection = null;
	private WebViewListener listener;
	private View customView;
	private CustomViewCallback customViewCallback;
	private WebViewActivity activity;

	public CustomWebChromeClient(WebViewListener listener) {
		this.listener = listener;
		// Throws ClassCastException if the listener is anything other than a WebViewActivity.
		activity = (WebViewActivity) listener;
	}

	// 播放网络视频时全屏会被调用的方法

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Landscape and the hidden WebView are applied before the check, so they also take effect
		// when a second view is refused below.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		listener.hindWebView();
		if (customView != null) { // 已在使用全屏视频
			// A second fullscreen request while one is showing is dismissed at once through its
			// own callback, and the stored view is kept.
			callback.onCustomViewHidden();
		} else {
			activity.fullViewAddView(view);
			customView = view;
			customViewCallback = callback;
			listener.showVideoFullView();
		}


	}

	@Override
	public void onHideCustomView() {
		if (customView != null) {
			/**
			 * 隐藏自定义的View时,重新显示WebView,同时Activity重置方向
			 */
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// The view is detached and the field nulled before the stored callback fires, so
			// inCustomView() already reports false by then.
			customView.setVisibility(View.GONE);
			if (activity.getVideoFullView() != null) {
				activity.getVideoFullView().removeView(customView);
			}
			customView = null;
			listener.hindVideoFullView();
			customViewCallback.onCustomViewHidden();
			listener.showWebView();
		}

	}

	@Override
	public View getVideoLoadingProgressView() {// 视频加载时进程loading
		// Inflated on the first request and reused afterwards.
		if (videoLoadingProgressView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			videoLoadingProgressView = inflater.inflate(R.layout.layout_web_video_loading_progress, null);
		}
		return videoLoadingProgressView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {// 网页加载进度监听
		super.onProgressChanged(view, newProgress);
		listener.progressChanged(newProgress);
	}

	// 判断是否是全屏
	public boolean inCustomView() {
		return (customView != null);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) { // 网页标题
		super.onReceivedTitle(view, title);
		activity.setTitle(title);
		this.title=title;
	}

	public String getTitle() {
		// Appends a space to the last received title, so before any title arrives this returns a
		// single space rather than an empty string.
		return title + " ";
	}

	/**
	 * All three overloads ignore the accept-type and capture hints and open the same image
	 * chooser, answered through the single-Uri callback.
	 */
	public void openFileChooser(ValueCallback<Uri> valueCallback) {
		startFileChooser(valueCallback);
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
		startFileChooser(valueCallback);
	}

	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
		startFileChooser(valueCallback);
	}

	@Override
	public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		startFileChooserForAndroid5(filePathCallback);
		// Returning true tells the WebView the callback has been taken and will be answered later.
		return true;
	}

	public Intent getPicIntent() {
		/**
		 * 动态申请相机和存储权限
		 */
		if (activity != null) {
			// The permission request is only started here; the chooser is built and returned at
			// once without waiting for the answer.
			activity.checkCameraStoragePermission();
		}
		Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
		openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
		openAlbumIntent.setType("image/*");
		// The camera intent is added as an extra initial choice and the album intent as the
		// chooser's main target, so both appear in one picker.
		Intent chooserIntent = createChooserIntent(createCameraIntent());
		chooserIntent.putExtra(Intent.EXTRA_INTENT, openAlbumIntent);
		return chooserIntent;
	}


	/**
	 * 创建多个Intent的chooser
	 */
	public Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
		return chooser;
	}

	/**
	 * 创建拍照Intent,照片保存到DCIM/image_capture/photo.jpg
	 */
	public Intent createCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "image_capture");
		cameraDataDir.mkdirs();
		// Fixed file name, so each capture overwrites the previous photo.jpg; the path is kept for
		// the result handlers.
		cameraPhotoPath = cameraDataDir.getAbsolutePath() + File.separator + "photo.jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraPhotoPath)));
		return cameraIntent;
	}

	private void startFileChooser(ValueCallback<Uri> valueCallback) {
		this.uploadMessage = valueCallback;
		activity.startActivityForResult(getPicIntent(), FILE_CHOOSER_REQUEST_CODE);
	}

	private void startFileChooserForAndroid5(ValueCallback<Uri[]> filePathCallback) {
		this.uploadMessageForAndroid5 = filePathCallback;
		activity.startActivityForResult(getPicIntent(), FILE_CHOOSER_5_REQUEST_CODE);
	}

	public void mUploadMessage(Intent data, int resultCode) {
		if (null == uploadMessage) {
			return;
		}
		// An album pick comes back as data.getData(); a cancel or any non-OK result gives null.
		Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
		// A camera capture is recognised by an OK result with no Intent: the photo at
		// cameraPhotoPath, if it exists, is returned as a file Uri and passed to the media
		// scanner.
		if (result == null && data == null && resultCode == Activity.RESULT_OK) {
			if (!TextUtils.isEmpty(cameraPhotoPath)) {
				File cameraFile = new File(cameraPhotoPath);
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
					addImageToGallery(cameraFile.getAbsolutePath());
				}
			}
		}
		uploadMessage.onReceiveValue(result);
		uploadMessage = null;
	}

	public void mUploadMessageForAndroid5(Intent data, int resultCode) {
		if (null == uploadMessageForAndroid5)
			return;
		// With no Uri, a missing Intent or missing extras is taken as a camera return; an Intent
		// with extras but no Uri ends with an empty array.
		Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
		if (result != null) {
			uploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
		} else {
			if (data == null || data.getExtras() == null) {//拍照返回时Intent中没有数据
				if (resultCode == Activity.RESULT_OK) {
					if (!TextUtils.isEmpty(cameraPhotoPath)) {
						File cameraFile = new File(cameraPhotoPath);
						if (cameraFile.exists()) {
							try {
								// The photo is copied into the media store and its content Uri is
								// returned instead of the file path; a failed insert leaves result
								// null and is only logged.
								String mediaUrl = MediaStore.Images.Media.insertImage(activity.getContentResolver(), cameraFile.getAbsolutePath(), "", "");
								if (mediaUrl != null) {
									result = Uri.parse(mediaUrl);//使用系统生成的路径
									addImageToGallery(mediaUrl);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					if (result != null) {
						uploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
					} else {
						// This callback always receives an array, empty when nothing was chosen,
						// never null.
						uploadMessageForAndroid5.onReceiveValue(new Uri[]{});
					}
				} else {
					uploadMessageForAndroid5.onReceiveValue(new Uri[]{});
				}
			} else {
				uploadMessageForAndroid5.onReceiveValue(new Uri[]{});
			}
		}
		uploadMessageForAndroid5 = null;
	}

	private void addImageToGallery(final String filePath) {//绑定到自带相册
		if (filePath != null) {
			// Kept in a field because the client callbacks need it: connect leads to
			// onMediaScannerConnected, which scans the path, and the scan's completion
			// disconnects.
			mediaScannerConnection = new MediaScannerConnection(activity, new MediaScannerConnection.MediaScannerConnectionClient() {
				@Override
				public void onMediaScannerConnected() {
					if (mediaScannerConnection != null)
						mediaScannerConnection.scanFile(filePath, "image/jpg");
				}

				@Override
				public void onScanCompleted(String path, Uri uri) {
					if (mediaScannerConnection != null)
						mediaScannerConnection.disconnect();
				}
			});
			mediaScannerConnection.connect();
		}
	}
}
