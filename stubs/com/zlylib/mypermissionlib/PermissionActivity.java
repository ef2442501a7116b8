package com.zlylib.mypermissionlib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Replacement of the JitPack library com.zlylib.mypermissionlib (not served here): an invisible
 * activity that shows the system permission request and hands the answer to the waiting requester.
 */
public class PermissionActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_CODE = "requestCode";
    static RuntimeRequester pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS),
                getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
        RuntimeRequester requester = pending;
        pending = null;
        requester.onResult(this);
    }
}
