/*
 * JavaScript bridge for clicks in page content: image clicks are only logged by image source, and
 * text clicks show a short toast when both the text and its link are non-empty.
 */
package com.quaralix.yxkc.webview.config;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalnonix.utils.LogUtils2;

public class ImageTextJsBridge {

	private Context context;

	public ImageTextJsBridge(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void imageClick(String imgSrc, String pathSrc) {//点击图片
		LogUtils2.i("" + imgSrc);
	}

	@JavascriptInterface
	public void textClick(String content, String link) { // 点击文字
		if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(link)) {
			Toast.makeText(context, "----点击了文字", Toast.LENGTH_SHORT).show();
		}
	}
}
