/*
 * Fills the banner with startup images and closes the screen through exitAd when the user taps
 * enter or skip, presses back, or there is nothing to show. A stored showAdRes flag, true by
 * default, selects the bundled guide drawables on the first run. init then clears the flag, so
 * later runs list valid files under StoragePaths.startDir instead.
 */
package com.quaralix.yxkc.launcher.ad;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.FileUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.binding.ActivityAdBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.widget.banner.BGABanner;
import com.zalnonix.utils.preference.ClientPreference;
import com.zalnonix.utils.request.RequestManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

class AdPresenter extends BaseViewModel<ActivityAdBinding, AdView> {

    AdPresenter(ActivityAdBinding binding, AdView baseView) {
        super(binding, baseView);
    }

    @Override
    protected void init() {
        // Both the enter button and the skip text lead to exitAd, the single way out of the
        // screen.
        getmBinding().banner.setEnterSkipViewIdAndDelegate(R.id.btn_enter, R.id.tv_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                exitAd();
            }
        });
        getmBinding().banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                loadBannerImage(banner, itemView, model, position);
            }
        });
        boolean showAdRes = ClientPreference.getInstance().getBoolean("showAdRes", true);
        if (!showAdRes) {
            // The last argument makes the listing recursive, and the filter keeps only non-empty
            // regular files. A missing directory or no usable file gives a null or empty result,
            // and the screen closes at once.
            List<File> startImgs = FileUtils.listFilesInDirWithFilter(StoragePaths.startDir, new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return isValidFile(pathname);
                }
            }, true);
            if (EmptyUtils.isNotEmpty(startImgs)) {
                getmBinding().banner.setData(startImgs, null);
            } else {
                exitAd();
            }
        } else {
            List<Integer> startImgs = new ArrayList<>();
            startImgs.add(R.drawable.bg_guide_one);
            startImgs.add(R.drawable.bg_guide_two);
            startImgs.add(R.drawable.bg_guide_three);
            startImgs.add(R.drawable.bg_guide_four);
            if (EmptyUtils.isNotEmpty(startImgs)) {
                getmBinding().banner.setData(startImgs, null);
            } else {
                exitAd();
            }
        }
        // This write happens after the choice above, so only the first init ever reads true; every
        // later launch takes the file branch.
        ClientPreference.getInstance().put("showAdRes", false);

    }

    /**
     * Each page's model is a File or a drawable id, depending on which list was set. It is passed
     * as-is to RequestManager together with the img_start_client mipmap.
     */
    final void loadBannerImage(BGABanner banner, View itemView, Object model, int position) {
        RequestManager.showImageView(getmView().getmActivity(), model, R.mipmap.img_start_client, (ImageView) itemView);
    }

    /**
     * For example, a null path, a directory or a zero-byte file all return false.
     */
    static boolean isValidFile(File file) {
        return file != null && file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * The result is RESULT_OK every time, so callers cannot tell a skip from a banner that was
     * viewed to the end.
     */
    void exitAd() {
        getmView().getmActivity().setResult(Activity.RESULT_OK);
        getmView().getmActivity().finish();
    }
}
