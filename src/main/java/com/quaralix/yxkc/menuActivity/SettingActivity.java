/*
 * Settings menu screen. onCreate inflates the layout, wires the back arrow and every menu entry to
 * one click handler, prepares the fragment manager and fragments, and then shows the installed
 * version name. onClick routes each tap by view id to one of three actions: starting another
 * activity, swapping the login-password fragment into the frag container, or calling the inherited
 * update check. The launching intent's bundle is kept in a field because only the common-address
 * entry forwards it.
 */
package com.quaralix.yxkc.menuActivity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralix.yxkc.BaseActivity;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.menu.bean.AppInfo;
import com.quaralix.yxkc.appinfo.LocalAppInfoReader;
import com.quaralix.yxkc.fragment.ModifyPwdFragment;
import com.quaralix.yxkc.fragment.SettingFragment;
import com.quaralix.yxkc.menuActivity.setting.feerule.NewFeeRuleActivity;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the framework android.app FragmentManager, so any fragment passed to replaceFragment
     * must extend android.app.Fragment rather than the support-library class.
     */
    FragmentManager fragmentManager;
    SettingFragment settingFragment;
    ModifyPwdFragment modifyPwdFragment;

    Button
            modifyPwdButton,
            modifyPayPwdButton,
            commonAddressButton,
            feeRuleButton,
            clauseButton,
            versionUpdateButton,
            offlineMapButton,
            aboutUsButton;

    RelativeLayout updateLayout;

    TextView versionText;

    ImageButton backButton;

    /**
     * Holds the extras stored under the "bundle" key of the launching intent. It stays null when
     * the caller supplied none.
     */
    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_setting);
        initBackButton();
        initViews();
        // loadVersion runs last because it writes into versionText, which initViews must have
        // looked up first.
        initFragments();
        loadVersion();
    }

    private void loadVersion() {
        // The bundle is read before the early returns below, so it is stored even when no version
        // name can be shown.
        bundle = getIntent().getBundleExtra("bundle");
        LocalAppInfoReader reader = new LocalAppInfoReader(this);
        AppInfo info = reader.getLocalAppInfo();
        // A missing AppInfo or a null version name leaves tv_version showing whatever text the
        // layout gives it.
        if (isNull(info)) {
            return;
        }
        if (isNull(info.getVersionName())) {
            return;
        }

        versionText.setText(info.getVersionName());
    }

    private void initFragments() {
        fragmentManager = getFragmentManager();
        settingFragment = new SettingFragment();
        modifyPwdFragment = new ModifyPwdFragment();
    }

    private void initViews() {
        modifyPwdButton = (Button) findViewById(R.id.btn_modifyPwd);
        modifyPayPwdButton = (Button) findViewById(R.id.btn_modifyPayPwd);
        commonAddressButton = (Button) findViewById(R.id.btn_commonAddress);
        feeRuleButton = (Button) findViewById(R.id.btn_fee_rule);
        clauseButton = (Button) findViewById(R.id.btn_clause);
        versionUpdateButton = (Button) findViewById(R.id.btn_versionUpdate);
        offlineMapButton = (Button) findViewById(R.id.btn_offlineMap);
        aboutUsButton = (Button) findViewById(R.id.btn_aboutUs);


        updateLayout = (RelativeLayout) findViewById(R.id.rl_update);
        versionText = (TextView) findViewById(R.id.tv_version);


        modifyPwdButton.setOnClickListener(this);
        modifyPayPwdButton.setOnClickListener(this);
        commonAddressButton.setOnClickListener(this);
        clauseButton.setOnClickListener(this);

        feeRuleButton.setOnClickListener(this);

        // The whole update row and its inner button are both clickable, and onClick treats them as
        // one case.
        updateLayout.setOnClickListener(this);

        versionUpdateButton.setOnClickListener(this);
        offlineMapButton.setOnClickListener(this);
        aboutUsButton.setOnClickListener(this);
    }

    private void initBackButton() {
        backButton = (ImageButton) findViewById(R.id.arrow_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.arrow_back:
                finish();
                break;
            //修改登录密码
            case R.id.btn_modifyPwd:
                // The transaction goes on the back stack, so the system back key restores the
                // previous content of the frag container instead of closing the activity.
                replaceFragment(modifyPwdFragment);
                break;
            //修改支付密码
            case R.id.btn_modifyPayPwd:
                startActivity(new Intent(this, MyModifyPayPwdActivity.class));
                break;
            //常用地址
            case R.id.btn_commonAddress:
                // Without the launch bundle this tap does nothing.
                if (notNull(bundle)) {
                    intentActivityWithBundle(this, CommonAddressActivity.class, bundle);
                }

                break;

            //费率计算规则
            case R.id.btn_fee_rule:
                startActivity(new Intent(this, NewFeeRuleActivity.class));
                break;

            //免责条款
            case R.id.btn_clause:
                startActivity(new Intent(this, MyLawProvisionActivity.class));
                break;

            //更新
            case R.id.rl_update:
            // Both ids share one case, so either tap calls the inherited checkAppUpdate helper
            // with true.
            case R.id.btn_versionUpdate:
                checkAppUpdate(true);
                break;

            //离线地图
            case R.id.btn_offlineMap:
                startActivity(new Intent(this, OfflineMapActivity.class));
                break;

            //关于我们
            case R.id.btn_aboutUs:
                // The about-us entry reuses MyLawActivity and hands it a web address through the
                // "url" extra.
                Intent intent1 = new Intent(this, MyLawActivity.class);
                intent1.putExtra("url", "http://www.service.example/app/provision?appType=2&provisionType=4");
                startActivity(intent1);
                break;


        }
    }

    private void replaceFragment(Fragment fragment) {
        // The fragment is tagged with its class name so it can later be found by tag.
        // addToBackStack(null) records the transaction without a name, and commit schedules it
        // rather than applying it immediately.
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.frag, fragment, fragment.getClass().getName())
                .addToBackStack(null)
                .commit();
    }
}
