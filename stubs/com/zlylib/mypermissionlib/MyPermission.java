package com.zlylib.mypermissionlib;

import android.content.Context;

/** Replacement of the JitPack library com.zlylib.mypermissionlib (not served here): the entry point. */
public class MyPermission {

    private final Context context;

    private MyPermission(Context context) {
        this.context = context;
    }

    public static MyPermission with(Context context) {
        return new MyPermission(context);
    }

    public RuntimeRequester runtime(int requestCode) {
        return new RuntimeRequester(context, requestCode);
    }
}
