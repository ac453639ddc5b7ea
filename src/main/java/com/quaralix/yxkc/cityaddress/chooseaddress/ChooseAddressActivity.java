/*
 * Hosts the address picker screen, a header-and-list page with refresh and load-more turned off,
 * whose rows are PoiItem results. The launching Intent supplies the adcode, the search condition
 * and the request code, which the view model reads through this class. onActivityStart binds the
 * header to the ChooseAddressViewModel and calls its init, which starts the search. City-picker
 * results, permission results and error retries are all forwarded to that same view model. The
 * view model returns the chosen item to the caller and finishes the page.
 */
package com.quaralix.yxkc.cityaddress.chooseaddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.HeaderChooseAddressBinding;
import com.quaralix.yxkc.db.entity.AMapCityEntity;
import com.zalnonix.ui.activity.BaseListMoreActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

public class ChooseAddressActivity extends BaseListMoreActivity implements ChooseAddressActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to initStateViews, so overriding that method changes the view model. Later
        // casts to ChooseAddressViewModel depend on it returning that type.
        return initStateViews();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.header_choose_address;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new ChooseAddressAdapter(getmActivity());
    }

    protected ChooseAddressViewModel initStateViews() {
        return new ChooseAddressViewModel(mainBinding, this);
    }

    @Override
    public HeaderChooseAddressBinding getHeaderBinding() {
        // The cast is valid only because setHeaderResId inflates header_choose_address.
        return (HeaderChooseAddressBinding) headerBinding;
    }

    @Override
    public ChooseAddressAdapter getAdapter() {
        return (ChooseAddressAdapter) adapter;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        // Gives the header layout access to the view model's addressBean and commands before init
        // starts loading a city.
        getHeaderBinding().setViewModel((ChooseAddressViewModel) getmViewModel());
        ((ChooseAddressViewModel) getmViewModel()).init();
    }


    @Override
    public String initAdCode() {
        return getIntent().getStringExtra("initAdCode");
    }

    @Override
    public String initCtgr() {
        // Reads the extra that startForResult stores under an empty-string key. A missing value
        // becomes an empty string.
        String stringExtra = getIntent().getStringExtra("");
        return TextUtils.isEmpty(stringExtra) ? "" : stringExtra;
    }

    @Override
    public int getRequestCode() {
        // Falls back to 1115 when the launcher supplied no request code.
        return getIntent().getIntExtra("requestCode", 1115);
    }

    @Override
    public void errorRefresh(View view) {
        // After the base error handling, repeats the search with the current query word and city
        // code but without the launch category.
        super.errorRefresh(view);
        ((ChooseAddressViewModel) getmViewModel()).retrySearch();
    }

    @Override
    protected void applyStatusBarColor() {
        super.applyStatusBarColor();
        setMargins(mainBinding.contentListMore.recyclerView, 20, 30, 20, 10);
        mainBinding.contentListMore.recyclerView.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bg_page));
    }


    /**
     * 进入此界面
     *
     * @param initAdCode adcode
     * @param ctgr       搜索条件
     */
    public static void startForResult(Activity activity, @Nullable String initAdCode, @Nullable String ctgr,
                                      int requestCode) {
        LogUtils2.i("initAdCode:" + initAdCode + "" + ctgr + "requestCode:" + requestCode);
        Intent intent = new Intent(activity, ChooseAddressActivity.class);
        intent.putExtra("initAdCode", initAdCode);
        // The search condition goes under an empty-string key, the same key initCtgr reads back,
        // so both places must change together.
        intent.putExtra("", ctgr);
        intent.putExtra("requestCode", requestCode);
        // requestCode is passed both as an extra and to startActivityForResult, so getRequestCode
        // sees the same value the caller will receive.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.i("ChooseAddressActivity:requestCode:" + requestCode + "resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK && data != null) {
            LogUtils2.i("data:" + data.toString());
            // 1116 is the request code openCityPicker passes to ChooseCityActivity. Only that
            // result is handled, and the city is read as a serialized AMapCityEntity keyed by its
            // class name.
            if (requestCode == 1116) {
                AMapCityEntity cityEntity = (AMapCityEntity) data.getSerializableExtra(AMapCityEntity.class.getName());
                ((ChooseAddressViewModel) getmViewModel()).onCitySelected(cityEntity);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the base handling, the raw results go to the view model, which hands them to
        // PermissionUtils.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ChooseAddressViewModel) getmViewModel()).onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The granted and denied lists are passed on with their request code, and the view model acts
     * only on its location request code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((ChooseAddressViewModel) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((ChooseAddressViewModel) getmViewModel()).onPermissionDenied(requestCode, perms);
    }


}
