/*
 * Drives MainActivity under Robolectric through its two buttons and checks the path view, the
 * toasts and the activities it starts. Selecting a file goes through the stubbed permission
 * activity and file picker. Each started intent is taken from the activity's shadow, built into
 * that activity by hand, and its answer is fed back, so the helpers must run in the order the app
 * starts those activities. Parsing is tested by writing bytes into the cache directory and putting
 * their path straight into the path view.
 */
package com.helper.flutter32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.zlylib.fileselectorlib.FileSelectorActivity;
import com.zlylib.mypermissionlib.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shown in the path view until a file is chosen, and toasted when parse is pressed with no
     * file.
     */
    private static final String PROMPT = "请选择一个解析文件";

    private static final String[] STORAGE = PermissionUtils.PermissionGroup.PERMISSIONS_STORAGE;

    private MainActivity activity;

    @Before
    public void start() {
        ShadowEnvironment.addExternalDir("emulated"); // the storage volume a device mounts
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView filePath() {
        return activity.findViewById(R.id.tv_file_path);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Answers the permission dialog that the select button brings up, as the user would. */
    private void answerPermissionDialog(boolean grant) {
        PermissionActivity dialog = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, shadowOf(dialog).getLastRequestedPermission().requestCode);
        if (grant) {
            grantStorage();
        }
        dialog.onRequestPermissionsResult(1, STORAGE, new int[2]);
    }

    private void grantStorage() {
        // Granted on the application's shadow, so the permission checks made through the
        // activity's context see it.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void startShowsPromptAndButtons() {
        assertEquals(PROMPT, filePath().getText().toString());
        assertTrue(activity.findViewById(R.id.btn_select_file).isClickable());
        assertTrue(activity.findViewById(R.id.btn_parse_file).isClickable());
    }

    @Test
    public void selectFileListsSoFilesAndShowsTheChosenPath() throws Exception {
        // Builds a tree with two .so files, one at the top and one nested, and one .txt file. Only
        // the .so files reach the picker. Sorted by name, "a.so" comes before "libapp.so", so the
        // top-level file is item 0.
        File storage = Environment.getExternalStorageDirectory();
        File nested = new File(storage, "app/lib/libapp.so");
        assertTrue(nested.getParentFile().mkdirs());
        Files.write(nested.toPath(), new byte[1]);
        File top = new File(storage, "a.so");
        Files.write(top.toPath(), new byte[1]);
        Files.write(new File(storage, "notes.txt").toPath(), new byte[1]);

        click(R.id.btn_select_file);
        answerPermissionDialog(true);
        // The picker is only started after the permission answer, so it is the next result request
        // on the shadow.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class, request.intent).setup().get();
        ListView list = picker.getListView();
        assertEquals(2, list.getCount());
        assertEquals(top, list.getItemAtPosition(0));
        assertEquals(nested, list.getItemAtPosition(1));

        shadowOf(list).performItemClick(1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result has to be handed back by hand. After that, the path view shows the
        // nested file's absolute path.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(nested.getAbsolutePath(), filePath().getText().toString());
    }

    @Test
    public void deniedStoragePermissionToastsFailureAndOpensAppSettings() {
        click(R.id.btn_select_file);
        answerPermissionDialog(false);
        assertEquals("获取文件读取权限失败，请在弹出框里允许", ShadowToast.getTextOfLatestToast());
        // With the permission still missing and no rationale shown, the requester opens the app's
        // details settings after the failure toast.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAllFilesAccessOpensItsSettings() {
        // Granting first makes the storage request succeed at once with no dialog. Refusing the
        // all-files app-op then leads the activity to the all-files access settings.
        grantStorage();
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(R.id.btn_select_file);
        assertEquals("请先设置App的所有文件访问权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void parseWithoutFileAsksForOne() {
        // The path view still holds the prompt at this point.
        click(R.id.btn_parse_file);
        assertEquals(PROMPT, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Puts the path straight into the view, skipping the picker, and returns the toast that
     * parsing left.
     */
    private String parse(String path) {
        filePath().setText(path);
        click(R.id.btn_parse_file);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void parseCopiesTheFileAndReportsItsSnapshotHash() throws Exception {
        String hash = "0123456789abcdef0123456789abcdef";
        // ISO-8859-1 turns each character into exactly one byte, so the escapes above 0x7f stay
        // single bytes. The total is 8 + 4 + 8 + 8 + 32 + 4 = 64 bytes, so the toast must contain
        // "64 字节".
        byte[] content = ("\u007fELF....\u00dc\u00dc\u00f5\u00f5" + "LENGTH!!" + "KIND!!!!" + hash + "rest").getBytes("ISO-8859-1");
        File lib = new File(activity.getCacheDir(), "libapp.so");
        Files.write(lib.toPath(), content);

        String toast = parse(lib.getAbsolutePath());
        // The file must be copied byte for byte into the app's data directory.
        assertArrayEquals(content, Files.readAllBytes(new File("/data/data/com.helper.flutter32/libapp.so").toPath()));
        assertTrue(toast, toast.contains(hash) && toast.contains(content.length + " 字节"));
    }

    @Test
    public void parseReportsFilesWithoutSnapshotOrUnreadable() throws Exception {
        File plain = new File(activity.getCacheDir(), "plain.so");
        // Sixty-four zero bytes can be read but hold no snapshot. missing.so is never written, so
        // reading it fails.
        Files.write(plain.toPath(), new byte[64]);
        assertTrue(parse(plain.getAbsolutePath()).contains("未找到 Dart 快照"));
        assertTrue(parse(new File(activity.getCacheDir(), "missing.so").getAbsolutePath()).contains("无法读取文件"));
    }
}
