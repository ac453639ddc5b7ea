/*
 * Callbacks a host screen implements so the chrome client can drive progress display, WebView
 * visibility and a fullscreen video container.
 */
package com.quaralix.yxkc.webview.config;

import android.view.View;

public interface WebViewListener {

	void progressChanged(int newProgress);

	void showVideoFullView();

	void hindVideoFullView();

	void fullViewAddView(View view);

	void showWebView();
	void hindWebView();

	void addImageClickListener();

	void startProgress();
	void hindProgressBar();
}
