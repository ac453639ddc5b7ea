/*
 * Screen that lists dedicated-line cities and hands the chosen one back to whoever started it for
 * a result. The presenter built in createViewModel does the loading and the list handling. This
 * activity supplies that presenter with settings read from ClientPreference and with the request
 * code carried in the launch intent. When the presenter opens the address picker, the picker's
 * result comes back through onActivityResult here and is forwarded to the presenter, which then
 * finishes this screen.
 */
package com.quaralix.yxkc.cityaddress.choosezhuanxiancity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ChooseCityZxBinding;
import com.zalnonix.ui.activity.BaseActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.preference.ClientPreference;

/**
 * Description :选择专线城市
 */
public class ChooseZhuanXianCityActivity extends BaseActivity implements ChooseZhuanXianCityView {


    @Override
    protected BaseViewModel createViewModel() {
        // createViewModel delegates here, so the presenter is wired to contentBinding cast to
        // ChooseCityZxBinding, and that binding must already exist when this runs.
        return initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city_zx;
    }

    protected ChooseZhuanXianCityPresenter initToolbar() {
        return new ChooseZhuanXianCityPresenter((ChooseCityZxBinding) contentBinding, ChooseZhuanXianCityActivity.this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The bar gets a back arrow and no right-side items, and it is set before init() so it is
        // configured before the list starts loading.
        ActionBarBean bean = new ActionBarBean(getResources().getString(R.string.title_choose_city_zx), ContextCompat.getDrawable(this, R.drawable.ic_back_white), null, null);
        setActionBarBean(bean);
        ((ChooseZhuanXianCityPresenter) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View tip) {
        // A retry reloads with the same stored service type and adCode that the presenter's init()
        // used for the first load.
        super.errorRefresh(tip);
        ((ChooseZhuanXianCityPresenter) getmViewModel()).loadCities(getServiceType(), initAdCode());
    }

    @Override
    public String initAdCode() {
        return ClientPreference.getInstance().getString("KEY_ZHUANXIAN_ADCODE");
    }

    @Override
    public String initCtgr() {
        return ClientPreference.getInstance().getString("KEY_ZHUANXIAN_CTGR");
    }

    @Override
    public int getServiceType() {
        // Falls back to 6 when no type has been stored.
        return ClientPreference.getInstance().getInt("KEY_TYPE_ZHUANXIAN", 6);
    }

    @Override
    public int getRequestCode() {
        // 1125 is used when the intent carries no "requestCode" extra, and the presenter compares
        // this value with 1126 to decide whether a tap returns the city at once.
        return getIntent().getIntExtra("requestCode", 1125);
    }

    public static void startForResult(Activity activity, int requestCode) {
        // The same value goes into both the intent extra and the startActivityForResult code, so
        // getRequestCode on the new screen sees what the caller used.
        LogUtils2.i("requestCode:" + requestCode);
        Intent intent = new Intent(activity, ChooseZhuanXianCityActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.i("ChooseZhuanXianCityActivity:requestCode:" + requestCode + "resultCode:" + resultCode);
        if (resultCode == RESULT_OK && data != null) {
            LogUtils2.i("data:" + data.toString());
            // Only results with codes 1125 or 1129 are passed on, so cancelled results, null data
            // or other codes leave this screen open.
            if (requestCode == 1125 || requestCode == 1129) {
                ((ChooseZhuanXianCityPresenter) getmViewModel()).returnCityWithIntent(data);
            }
        }
    }
}
