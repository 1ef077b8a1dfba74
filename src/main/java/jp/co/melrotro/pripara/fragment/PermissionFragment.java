/*
 * Runs the runtime permission flow so a subclass asks with one call and gets back either
 * onPermissionGranted or onPermissionsResult. requestPermissions drops permissions already held.
 * It answers at once when nothing is left to ask or the platform predates runtime permissions.
 * Otherwise it remembers the request code and asks the system. onRequestPermissionsResult handles
 * only the result whose code matches that remembered code, and splits it into granted and denied
 * lists.
 */
package jp.co.melrotro.pripara.fragment;

import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends android.support.v4.app.Fragment {

    // リクエストに要求したコード
    private int pendingRequestCode = -1;

    private static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new RuntimeException(errorMessage);
        } else {
            return;
        }
    }

    protected void requestPermission(int requestCode, String permission) {
        requestPermissions(requestCode, permission);
    }

    /**
     * Hook for a result where at least one permission was denied or nothing came back; it does
     * nothing unless a subclass overrides it.
     */
    protected void onPermissionsResult(
            int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
    }

    /**
     * Hook run when every requested permission is held, either already or after the system prompt;
     * empty unless overridden.
     */
    protected void onPermissionGranted(int requestCode) {

    }

    protected void requestPermissions(int requestCode, final String... targetPermissions) {
        checkNotNull(targetPermissions, "permissions == null");
        // An empty list returns without calling either hook, so the caller gets no answer at all.
        if (targetPermissions.length < 1) {
            return;
        }

        // Below Android 6.0 permissions are granted at install time, so the grant hook fires
        // straight away without any prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionGranted(requestCode);
            return;
        }
        List<String> permissions = new ArrayList<>();
        for (String permission : targetPermissions) {
            // Only missing permissions are asked for: requesting storage and camera with storage
            // already held sends only camera to the system.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (permissions.size() == 0) {
            onPermissionGranted(requestCode);
        } else {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            pendingRequestCode = requestCode;
            // This calls the framework overload that takes an array then a code, not the varargs
            // method above.
            requestPermissions(permissionArray, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != pendingRequestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0, size = permissions.length; i < size; ++i) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        // Every permission must be granted; an empty result (the request was cancelled) counts as
        // not granted.
        if (permissions.length > 0 && deniedPermissions.size() == 0) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionsResult(requestCode, grantedPermissions, deniedPermissions);
        }
    }
}
