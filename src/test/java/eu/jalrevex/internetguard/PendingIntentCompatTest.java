/*
 * Checks PendingIntentCompat's factory methods. getActivity, getBroadcast, getService and
 * getForegroundService each return an immutable PendingIntent unless FLAG_MUTABLE is passed.
 * getForegroundService must also give a foreground-service intent, both at the configured SDK
 * level and with SDK_INT lowered to R.
 */
package eu.jalrevex.internetguard;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PendingIntentCompatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent(app, AppActivity.class);

    @Test
    public void immutableUnlessMutableIsAsked() {
        // Request codes 1 and 2 keep the immutable and mutable PendingIntents for the same intent
        // apart, so the second call does not match the first.
        assertTrue(PendingIntentCompat.getActivity(app, 1, intent, 0).isImmutable());
        assertFalse(PendingIntentCompat.getActivity(app, 2, intent, PendingIntent.FLAG_MUTABLE).isImmutable());
        assertTrue(PendingIntentCompat.getBroadcast(app, 1, intent, 0).isImmutable());
        assertFalse(PendingIntentCompat.getBroadcast(app, 2, intent, PendingIntent.FLAG_MUTABLE).isImmutable());
        assertTrue(PendingIntentCompat.getService(app, 1, intent, 0).isImmutable());
        assertFalse(PendingIntentCompat.getService(app, 2, intent, PendingIntent.FLAG_MUTABLE).isImmutable());
    }

    @Test
    public void foregroundServiceFromApi26() {
        PendingIntent immutable = PendingIntentCompat.getForegroundService(app, 1, intent, 0);
        assertTrue(immutable.isImmutable());
        assertTrue(shadowOf(immutable).isForegroundServiceIntent());
        PendingIntent mutable = PendingIntentCompat.getForegroundService(app, 2, intent, PendingIntent.FLAG_MUTABLE);
        assertFalse(mutable.isImmutable());
        assertTrue(shadowOf(mutable).isForegroundServiceIntent());
        // Lowering SDK_INT to R checks the foreground-service path at another level of API 26 or
        // above; the finally block sets it back to VANILLA_ICE_CREAM even if the assertion fails,
        // so later code sees that level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            assertTrue(shadowOf(PendingIntentCompat.getForegroundService(app, 3, intent, 0)).isForegroundServiceIntent());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }
}
