package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement of the JitPack library com.zlylib.fileselectorlib (not served here): builds the request
 * that {@link FileSelectorActivity} answers.
 */
public class FileSelector {

    private final Activity activity;
    private final Intent intent;
    private int requestCode;

    private FileSelector(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, FileSelectorActivity.class);
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    /** The picker answers with the first file tapped, as single choice, the only mode the app uses. */
    public FileSelector isSingle() {
        return this;
    }

    public FileSelector setFileTypes(String... fileTypes) {
        intent.putExtra(FileSelectorActivity.EXTRA_FILE_TYPES, fileTypes);
        return this;
    }

    public FileSelector setSortType(int sortType) {
        intent.putExtra(FileSelectorActivity.EXTRA_SORT_TYPE, sortType);
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, requestCode);
    }
}
