/*
 * Calls for a screen with an image header: expose the activity, the header picture and background
 * views and the header image URL. Also apply a blurred background, set up the sliding theme, take
 * the onStart bundle and toggle the toolbar.
 */
package com.zalnonix.ui.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public interface SlideHeaderView extends BaseView {

    AppCompatActivity getmActivity();

    ImageView getHeaderPicView();

    ImageView getHeaderBgView();

    String getHeaderImgUrl();

    /**
     * 设置AppBar高斯模糊背景
     */
    void setImgHeaderBg(String url) ;

    /**
     * @param img 背景图。
     * @param b   是否添加高斯模糊效果。
     */
    void setMotion(ImageView img, boolean b);

    /**
     * 设置高斯模糊Header，滑动变色主题
     */
    void initSlideShapeTheme(String iconUrl, ImageView actionIcon);

    /**
     * activity onStart
     */
    void onActivityStart(Bundle bundle);

    /**
     * 是否显示Toolbar,及样式
     * @param isShow 是否显示
     */
    void showToolbar(boolean isShow);

}
