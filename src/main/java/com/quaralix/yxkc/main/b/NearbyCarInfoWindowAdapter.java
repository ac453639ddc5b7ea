/*
 * Info-window adapter that first shows a spinning loading image and then an estimated wait in
 * minutes for the first listed car. Each getInfoWindow or getInfoContents call inflates a new
 * binding and remembers the marker, while setNearbyCars stores the car list; both feed
 * scheduleCountdown, which computes the minutes, waits, and on the main thread has updateCountdown
 * fill the texts and end the loading phase. Visibility and animation changes go through
 * updateRunnable posted on a main-looper handler, and startJumpAnimation bounces a marker and
 * reruns the countdown when the bounce ends.
 */
package com.quaralix.yxkc.main.b;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.yxkc.R;
import com.quaralix.yxkc.binding.InfoWindowCenterBinding;
import com.quaralix.yxkc.main.bean.NearbyCarBean;
import com.quaralix.yxkc.thirdparty.amaplocation.route.AMapHelper;
import com.zalnonix.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NearbyCarInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private Context context;
    private InfoWindowCenterBinding binding;

    public NearbyCarInfoWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Cached loading drawable, held softly so it can be collected; getIconAnimation rebuilds it
     * when cleared.
     */
    private SoftReference<AnimationDrawable> iconAnimation;


    @Override
    public View getInfoWindow(Marker marker) {
        // Each call inflates a new layout and drops the previous binding; the marker is kept for
        // distance estimates, and the countdown appears after a two-second loading phase.
        this.marker = marker;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_info_window_center, null, false);
        scheduleCountdown(true, 2);
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        this.marker = marker;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_info_window_center, null, false);
        scheduleCountdown(true, 2);
        return binding.getRoot();
    }


    private AnimationDrawable getIconAnimation() {
        // Rebuilt when the soft reference has been cleared or the view has been replaced. Stays
        // null until a binding exists.
        if (binding != null && (iconAnimation == null || iconAnimation.get() != binding.imgLoading.getDrawable())) {
            iconAnimation = new SoftReference<>((AnimationDrawable) binding.imgLoading.getDrawable());
        }
        return iconAnimation != null ? iconAnimation.get() : null;
    }

    /**
     * Latest requested state; updateRunnable reads it when it runs, so if two posts are pending
     * both apply the last value.
     */
    private boolean showing;
    /**
     * Bound to the main looper so updateRunnable touches views on the UI thread even when
     * updateShowing is called elsewhere.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void updateShowing(boolean isShow) {
        showing = isShow;
        handler.post(updateRunnable);
    }

    /**
     * Showing means animation running, loading image visible and content INVISIBLE, which keeps
     * its space; not showing reverses all three. Each view is set only when it differs, and
     * exceptions are logged, not thrown.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (binding != null) {
                    if (showing) {
                        try {
                            if (getIconAnimation() != null && !getIconAnimation().isRunning()) {
                                getIconAnimation().start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils2.i("Exception:show" + e.getMessage());
                        }

                        if (binding.imgLoading.getVisibility() != View.VISIBLE) {
                            binding.imgLoading.setVisibility(View.VISIBLE);
                        }
                        if (binding.llContent.getVisibility() != View.INVISIBLE) {
                            binding.llContent.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        try {
                            if (getIconAnimation() != null && getIconAnimation().isRunning()) {
                                getIconAnimation().stop();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils2.i("Exception:!show" + e.getMessage());
                        }
                        if (binding.imgLoading.getVisibility() != View.INVISIBLE) {
                            binding.imgLoading.setVisibility(View.INVISIBLE);
                        }
                        if (binding.llContent.getVisibility() != View.VISIBLE) {
                            binding.llContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils2.i("Exception:" + e.getMessage());
            }
        }
    };

    /**
     * Soft reference: once cleared, estimateMinutes treats the list as absent and returns 0.
     */
    private SoftReference<List<NearbyCarBean>> nearbyCars;
    private Marker marker;

    public void setNearbyCars(List<NearbyCarBean> nearbyCars) {
        this.nearbyCars = new SoftReference<>(nearbyCars);
        // Refreshes the text at once with no loading phase; does nothing before the first info
        // window is inflated.
        scheduleCountdown(false, 0);
    }

    private void scheduleCountdown(boolean showLoading, long delayTime) {
        if (binding != null) {
            if (showLoading) {
                updateShowing(true);
            }
            // Observable.just evaluates estimateMinutes right away on the calling thread, so the
            // minutes reflect the marker and cars at scheduling time, not after the delay; the
            // value is then held delayTime seconds and delivered on the main thread.
            rx.Observable.just(estimateMinutes())
                    .delay(delayTime, TimeUnit.SECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(min -> updateCountdown(showLoading, min));
        }
    }

    /**
     * The lambda's Integer argument selects this overload; unboxing hands off to the int version.
     */
    private void updateCountdown(boolean showLoading, Integer minutes) {
        updateCountdown(showLoading, minutes.intValue());
    }

    private int estimateMinutes() {
        // Stays 0 when the car list is unset, cleared or empty, or no marker is known;
        // updateCountdown shows 0 as the no-vehicle message.
        int countdown = 0;
        int avageSpeed = 300;//m/min
        if (nearbyCars != null && marker != null && EmptyUtils.isNotEmpty(nearbyCars.get())) {
            NearbyCarBean nearbyCarBean = nearbyCars.get().get(0);
            // Only the first car counts, placed at the last point of its trace list.
            LatLng carLatLng = (LatLng) nearbyCarBean.getTraceLatLngList().get(nearbyCarBean.getTraceLatLngList().size() - 1);
            LatLng markerLatLng = marker.getPosition();

            double realDistance = AMapHelper.calculateRealDistance(markerLatLng, carLatLng);
            LogUtils2.i("real:" + realDistance + " line:" + (double) AMapHelper.calculateLineDistance(markerLatLng, carLatLng));

            // Integer division truncates: with the speed of 300 per minute, a distance of 1250
            // gives 4, and 250 gives 0.
            countdown = (int) (realDistance / avageSpeed);
            // Bumps 0 to 1 so a found car, however close, shows at least one minute; 0 is returned
            // only when no car or marker is available.
            countdown = countdown == 0 ? ++countdown : countdown;
        }
        return countdown;
    }

    /**
     * Receives the flag scheduleCountdown got as showLoading, so a loading phase started there
     * ends here before the text is set.
     */
    private void updateCountdown(boolean hideLoading, int countdown) {
        if (binding != null) {
            if (hideLoading) {
                updateShowing(false);
            }
            // Values from 1 to 30 show the minutes; 0, or anything above 30 such as 45, falls to
            // the no-vehicle message.
            if (countdown > 0 && countdown <= 30) {//最多显示30分钟
                binding.tvLeft.setVisibility(View.VISIBLE);
                binding.viewLine.setVisibility(View.VISIBLE);
                binding.tvRight.setVisibility(View.VISIBLE);
                binding.tvLeft.setText(countdown + "\n分钟");
                binding.tvRight.setText("从这里出发");
            } else {
                binding.tvLeft.setVisibility(View.GONE);
                binding.viewLine.setVisibility(View.GONE);
                binding.tvRight.setVisibility(View.VISIBLE);
                binding.tvRight.setText("附近暂无车辆|司机");
            }
        }
    }

    /**
     * Finds the point 60 dp above the marker on screen, converts it back to map coordinates and
     * animates the marker toward it for 600 ms with easeInOut; when the animation ends, loading
     * and countdown run again. A null argument only logs, and exceptions are swallowed.
     */
    public void startJumpAnimation(AMap aMap, Marker screenMarker) {
        try {
            if (screenMarker != null && aMap != null) {
                //根据屏幕距离计算需要移动的目标点
                final LatLng latLng = screenMarker.getPosition();
                Point point = aMap.getProjection().toScreenLocation(latLng);
                // Screen y grows downward, so subtracting moves the target up.
                point.y -= com.uuch.adlibrary.b.a_2.dip2px(context, 60.0F);
                LatLng target = aMap.getProjection().fromScreenLocation(point);
                //使用TranslateAnimation,填写一个需要移动的目标点
                Animation animation = new TranslateAnimation(target);

                animation.setInterpolator(input -> NearbyCarInfoWindowAdapter.easeInOut(input));
                //整个移动所需要的时间
                animation.setDuration(600);
                //设置动画
                screenMarker.setAnimation(animation);
                //开始动画
                screenMarker.startAnimation();
                //设置动画监听者,其他生命周期都可完成
                screenMarker.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        scheduleCountdown(true, 2);
                    }
                });
            } else {
                LogUtils2.i("screenMarker is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps time 0..1 to a fraction that rises and falls back: t=0 gives 0, t=0.25 gives
     * 0.5-2*0.0625=0.375, t=0.5 gives 0.5, t=0.75 gives 0.5-sqrt(0.25*0.75)≈0.067, and t=1 gives
     * 0, so the fraction never exceeds 0.5.
     */
    static float easeInOut(float timeRatio) {
        double t = 0.5;
        double s = 0.5;
        if (timeRatio <= t) {
            timeRatio = (float) ((s - 2 * (s - timeRatio) * (s - timeRatio)));
        } else {
            timeRatio = (float) (s - Math.sqrt((timeRatio - 0.5F) * (1.5F - timeRatio)));
        }
        return timeRatio;
    }
}
