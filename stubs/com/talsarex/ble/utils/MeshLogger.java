/* Stand-in for the mesh SDK's logger: writes to the Android log. */
package com.talsarex.ble.utils;

import android.util.Log;

public class MeshLogger {
    private static final String TAG = "MeshLogger";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
