// Stand-in for the uuch AdLibrary's AdManager (not served): a dialog over the activity that pages
// through the given ad images (file paths or http urls), with a close button, and reports a tap
// on an image to the click listener.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uuch.adlibrary.bean.AdInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    private final Activity activity;
    private final List<AdInfo> ads;
    private OnImageClickListener onImageClickListener;
    private Dialog dialog;

    public AdManager(Activity activity, List<AdInfo> advInfoList) {
        this.activity = activity;
        this.ads = advInfoList == null ? new ArrayList<>() : new ArrayList<>(advInfoList);
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    /** Shows the ad dialog; the content scales and fades in (animType is not told apart). */
    public void showAdDialog(int animType) {
        if (ads.isEmpty() || activity.isFinishing()) return;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float dp = dm.density;
        int width = (int) (dm.widthPixels * 0.8f);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView close = new TextView(activity);
        close.setText("\u00d7");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> dismissAdDialog());
        content.addView(close, new LinearLayout.LayoutParams(width, (int) (44 * dp)));
        ((LinearLayout.LayoutParams) close.getLayoutParams()).gravity = Gravity.END;

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new Pages());
        content.addView(pager, new LinearLayout.LayoutParams(width, width * 4 / 3));

        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setGravity(Gravity.CENTER);
        indicator.setVisibility(ads.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setText("1/" + ads.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + ads.size());
            }
        });
        content.addView(indicator, new LinearLayout.LayoutParams(width, (int) (32 * dp)));

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x99000000);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        content.setScaleX(0.6f);
        content.setScaleY(0.6f);
        content.setAlpha(0f);
        content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AdInfo info = ads.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> {
                if (onImageClickListener != null) onImageClickListener.onImageClick(v, info);
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Images are read here from a file path or fetched over plain HTTP(S) with no cache,
            // each page on its own thread; the library itself shows its ad images through Fresco.
            load(info.getActivityImg(), image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Decodes a file path at once, or fetches an http(s) url on a worker thread. */
    private static void load(String src, ImageView target) {
        if (src == null || src.isEmpty()) return;
        if (!src.startsWith("http://") && !src.startsWith("https://")) {
            try (InputStream in = new FileInputStream(src)) {
                target.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ignored) {
                // no such image file: the page stays empty
            }
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(src).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) main.post(() -> target.setImageBitmap(bitmap));
                } finally {
                    conn.disconnect();
                }
            } catch (Exception ignored) {
                // the page stays empty when the image cannot be fetched
            }
        }, "ad-image").start();
    }
}
