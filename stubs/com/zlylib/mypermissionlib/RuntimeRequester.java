package com.zlylib.mypermissionlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Replacement of the JitPack library com.zlylib.mypermissionlib (not served here): requests runtime
 * permissions through {@link PermissionActivity}, which hands the system's answer back to
 * {@link #onResult}.
 */
public class RuntimeRequester {

    private final Context context;
    private final int requestCode;
    private String[] permissions = {};
    private RequestInterceptor<String> beforeRequest;
    private RequestInterceptor<String> beenDenied;
    private RequestInterceptor<String> goSetting;
    private RequestListener listener;

    RuntimeRequester(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public RuntimeRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public RuntimeRequester onBeforeRequest(RequestInterceptor<String> interceptor) {
        beforeRequest = interceptor;
        return this;
    }

    public RuntimeRequester onBeenDenied(RequestInterceptor<String> interceptor) {
        beenDenied = interceptor;
        return this;
    }

    public RuntimeRequester onGoSetting(RequestInterceptor<String> interceptor) {
        goSetting = interceptor;
        return this;
    }

    public RuntimeRequester request(RequestListener listener) {
        this.listener = listener;
        String missing = firstMissing();
        if (missing == null) {
            listener.onSuccess();
        } else {
            beforeRequest.intercept(missing, () -> {
                PermissionActivity.pending = this;
                context.startActivity(new Intent(context, PermissionActivity.class)
                        .putExtra(PermissionActivity.EXTRA_PERMISSIONS, permissions)
                        .putExtra(PermissionActivity.EXTRA_REQUEST_CODE, requestCode));
            });
        }
        return this;
    }

    void onResult(Activity activity) {
        String denied = firstMissing();
        if (denied == null) {
            listener.onSuccess();
        } else if (activity.shouldShowRequestPermissionRationale(denied)) {
            beenDenied.intercept(denied, listener::onFailed);
        } else {
            goSetting.intercept(denied, () -> {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)));
                listener.onFailed();
            });
        }
    }

    private String firstMissing() {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return null;
    }
}
