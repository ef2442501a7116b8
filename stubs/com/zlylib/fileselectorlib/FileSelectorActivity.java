package com.zlylib.fileselectorlib;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zlylib.fileselectorlib.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Replacement of the JitPack library com.zlylib.fileselectorlib (not served here): lists the files
 * under external storage whose extension is one of the requested types (by name for sort type 0);
 * tapping one returns it in "extra_result_selection".
 */
public class FileSelectorActivity extends ListActivity {

    static final String EXTRA_FILE_TYPES = "fileTypes";
    static final String EXTRA_SORT_TYPE = "sortType";
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStorageDirectory(), getIntent().getStringArrayExtra(EXTRA_FILE_TYPES));
        if (getIntent().getIntExtra(EXTRA_SORT_TYPE, 0) == 0) {
            files.sort(Comparator.comparing(File::getName));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
    }

    private void collect(File dir, String[] fileTypes) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, fileTypes);
                continue;
            }
            for (String type : fileTypes) {
                if (child.getName().endsWith("." + type)) {
                    files.add(child);
                }
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ArrayList<EssFile> selection = new ArrayList<>();
        selection.add(new EssFile(files.get(position).getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", selection));
        finish();
    }
}
