/*
 * Lets the user pick a .so file from storage and passes its path to a native dump routine. The
 * select button first runs the storage permission request through PermissionUtils and then, on
 * Android 11 and later, requires all-files access before opening the file selector.
 * onActivityResult writes the chosen path into the path text view, and the parse button later
 * reads that view, so the text view is the only state the two buttons share.
 */
package com.helper.flutter32;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.hutool.core.util.StrUtil;

import com.helper.flutter32.databinding.ActivityMainBinding;
import com.zlylib.fileselectorlib.FileSelector;
import com.zlylib.fileselectorlib.bean.EssFile;
import com.zlylib.mypermissionlib.RequestListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    static {
        // Loads the native library when the class is first initialized; dump is declared native,
        // so calling it without this library would fail with an UnsatisfiedLinkError.
        System.loadLibrary("flutter");
    }

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addClick(R.id.btn_select_file, R.id.btn_parse_file);
    }

    /**
     * On API 30 and above without all-files access, it opens the system settings screen and
     * returns false, so the user must tap select again after granting; on older versions it
     * returns true.
     */
    public boolean checkManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            toastLog("请先设置App的所有文件访问权限！");
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
            return false;
        }
        return true;
    }

    private void addClick(@IdRes int... ids) {
        // A null varargs array is skipped rather than iterated.
        if (ids != null) {
            for (@IdRes int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    private void toastLog(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_file:
                // Runtime storage permissions are asked first; the all-files check and the
                // selector run only from the success callback.
                PermissionUtils.request(new RequestListener() {
                    @Override
                    public void onSuccess() {
                        if (checkManageExternalStoragePermission()) {
                            selectFile();
                        }
                    }

                    @Override
                    public void onFailed() {
                        toastLog("获取文件读取权限失败，请在弹出框里允许");
                    }
                }, this, PermissionUtils.PermissionGroup.PERMISSIONS_STORAGE);
                break;
            case R.id.btn_parse_file:
                parseFile();
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1 must match the check in onActivityResult, or the chosen path is never shown.
     */
    public void selectFile() {
        FileSelector
                .from(this)
                .isSingle()
                .setFileTypes("so")
                .setSortType(0)
                .requestCode(1)
                .start();
    }

    public void parseFile() {
        String path = binding.tvFilePath.getText().toString();
        // The text view may still hold its placeholder prompt, which is treated the same as a
        // blank path.
        if (StrUtil.isBlank(path) || path.equals("请选择一个解析文件")) {
            toastLog("请选择一个解析文件");
            return;
        }
        // Output goes to a fixed path inside this app's private data directory.
        String dst = "/data/data/com.helper.flutter32/libapp.so";
        dump(getAssets(), path, dst, this);
    }

    public native void dump(AssetManager manager, String libapp, String dst, MainActivity activity);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selector launched with request code 1 are handled; a cancelled
        // pick leaves the path view unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data.getStringArrayListExtra("extra_result_selection") != null) {
                ArrayList<EssFile> docs = data.getParcelableArrayListExtra("extra_result_selection");
                // Paths are joined with no separator, so a single selection yields exactly its
                // absolute path.
                StringBuilder stringBuilder = new StringBuilder();
                for (EssFile doc : docs) {
                    stringBuilder.append(doc.getAbsolutePath());
                }
                binding.tvFilePath.setText(stringBuilder.toString());
            }
        }
    }
}
