/*
 * Builds a common activity frame around a subclass's data-binding layout. onCreate sets the base
 * layout, adds the subclass content into its container and sets up a state overlay with loading
 * and error views. It then installs a custom action bar, creates the view model and calls
 * onActivityStart. showContent switches the page between loading, content, error and no-data by
 * changing view visibility. showProgress maps to a loading dialog or the loading page, and
 * onDestroy unbinds the view model.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.binding.BaseActivityBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.mvvm.BaseViewModel;
import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.SnackbarUtils2;
import com.zalnonix.utils.statusbar.StatusBarUtils;

import java.lang.ref.SoftReference;

/**
 * AV is the binding for the layout from getLayoutId; VM is built by createViewModel and released
 * in onDestroy.
 */
public abstract class BaseActivity<AV extends ViewDataBinding, VM extends BaseViewModel>
		extends BaseMvvmActivity implements ActivityView {
	protected BaseActivityBinding baseBinding;
	protected LayoutActionbarBaseBinding actionBarBinding;
	/**
	 * Every use is null-checked, so a null binding leaves the content area empty instead of
	 * failing.
	 */
	protected AV contentBinding;
	private VM viewModel;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run first because every later step reads baseBinding.
		baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
		// Inflated with no parent and not attached, so it has no layout params; the block below
		// gives it MATCH_PARENT params before adding it to the container.
		contentBinding = DataBindingUtil.inflate(getLayoutInflater(),getLayoutId(),null, false);
		if(contentBinding!=null){
			RelativeLayout.LayoutParams params =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
			contentBinding.getRoot().setLayoutParams(params);
			baseBinding.content.relativeLayout.addView(contentBinding.getRoot());
		}
		// showContent ignores a type equal to the stored state, so this only has an effect when
		// that state is not already 1.
		showContent(1);
		setStatusBarColor();

		// getLoadingAnimation later casts the loading image's drawable to AnimationDrawable, so
		// that drawable must be one.
		errorBean = new ErrorBean(
				getResources().getString(R.string.load_error),
				ContextCompat.getDrawable(this, R.drawable.ic_load_error)
		);
		loadBean = new LoadBean(
				getResources().getString(R.string.loading),
				ContextCompat.getDrawable(this, R.drawable.bg_anim_common_loading)
		);
		baseBinding.content.state.setError(errorBean);
		baseBinding.content.state.setLoad(loadBean);
		// Error-page taps go through the final onErrorClick to errorRefresh, which does nothing
		// unless overridden.
		baseBinding.content.state.errorLayout.setOnClickListener(this::onErrorClick);

		// Order matters: the toolbar and view model exist before onActivityStart, so the subclass
		// hook can use the action bar and getmViewModel.
		initToolbar();
		viewModel = createViewModel();
		onActivityStart(savedInstanceState);
	}

	final void onErrorClick(View view){
		errorRefresh(view);
	}
	/**
	 * 设置状态栏颜色
	 */
	protected void setStatusBarColor() {
		StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
	}


	/**
	 * Returns null until createViewModel has run in onCreate, and again after onDestroy clears it.
	 */
	public VM getmViewModel() {
		return viewModel;
	}

	/**
	 * 创建activity对应的viewModel
	 * @return viewModel
	 */
	protected abstract VM createViewModel();

	protected abstract int getLayoutId();

	protected ActionBar getActionBarCompat() {
		return getSupportActionBar();
	}

	private void initToolbar() {
		// setSupportActionBar must come before getActionBarCompat, which reads the support action
		// bar.
		setSupportActionBar(baseBinding.toolbar.toolbar);
		ActionBar actionBar = getActionBarCompat();
		if (actionBar != null) {
			// The built-in home, title and up affordances are turned off so that only the custom
			// view is shown.
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setHomeButtonEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(createActionBarView());
		}
	}

	/**
	 * 创建actionBarView
	 * @return view
	 */
	protected View createActionBarView() {
		// This also assigns actionBarBinding and actionBarBean, so an override that skips super
		// leaves both unset.
		actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.layout_actionbar_base,null, false);
		//action bar layout params
		RelativeLayout.LayoutParams params =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
		actionBarBinding.getRoot().setLayoutParams(params);
		actionBarBean = new ActionBarBean(
				getResources().getString(R.string.app_name),
				ContextCompat.getDrawable(this, R.drawable.ic_back_white),
				null
		);
		actionBarBinding.setActionbarBean(actionBarBean);
		// Each of the three targets goes through a final method to an overridable one: left icon
		// to onBackClick, right icon to onActionClick, right text to openNetworkSettings.
		actionBarBinding.leftIcon.setOnClickListener(this::onNavClick);
		actionBarBinding.rightIcon.setOnClickListener(this::onSearchClick);
		actionBarBinding.rightText.setOnClickListener(this::onMoreClick);
		return actionBarBinding.getRoot();
	}

	final void onNavClick(View view) {
		onBackClick(view);
	}

	final void onSearchClick(View view) {
		onActionClick(view);
	}

	final void onMoreClick(View view) {
		openNetworkSettings(view);
	}

	/**
	 * 点击导航栏返回按钮,默认实现改ac点击back键时的效果
	 *
	 * @param view view
	 */
	protected void onBackClick(View view) {
		// By default this behaves like the system back key.
		onBackPressed();
	}

	/**
	 * 点击导航栏功能按钮
	 *
	 * @param view view
	 */
	protected void onActionClick(View view) {
	}

	/**
	 * 点击导航栏右侧文字
	 * @param view view
	 */
	protected void openNetworkSettings(View view){
	}


	/**
	 * 用于展示和隐藏ToolBar
	 * @param isShow isShow
	 */
	@Override
	public void showToolbar(boolean isShow){
		if(isShow){
			getSupportActionBar().show();
		}else{
			getSupportActionBar().hide();
		}
	}


	/**
	 * 点击错误页面重试
	 */
	@Override
	public void errorRefresh(View view){

	}


	/**
	 * The reference is created only once. If the soft referent is collected, this returns null
	 * from then on, so every caller in showContent checks for null.
	 */
	protected AnimationDrawable getLoadingAnimation() {
		if(loadingAnimRef==null){
			loadingAnimRef = new SoftReference<>((AnimationDrawable) baseBinding.content.state.loadingImage.getDrawable());
		}
		return loadingAnimRef.get();
	}


	/**
	 * 显示提示信息
	 *
	 * @param msg msg
	 */
	@Override
	public void showTip(String msg) {
		// Null or empty messages are silently dropped.
		if(!TextUtils.isEmpty(msg)){
			SnackbarUtils2.LongSnackbar(baseBinding.content.relativeLayout, msg).show();
		}
	}

	/**
	 * 显示toast消息
	 *
	 * @param msg msg
	 */
	@Override
	public void showToast(String msg) {
		ToastUtils.showLong(msg);
	}

	@Override
	public AppCompatActivity getmActivity() {
		return this;
	}

	/**
	 * 切换加载(0)、内容(1)、错误(2)及无数据(3)页面
	 * @param type type
	 */
	@Override
	public void showContent(int type) {
		// contentState makes repeated calls no-ops. For example, showContent(2) twice changes
		// views and sets the error bean only the first time.
		if (this.contentState != type) {
			this.contentState = type;
			switch (type) {
				// Loading: the loading layout and animation are shown, the error and content views
				// are hidden, and the state overlay is shown.
				case 0:
					if(baseBinding.content.state.loadingLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.loadingLayout.setVisibility(View.VISIBLE);
					}
					if(getLoadingAnimation()!=null&&!getLoadingAnimation().isRunning()){
						getLoadingAnimation().start();
					}
					if(baseBinding.content.state.errorLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.errorLayout.setVisibility(View.GONE);
					}
					if(contentBinding!=null&&contentBinding.getRoot().getVisibility()!=View.GONE){
						contentBinding.getRoot().setVisibility(View.GONE);
					}
					if(baseBinding.content.state.stateLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.stateLayout.setVisibility(View.VISIBLE);
					}
					break;
				// Content: the content is shown, the animation is stopped, and both the loading
				// and error layouts and the whole state overlay are hidden.
				case 1:
					if(contentBinding!=null&&contentBinding.getRoot().getVisibility()!=View.VISIBLE){
						contentBinding.getRoot().setVisibility(View.VISIBLE);
					}
					if(baseBinding.content.state.loadingLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.loadingLayout.setVisibility(View.GONE);
					}
					if(getLoadingAnimation()!=null&&getLoadingAnimation().isRunning()){
						getLoadingAnimation().stop();
					}
					if(baseBinding.content.state.errorLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.errorLayout.setVisibility(View.GONE);
					}
					if(baseBinding.content.state.stateLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.stateLayout.setVisibility(View.GONE);
					}
					break;
				// Error: the error layout is shown with the load_error text.
				case 2:
					if(baseBinding.content.state.errorLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.errorLayout.setVisibility(View.VISIBLE);
					}
					if(baseBinding.content.state.loadingLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.loadingLayout.setVisibility(View.GONE);
					}
					if(getLoadingAnimation()!=null&&getLoadingAnimation().isRunning()){
						getLoadingAnimation().stop();
					}
					if(contentBinding!=null&&contentBinding.getRoot().getVisibility()!=View.GONE){
						contentBinding.getRoot().setVisibility(View.GONE);
					}
					setErrorBean(R.string.load_error);
					if(baseBinding.content.state.stateLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.stateLayout.setVisibility(View.VISIBLE);
					}
					break;
				// No data reuses the same error layout and differs from case 2 only in the
				// load_no_data text.
				case 3:
					if(baseBinding.content.state.errorLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.errorLayout.setVisibility(View.VISIBLE);
					}
					if(baseBinding.content.state.loadingLayout.getVisibility()!=View.GONE){
						baseBinding.content.state.loadingLayout.setVisibility(View.GONE);
					}
					if(getLoadingAnimation()!=null&&getLoadingAnimation().isRunning()){
						getLoadingAnimation().stop();
					}
					if(contentBinding!=null&&contentBinding.getRoot().getVisibility()!=View.GONE){
						contentBinding.getRoot().setVisibility(View.GONE);
					}
					setErrorBean(R.string.load_no_data);
					if(baseBinding.content.state.stateLayout.getVisibility()!=View.VISIBLE){
						baseBinding.content.state.stateLayout.setVisibility(View.VISIBLE);
					}
					break;
				// An unknown type is still stored in contentState but changes no view. A following
				// showContent(1) then works, because the stored state differs from 1.
				default:break;
			}
		}
	}



	/**
	 * 没有登录触发
	 */
	@Override
	public void noAuth() {
		showTip("未登录");
	}

	@Override
	public void onNetChange(boolean isConnect) {
		// The snackbar is anchored to the content container, just as in showTip.
		showNetworkSnackbar(baseBinding.content.relativeLayout,isConnect);
	}

	/**
	 * 显示进度
	 *
	 * @param show show
	 * @param type type
	 */
	@Override
	public void showProgress(boolean show, int type) {
		if(show){
			// Type 0 keeps the current page and shows a dialog, type 1 swaps to the full loading
			// page, and other types do nothing.
			switch (type){
				case 0:
					showLoadingDialog(true);
					break;
				case 1:
					showContent(0);
					break;
				default:break;
			}
		}else{
			// Hiding ignores type: both the dialog and the loading page are dismissed, so
			// showProgress(false, 0) also forces the content page.
			showLoadingDialog(false);
			showContent(1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(viewModel!=null){
			// Unbinding and then nulling the field means getmViewModel returns null afterwards and
			// a repeated destroy skips this block.
			viewModel.unBind();
			viewModel = null;
		}
	}
}
