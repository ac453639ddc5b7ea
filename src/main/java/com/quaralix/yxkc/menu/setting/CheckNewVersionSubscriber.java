/*
 * Handles the app-update response requested when the settings screen initializes. If the server's
 * version code exceeds that of the local AppInfo given at construction, it attaches a "new" badge
 * to the third settings item. Unlike AppUpdateSubscriber, it shows no tip or dialog. Drag events
 * on the badge come back through BadgeDragListener to the static onBadgeDragStateChanged.
 */
package com.quaralix.yxkc.menu.setting;

import android.view.Gravity;
import android.view.View;

import com.quaralix.yxkc.menu.bean.AppInfo;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.mvvm.BaseSubscriber;
import com.zalnonix.ui.view.BaseView;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

class CheckNewVersionSubscriber extends BaseSubscriber<HttpResponse<AppInfo>, BaseView> {

    private final SettingViewModel viewModel;
    /**
     * Local version snapshot taken in SettingViewModel.init, used as the comparison baseline.
     */
    private final AppInfo info;

    CheckNewVersionSubscriber(SettingViewModel viewModel, BaseView view, boolean isToast, AppInfo info) {
        super(view, isToast);
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    protected void onSuccess(HttpResponse<AppInfo> response) {
        final AppInfo data = response.getData();
        // The comparison is strictly greater. For example, server 15 against local 14 shows the
        // badge, while 14 against 14 does not.
        if (data.getVersionCode() > info.getVersionCode()) {
            // 有新版本, 显示 new 角标
            new QBadgeView(viewModel.getmView().getmActivity())
                    .bindTarget(viewModel.getmBinding().itemThird)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgePadding(4, true)
                    .setBadgeText("new")
                    .setOnDragStateChangedListener(BadgeDragListener.create());
        }
    }

    static void onBadgeDragStateChanged(int s, Badge b, View v) {
        switch (s) {

        }
    }
}
