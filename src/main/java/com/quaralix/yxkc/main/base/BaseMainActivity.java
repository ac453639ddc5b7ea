/*
 * Provides the shared main screen: it places a subclass's data-binding layout inside a common
 * drawer frame, puts a custom action bar on top and fills the side menu. A numeric mode, 0 to 9,
 * set through setMode decides whether the toolbar shows and which title and icons it carries. The
 * left icon, the back key and the drawer all read that mode. Menu taps, the avatar and the message
 * icon first ask LoginManager whether a user is logged in, and only then open their screen;
 * otherwise they show a not-logged-in toast. Subclasses supply the content layout and view model,
 * and onActivityStart runs last in onCreate, once the bindings, menu and view model exist.
 */
package com.quaralix.yxkc.main.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.ActivityMainBaseBinding;
import com.quaralix.yxkc.login.LoginManager;
import com.quaralix.yxkc.main.assist.message.MessageActivity;
import com.quaralix.yxkc.main.bean.MenuBean;
import com.quaralix.yxkc.menu.feedback.FeedbackActivity;
import com.quaralix.yxkc.menu.member.MemberActivity;
import com.quaralix.yxkc.menu.order.MyOrderActivity;
import com.quaralix.yxkc.menu.setting.SettingActivity;
import com.quaralix.yxkc.menu.wallet.WalletActivity;
import com.quaralix.yxkc.webview.WebViewActivity;
import com.zalnonix.ui.activity.BaseMvvmActivity;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.listener.ViewClickListener;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.utils.DeviceUtils;
import com.zalnonix.utils.LogUtils2;
import com.zalnonix.utils.NetworkUtils2;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.utils.request.RequestManager;
import com.zalnonix.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * AV is the binding type of the subclass content layout; VM is the view model returned by
 * createViewModel and unbound in onDestroy.
 */
