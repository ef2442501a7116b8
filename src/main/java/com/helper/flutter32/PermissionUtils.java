/*
 * Wraps the permission library's runtime request so callers pass only a listener, a context and a
 * permission list. Each of the three interceptor stages resumes the request at once by calling
 * execute, so none of them shows a rationale, denial or settings prompt of its own before the
 * outcome reaches the listener.
 */
package com.helper.flutter32;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zlylib.mypermissionlib.MyPermission;
import com.zlylib.mypermissionlib.RequestInterceptor;
import com.zlylib.mypermissionlib.RequestListener;
import com.zlylib.mypermissionlib.RuntimeRequester;

public class PermissionUtils {

    public static RuntimeRequester request(RequestListener listener, Context context, String[] permissions) {
        // The requester built by this chain is returned, but MainActivity ignores it and relies
        // only on the listener callbacks.
        return MyPermission.with(context)
                .runtime(1)
                .permissions(permissions)
                .onBeforeRequest(new RequestInterceptor<String>() {
                    @Override
                    public void intercept(@NonNull String data, @NonNull Executor executor) {
                        executor.execute();
                    }
                })
                .onBeenDenied(new RequestInterceptor<String>() {
                    @Override
                    public void intercept(@NonNull String data, @NonNull Executor executor) {
                        // Calling execute here hands control straight back to the library after a
                        // denial, with no dialog from this code.
                        executor.execute();
                    }
                })
                .onGoSetting(new RequestInterceptor<String>() {
                    @Override
                    public void intercept(@NonNull String data, @NonNull Executor executor) {
                        executor.execute();
                    }
                })
                .request(listener);
    }

    public static final class PermissionGroup {
        /**
         * Read and write external storage are requested together by the select button in
         * MainActivity.
         */
        public static final String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

}
