/*
 * Asks for runtime permissions and reports the outcome to a listener kept per request code. The
 * activity's own onRequestPermissionsResult has to forward the system's result to
 * onRequestPermissionsResult here. A dialog can send the user to this app's system settings page.
 */
package com.pelritec.lib_common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Listeners waiting for an answer, keyed by request code. A second request with the same code
     * replaces the first listener.
     */
    private static final SparseArray<OnPermissionListener> LISTENERS = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Calls onPermissionGranted at once when everything is granted; otherwise asks the user and
     * answers from onRequestPermissionsResult.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are requested. An empty permissions array counts as all
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // The listener has to be stored before the system request, because the answer arrives
        // later through onRequestPermissionsResult.
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = LISTENERS.get(requestCode);
        // If the code has no waiting listener, the result was not started by
        // requestPermissionsResult, or it was already answered.
        if (listener == null) {
            return;
        }
        // The listener is removed before it is called, so each request is answered once.
        LISTENERS.remove(requestCode);
        // An empty result, which the system returns when a request is cancelled, counts as denied.
        // Otherwise a single refusal among the results makes the whole request denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public static void showTipsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请前往设置-应用-权限中开启。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens the system details screen for this app's package, where the user can
                    // turn permissions on by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                })
                .show();
    }
}
