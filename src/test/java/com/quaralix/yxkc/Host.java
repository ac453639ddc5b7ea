package com.quaralix.yxkc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.Marker;
import com.zalnonix.utils.encrypt.EncryptUtils;
import com.zalnonix.utils.preference.ClientPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * What the phone and its user do for the app under Robolectric: the backend stand-in the app is
 * pointed at, permissions granted, the device's location, services run when started, the map
 * renderer's part (its "loaded" report, screenshots, the markers it would draw), the looper turned
 * while background work goes on, and each screen's texts and picture.
 */
public final class Host {

    public static final BackendServer SERVER;

    static {
        try {
            SERVER = BackendServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("server.url", SERVER.baseUrl());
    }

    private Host() {
    }

    /** The user taps "allow" on every permission the app asks for. */
    public static Application allowAll() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        return app;
    }

    /** The device's GPS reports this fix, stamped with the clock's elapsed realtime (the location manager spaces fixes by it). */
    public static void locate(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    private static final Map<String, Service> SERVICES = new java.util.HashMap<>();

    /**
     * Runs the services the app started, as the system would: each of the app's own services is
     * created once and serves both its start commands and the app's binds.
     */
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (SERVICES.isEmpty()) {
            for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_SERVICES).services) {
                if (!info.name.startsWith(app.getPackageName()) || !info.processName.equals(app.getPackageName())) continue;
                Intent i = new Intent().setClassName(app, info.name);
                Service svc = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), i).create().get();
                SERVICES.put(info.name, svc);
                android.os.IBinder binder = svc.onBind(i);
                // The app binds by component, or by its action (the class name) made explicit.
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(i, i.getComponent(), binder);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(i).setAction(info.name), i.getComponent(), binder);
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Service svc = SERVICES.get(i.getComponent().getClassName());
            if (svc != null) svc.onStartCommand(i, 0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen as the launcher opens it, for a user who allowed everything, standing at
     * Tiananmen: the map reported loaded and the pick-up point found.
     */
    public static com.quaralix.yxkc.main.MainActivity mainScreen() throws Exception {
        allowAll();
        locate(39.9087, 116.3975);
        com.quaralix.yxkc.main.MainActivity main = Robolectric.buildActivity(com.quaralix.yxkc.main.MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        settle(300);
        mapLoaded(find(screen, com.amap.api.maps.MapView.class).getMap());
        if (!await(() -> texts(screen).contains("天安门广场"), 5000)) throw new AssertionError(texts(screen));
        return main;
    }

    /**
     * The activity of the given class that the other one starts (waited for), created and shown;
     * the other one, when it finished itself, is destroyed, as the system does.
     */
    public static Activity started(Activity from, Class<? extends Activity> type) throws Exception {
        if (!await(() -> shadowOf(from).peekNextStartedActivity() != null, 5000)) throw new AssertionError("nothing started");
        Intent i = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(i.getComponent().getClassName())) throw new AssertionError(i.getComponent().getClassName());
        if (from.isFinishing()) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(from);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The activity that the given one started, created and shown. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) return null;
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** The address chooser the screen opened for the request code; the user types the place and taps it. */
    public static void pick(Activity from, int requestCode, String place) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        if (pick == null || pick.requestCode != requestCode) throw new AssertionError("no chooser for " + requestCode);
        Activity chooser = Robolectric.buildActivity(Class.forName(pick.intent.getComponent().getClassName())
                .asSubclass(Activity.class), pick.intent).setup().get();
        find(chooser.getWindow().getDecorView(), EditText.class).setText(place);
        View results = find(chooser.getWindow().getDecorView(), RecyclerView.class);
        if (!await(() -> withText(results, place) != null, 5000)) throw new AssertionError(texts(results));
        click(results, place);
        shadowOf(from).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        settle(300);
    }

    /** The view of the activity's fragment of the given type (a pager keeps its neighbours' pages laid out too). */
    public static View page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The map's renderer (OpenGL, which the host lacks) reports its first frame: each
     * OnMapLoadedListener registered on the map is called, as the renderer would.
     */
    public static void mapLoaded(AMap map) {
        for (AMap.OnMapLoadedListener l : held(map, AMap.OnMapLoadedListener.class)) l.onMapLoaded();
    }

    /** The renderer answers a screenshot request: each OnMapScreenShotListener waiting gets a picture of the map's size. */
    public static void mapScreenShot(AMap map, View mapView) {
        for (AMap.OnMapScreenShotListener l : held(map, AMap.OnMapScreenShotListener.class))
            l.onMapScreenShot(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /**
     * The map's renderer draws the info window the app shows on a marker (Marker.showInfoWindow):
     * it asks the app's InfoWindowAdapter for the window of that marker, which the map's
     * info-window holder keeps. Without a projection here, a marker placed by screen pixels
     * stands at 0,0.
     */
    public static void drawInfoWindow(AMap map) throws IllegalAccessException {
        for (Object o : held(map, Object.class)) {
            if (!o.getClass().getName().startsWith("com.amap")) continue;
            AMap.InfoWindowAdapter adapter = null;
            Marker shown = null;
            for (Field f : o.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(o);
                if (f.getType() == AMap.InfoWindowAdapter.class && v != null && !v.getClass().getName().startsWith("com.amap")) {
                    adapter = (AMap.InfoWindowAdapter) v;
                } else if (f.getType() == BaseOverlay.class && v instanceof Marker) {
                    shown = (Marker) v;
                }
            }
            if (adapter != null && shown != null) adapter.getInfoWindow(shown);
        }
    }

    /** The markers on the map that are not removed, in the order they were added. */
    public static List<Marker> markers(AMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Marker m : held(map, Marker.class)) if (!m.isRemoved()) markers.add(m);
        return markers;
    }

    /** The objects of a type that the map holds in its (AMap's own) fields and collections, a few levels down. */
    private static <T> List<T> held(AMap map, Class<T> type) {
        List<Object> found = new ArrayList<>();
        find(map, 0, found, new IdentityHashMap<>());
        List<T> held = new ArrayList<>();
        for (Object o : found) if (type.isInstance(o)) held.add(type.cast(o));
        return held;
    }

    /** Collects the objects reached from o through the map SDK's fields and collections. */
    private static void find(Object o, int depth, List<Object> found, Map<Object, Boolean> seen) {
        if (o == null || depth > 6 || seen.put(o, true) != null || o instanceof View || o instanceof android.content.Context) return;
        found.add(o);
        if (o instanceof AMap.OnMapLoadedListener) return;
        if (o instanceof Collection || o instanceof Map || o instanceof Object[]) {
            Iterable<?> items = o instanceof Map ? ((Map<?, ?>) o).values()
                    : o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (Collection<?>) o;
            for (Object e : items) find(e, depth + 1, found, seen);
            return;
        }
        if (!o.getClass().getName().startsWith("com.amap") && !o.getClass().getName().startsWith("com.autonavi")) return;
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    find(f.get(o), depth + 1, found, seen);
                } catch (Exception ignored) {
                    // a field the host may not read
                }
            }
        }
    }

    /** Lets the main looper (and its clock, for frames and delays) run while background work goes on, for ms. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Turns the looper until the condition holds, for up to ms; returns whether it held. */
    public static boolean await(java.util.function.BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The newest shown dialog that matches, once one shows (for up to 5 s): the main screen's ad
     * and award dialogs can show after the one a job waits for.
     */
    public static Dialog dialog(java.util.function.Predicate<Dialog> which) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        if (await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && which.test(d)) found[0] = d;
            return found[0] != null;
        }, 5000)) return found[0];
        throw new AssertionError("no such dialog shows");
    }

    /** The newest shown dialog with the text, once one shows. */
    public static Dialog dialog(String text) throws InterruptedException {
        return dialog(d -> texts(d.getWindow().getDecorView()).contains(text));
    }

    /**
     * The state after an SMS login, reached through the server as the login dialog reaches it:
     * the server's token and secret in the app's preferences.
     */
    public static void logIn(String phone) throws Exception {
        post("api/getSms", "phone=" + phone);
        String reply = post("api/loginBySms", "phone=" + java.net.URLEncoder.encode(EncryptUtils.encryptHttp(phone), "UTF-8")
                + "&smsCode=" + SERVER.smsCode(phone));
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
        ClientPreference.getInstance().put("KEY_TOKEN", data.get("token").getAsString()).put("KEY_SECRET", data.get("secret").getAsString());
    }

    /**
     * The logged-in member's balance topped up: an Alipay recharge order as the app asks for it,
     * then the payment gateway's notice that it was paid, which no gateway gives here (the billing
     * stand-in answers unpaid): the test makes the booking the stand-in holds for that trade.
     */
    @SuppressWarnings("unchecked")
    public static void recharge(int amount) throws Exception {
        String trade = post("api/order/recharge", "amount=" + amount).replaceAll("(?s).*(recharge\\d+).*", "$1");
        Field pending = BackendServer.class.getDeclaredField("recharges");
        pending.setAccessible(true);
        synchronized (SERVER) {
            ((Map<String, Runnable>) pending.get(SERVER)).remove(trade).run();
        }
    }

    /**
     * A form POST to the backend stand-in (also its /control calls), with the token and secret
     * headers the logged-in app sends; returns the reply text.
     */
    public static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(SERVER.baseUrl() + path).openConnection();
        c.setRequestProperty("token", ClientPreference.getInstance().getString("KEY_TOKEN"));
        c.setRequestProperty("secret", ClientPreference.getInstance().getString("KEY_SECRET"));
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /**
     * Taps the clickable view that holds the text (or, when it is empty, the hint; or, for an
     * icon, its content description), then settles.
     */
    public static void click(View root, String text) throws InterruptedException {
        View v = withText(root, text);
        ArrayList<View> icons = new ArrayList<>();
        if (v == null) root.findViewsWithText(icons, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (!icons.isEmpty()) v = icons.get(0);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null || !v.performClick()) throw new AssertionError("no clickable " + text);
        settle(300);
    }

    /** The first visible TextView showing the text (or, when it is empty, the hint), or null. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || ((TextView) v).getText().length() == 0 && text.equals(String.valueOf(((TextView) v).getHint())))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The first view of the given type in a tree, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The visible texts of a view tree, in order. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Prints the screen's visible texts and writes its picture to target/screen-NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + name + " (" + activity.getClass().getSimpleName() + "): " + texts(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }
}
