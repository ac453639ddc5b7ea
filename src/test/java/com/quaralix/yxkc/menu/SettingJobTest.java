/*
 * Opens settings from the main screen's drawer, then checks the fee rules list, the legal terms
 * list, the about page and the update check against the test server. Web pages go through page,
 * which takes the last started intent, builds the web screen from it and reads the URL its WebView
 * loaded. It then requests that URL and expects a 200. The update step ends with the installer
 * intent, and the downloaded APK is compared byte for byte with the file the server serves.
 */
package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.app.StoragePaths;
import com.quaralix.yxkc.main.MainActivity;
import com.quaralix.yxkc.menu.setting.SettingActivity;
import com.quaralix.yxkc.menu.setting.feerule.FeeRuleActivity;
import com.quaralix.yxkc.menu.setting.lawrule.LawRuleActivity;
import com.quaralix.yxkc.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
/** Settings from the main menu: fee rules, legal terms, about us (pages of the server) and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobTest {

    @Test
    public void settingsOpenTheServersPagesAndOfferTheUpdate() throws Exception {
        Host.allowAll();
        Host.logIn("13900000202");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(300);
        Host.click(main.getWindow().getDecorView(), "返回");
        Host.settle(500);
        Host.show(main, "menu"); // frames drawn: the drawer slides open
        Host.click(main.getWindow().getDecorView(), "设置");
        Activity setting = Host.started(main, SettingActivity.class);
        // The version row shows v1.0; the update check below is offered a newer version.
        assertTrue(Host.texts(setting.getWindow().getDecorView()).contains("[检查更新] [v1.0]"));

        // Fee rules: one row per service, each opening the server's fee page for it.
        Host.click(setting.getWindow().getDecorView(), "计费规则");
        Activity fees = Host.started(setting, FeeRuleActivity.class);
        RecyclerView feeList = Host.find(fees.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Host.await(() -> Host.texts(feeList).contains("[快车]"), 5000));
        Host.click(feeList, "快车");
        String feePage = page(fees, "计费规则");
        assertTrue(feePage, feePage.startsWith(Host.SERVER.baseUrl() + "www/calrule?"));
        // For the 快车 row the fee page is asked with serviceType=4.
        assertTrue(feePage, feePage.contains("serviceType=4"));

        // Legal terms: the service agreement page.
        Host.click(setting.getWindow().getDecorView(), "法律条款");
        Activity law = Host.started(setting, LawRuleActivity.class);
        RecyclerView lawList = Host.find(law.getWindow().getDecorView(), RecyclerView.class);
        // The list fills after the server replies, so it is awaited on one row before another row,
        // 用户协议, is tapped.
        assertTrue(Host.await(() -> Host.texts(lawList).contains("[专线服务条款]"), 5000));
        Host.click(lawList, "用户协议");
        assertEquals(Host.SERVER.baseUrl() + "app/provision?appType=2&provisionType=1", page(law, "用户协议"));

        Host.click(setting.getWindow().getDecorView(), "关于我们");
        // 关于我们 opens straight from the settings screen, so its intent is taken from setting, with
        // provisionType=4 in place of 1.
        assertEquals(Host.SERVER.baseUrl() + "app/provision?appType=2&provisionType=4", page(setting, "关于我们"));

        // The update check offers the server's newer version with its description.
        Host.click(setting.getWindow().getDecorView(), "检查更新");
        Dialog update = Host.dialog("[发现新版本]");
        String dialog = Host.texts(update.getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("[发现新版本]"));
        // The description keeps its line break, so the dialog text must contain the newline as
        // served.
        assertTrue(dialog, dialog.contains("[1. 修复已知问题\n2. 优化叫车体验]"));

        // "Upgrade now" downloads the server's APK and hands it to the installer.
        Host.click(update.getWindow().getDecorView(), "立即升级");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The installer is started through the application, so the application shadow is watched,
        // with up to ten seconds for the download.
        assertTrue(Host.await(() -> app.peekNextStartedActivity() != null, 10000));
        Intent install = app.getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install data is a FileProvider content Uri under external storage, not a plain file
        // path.
        assertEquals("content://com.quaralix.yxkc.fileProvider/external/SampleCab/Client/apk/SampleCab1.1.apk",
                install.getData().toString());
        try (InputStream served = new URL(Host.SERVER.baseUrl() + "files/app.apk").openStream()) {
            // Equal bytes show the download was written whole to StoragePaths.apkDir, under the
            // name the install Uri points at.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(StoragePaths.apkDir, "SampleCab1.1.apk").toPath()));
        }
    }

    /** The web page the screen opened: its title, the URL the web view loads, and that the server serves it. */
    private static String page(Activity from, String title) throws Exception {
        // This takes the next started intent of the given screen. So each call must follow the tap
        // that opened the page, and earlier starts must already be taken.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra(WebViewActivity.EXTRA_TITLE));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        // The URL comes from the WebView's shadow, so it is what the screen loaded, not only what
        // the intent carried.
        String url = shadowOf(Host.find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return url;
    }
}
