/*
 * The static loadUrl packs the URL and title into an intent, and onCreate builds the views in
 * code, wires the clients and bridges, then loads that URL. From then on the page drives the
 * screen through the WebViewListener callbacks: the WebViewClient shows the progress bar when a
 * page starts and, when it finishes, hides it and injects the click script, while
 * CustomWebChromeClient reports progress and moves full-screen video into its own layer. Back
 * first leaves full-screen video, then walks the web history, and only then closes the activity.
 * onDestroy detaches and destroys the WebView.
 */
package com.quaralix.yxkc.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quaralix.yxkc.webview.config.CloseWindowJsBridge;
import com.quaralix.yxkc.webview.config.CustomWebChromeClient;
import com.quaralix.yxkc.webview.config.ImageTextJsBridge;
import com.quaralix.yxkc.webview.config.WebViewListener;

import java.util.ArrayList;
import com.zalnonix.http.RetrofitClient;
import java.util.List;

/**
 * Shows a web page (rules, notices, ads, privacy terms, recruitment) in the app. Pages can call
 * {@code window.android.closeWindow()} ({@link CloseWindowJsBridge}) and, once loaded, their
 * images and links report clicks to {@code window.imagelistener} ({@link ImageTextJsBridge}).
 * File inputs and full-screen video go through {@link CustomWebChromeClient}.
 */
public class WebViewActivity extends AppCompatActivity implements WebViewListener {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /** Request code of the camera and storage permissions asked for a file input. */
    static final int REQUEST_CAMERA_STORAGE = 1140;
    static final String JS_BRIDGE_CLOSE = "android";
    static final String JS_BRIDGE_IMAGE_TEXT = "imagelistener";

    private Toolbar toolbar;
    private ProgressBar progressBar;
    private WebView webView;
    private FrameLayout videoFullView;
    private CustomWebChromeClient chromeClient;

    /** Opens {@code url} with {@code title} shown until the page reports its own. */
    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The extra holds the URL as RetrofitClient.serverUrl returns it, so onCreate loads that
        // form, not the caller's string.
        intent.putExtra(EXTRA_URL, RetrofitClient.serverUrl(url));
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs a new task; without the flag startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it assigns toolbar, progressBar, webView and videoFullView, which
        // everything below uses.
        setContentView(buildContentView());

        // A theme that already supplies an action bar would clash with setSupportActionBar, so
        // that bar is kept and the built toolbar is hidden.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        if (getSupportActionBar() != null) {
            // The up arrow arrives as android.R.id.home, which onOptionsItemSelected turns into a
            // back press.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);

        chromeClient = new CustomWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new PageClient());
        // These names are the window objects pages call; the injected click script uses
        // JS_BRIDGE_IMAGE_TEXT, so the two must stay in step.
        webView.addJavascriptInterface(new CloseWindowJsBridge(this), JS_BRIDGE_CLOSE);
        webView.addJavascriptInterface(new ImageTextJsBridge(this), JS_BRIDGE_IMAGE_TEXT);

        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        String url = intent.getStringExtra(EXTRA_URL);
        // A missing or empty URL leaves the view blank, with no error shown.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Toolbar, progress bar and web view in a column, with the full-screen video layer over them. */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // The bar is 3 dp tall, turned into pixels: at density 2.0 that is 6 px.
        column.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        webView = new WebView(this);
        // Height 0 with weight 1 gives the web view all the height the toolbar and bar leave.
        column.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Added after the column so it draws above it; it stays hidden until full-screen video is
        // shown.
        videoFullView = new FrameLayout(this);
        videoFullView.setBackgroundColor(0xFF000000);
        videoFullView.setVisibility(View.GONE);
        root.addView(videoFullView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /** The layer full-screen video is shown in. */
    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    /** Asks for the camera and storage permissions a file input's camera option needs. */
    public void checkCameraStoragePermission() {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are asked for: with camera granted and storage not,
        // just storage is requested, and with both granted no request is made.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CAMERA_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each file-chooser request code goes to its matching chromeClient method; any other code
        // is left alone.
        if (requestCode == CustomWebChromeClient.FILE_CHOOSER_REQUEST_CODE) {
            chromeClient.mUploadMessage(data, resultCode);
        } else if (requestCode == CustomWebChromeClient.FILE_CHOOSER_5_REQUEST_CODE) {
            chromeClient.mUploadMessageForAndroid5(data, resultCode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Order matters: a full-screen video is closed first, then the page history is walked, and
        // only when neither applies does the activity finish.
        if (chromeClient != null && chromeClient.inCustomView()) {
            chromeClient.onHideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the page's processing pauses and resumes along with the
        // activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is detached from the layout before stopLoading and destroy, and the field
            // is cleared so the back handling skips it afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    // ----------------------------- WebViewListener -----------------------------

    @Override
    public void progressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // Reaching 100 hides the bar here as well as in onPageFinished, whichever comes first.
        if (newProgress >= 100) {
            hindProgressBar();
        }
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
    }

    @Override
    public void fullViewAddView(View view) {
        videoFullView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    /** Makes the page's images and links report their clicks to the image/text bridge. */
    @Override
    public void addImageClickListener() {
        // Runs as a javascript: URL in the current page, so it only reaches elements present when
        // called; onPageFinished calls it. Images get an onclick that replaces any earlier one and
        // passes src plus data-path (or ''); links get an added listener passing their text and
        // href (or '').
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                + "window." + JS_BRIDGE_IMAGE_TEXT + ".imageClick(this.src,this.getAttribute('data-path')||'');};}"
                + "var links=document.getElementsByTagName('a');"
                + "for(var j=0;j<links.length;j++){links[j].addEventListener('click',function(){"
                + "window." + JS_BRIDGE_IMAGE_TEXT + ".textClick(this.innerText||'',this.href||'');});}"
                + "})()");
    }

    @Override
    public void startProgress() {
        // Reset to 0 before showing so the previous page's value does not flash.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /** Keeps http(s) pages in this view; other schemes (tel:, mailto:, app links) go to the system. */
    private class PageClient extends WebViewClient {

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https pages itself.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                // Any other scheme is handed to the system as a view intent; when no app accepts
                // it the exception is swallowed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app handles the scheme; stay on the page.
            }
            // True in both cases, so the WebView never tries to load a non-http scheme itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page load shows the bar again from zero.
            startProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hindProgressBar();
            // The click script needs the loaded DOM, hence it runs only once the page has
            // finished.
            addImageClickListener();
        }
    }
}
