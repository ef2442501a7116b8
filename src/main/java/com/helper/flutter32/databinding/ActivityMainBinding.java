package com.helper.flutter32.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.helper.flutter32.R;

/**
 * View binding of res/layout/activity_main.xml, which the Android build generates; the Maven build
 * has no generator, so it is written out with the members the app uses.
 */
public final class ActivityMainBinding {

    private final View rootView;

    public final TextView tvFilePath;

    private ActivityMainBinding(View rootView, TextView tvFilePath) {
        this.rootView = rootView;
        this.tvFilePath = tvFilePath;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding(root, root.findViewById(R.id.tv_file_path));
    }
}
