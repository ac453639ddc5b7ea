/*
 * Holds the trip search form state in one TraverSearchParams. Clicks on the start and end fields
 * go to the view's SearchAddrListener, which opens an address picker. The picked POI comes back
 * through setStartPoi or setEndPoi, which check the city rule for the record type before storing
 * the address, adcode and coordinates. The time radio group sets the time type, and confirm hands
 * the params to the view's SearchCallback.
 */
package com.quaralix.yxkc.main.assist.traver.search;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.amap.api.services.core.PoiItem;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.DialogTraverSearchBinding;
import com.quaralix.yxkc.db.DbManager;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.quaralix.yxkc.main.bean.TraverSearchParams;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

public class SearchViewModel extends BaseViewModel<DialogTraverSearchBinding, SearchDialogView> {
    // 搜索条件
    private TraverSearchParams searchParams = new TraverSearchParams();

    public SearchViewModel(DialogTraverSearchBinding mBinding, SearchDialogView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // 默认为 1 小时以内
        searchParams.setSearchTimeType(0);
        // The record type is copied at init, so the city checks below use the type that was
        // current when this view model was built.
        searchParams.setRecordType(getmView().getRecordType());
        // Exposes this view model, including the public commands below, to the bound layout.
        getmBinding().setViewModel(this);
        getmBinding().rgSearchTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Radio ids map to time types 0, 1 and 2; any other id leaves the value unchanged.
                switch (checkedId) {
                    case R.id.rb_oneHour:
                        searchParams.setSearchTimeType(0);
                        break;
                    case R.id.rb_today:
                        searchParams.setSearchTimeType(1);
                        break;
                    case R.id.rb_tomorrow:
                        searchParams.setSearchTimeType(2);
                        break;
                }
            }
        });
    }

    //*************************** 绑定事件 ***************************//

    /**
     * 取消搜索
     */
    public ReplyCommand dismissCommand = new ReplyCommand<>(() -> dismissDialog());

    /**
     * 开始点
     */
    public ReplyCommand searchStartCommand = new ReplyCommand<>(() -> onStartSearch());

    /**
     * 结束点
     */
    public ReplyCommand searchEndCommand = new ReplyCommand<>(() -> onEndSearch());

    /**
     * 确定搜索
     */
    public ReplyCommand confirmCommand = new ReplyCommand<>(() -> confirmSearch());

    //*************************** 事件响应 ***************************//

    /**
     * 取消搜索
     */
    final void dismissDialog() {
        // The dialog's dismiss also unbinds this view model and drops its binding, so a later show
        // starts with new params.
        getmView().dismiss();
    }

    /**
     * 开始点击
     */
    final void onStartSearch() {
        // Does nothing if no address listener has been set on the dialog.
        if (getmView().getSearchAddrListener() != null) {
            getmView().getSearchAddrListener().searchStart();
        }
    }

    /**
     * 设置起点
     *
     * @param item item
     */
    void setStartPoi(PoiItem item) {
        // A null item is ignored and the previous start is kept.
        if (item != null) {
            // 判断 AMapCityEntity 是否存在
            AMapCityEntity entity = DbManager.getInstance().getCityAMapCityEntity(item.getAdCode());
            // The city rule is checked only once an end point is set, detected as a nonzero end
            // latitude. Type 1 needs the same city, type 2 needs a different one, and other types
            // skip the check. For example, with type 1 and an end adcode of A, a start whose city
            // entity has adcode B is rejected with a toast, and the old start stays.
            if (searchParams.getEndLat() != 0) {
                switch (searchParams.getRecordType()) {
                    case 1:     // 市内不能跨城市
                        // The check is skipped when the city is missing from the local database or
                        // the end has no adcode.
                        if (entity != null && searchParams.geteAdcode() != null) {
                            if (!entity.getAdcode().equals(searchParams.geteAdcode())) {
                                getmView().showToast("市内行程请选择同一城市");
                                return;
                            }
                        }
                        break;
                    case 2:    // 城际不能选择同一城市
                        if (entity != null && searchParams.geteAdcode() != null) {
                            if (entity.getAdcode().equals(searchParams.geteAdcode())) {
                                getmView().showToast("城际行程请选择不同城市");
                                return;
                            }
                        }
                        break;
                }
            }
            getmBinding().mboundView2.setText(item.getTitle());
            // Prefers the adcode of the database city entity and falls back to the POI's own
            // adcode.
            if (entity != null) {
                searchParams.setsAdcode(entity.getAdcode());
            } else {
                searchParams.setsAdcode(item.getAdCode());
            }
            searchParams.setsAddress(item.getSnippet());
            searchParams.setStartLat(item.getLatLonPoint().getLatitude());
            searchParams.setStartLon(item.getLatLonPoint().getLongitude());
        }
    }

    /**
     * 结束点击
     */
    final void onEndSearch() {
        if (getmView().getSearchAddrListener() != null) {
            getmView().getSearchAddrListener().searchEnd();
        }
    }

    /**
     * 设置终点
     *
     * @param item item
     */
    void setEndPoi(PoiItem item) {
        if (item != null) {
            AMapCityEntity entity = DbManager.getInstance().getCityAMapCityEntity(item.getAdCode());
            // The same rule as in setStartPoi, mirrored: it applies only when a start latitude is
            // set, and compares against the stored start adcode.
            if (searchParams.getStartLat() != 0) {
                switch (searchParams.getRecordType()) {
                    case 1:     // 市内不能跨城市
                        if (entity != null && searchParams.getsAdcode() != null) {
                            if (!entity.getAdcode().equals(searchParams.getsAdcode())) {
                                getmView().showToast("市内行程请选择同一城市");
                                return;
                            }
                        }
                        break;
                    case 2:    // 城际不能选择同一城市
                        if (entity != null && searchParams.getsAdcode() != null) {
                            if (entity.getAdcode().equals(searchParams.getsAdcode())) {
                                getmView().showToast("城际行程请选择不同城市");
                                return;
                            }
                        }
                        break;
                }
            }
            getmBinding().tvEnd.setText(item.getTitle());
            if (entity != null) {
                searchParams.seteAdcode(entity.getAdcode());
            } else {
                searchParams.seteAdcode(item.getAdCode());
            }
            searchParams.seteAddress(item.getSnippet());
            searchParams.setEndLat(item.getLatLonPoint().getLatitude());
            searchParams.setEndLon(item.getLatLonPoint().getLongitude());
        }
    }

    /**
     * 确定搜索
     */
    final void confirmSearch() {
        if (getmView().getSearchCallback() != null) {
            // The record type is refreshed before sending, because the selected tab may have
            // changed since init; the callback receives this same params object.
            searchParams.setRecordType(getmView().getRecordType());
            getmView().getSearchCallback().searchParams(searchParams);
        }
    }
}
