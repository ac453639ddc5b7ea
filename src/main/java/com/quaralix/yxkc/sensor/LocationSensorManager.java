/*
 * Keeps one process-wide listener on the orientation sensor and turns the marker passed to
 * setCurrentMarker toward the phone's heading. Callers register and unregister the listener.
 * onSensorChanged drops events that arrive within TURN_INTERVAL of the last turn and ignores
 * changes below MIN_TURN. It then adds the display rotation, folds the heading into the range
 * -180..180 and sets the marker's angle. The registered flag, lastTime, angle and marker carry
 * state from one call to the next.
 */
package com.quaralix.yxkc.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.quaralix.yxkc.app.ClientApp;

/**
 * Turns the user's map marker to the direction the phone points, from the orientation sensor.
 */
public class LocationSensorManager implements SensorEventListener {

    /** Minimum time between two marker turns, in ms. */
    static final long TURN_INTERVAL = 100;
    /** Smaller turns than this, in degrees, are ignored. */
    static final float MIN_TURN = 3f;

    /**
     * volatile, so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile LocationSensorManager instance;

    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private boolean registered;
    private long lastTime;
    private float angle;
    private Marker marker;

    private LocationSensorManager(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // sensor is null when the sensor service or the orientation sensor is missing;
        // registration is then skipped and the marker never turns.
        this.sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) : null;
    }

    public static LocationSensorManager getInstance() {
        if (instance == null) {
            synchronized (LocationSensorManager.class) {
                if (instance == null) {
                    // Built on the application object, so the singleton never holds on to an
                    // Activity.
                    instance = new LocationSensorManager(ClientApp.getInstance());
                }
            }
        }
        return instance;
    }

    /** Starts listening; a second call while listening changes nothing. */
    public void registerSensorListener() {
        if (!registered && sensor != null) {
            // registered takes the result of registerListener, so if registration is refused it
            // stays false and a later call tries again.
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        // Because of this guard, unregistering twice, or before registering, does nothing.
        if (registered) {
            sensorManager.unregisterListener(this, sensor);
            registered = false;
        }
    }

    /** The marker to turn; null stops turning. */
    public void setCurrentMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lastTime is updated only after an actual turn, so events dropped for a small change do
        // not restart the 100 ms window.
        if (System.currentTimeMillis() - lastTime < TURN_INTERVAL) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            x += getScreenRotationOnPhone(context);
            // Java's % keeps the sign of its operand. A heading of 300 with the display at
            // ROTATION_90 gives 390 % 360 = 30; a heading of 10 at ROTATION_270 gives -80 and
            // stays negative.
            x %= 360.0F;
            // Folds into the range -180..180: for example, 300 becomes -60.
            if (x > 180.0F) {
                x -= 360.0F;
            } else if (x < -180.0F) {
                x += 360.0F;
            }
            // The comparison is against the last angle applied, not the last event, so slow drift
            // builds up until it reaches 3 degrees and then turns the marker.
            if (Math.abs(angle - x) < MIN_TURN) {
                return;
            }
            // Any comparison with NaN is false, so a NaN heading passes the MIN_TURN check above;
            // it is stored as 0.
            angle = Float.isNaN(x) ? 0 : x;
            if (marker != null) {
                // The marker's rotation is counter-clockwise, the heading clockwise.
                marker.setRotateAngle(360 - angle);
            }
            lastTime = System.currentTimeMillis();
        }
    }

    /** Degrees the display is turned from its natural orientation. */
    private static int getScreenRotationOnPhone(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        if (display == null) {
            return 0;
        }
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                // 270 is returned as -90, which is the same angle modulo 360 and keeps the sum
                // closer to the -180..180 range.
                return -90;
            default:
                return 0;
        }
    }
}
