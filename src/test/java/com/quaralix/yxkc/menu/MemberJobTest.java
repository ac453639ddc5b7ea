/*
 * Covers the member page against the test server in steps that build on each other. The page loads
 * the member, the editor changes the nickname and e-mail through input dialogs, and an album photo
 * becomes the new avatar. Screens started for a result do not run by themselves. So the test
 * builds the editor from the captured intent and hands results back to the member page with
 * receiveResult. head reads the avatar path from the server's member reply.
 */
package com.quaralix.yxkc.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quaralix.yxkc.Host;
import com.quaralix.yxkc.menu.member.MemberActivity;
import com.quaralix.yxkc.menu.member.modify.MemberModifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The member page shows the server's member; 编辑资料 changes the nickname and e-mail, seen again after
 * reload; a new avatar from the album is uploaded (in native graphics, as the start runs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberJobTest {

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        Host.allowAll();
        Host.logIn("13900000021");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class)).setup().get();
        View page = member.getWindow().getDecorView();
        assertTrue(Host.await(() -> Host.texts(page).contains("[用户0021]"), 5000));
        assertTrue(Host.texts(page).contains("[未认证]"));

        MemberModifyActivity modify = openEditor(member);
        View form = modify.getWindow().getDecorView();
        assertTrue(Host.texts(form).contains("[用户0021]"));
        // Each field tap opens an input dialog, and type fills the latest one. So the dialog must
        // be open before type is called.
        Host.click(form, "昵称");
        type("小明同学");
        Host.click(form, "邮箱");
        type("xiaoming@example.com");
        assertTrue(Host.texts(form).contains("[小明同学]"));
        Host.click(form, "提交");
        assertTrue(Host.await(() -> Host.texts(form).contains("修改成功"), 5000));
        // The editor's OK result is what the member page needs below to reload the member.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        // Back on the member page, the edit's OK result reloads the member from the server.
        shadowOf(member).receiveResult(modify.getIntent(), Activity.RESULT_OK, null);
        assertTrue(Host.await(() -> Host.texts(page).contains("[小明同学]"), 5000));
        // A second editor, opened fresh, shows the e-mail as the server now holds it.
        View again = openEditor(member).getWindow().getDecorView();
        assertTrue(Host.texts(again), Host.texts(again).contains("[xiaoming@example.com]"));

        // The avatar: a photo from the album, shrunk (decoded by the native graphics), uploaded, and
        // the member's from then on.
        Host.click(page, "小明同学");
        ListView sources = Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sources.performItemClick(Host.withText(sources, "从相册选择"), 1, 1);
        Host.settle(300);
        ShadowActivity.IntentForResult album = shadowOf(member).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = new File(member.getCacheDir(), "photo.png");
        // A 1600 by 1200 PNG is written to the cache, so the album Uri handed back points at a
        // real image file for the app to decode.
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(member).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Success is judged on the server: the member's avatar path must now contain upload/.
        assertTrue(Host.await(() -> head().contains("upload/"), 8000)); // else the app toasts 上传文件失败
    }

    /** The member's avatar as the server holds it. */
    private static String head() {
        try {
            // The regex keeps only the head_portrait string value. If that key is missing,
            // replaceAll returns the whole reply unchanged.
            return Host.post("api/member", "").replaceAll(".*\"head_portrait\":\"([^\"]*)\".*", "$1");
        } catch (Exception e) {
            // A failed request becomes a test failure without a checked exception in head's
            // signature.
            throw new AssertionError(e);
        }
    }

    private static MemberModifyActivity openEditor(MemberActivity member) throws Exception {
        Host.click(member.getWindow().getDecorView(), "编辑资料");
        ShadowActivity.IntentForResult edit = shadowOf(member).getNextStartedActivityForResult();
        // The editor must have been started for a result with request code 1131. Its intent is
        // then used to build the editor directly.
        assertEquals(1131, edit.requestCode);
        return Robolectric.buildActivity(MemberModifyActivity.class, edit.intent).setup().get();
    }

    private static void type(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        Host.find(root, EditText.class).setText(text);
        Host.click(root, "确定");
    }
}
