/*
 * Launches AppActivity as if onboarding were finished and checks two things. The home screen must
 * show the main layout with only the hint panels left switched on. The click listener that
 * onCreate registers on FirebaseInAppMessaging must log each tapped action's URL. The @Before
 * method writes the preferences before the activity is built, because onCreate reads them.
 */
package eu.jalrevex.internetguard;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import eu.jalrevex.internetguard.databinding.MainBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppActivity activity;

    @Before
    public void launchAfterOnboarding() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("has_seen_onboarding", true)
                .putBoolean("hint_usage", false)
                .putBoolean("hint_push", false)
                .commit();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void homeShowsMainLayoutWithHintsSwitchedOffHidden() {
        // No started activity means the launcher did not hand over to onboarding.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The first child of the content frame is the root that setContentView inflated, and
        // DataBindingUtil recovers its binding from it.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MainBinding binding = DataBindingUtil.getBinding(root);
        assertNotNull(binding.adView);
        assertNotNull(binding.fab);
        assertEquals(View.GONE, binding.llUsage.getVisibility());
        assertEquals(View.GONE, binding.llPush.getVisibility());
        assertEquals(View.VISIBLE, binding.llWhitelist.getVisibility());
    }

    @Test
    public void inAppMessageClickIsLogged() {
        String url = "https://example.org/offer";
        FirebaseInAppMessaging.getInstance().tapAction(new InAppMessage(Collections.emptyMap()), new Action(url));
        // anyMatch tolerates other lines under the same tag; the expected message is "URL= "
        // followed by the action's URL.
        assertTrue(ShadowLog.getLogsForTag("iG.FInApp").stream().anyMatch(log -> log.msg.equals("URL= " + url)));
        FirebaseInAppMessaging.getInstance().tapAction(new InAppMessage(Collections.emptyMap()), new Action(null));
        // A null URL appears in the log as the text "null", since it is joined into the string.
        assertTrue(ShadowLog.getLogsForTag("iG.FInApp").stream().anyMatch(log -> log.msg.equals("URL= null")));
    }
}
