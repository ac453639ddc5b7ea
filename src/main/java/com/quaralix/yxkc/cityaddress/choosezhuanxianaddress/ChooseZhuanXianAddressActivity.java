/*
 * Hosts an address search screen: a header plus a list of place search results, with
 * pull-to-refresh and load-more turned off. The launching intent carries the initial city code,
 * category and request code, which the view model reads through the getters here. createViewModel
 * builds the view model from mainBinding. onActivityStart then binds it to the header and calls
 * its init. City-picker results, permission results and error retries are all forwarded to the
 * same view model. startForResult is the entry point and stores the extras that the getters read
 * back.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxianaddress;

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
import com.quaralix.yxkc.binding.HeaderChooseAddressZhuanxianBinding;
import com.quaralix.yxkc.cityaddress.bean.ZhuanXianCityBean;
import com.quaralix.yxkc.cityaddress.chooseaddress.ChooseAddressAdapter;
import com.zalnonix.ui.activity.BaseListMoreActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

public class ChooseZhuanXianAddressActivity
        extends BaseListMoreActivity
        implements ChooseZhuanXianAddressActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to initStateViews, which hands mainBinding and this activity, as the view
        // interface, to the view model.
        return initStateViews();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.header_choose_address_zhuanxian;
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
        // With refresh and load-more both off, the list only changes when a search callback in the
        // view model replaces its data.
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

    protected ChooseZhuanXianAddressViewModel initStateViews() {
        // mainBinding must already be set when this runs, because the view model keeps it from
        // construction.
        return new ChooseZhuanXianAddressViewModel(mainBinding, this);
    }

    @Override
    public HeaderChooseAddressZhuanxianBinding getHeaderBinding() {
        // The cast relies on the header being inflated from the layout returned by setHeaderResId.
        return (HeaderChooseAddressZhuanxianBinding) headerBinding;
    }

    @Override
    public ChooseAddressAdapter getAdapter() {
        return (ChooseAddressAdapter) adapter;
    }

    /**
     * 获取第一次打开界面的城市编号
     */
    @Override
    public String initAdCode() {
        // Returns null when the extra is absent; the view model then falls back to the device
        // location.
        return getIntent().getStringExtra("initAdCode");
    }

    /**
     * 获取第一次打开是选择的分类
     */
    @Override
    public String initCtgr() {
        String ctgr = getIntent().getStringExtra("");
        // Turns a missing or empty extra into "", so callers never receive null.
        return TextUtils.isEmpty(ctgr) ? "" : ctgr;
    }

    @Override
    public int getRequestCode() {
        // Falls back to 1115 when the extra is missing; a value of 1129 hides the header input and
        // makes typed searches show a toast instead.
        return getIntent().getIntExtra("requestCode", 1115);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {

        showToolbar(false);

        // The header must be bound before init so that its finish, city and search commands reach
        // this view model.
        getHeaderBinding().setViewModel((ChooseZhuanXianAddressViewModel) getmViewModel());

        // The mode check runs before init because init may already start a search.
        if (getRequestCode() == 1129) {
            getHeaderBinding().editText.setVisibility(View.INVISIBLE);
        }
        ((ChooseZhuanXianAddressViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View v) {
        // A retry searches again with the current query word and city code, but without a
        // category.
        super.errorRefresh(v);
        ((ChooseZhuanXianAddressViewModel) getmViewModel()).searchByAddress();
    }

    /**
     * 更改颜色
     */
    @Override
    protected void applyStatusBarColor() {
        super.applyStatusBarColor();

        // Besides the base status bar color, this insets the recycler view with the given left,
        // top, right and bottom margins and gives it the page background color.
        setMargins(mainBinding.contentListMore.recyclerView, 20, 30, 20, 10);
        mainBinding.contentListMore.recyclerView.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_bg_page));
    }

    /**
     * 打开活动
     */
    public static void startForResult(Activity mActivity, @Nullable String mAMapCityBean, @Nullable String ctgr, int requestCode) {

        LogUtils2.i("initAdCode:" + mAMapCityBean + "" + ctgr + "requestCode:" + requestCode);
        Intent intent = new Intent(mActivity, ChooseZhuanXianAddressActivity.class);
        intent.putExtra("initAdCode", mAMapCityBean);

        intent.putExtra("", ctgr);

        // The request code is also stored as an extra, because a started activity cannot otherwise
        // learn the code it was launched with; getRequestCode reads it back.
        intent.putExtra("requestCode", requestCode);
        mActivity.startActivityForResult(intent, requestCode);

        // The bottom slide animation is applied right after the start call, so it takes effect for
        // this transition.
        mActivity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.i("ChooseAddressActivity:requestCode:" + requestCode + "resultCode:" + resultCode);
        // A cancelled pick or one with no data leaves the current city and results unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        LogUtils2.i("data:" + data.toString());
        // Only 1126, the code openCityPicker launches the city picker with, is handled; any other
        // request code is ignored.
        switch (requestCode) {
            case 1126:
                //城市选择返回
                ZhuanXianCityBean mAMapCityBean = (ZhuanXianCityBean) data.getSerializableExtra(ZhuanXianCityBean.class.getName());
                ((ChooseZhuanXianAddressViewModel) getmViewModel()).onCityPicked(mAMapCityBean);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Raw permission results go to the view model, which passes them to PermissionUtils
        // together with the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ChooseZhuanXianAddressViewModel) getmViewModel()).onPermissionResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((ChooseZhuanXianAddressViewModel) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((ChooseZhuanXianAddressViewModel) getmViewModel()).onPermissionDenied(requestCode, perms);
    }
}
