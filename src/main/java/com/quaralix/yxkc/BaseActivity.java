/*
 * Base activity that the app's screens extend. onCreate locks the screen to portrait, registers
 * the activity with EventBus, hides the action bar, tunes the Dalvik heap by reflection and builds
 * an App Indexing GoogleApiClient. onStart connects that client and onStop disconnects it.
 * Subclasses call the helpers here for status-bar tinting, bitmap decoding, map centering, network
 * checks, ad download and display, login, runtime permissions and payment parsing. The network
 * helpers go through HttpUtil with async JSON or binary handlers, and their callbacks drive
 * dialogs, toasts, files and the "user" SharedPreferences. The registration in onCreate is paired
 * with the unregister and speech stop in onDestroy.
 */
package com.quaralix.yxkc;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.quaralix.yxkc.alipay.pay.AliPayer;
import com.quaralix.yxkc.alipay.pay.PayInfo;
import com.quaralix.yxkc.base.bean.BaseBean;
import com.quaralix.yxkc.bean.ADBean;
import com.quaralix.yxkc.bean.Client;
import com.quaralix.yxkc.bean.MyOrderInfo;
import com.quaralix.yxkc.bean.Str;
import com.quaralix.yxkc.dialog.AdDialog;
import com.quaralix.yxkc.dialog.CouponConfirmDialog;
import com.quaralix.yxkc.dialog.Dialogs;
import com.quaralix.yxkc.dialog.NetworkDialog;
import com.quaralix.yxkc.location.AMapLocationInfo;
import com.quaralix.yxkc.update.LocalAppInfoReader;
import com.quaralix.yxkc.http.AccountInfoApi;
import com.quaralix.yxkc.http.BinaryResponseHandler;
import com.quaralix.yxkc.http.HttpUtil;
import com.quaralix.yxkc.http.JsonResponseHandler;
import com.quaralix.yxkc.listener.DialogCallback;
import com.quaralix.yxkc.listener.LocationHolder;
import com.quaralix.yxkc.listener.LoginCallback;
import com.quaralix.yxkc.utils.DbInitializer;
import com.quaralix.yxkc.utils.MyApp;
import com.quaralix.yxkc.utils.Speaker;
import com.quaralix.yxkc.utils.SystemUtil;
import com.quaralix.yxkc.utils.ToastUtils;
import com.quaralix.yxkc.wxapi.WxPayer;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Ints;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Set to this in onCreate so that anonymous HTTP callbacks can show toasts, dialogs and start
	 * activities without writing BaseActivity.this.
	 */
	public Context activityContext;
	/**
	 * Created lazily by speak and stopped in onDestroy; it stays null until the first speak call.
	 */
	Speaker speaker;
	/**
	 * Built in onCreate, connected in onStart and disconnected in onStop, so it is only connected
	 * while the activity is visible.
	 */
	private GoogleApiClient googleApiClient;
	/**
	 * Counts the delayed retries that login schedules. It is not reset after a success, so the
	 * limit covers every login call made on this instance.
	 */
	private int loginRetries;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
		// Must stay paired with the unregister in onDestroy. EventBus also rejects a subscriber
		// class with no @Subscribe method, which onEventMainThread supplies.
		EventBus.getDefault().register(this);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		activityContext = this;
		// 6 * 1024 * 1024 = 6291456 bytes. If the runtime lacks the reflected class or method, the
		// failure is only logged and onCreate continues.
		setMinHeapSize(6 * 1024 * 1024);
		// 设置虚拟机堆的利用率
		setTargetHeapUtilization(0.75f);

		/**
		 * Create an instance of GoogleAPIClient.
		 */
		googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	/**
	 * Empty handler that subclasses can override to react to BaseBean events posted on the bus. It
	 * also keeps the EventBus registration valid.
	 */
	@Subscribe
	public void onEventMainThread(BaseBean event) {
	}

	/**
	 * 虚拟机堆大小 设置
	 *
	 * @param aSize
	 */
	public static void setMinHeapSize(long aSize) {
		// Looks up VMRuntime.getRuntime() by reflection and invokes it statically with a null
		// receiver, then calls setMinimumHeapSize(long) on the returned object. Each failure type
		// is printed and logged, and the method returns without effect.
		try {
			Class<?> cls = Class.forName("dalvik.system.VMRuntime");
			Method getRt = cls.getMethod("getRuntime", new Class<?>[] {});
			Object obj = getRt.invoke(null, new Object[] {});
			if (obj == null) {
				Log.i("BAIDUMAPFORTEST", "setMinHeapSize: obj is null");
			} else {
				Method setSize = obj.getClass().getMethod("setMinimumHeapSize", new Class<?>[] { long.class });
				// aSize is autoboxed to a Long for the reflective call, which matches the
				// long.class parameter type looked up above.
				setSize.invoke(obj, new Object[] { aSize });
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: ClassNotFoundException" + e);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: NoSuchMethodException" + e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: IllegalArgumentException" + e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: IllegalAccessException" + e);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: InvocationTargetException" + e);
		}
	}

	/**
	 * Same reflective pattern as setMinHeapSize, but it calls setTargetHeapUtilization(float);
	 * onCreate passes 0.75f. Its log lines reuse the "setMinHeapSize" text, so searching logs for
	 * that text finds messages from both methods.
	 */
	public static void setTargetHeapUtilization(float aSize) {
		try {
			Class<?> cls = Class.forName("dalvik.system.VMRuntime");
			Method getRt = cls.getMethod("getRuntime", new Class<?>[] {});
			Object obj = getRt.invoke(null, new Object[] {});
			if (obj == null) {
				Log.i("BAIDUMAPFORTEST", "setMinHeapSize: obj is null");
			} else {
				// Prints the runtime's class name to standard output before the setter is looked
				// up on that class.
				System.out.println(obj.getClass().getName());
				Method setSize = obj.getClass().getMethod("setTargetHeapUtilization", new Class<?>[] { float.class });
				setSize.invoke(obj, new Object[] { aSize });
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: ClassNotFoundException" + e);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: NoSuchMethodException" + e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: IllegalArgumentException" + e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: IllegalAccessException" + e);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Log.i("BAIDUMAPFORTEST", "setMinHeapSize: InvocationTargetException" + e);
		}
	}

	/**
	 * 设置状态栏颜色
	 */
	public void setWindowBar() {
		// Picks the path by the version string. For example "5.1" takes the colored-bar path,
		// while "4.4" or any string not starting with "5" takes the translucent path.
		if (SystemUtil.getSystemVersion().startsWith("5")) {
			setWindowBarAboveFive();
		} else {
			setWindowBarBelowFive();
		}
	}

	@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
	public void setWindowBarAboveFive() {
		Window window = getWindow();
		// Clears translucency and enables system-bar background drawing, which setStatusBarColor
		// needs to take effect.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(R.color.mainColor));
		ViewGroup contentLayout = (ViewGroup) findViewById(android.R.id.content);
		// Setting fitsSystemWindows on the first child of the content frame pads the layout below
		// the status bar so it is not drawn under it.
		View contentChild = contentLayout.getChildAt(0);
		if (contentChild != null) {
			android.support.v4.view.ViewCompat.setFitsSystemWindows(contentChild, true);
		}
	}

	public void setWindowBarBelowFive() {
		Window window = getWindow();
		ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
		// A translucent status bar lets the layout draw beneath it. The code below therefore
		// pushes the content down and paints a view of bar height behind the status bar.
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		int statusBarHeight = getStatusBarHeight(this);
		View contentChild = contentView.getChildAt(0);
		if (contentChild != null) {
			// android.R.id.content is a FrameLayout subclass, so its children carry
			// FrameLayout.LayoutParams and the cast holds.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
			// Shifts the child only when it is not already below the bar. With a 75 px bar and
			// topMargin 0 the margin becomes 75. A second call sees 75 < 75 as false and does not
			// shift again. A child whose height equals the bar height is treated as an earlier
			// inserted bar view and is left alone.
			if (lp != null && lp.topMargin < statusBarHeight && lp.height != statusBarHeight) {
				android.support.v4.view.ViewCompat.setFitsSystemWindows(contentChild, false);
				lp.topMargin += statusBarHeight;
				contentChild.setLayoutParams(lp);
			}
		}
		// Child 0 is read again because a previous call may have inserted the bar view at index 0.
		// If that child's height equals the bar height it is recolored, so repeated calls don't
		// stack extra bar views.
		contentChild = contentView.getChildAt(0);
		if (contentChild != null && contentChild.getLayoutParams() != null && contentChild.getLayoutParams().height == statusBarHeight) {
			contentChild.setBackgroundColor(getResources().getColor(R.color.mainColor));
		} else {
			View statusBarView = new View(this);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
			contentView.addView(statusBarView, 0, lp);
		}
	}

	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// Looks up the platform "status_bar_height" dimension by name. An id of 0 means it was not
		// found, and 0 px is returned.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static boolean isServiceWorked(Context context, String serviceName) {
		boolean isWorked = false;
		ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service. The loop then compares each service's
		// fully qualified class name with serviceName and stops at the first match.
		ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName().toString().equals(serviceName)) {
				isWorked = true;
				break;
			}
		}
		return isWorked;
	}

	/**
	 * @param context
	 * @param id
	 *            路径为res目录下地址 eg: R.drawable.ic_arrow_back_white_24dp
	 * @return
	 */
	public Bitmap getBitMapFormRes(Context context, int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4, so a 100x100 image takes 20000 bytes rather
		// than 40000. inPurgeable and inInputShareable are honored only on older platform
		// versions.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(id);
		return BitmapFactory.decodeStream(is, null, options);
	}

	/**
	 * @param context
	 * @param name
	 *            本地存储文件名 eg: A.PNG
	 * @return
	 */
	public Bitmap getBitMapFormFile(Context context, String name) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		FileInputStream fis = null;
		try {
			// A missing file is only printed, so fis stays null and decodeStream below returns
			// null. Callers must handle a null bitmap.
			fis = context.openFileInput(name);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Bitmap map = BitmapFactory.decodeStream(fis, null, options);
		return map;
	}

	/**
	 * @param context
	 * @param is
	 *            输入流 eg: InputStream is = context.getResources().openRawResource(id)
	 * @return
	 */
	public Bitmap getBitMapFormInputStream(Context context, InputStream is) {
		// Same memory-saving options as the resource variant. The caller supplies the stream and
		// remains responsible for closing it.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return BitmapFactory.decodeStream(is, null, options);
	}

	/**
	 * description : 移动到定位小蓝点位置
	 */
	public void centerToMyLocation(AMap aMap, AMapLocationClient mlocationClient, LocationHolder locationHolder, AMapLocation myAMapRcLcInfo) {
		// The location holder and client are started even when the method then returns early, so a
		// later call can find a fix available.
		if (locationHolder != null && !locationHolder.isStarted()) {
			locationHolder.start();
		}
		if (mlocationClient != null && !mlocationClient.isStarted()) {
			mlocationClient.startLocation();
		}
		// Camera movement needs the map, the client and a last known location. With any of them
		// missing, only the start-up steps above take effect.
		if (aMap == null || mlocationClient == null || myAMapRcLcInfo == null) {
			return;
		}
		// Animates to the fix at zoom level 17 over 1000 ms with no completion callback.
		aMap.animateCamera(
				CameraUpdateFactory.newLatLngZoom(
						new LatLng(myAMapRcLcInfo.getLatitude(), myAMapRcLcInfo.getLongitude()), 17.0f),
				1000,
				null);
		// startLocation is requested again after the camera move, even though the client was
		// started above if needed.
		mlocationClient.startLocation();
	}

	public <T> void intentActivityForResult(Context context, Class<T> T, String key, String value, String city, int RequestCode) {
		// The context only names the package for the Intent; the launch and the later
		// onActivityResult with RequestCode belong to this activity. The target reads the value
		// under the caller's key and the city under "city".
		Intent i = new Intent(context, T);
		i.putExtra(key, value);
		i.putExtra("city", city);
		startActivityForResult(i, RequestCode);
	}

	public <T> void intentActivityWithBundleForResult(Context context, Class<T> T, int RequestCode, Bundle bundle) {
		Intent i = new Intent(context, T);
		// The whole Bundle is nested under the "bundle" extra, so the target must read it with
		// getBundleExtra("bundle") rather than from its own extras.
		i.putExtra("bundle", bundle);
		startActivityForResult(i, RequestCode);
	}

	public <T> void intentActivityWithBundle(Context context, Class<T> T, Bundle bundle) {
		// Same "bundle" nesting as the for-result variant, but the activity is started without
		// expecting a result.
		Intent i = new Intent(context, T);
		i.putExtra("bundle", bundle);
		startActivity(i);
	}

	public Bitmap getCamera(Intent data, Bitmap bitmap) {
		// The incoming bitmap argument is overwritten. For a camera intent the "data" extra holds
		// a small thumbnail, and null is returned when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			bitmap = (Bitmap) data.getExtras().get("data");
		} else {
			Log.i("BAIDUMAPFORTEST", "SD card is not avaiable/writeable right now.");
			return null;
		}
		return bitmap;
	}

	public Bitmap getAlbum(Intent data, Bitmap bitmap) {
		Bitmap btp = null;
		// Resolves the picked URI to a file path through the media store DATA column and decodes
		// the full-size file. The URI must resolve to at least one row for moveToFirst and
		// getString to work.
		Uri selectedImage = data.getData();
		String[] filePath = { MediaStore.Images.Media.DATA };
		Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
		c.moveToFirst();
		int columnIndex = c.getColumnIndex(filePath[0]);
		String picturePath = c.getString(columnIndex);
		btp = BitmapFactory.decodeFile(picturePath);
		c.close();
		return btp;
	}

	/**
	 * App Indexing 的页面浏览操作
	 */
	public Action getIndexApiAction() {
		// Builds the App Indexing view action from a fixed page name and URL. onStart and onStop
		// both call it, so they describe the same action.
		Thing object = new Thing.Builder().setName("Base Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
		return new Action.Builder("http://schema.org/ViewAction")
				.setObject(object)
				.setActionStatus("http://schema.org/CompletedActionStatus")
				.build();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The client is connected before the view starts. onStop ends the view before
		// disconnecting, which keeps the end call on a connected client.
		googleApiClient.connect();
		AppIndex.AppIndexApi.start(googleApiClient,getIndexApiAction());
	}

	@Override
	public void onStop() {
		super.onStop();
		AppIndex.AppIndexApi.end(googleApiClient,getIndexApiAction());
		googleApiClient.disconnect();
	}

	public static boolean isNetworkAvailable(Context mContext) {
		// Returns false when there is no connectivity service. Otherwise it scans every network
		// and returns true at the first one in the CONNECTED state.
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo netinfo[] = cm.getAllNetworkInfo();
		if (netinfo != null) {
			for (int i = 0; i < netinfo.length; i++) {
				if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}

		return false;
	}

	public boolean setNetworkDialog(Context ctx) {
		// Shows the NetworkDialog only when offline and returns the same availability result, so
		// callers can skip their request on false.
		boolean networkAvailable = isNetworkAvailable(ctx);
		if (!networkAvailable) {
			new NetworkDialog(this).show();
		}
		return networkAvailable;
	}

	/**
	 * description : 更新所在公司
	 */
	public void updateAdCode(final Client client, final AMapLocation myAMapRcLcInfo) {
		// Acts only when the client's company is the literal text "null". The adCode is written
		// into the local Client before the request completes, so a server failure leaves the local
		// value already changed.
		if (client == null){
			return;
		}
		if (client.getCompany().equalsIgnoreCase("null")) {
			// An empty string is sent when there is no location or no adCode.
			String adCode = myAMapRcLcInfo == null || myAMapRcLcInfo.getAdCode() == null ? "" : myAMapRcLcInfo.getAdCode();
			client.setCompany(adCode);
			final AccountInfoApi accountInfoApi = new AccountInfoApi(this);
			HttpUtil.get("http://www.appserver.example/api/updateCityCode", accountInfoApi.geAdcodeParams(adCode), new JsonResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
					Log.i("BAIDUMAPFORTEST", "onFailure: updateAdCode" + response);
					Dialogs.showInfo(BaseActivity.this, "更新所在公司失败，请重新进入软件");
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, String response) {
					Log.i("BAIDUMAPFORTEST", "onSuccess: geAdcodeParams:" + response);
					// Any response containing "OK" counts as success. Otherwise resultByJson is
					// expected to put the server message at index 1; when it doesn't, a generic
					// message is shown.
					if (response.contains("OK")) {
						Log.i("BAIDUMAPFORTEST", "onSuccess: 更新成功");
					} else {
						List<String> error = accountInfoApi.resultByJson(response, null);
						if (error != null && error.size() > 1) {
							Dialogs.showInfo(BaseActivity.this, error.get(1));
						} else {
							Dialogs.showInfo(BaseActivity.this, "更新所在公司失败，请重新进入软件");
						}
					}
				}
			});
		}
	}

	public boolean notNull(Object... objects) {
		// True only when every argument is non-null; a call with no arguments returns true.
		boolean flag = true;
		for (Object object : objects) {
			if (object == null) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	public boolean isNull(Object... objects) {
		// True as soon as any argument is null; a call with no arguments returns false.
		boolean flag = false;
		for (Object object : objects) {
			if (object == null) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public boolean notEmpty(String... strings) {
		// True only when every string is non-null and non-empty, so notEmpty("a", "") is false.
		boolean flag = true;
		for (String string : strings) {
			if (string == null || string.isEmpty()) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	public boolean isEmpty(String... strings) {
		// True when any string is null or empty, so isEmpty("a", null) is true.
		boolean flag = false;
		for (String string : strings) {
			if (string == null || string.isEmpty()) {
				flag = true;
				break;
			}

		}
		return flag;
	}

	public void insert2DB() {
		SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
		// "initDB" defaults to true, so the database is seeded whenever the flag has never been
		// written. This method only reads the flag and does not clear it.
		if (sp.getBoolean("initDB", true)) {
			new DbInitializer(this).insert2DB();
		}
	}

	public String getFromAssets(String fileName) {
		String result = "";
		try {
			// The DataInputStream wraps the same stream only to size the buffer from available().
			// The reader decodes with the platform default charset, and any exception leaves the
			// result as "".
			InputStream is = getResources().getAssets().open(fileName);
			InputStreamReader inputStreamReader = new InputStreamReader(is);
			DataInputStream dataInputStream = new DataInputStream(is);
			char[] inputBuffer = new char[dataInputStream.available()];
			StringBuilder stringBuilder = new StringBuilder();
			int charRead;
			// 缓冲区长度为 0 时 read 返回 0，以 > 0 结束循环
			while ((charRead = inputStreamReader.read(inputBuffer)) > 0) {
				stringBuilder.append(inputBuffer, 0, charRead);
			}
			result = stringBuilder.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	/**
	 * 升级方法
	 */
	public void checkAppUpdate(boolean showToast) {
		// Delegates to LocalAppInfoReader; showToast decides whether the reader gives toast
		// feedback.
		LocalAppInfoReader checkUtil = new LocalAppInfoReader(this);
		checkUtil.setShowToast(showToast);
		checkUtil.checkUpdate();
	}

	public void downloadStartAD(AMapLocation myAMapRcLcInfo) {
		// The fixed fallback city value is used when there is no location or its adCode is empty.
		String city = "";
		if (isNull(myAMapRcLcInfo)) {
			city = "340100";
		} else if (!myAMapRcLcInfo.getAdCode().isEmpty()) {
			city = myAMapRcLcInfo.getAdCode();
		}else{
			city = "340100";
		}

		final AccountInfoApi accountInfoApi = new AccountInfoApi(this);
		// The 1 passed to getADBeanParams selects this ad request, as opposed to the 2 used by
		// showMainAD. Request failures and parse errors are ignored, which leaves earlier files in
		// place.
		HttpUtil.get("http://www.appserver.example/api/ad", accountInfoApi.getADBeanParams(city, 1), new JsonResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Log.i("BAIDUMAPFORTEST", "onSuccess: getADInfoByJson:downloadStartAD:" + response);
				ADBean adBean = accountInfoApi.getADInfoByJson(response, new LoginCallback() {
					@Override
					public void toLogin() {
					}

					@Override
					public void onError(Object obj) {
					}
				});
				if (isNull(adBean) || isNull(adBean.getAdInfos()) || adBean.getAdInfos().size() == 0) {
					return;
				}
				// Every file directly inside the folder is deleted before new images are written,
				// so stale ads don't remain. The directory is created when absent.
				File file = new File(Str.ADIMAGEPATH_START);
				if (!file.exists()) {
					file.mkdirs();
				} else {
					try {
						Log.i("BAIDUMAPFORTEST", "onSuccess: delete");
						File[] files = file.listFiles();
						if (files != null && files.length > 0) {
							for (File child : files) {
								if (child != null) {
									child.delete();
									Log.i("BAIDUMAPFORTEST", "onSuccess: delete111");
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				for (int i = 0; i < adBean.getAdInfos().size(); i++) {
					final String imageUrl = adBean.getAdInfos().get(i).getPics();
					// Files are named by list index, so three ads give 0.JPEG, 1.JPEG and 2.JPEG.
					// ADIMAGEPATH_START must end with a path separator for these names to land
					// inside the folder.
					File iamgeFile = new File(Str.ADIMAGEPATH_START + i + ".JPEG");
					if (!iamgeFile.exists()) {
						try {
							iamgeFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The loop index is copied into a final local because the anonymous handler
					// can only capture effectively final variables. Downloads finish
					// asynchronously and in any order.
					final int finalI = i;
					HttpUtil.get("http://www.appserver.example/" + imageUrl, new BinaryResponseHandler() {
						@Override
						public void onSuccess(int i, Header[] headers, byte[] bytes) {
							InputStream inputStream = null;
							Bitmap bitmap = null;
							try {
								inputStream = new ByteArrayInputStream(bytes);
								// Undecodable bytes yield a null bitmap, and then nothing is
								// written, leaving the empty file created above.
								bitmap = BitmapFactory.decodeStream(inputStream);
								if (bitmap != null) {
									accountInfoApi.createImage(Str.ADIMAGEPATH_START + finalI + ".JPEG", bitmap);
								}
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								try {
									if (inputStream != null) {
										inputStream.close();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (bitmap != null && bitmap.isRecycled()) {
									bitmap.recycle();
								}
							}

						}

						@Override
						public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
						}
					});
				}
			}
		});
	}

	public void showMainAD(AMapLocation myAMapRcLcInfo) {
		// Same city fallback as downloadStartAD, but it requests ad type 2.
		String city = "";
		if (isNull(myAMapRcLcInfo)) {
			city = "340100";
		} else if (!myAMapRcLcInfo.getAdCode().isEmpty()) {
			city = myAMapRcLcInfo.getAdCode();
		}else{
			city = "340100";
		}
		final AccountInfoApi accountInfoApi = new AccountInfoApi(this);
		HttpUtil.get("http://www.appserver.example/api/ad", accountInfoApi.getADBeanParams(city, 2), new JsonResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				Log.i("BAIDUMAPFORTEST", "onSuccess: getADInfoByJson:showMainAD:" + response);
				ADBean adBean = accountInfoApi.getADInfoByJson(response, new LoginCallback() {
					@Override
					public void toLogin() {
					}

					@Override
					public void onError(Object obj) {
						// Unlike the start-ad request, parse errors here are shown to the user in
						// a dialog.
						Dialogs.show(activityContext, obj.toString());
					}
				});


				SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
				String lastUpdateMain = sp.getString("last_update_main", "null");
				if (!isNull(adBean) && !isNull(adBean.getAdInfos()) && adBean.getAdInfos().size() != 0) {
					try {
						// The AdDialog is anchored to R.id.rl_main. When the current layout lacks
						// that view, the resulting exception is caught and only logged.
						new AdDialog(BaseActivity.this, findViewById(R.id.rl_main)).setAd(adBean.getAdInfos());
					} catch (Exception e) {
						e.printStackTrace();
						Log.i("BAIDUMAPFORTEST", "onSuccess:MyAdDialog " + e.toString());
					}
				}

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Uses the application instance so push service state is tied to the app, and resumes push
		// whenever a screen comes to the foreground while it is stopped.
		if (JPushInterface.isPushStopped(MyApp.getInstance())) {
			Log.i("BAIDUMAPFORTEST", "onResume: JPushInterface.isPushStopped(this)");
			JPushInterface.resumePush(MyApp.getInstance());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any speech in progress before unregistering from EventBus, mirroring the
		// registration in onCreate.
		if (speaker != null) {
			speaker.stopSpeak();
		}
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A non-static inner receiver, so it holds a reference to its activity. It only logs the
	 * message and extras of the matching action.
	 */
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
				String messge = intent.getStringExtra("message");
				String extras = intent.getStringExtra("extras");
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				showMsg.append("extras : " + extras + "\n");
				Log.i("BAIDUMAPFORTEST", "onReceive: showMsg:" + showMsg.toString());
			}
		}
	}

	public void hideSoftInputFromWindow() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Uses the decor view's window token, so the keyboard is hidden no matter which view
			// has focus.
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}

	}

	public void speak(String content) {
		// Creates the Speaker on first use. Each call then vibrates with the value 500 and speaks
		// the text.
		if (speaker == null) {
			speaker = new Speaker(BaseActivity.this);
		}
		if (speaker != null) {
			speaker.Vibrate(500);
			speaker.speak(content);
		}
	}

	public <T> void startActivityWithBundle(Class<T> T, AMapLocationInfo myRcLcInfo, Client client) {
		Bundle bundle = new Bundle();
		// Each value is added only when non-null, so the target must cope with a missing
		// "myAMapLocation" or "client" key.
		if (myRcLcInfo != null) {
			bundle.putSerializable("myAMapLocation", myRcLcInfo);
		}
		if (client != null) {
			bundle.putSerializable("client", client);
		}
		// The application context only names the package for the Intent; the activity start runs
		// on this activity, so no new-task flag is needed.
		intentActivityWithBundle(getApplicationContext(), T, bundle);
	}

	public void login(final String phone, final String pwd, final String pwd_edt) {
		// The empty check uses pwd_edt while the length check uses pwd, and only pwd_edt is sent.
		// For example, a 10-digit phone shows the length toast and sends no request.
		if (phone.isEmpty() || pwd_edt.isEmpty()) {
			Toast.makeText(this, "账号或密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else if (phone.length() != 11 || pwd.length() < 6) {
			Toast.makeText(this, "号码或密码长度不够", Toast.LENGTH_SHORT).show();
			return;
		}
		final AccountInfoApi accountInfoApi = new AccountInfoApi(this);
		HttpUtil.post("http://www.appserver.example/api/login", accountInfoApi.geLoginParams(phone, pwd_edt), new JsonResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				Log.i("BAIDUMAPFORTEST", "onFailure:resultByJson: " + response);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				// 响应中含有 token 和 secret，不写入日志
				Log.i("BAIDUMAPFORTEST", "onSuccess:resultByJson: " + statusCode);
				List<String> readResult = accountInfoApi.resultByJson(response, new LoginCallback() {
					@Override
					public void toLogin() {

					}

					@Override
					public void onError(Object obj) {

					}
				});
				// resultByJson returns a status at index 0 ("OK", "ERROR" or "FAILURE"), a message
				// at index 1, and on success the token and secret at indexes 2 and 3.
				if (readResult == null) {
					ToastUtils.show(BaseActivity.this, "点击失败，请重试");
				} else if (readResult.get(0).equals("OK")) {
					// The next screen is started first, then the credentials are saved and the
					// shared HTTP header is set, and this screen finishes last so the back stack
					// skips the login page.
					startActivity(new Intent(activityContext, MainActivity.class));
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
					setPreferences(readResult, phone, pwd_edt, pwd);
					HttpUtil.setHeader(HttpUtil.getAsyncHttpHeader());
					finish();
				} else if (readResult.get(0).equals("ERROR")) {
					if (readResult.get(1).equalsIgnoreCase("极光推送参数不能为空！")) {
						Log.i("BAIDUMAPFORTEST", "onSuccess:极光推送参数不能为空 ");
						// Retries only on this specific server message. Retries are allowed while
						// the counter is 0 through 8, which gives at most 9 retries about 1.5 s
						// apart before the error toast.
						if (loginRetries <= 8) {
							// The retry waits 1.5 s on the main looper, which this callback runs on.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									login(phone, pwd, pwd_edt);
								}
							}, 1500);
							loginRetries++;
						} else {
							Toast.makeText(activityContext, "登陆出错,请稍后再试", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activityContext, "登陆出错," + readResult.get(1), Toast.LENGTH_SHORT).show();
					}
				} else if (readResult.get(0).equals("FAILURE")) {
					Toast.makeText(activityContext, "登陆失败," + readResult.get(1), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void setPreferences(List<String> readResult, String phone, String pwd, String pwd_edt) {
		SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
		// Saves nothing unless token and secret are present at indexes 2 and 3. loginTimes is read
		// and incremented by one, and commit writes synchronously before returning.
		if (readResult.size() >= 4) {
			int loginTimes = sp.getInt("loginTimes", 0);
			/**
			 * 登陆成功后保存手机号码、ta、密码
			 */
			sp.edit().putString("token", readResult.get(2))
					.putString("sercet", readResult.get(3))
					.putString("phone", phone)
					.putString("pwd", pwd).putString("pwd_edt", pwd_edt)
					.putInt("loginTimes", loginTimes+1)
					.putBoolean("firstLogin", false)
					.commit();
		}
	}

	public String getCarListType(MyOrderInfo myOrderInfo) {
		// Order types "0" and "1" both map to "44"; any other type passes through unchanged, so
		// "3" returns "3".
		String type = myOrderInfo.getOrderType().getType();
		if (type.equals("0") || type.equals("1")) {
			type = "44";
		}
		return type;
	}

	public void permissionInternet() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.INTERNET},
					10);
		}
	}

	public void permissionCallPhone() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.CALL_PHONE},
					11);
		}
	}

	public void permissionExternalStorage() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					14);
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS},
					15);
		}
	}

	public void permissionWriteExternalStorage() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					14);
		}
	}

	public boolean checkPermissionWriteExternalStorage() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			return false;
		}
		return true;
	}

	public void permissionLocation() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
					12);
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			//进行权限请求
			ActivityCompat.requestPermissions(BaseActivity.this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					13);
		}
	}

	public boolean checkLocationPermission() {
		//判断当前Activity是否已经获得了该权限
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
			return false;
		}
		return true;
	}
	public void checkOpenGps(){
		LocationManager locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
//判断GPS是否正常启动
		if(locationManager != null&&!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
			new CouponConfirmDialog(this, this).openGps(9);
		}
	}
	public void openGPSSettings() {
		// Only the system may switch GPS on, so the user is taken to the location settings.
		if(!Settings.Secure.isLocationProviderEnabled(getContentResolver(), LocationManager.GPS_PROVIDER)) {
			startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only forwards to super, so the request codes 10 through 15 must be handled in a subclass
		// override.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	}

	public PayInfo getPayInfo(String result) {
		PayInfo payInfo = null;
		try {
			// Missing fields and the literal "null" fall back to defaults. For example,
			// {"id":"12","payChannel":"2","realPay":"9.5","no":"A1"} gives (12, 2, 9.5, "A1"),
			// while {"id":"null"} gives (1, 1, 0.0, ""). Malformed JSON returns null.
			JSONObject object = new JSONObject(result);
			int orderId = 1;
			if (object.has("id")) {
				orderId = !object.getString("id").equalsIgnoreCase("null") ? Ints.tryParse(object.getString("id")) : 1;
			}
			//支付渠道
			int payChannel = 1;
			if (object.has("payChannel") && !object.getString("payChannel").equalsIgnoreCase("null")) {
				payChannel = Ints.tryParse(object.getString("payChannel"));
			}
			//实际支付
			double realPay = 0;
			if (object.has("realPay") && !object.getString("realPay").equalsIgnoreCase("null")) {
				realPay = Doubles.tryParse(object.getString("realPay"));
			}
			String no = "";
			if (object.has("no")) {
				no = object.getString("no");
			}
			payInfo = new PayInfo(orderId, payChannel, realPay, no);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payInfo;
	}

	public void PayByAli(String no, DialogCallback dialog) {
		// Passes the order number and dialog callback straight to AliPayer.payV2; the payment
		// result is handled there.
		AliPayer aliPayer = new AliPayer(this);
		aliPayer.payV2(no, dialog);
	}

	public void PayByWX(String json) {
		// Passes the raw JSON straight to WxPayer.pay, which builds the payment request from it.
		WxPayer wxPayer = new WxPayer(this);
		wxPayer.pay(json);
	}

	public void callPhone(String phone) {
		// ACTION_CALL dials immediately without showing the dialer. No permission is requested
		// here; permissionCallPhone does that.
		Intent intent = new Intent(Intent.ACTION_CALL);
		Uri data = Uri.parse("tel:" + phone);
		intent.setData(data);
		// 已有拨号权限时才拨打电话
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			startActivity(intent);
		}
		
	}
}