public abstract class BaseMainActivity<AV extends ViewDataBinding, VM extends BaseViewModel> extends
        BaseMvvmActivity implements MainView {

    private VM viewModel;

    protected ActivityMainBaseBinding mainBinding;
    protected AV contentBinding;
    protected LayoutActionbarBaseBinding actionBarBinding;
    private Badge msgBadge;
    private MenuAdapter menuAdapter;

    /**
     * Current screen mode, meant to stay in 0 to 9; 0 is the home state that the back key and the
     * mode-1 left icon return to.
     */
    private int mode = 0;

    /**
     * Layout inflated into llContent; if the binding inflate returns null, no content view is
     * added and contentBinding stays null.
     */
    protected abstract int getLayoutId();

    protected abstract VM createViewModel();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared frame comes first, because llContent, drawerLayout, toolbar and the menu
        // views used below all belong to mainBinding.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_base);

        // Inflated without a parent and not attached, so layout params are set by hand before the
        // view is added to llContent.
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (contentBinding != null){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            contentBinding.getRoot().setLayoutParams(params);
            mainBinding.llContent.addView(contentBinding.getRoot());
        }

        // Status bar, action bar and menu setup all read mainBinding, so they must follow
        // setContentView.
        setupStatusBar();
        setupActionBar();
        // the drawer is not opened by swiping, only from the action bar icon
        mainBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setupMenu();

        // The view model is created only after every view exists.
        viewModel = createViewModel();

        // Called last so subclass setup can rely on the bindings, menu and view model all being
        // ready.
        onActivityStart(savedInstanceState);
    }

    public VM getmViewModel() {
        return viewModel;
    }

    protected void setupStatusBar(){
        StatusBarUtils.setColorNoTranslucentForDrawerLayout(this,
                mainBinding.drawerLayout, ResourceUtils.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * Builds six fixed entries. Each entry is later identified by its icon resource, which
     * handleMenuClick and notifyMenu use as the key, so the icons must stay distinct.
     */
    private void setupMenu() {
        List<MenuBean> data = new ArrayList<>();
        data.add(new MenuBean(R.drawable.ic_menu_xingcheng, ResourceUtils.getString(getmActivity(), R.string.title_my_order)));
        data.add(new MenuBean(R.drawable.ic_menu_qianbao, ResourceUtils.getString(getmActivity(), R.string.title_wallet)));
        data.add(new MenuBean(R.drawable.ic_menu_fankui, ResourceUtils.getString(getmActivity(), R.string.title_feedback)));
        data.add(new MenuBean(R.drawable.ic_menu_zhaomu, "司机招募"));
        data.add(new MenuBean(R.drawable.ic_menu_shezhi, "设置"));
        data.add(new MenuBean(R.drawable.ic_menu_login_out, "注销"));

        menuAdapter = new MenuAdapter(this);
        menuAdapter.setData(data);
        mainBinding.rvMenu.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.rvMenu.setAdapter(menuAdapter);
        // Every menu tap goes through the login check before any screen opens.
        menuAdapter.setOnItemClickListener((position, item) -> onMenuItemLoginChecked(position, (MenuBean) item));

        mainBinding.ivClient.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Avatar tap opens the member page only when the login check reports a logged-in
                // user.
                LoginManager.getInstance().isLogin(this::openMemberPage);
            }

            private void openMemberPage(boolean isLogin) {
                if (isLogin) {
                    MemberActivity.start(getmActivity());
                } else {
                    noAuth();
                }
            }
        });
    }

    private void onMenuItemLoginChecked(int position, MenuBean item) {
        LoginManager.getInstance().isLogin(success -> handleMenuClick(item, success));
    }

    /**
     * Runs as the login-check callback. On success it closes the drawer, starts the screen that
     * matches the item's icon, then clears that item's unread count through notifyMenu. For
     * example, tapping the wallet entry while it shows 3 unread opens WalletActivity and sets its
     * count to 0.
     */
    private void handleMenuClick(MenuBean item, boolean success) {
        if (success) {
            mainBinding.drawerLayout.closeDrawers();

            index:
            switch (item.getMenuRes()) {
                case R.drawable.ic_menu_xingcheng:
                    MyOrderActivity.start(getmActivity());
                    break index;

                case R.drawable.ic_menu_qianbao:
                    WalletActivity.start(getmActivity());
                    break index;

                case R.drawable.ic_menu_fankui:
                    FeedbackActivity.start(getmActivity());
                    break index;

                case R.drawable.ic_menu_shezhi:
                    SettingActivity.start(getmActivity());
                    break index;

                case R.drawable.ic_menu_zhaomu:
                    // the recruitment page receives the device's network and SIM identifiers
                    String mUrl = "https://recruit.example/driver/enroll?" + "registerIp=" + NetworkUtils2.getIpAddress() + "&macAddress=" + NetworkUtils2.getMacAddress() + "&port=" + NetworkUtils2.getIpPort() + "&registerIMSI=" + DeviceUtils.getIMSI() + "&registerIMEI=" + DeviceUtils.getIMEI();
                    WebViewActivity.loadUrl(getmActivity(), mUrl, "司机招募");
                    break index;

                // loginOut is not defined in this class; each concrete subclass must provide it
                // through MainView.
                case R.drawable.ic_menu_login_out:
                    loginOut();
                    break index;
            }

            notifyMenu(item.getMenuRes(), 0);
        } else {
            noAuth();
        }
    }

    /**
     * Sets the unread count on every entry whose icon equals resId. The list is redrawn only when
     * a count actually changes, so repeating a call with the same number does nothing. An unknown
     * resId leaves the menu untouched, and any exception is only logged.
     */
    @Override
    public void notifyMenu(int resId, int num) {
        try {
            if (menuAdapter != null && EmptyUtils.isNotEmpty(menuAdapter.getData())) {
                for (int i = 0; i < menuAdapter.getData().size(); i++) {
                    if (menuAdapter.getData().get(i).getMenuRes() == resId) {
                        if (menuAdapter.getData().get(i).getUnreadMsg() != num) {
                            menuAdapter.getData().get(i).setUnreadMsg(num);
                            menuAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.i(e.getMessage());
        }
    }

    /**
     * The standard home, title and up elements are turned off, and only a custom view is shown, so
     * all toolbar content comes from actionBarBinding.
     */
    private void setupActionBar() {
        setSupportActionBar(mainBinding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(createActionBarView());
        }
    }

    /**
     * Subclasses can override this to supply their own bar. The default binds the app name with
     * the user and message icons, the same bar that mode 0 sets.
     */
    protected View createActionBarView() {
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_actionbar_base, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionBarBinding.getRoot().setLayoutParams(params);

        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                ContextCompat.getDrawable(this, R.drawable.ic_main_msg));

        actionBarBinding.setActionbarBean(actionBarBean);
        actionBarBinding.leftIcon.setOnClickListener(this::openNetworkSettings);
        actionBarBinding.rightIcon.setOnClickListener(this::onMessageClick);
        actionBarBinding.rightText.setOnClickListener(this::onExtraClick);

        return actionBarBinding.getRoot();
    }

    /**
     * In modes 0, 3, 8 and 9 this opens the start drawer, which is the only way to open it because
     * swiping is locked. In mode 1, where the icon is a back arrow, it returns to mode 0. Every
     * other mode ignores the tap.
     */
    protected void openNetworkSettings(View view) {
        if (getMode() == 0 || getMode() == 3 || getMode() == 8 || getMode() == 9) {
            mainBinding.drawerLayout.openDrawer(Gravity.START);

        } else if (getMode() == 1) {
            setMode(0);
        }
    }

    /**
     * After the login check, the callback hides the unread badge and opens MessageActivity.
     */
    protected void onMessageClick(View view) {
        LoginManager.getInstance().isLogin(this::showWaitDialog);
    }

    private void showWaitDialog(boolean isLogin) {
        if (isLogin) {
            showMsgBadge(false);
            MessageActivity.start(getmActivity());
        } else {
            noAuth();
        }
    }

    /**
     * Does nothing here; subclasses override it to react to the right text.
     */
    protected void onExtraClick(View view) {
    }

    /**
     * The badge is created on first show, bound to the message icon at the top end, and reused on
     * later calls. Hiding before any show does nothing, because no badge exists yet.
     */
    @Override
    public void showMsgBadge(boolean isShow) {
        if (isShow) {
            if (msgBadge == null) {
                msgBadge = new QBadgeView(this)
                        .bindTarget(actionBarBinding.rightIcon)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgePadding(4, true)
                        .setBadgeText("");
                msgBadge.setOnDragStateChangedListener(BaseMainActivity::onBadgeDragStateChanged);
            }
            // Empty text on every show, so the badge marks unread messages without giving a count.
            msgBadge.setBadgeText("");
        } else {
            if (msgBadge != null) {
                msgBadge.hide(true);
            }
        }
    }

    static void onBadgeDragStateChanged(int dragState, Badge badge, View targetView) {
        switch (dragState) {
            default:
                break;
        }
    }

    @Override
    public int getMode() {
        return mode;
    }

    /**
     * Stores the mode, then sets toolbar visibility and bar content. Modes 0 and 3 show the home
     * bar; 1 shows a back-arrow bar titled with title_main_end_complete; 7, 8 and 9 show bars
     * titled with the arrived, paid and evaluate strings. Modes 2, 4, 5 and 6 only hide the
     * toolbar. A value outside 0 to 9 is stored but changes nothing on screen.
     */
    @Override
    public void setMode(@IntRange(from = 0, to = 9) int mode) {
        this.mode = mode;

        index:
        switch (mode) {
            case 0:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.app_name),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;
            case 1:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_main_end_complete),
                        ContextCompat.getDrawable(this, R.drawable.ic_back_white),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;
            case 2:
                showToolbar(false);
                break index;
            case 3:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.app_name),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;
            case 4:
                showToolbar(false);
                break index;
            case 5:
                showToolbar(false);
                break index;
            case 6:
                showToolbar(false);
                break index;
            case 7:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_main_order_arrived),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;

            case 8:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_main_order_paid),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;

            case 9:
                showToolbar(true);
                setActionBarBean(new ActionBarBean(getResources().getString(R.string.title_main_order_evaluate),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_user),
                        ContextCompat.getDrawable(this, R.drawable.ic_main_msg)));
                break index;

        }
    }

    @Override
    public void setClientHeader(String headUrl) {
        // Loads headUrl as a circular image into the drawer avatar, passing ic_header_def as the
        // default drawable.
        RequestManager.showImageViewToCircle(this, headUrl, R.drawable.ic_header_def, mainBinding.ivClient);
    }

    @Override
    public void setNickName(String name) {
        // A null or empty name falls back to the app name.
        name = TextUtils.isEmpty(name) ? ResourceUtils.getString(getmActivity(), R.string.app_name) : name;
        mainBinding.tvNickName.setText(name);
    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public void showToolbar(boolean isShow) {
        // With no action bar set, there is nothing to show or hide.
        if (getSupportActionBar() == null) return;
        if (isShow) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void showTip(String msg) {
        SnackbarUtils2.LongSnackbar(mainBinding.llContainer, msg).show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }

    @Override
    public void noAuth() {
        showToast("未登录");
    }

    @Override
    public void onNetChange(boolean netWorkState) {
        showNetworkSnackbar(mainBinding.llContainer, netWorkState);
    }

    @Override
    public void showContent(int state) {

    }

    /**
     * Hiding always closes the loading dialog and calls showContent(1). Showing with state 0 opens
     * the dialog, state 1 calls showContent(0), and any other state does nothing. showContent is
     * empty here, so those calls only matter in subclasses.
     */
    @Override
    public void showProgress(boolean isShow, int progressState) {
        if (isShow) {
            switch (progressState) {
                case 0:
                    showLoadingDialog(true);
                    break;
                case 1:
                    showContent(0);
                    break;
            }
        } else {
            showLoadingDialog(false);
            showContent(1);
        }
    }

    /**
     * An open drawer is closed first. In mode 0 a second press within 3000 ms exits: a press at
     * 10000 ms shows the tip and records that time, and a press at 12500 ms (2500 < 3000) finishes
     * the activity. Mode 1 returns to mode 0, and other modes ignore the key.
     */
    @Override
    public void onBackPressed() {
        if (mainBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mainBinding.drawerLayout.closeDrawers();
            return;
        }

        if (getMode() == 0) {
            if ((System.currentTimeMillis() - lastBackTime) < 3000) {
                finish();
                super.onBackPressed();
            } else {
                showTip("再按一次退出");
                lastBackTime = System.currentTimeMillis();
            }
        } else if (getMode() == 1) {
            setMode(0);
        }
    }

    /**
     * Time of the last tip-showing back press in mode 0. Starting at 0 makes the first press
     * always show the tip.
     */
    long lastBackTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers createViewModel returning null.
        if (viewModel != null) {
            viewModel.unBind();
        }
    }
}
