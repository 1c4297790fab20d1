/*
 * Drives a first launch from start to finish. AppActivity finishes and hands over to
 * OnboardingActivity. The continue button steps through four pages while the page dots and the
 * button are checked. On the last page the button depends on three checkboxes, and accepting asks
 * for the notification permission with request code 4, writes the preferences and starts
 * AppActivity. Permission answers are fed straight to onRequestPermissionsResult. Every test calls
 * launch() first, because it sets the activity field that all other helpers read.
 */
package eu.jalrevex.internetguard;

import android.Manifest;
import android.app.ActionBar;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OnboardingActivity activity;

    /** Starts the launcher activity as a first launch does and follows its hand-over. */
    private void launch() {
        // No onboarding preference is stored yet, so the launcher finishes itself; its started
        // intent is then passed to OnboardingActivity, as the system would.
        assertTrue(Robolectric.buildActivity(AppActivity.class).setup().get().isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        activity = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
        idle();
    }

    private void idle() {
        // Moves the main looper clock two seconds ahead so that posted and delayed main-thread
        // work runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Button button() {
        return activity.findViewById(R.id.button_continue);
    }

    private void assertActiveDot(int page) {
        LinearLayout dots = activity.findViewById(R.id.dots_layout);
        // There are exactly four dots: the current page's dot uses colorAccent and the others
        // inactive_dot, so on page 2 dot 2 is accent and dots 0, 1 and 3 are inactive.
        assertEquals(4, dots.getChildCount());
        for (int i = 0; i < 4; i++) {
            int color = app.getColor(i == page ? R.color.colorAccent : R.color.inactive_dot);
            assertEquals(color, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
    }

    private void goToLastPage() {
        // Three clicks move from page 0 to page 3, and the pager index and active dot are checked
        // after each click.
        for (int page = 1; page < 4; page++) {
            button().performClick();
            idle();
            assertEquals(page, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
            assertActiveDot(page);
        }
    }

    private void check(int... boxes) {
        for (int box : boxes) {
            ((CheckBox) activity.findViewById(box)).performClick();
        }
    }

    @Test
    public void firstLaunchOpensOnboarding() {
        launch();
        androidx.appcompat.app.ActionBar bar = activity.getSupportActionBar();
        assertEquals(app.getString(R.string.title_welcome), ((TextView) bar.getCustomView()).getText().toString());
        // Both flags are masked so the check proves the custom view is shown and the plain title
        // is off.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions() & (ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE));
        assertActiveDot(0);
        assertEquals(app.getString(R.string.action_next), button().getText().toString());
        assertTrue(button().isEnabled());
    }

    @Test
    public void nextPagesToTheLastPage() {
        launch();
        goToLastPage();
    }

    @Test
    public void lastPageButtonFollowsTheThreeBoxes() {
        launch();
        goToLastPage();
        assertEquals(app.getString(R.string.action_accept_terms), button().getText().toString());
        // On the last page the button reads accept terms and stays disabled until all three boxes
        // are checked; clearing one again disables it.
        assertFalse(button().isEnabled());
        check(R.id.cbPrivacyPolicy, R.id.cbDataDisclosure, R.id.cbVpnService);
        assertTrue(button().isEnabled());
        check(R.id.cbDataDisclosure);
        assertFalse(button().isEnabled());
    }

    @Test
    public void acceptRequestsPermissionWritesPrefsAndOpensHome() {
        launch();
        goToLastPage();
        check(R.id.cbPrivacyPolicy, R.id.cbDataDisclosure, R.id.cbVpnService);
        button().performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(preferences.getBoolean("has_seen_onboarding", false));
        // Reading each key with the default true proves that all six were written as false rather
        // than left absent.
        for (String key : new String[] {"hint_usage", "hint_fairemail", "hint_whitelist", "hint_push", "whitelist_wifi", "whitelist_other"}) {
            assertFalse(key, preferences.getBoolean(key, true));
        }
        assertEquals(AppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptIsRefusedWhileABoxIsClear() {
        launch();
        goToLastPage();
        check(R.id.cbPrivacyPolicy, R.id.cbVpnService);
        // performClick reaches the listener even though the button is disabled.
        button().performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // contains checks that nothing at all was written, not just that the value is false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("has_seen_onboarding"));
    }

    @Test
    public void deniedPermissionWithoutRationaleOpensAppSettings() {
        launch();
        // Calling the callback directly plays the user's answer. A denial when no rationale is to
        // be shown opens the app details settings for this package.
        activity.onRequestPermissionsResult(4, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:eu.jalrevex.internetguard"), settings.getData());
    }

    @Test
    public void otherPermissionResultsStartNothing() {
        launch();
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        // A grant, an empty result array, another request code, and a denial with a rationale to
        // show: none of these may start an activity.
        activity.onRequestPermissionsResult(4, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(4, permissions, new int[0]);
        activity.onRequestPermissionsResult(5, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        activity.onRequestPermissionsResult(4, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
