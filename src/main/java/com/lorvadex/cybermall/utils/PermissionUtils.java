package com.lorvadex.cybermall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions by request code: 3 call phone, 4 camera, 5 location, 8 storage.
 */
public final class PermissionUtils {

    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_LOCATION = 5;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;

    private PermissionUtils() {
    }

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /** The permission a request code stands for, or null for a code this class does not own. */
    private static String getPermission(int requestCode) {
        switch (requestCode) {
            case CODE_CALL_PHONE:
                return Manifest.permission.CALL_PHONE;
            case CODE_CAMERA:
                return Manifest.permission.CAMERA;
            case CODE_LOCATION:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            case CODE_WRITE_EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            default:
                return null;
        }
    }

    /**
     * Calls back at once when the permission is already held; otherwise asks the system, whose
     * answer comes to the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        requestPermission(activity, null, requestCode, grant);
    }

    /** As above, asked through the fragment, so that the answer comes to its own onRequestPermissionsResult. */
    public static void requestPermission(Fragment fragment, int requestCode, PermissionGrant grant) {
        requestPermission(fragment.getActivity(), fragment, requestCode, grant);
    }

    private static void requestPermission(Activity activity, Fragment fragment, int requestCode, PermissionGrant grant) {
        String permission = getPermission(requestCode);
        if (activity == null || permission == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else if (fragment != null) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** Hand-off from onRequestPermissionsResult: calls back only when this code's permission was granted. */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        String permission = getPermission(requestCode);
        if (permission == null || permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grant.onPermissionGranted(requestCode);
                return;
            }
        }
    }
}
