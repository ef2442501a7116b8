package com.zlylib.mypermissionlib;

/** Replacement of the JitPack library com.zlylib.mypermissionlib (not served here): the outcome of a request. */
public interface RequestListener {

    void onSuccess();

    void onFailed();
}
