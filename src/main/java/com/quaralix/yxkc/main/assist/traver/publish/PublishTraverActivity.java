/*
 * Screen that builds a PublishTraverPresenter over its data binding and calls init on it once
 * started. It routes picked start and end POIs, a picked contact and all permission callbacks to
 * that presenter, and reports the record type it was launched with through getIntentRecordType.
 */
package com.quaralix.yxkc.main.assist.traver.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityTraverPublishBinding;
import com.quaralix.yxkc.contact.SystemContactHelper;
import com.quaralix.yxkc.main.bean.SystemContact;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.mvvm.BaseViewModel;

import java.util.List;

public class PublishTraverActivity extends BaseActivity implements PublishTraverActivityView {
    /**
     * The recordType extra put here is what getIntentRecordType reads back later.
     */
    public static void start(Activity context, int recordType) {
        Intent intent = new Intent(context, PublishTraverActivity.class);
        intent.putExtra("recordType", recordType);
        context.startActivity(intent);
    }

    private int recordType;

    @Override
    protected BaseViewModel createViewModel() {
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_traver_publish;
    }

    /**
     * Only builds the presenter, from the content binding cast to ActivityTraverPublishBinding and
     * this activity as its view; createViewModel returns it.
     */
    protected PublishTraverPresenter initToolbar() {
        PublishTraverPresenter presenter = new PublishTraverPresenter((ActivityTraverPublishBinding) contentBinding, this);
        return presenter;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.tip_traver_publish);

        ((PublishTraverPresenter) getmViewModel()).init();
    }

    @Override
    public int getIntentRecordType() {
        // 0 marks the value as not yet read; a missing extra yields 1. An extra of 0 is reread on
        // every call but still returns 0.
        if (recordType == 0) {
            recordType = getIntent().getIntExtra("recordType", 1);
        }
        return recordType;
    }

    /**
     * 选择出发地,目的地
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PoiItem poiItem;
        // Any result other than RESULT_OK, and any request code besides the three below, is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1114) {
                // The POI is read under its class name as key; if that extra is absent, null is
                // passed on.
                poiItem = data.getParcelableExtra(PoiItem.class.getName());
                ((PublishTraverPresenter) getmViewModel()).applyStartPoi(poiItem);
            } else if (requestCode == 1115) {
                poiItem = data.getParcelableExtra(PoiItem.class.getName());
                ((PublishTraverPresenter) getmViewModel()).applyEndPoi(poiItem);
            } else if (requestCode == 1127) {
                SystemContact contact = SystemContactHelper.getContact(this, data);
                // The contact, its name and its phones must all be non-empty before fillContact is
                // called; otherwise the user is asked to add the contact by hand.
                if (EmptyUtils.isNotEmpty(contact) && EmptyUtils.isNotEmpty(contact.getName()) && EmptyUtils.isNotEmpty(contact.getPhones())) {
                    ((PublishTraverPresenter) getmViewModel()).fillContact(contact);
                } else {
                    showTip("未获取到联系人信息，请手动添加");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Super runs first, then the presenter gets the same arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((PublishTraverPresenter) getmViewModel()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((PublishTraverPresenter) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((PublishTraverPresenter) getmViewModel()).onPermissionDenied(requestCode, perms);
    }
}
