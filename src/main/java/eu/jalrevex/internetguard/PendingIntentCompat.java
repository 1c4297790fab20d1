/*
 * Wraps the PendingIntent factories so callers can pass the same flags on every API level. From
 * API 31 (S) a PendingIntent must state its mutability, so unless the caller already set
 * FLAG_MUTABLE each helper adds FLAG_IMMUTABLE; below 31 the flags pass through unchanged.
 */
package eu.jalrevex.internetguard;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PendingIntentCompat {

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        // Example: FLAG_UPDATE_CURRENT on API 33 becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE,
        // while FLAG_MUTABLE on the same release is passed on as given.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (flags & PendingIntent.FLAG_MUTABLE) != 0)
                ? PendingIntent.getActivity(context, requestCode, intent, flags)
                : PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (flags & PendingIntent.FLAG_MUTABLE) != 0)
                ? PendingIntent.getBroadcast(context, requestCode, intent, flags)
                : PendingIntent.getBroadcast(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * From API 26 (O) this uses getForegroundService, so the service may start while the app is in
     * the background; older releases get a plain getService intent.
     */
    static PendingIntent getForegroundService(Context context, int requestCode, Intent intent, int flags) {
        // When the flags pass through unchanged, the API 26 check still picks getService on older
        // releases; the immutable branch is only reached on API 31 and up, where
        // getForegroundService is always available.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (flags & PendingIntent.FLAG_MUTABLE) != 0)
                ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        ? PendingIntent.getService(context, requestCode, intent, flags)
                        : PendingIntent.getForegroundService(context, requestCode, intent, flags))
                : PendingIntent.getForegroundService(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (flags & PendingIntent.FLAG_MUTABLE) != 0)
                ? PendingIntent.getService(context, requestCode, intent, flags)
                : PendingIntent.getService(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
