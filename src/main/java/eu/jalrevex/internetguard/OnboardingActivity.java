/*
 * Runs a first-launch walkthrough of swipeable pages and only lets the user leave it once three
 * consent checkboxes are ticked. A ViewPager2 gets one fragment per layout from the adapter. On
 * each page change the callback redraws the dot indicator and relabels the continue button. The
 * button advances one page, and on the last page it finishes onboarding only when the terms are
 * accepted. The consent fragment reports checkbox changes back through setTermsAccepted. Finishing
 * asks for notification permission where needed, records the onboarding flag and hint defaults in
 * shared preferences, and opens the main screen.
 */
package eu.jalrevex.internetguard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

public class OnboardingActivity extends AppCompatActivity {

    private ViewPager2 viewPager;
    private LinearLayout dotsLayout;
    private Button continueButton;
    private OnboardingPagerAdapter pagerAdapter;
    /**
     * Layout ids, shown in array order; package-private because the adapter reads it for page
     * count and content, so it must be filled before the adapter is set.
     */
    int[] layouts;
    ViewPager2.OnPageChangeCallback pageChangeCallback = new OnboardingPageCallback(this);

    /**
     * Last state reported by the consent fragment; while true, isLastPageAccepted answers without
     * looking at the checkboxes.
     */
    private boolean termsAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);

        // Setup Custom Toolbar Title
        LayoutInflater inflater = LayoutInflater.from(this);
        View customTitleView = inflater.inflate(R.layout.toolbar_title, null);
        TextView toolbarTitle = customTitleView.findViewById(R.id.toolbar_title_text);
        toolbarTitle.setText(R.string.title_welcome);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        getSupportActionBar().setCustomView(customTitleView, params);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);

        // Hide the default title so only the custom view is shown
        getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.dots_layout);
        continueButton = findViewById(R.id.button_continue);

        layouts = new int[] {
                R.layout.onboarding_page1_content,
                R.layout.onboarding_page3_content,
                R.layout.onboarding_page2_content,
                R.layout.onboarding_page4_content
        };

        // Initialize the adapter
        pagerAdapter = new OnboardingPagerAdapter(this, getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);

        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Draws the indicator and button for the starting page up front.
        addBottomDots(0);
        updateContinueButton(0);

        continueButton.setOnClickListener(v -> {
            // Next index: with 4 layouts, a tap on index 1 moves to 2, while a tap on index 3
            // gives 4, equal to the length, so that tap only finishes onboarding when the terms
            // are accepted.
            int current = viewPager.getCurrentItem() + 1;
            if (current < layouts.length) {

                viewPager.setCurrentItem(current);
            } else if (current == layouts.length) {

                if (isLastPageAccepted()) {
                    launchHomeScreen();
                }
            }
        });
    }

    /**
     * Rebuilds the indicator on every call: one bullet TextView per layout, all inactive, then the
     * current one recolored; currentPage must lie in 0 to length-1 or the array index throws.
     */
    final void addBottomDots(int currentPage) {
        TextView[] dots = new TextView[layouts.length];
        int colorsActive = getResources().getColor(R.color.colorAccent);
        int colorsInactive = getResources().getColor(R.color.inactive_dot);

        // Clears the previous bullets so repeated calls don't keep appending.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText("•");
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive);
        }
    }

    /**
     * On the last page the button becomes the accept action and stays disabled until
     * isLastPageAccepted holds; every other page gets an enabled next button.
     */
    final void updateContinueButton(int currentPage) {
        if (currentPage == layouts.length - 1) {
            continueButton.setText(getString(R.string.action_accept_terms));
            continueButton.setEnabled(isLastPageAccepted());
        } else {
            continueButton.setText(getString(R.string.action_next));
            continueButton.setEnabled(true);
        }
    }

    /**
     * Checks the cached flag first, then falls back to asking the current page's fragment
     * directly.
     */
    private boolean isLastPageAccepted() {

        if (termsAccepted) {
            return true;
        }

        // FragmentStateAdapter tags each fragment it adds as f plus its item id, which by default
        // is the position, so this finds the current page's fragment; on pages without checkboxes
        // its fields are null and the check returns false.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("f" + viewPager.getCurrentItem());
        if (fragment instanceof OnboardingFragment) {
            return ((OnboardingFragment) fragment).areAllCheckboxesChecked();
        }
        return false;
    }

    private void launchHomeScreen() {

        // POST_NOTIFICATIONS is a runtime permission only from API 33; the request returns at
        // once, so the steps below run without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 4);
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Log.i("OnboardingActivity", "Setting has_seen_onboarding to true");
        // This flag records that onboarding was completed; apply writes to disk asynchronously but
        // updates the in-memory values at once, so the log below already reads true.
        preferences.edit().putBoolean("has_seen_onboarding", true).apply();

        preferences.edit().putBoolean("hint_usage", false).apply();
        preferences.edit().putBoolean("hint_fairemail", false).apply();
        preferences.edit().putBoolean("hint_whitelist", false).apply();
        preferences.edit().putBoolean("hint_push", false).apply();

        preferences.edit().putBoolean("whitelist_wifi", false).apply();
        preferences.edit().putBoolean("whitelist_other", false).apply();

        Log.i("OnboardingActivity", "has_seen_onboarding after commit: " + preferences.getBoolean("has_seen_onboarding", false));


        Intent intent = new Intent(OnboardingActivity.this, AppActivity.class);
        startActivity(intent);
        // Finishing removes onboarding from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 matches the notification request in launchHomeScreen.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // After a denial, no rationale means the system dialog will not be shown again, so
                // the user is sent to this app's details page in system settings instead; a denial
                // that still allows a rationale does nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {

                    try {
                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(settingsIntent);
                    } catch (Throwable ex) {
                        Log.e("IGuard.Onboarding", ex + "\n" + ex.getStackTrace());
                    }
                }
            }
        }

    }

    /**
     * Called by the consent fragment whenever a checkbox changes; the button is refreshed only
     * while the last page is visible, because the page-change callback refreshes it when that page
     * is reached.
     */
    public void setTermsAccepted(boolean accepted) {
        this.termsAccepted = accepted;

        if (viewPager != null && viewPager.getCurrentItem() == layouts.length - 1) {
            updateContinueButton(viewPager.getCurrentItem());
        }
    }

    /**
     * One onboarding page whose layout id comes from its arguments; only the consent layout wires
     * the three checkboxes and reports them to the hosting activity.
     */
    public static class OnboardingFragment extends Fragment {

        private CheckBox cbPrivacyPolicy;
        private CheckBox cbDataDisclosure;
        private CheckBox cbVpnService;
        private OnboardingActivity parentActivity;

        /**
         * Keeping the layout id in the arguments bundle lets the fragment manager recreate the
         * fragment with the same page.
         */
        public static OnboardingFragment newInstance(int layoutResId) {
            OnboardingFragment fragment = new OnboardingFragment();
            Bundle args = new Bundle();
            args.putInt("layout_res_id", layoutResId);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * True only when all three boxes exist and are ticked; the fields stay null until the
         * consent layout's view is created, so any other page returns false.
         */
        public boolean areAllCheckboxesChecked() {
            return cbPrivacyPolicy != null && cbPrivacyPolicy.isChecked() &&
                    cbDataDisclosure != null && cbDataDisclosure.isChecked() &&
                    cbVpnService != null && cbVpnService.isChecked();
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Stays null if the host is some other activity, and then checkbox changes are not
            // reported.
            if (context instanceof OnboardingActivity) {
                parentActivity = (OnboardingActivity) context;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = null;
            // Without arguments no view is inflated and null is returned.
            if (getArguments() != null) {
                int layoutResId = getArguments().getInt("layout_res_id");
                rootView = inflater.inflate(layoutResId, container, false);


                // Only the fourth page's layout carries the consent checkboxes.
                if (layoutResId == R.layout.onboarding_page4_content) {
                    cbPrivacyPolicy = rootView.findViewById(R.id.cbPrivacyPolicy);
                    // Lets links inside the privacy policy label be tapped.
                    cbPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                    cbDataDisclosure = rootView.findViewById(R.id.cbDataDisclosure);
                    cbVpnService = rootView.findViewById(R.id.cbVpnService);

                    CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {

                        // Every change re-evaluates all three boxes, so unticking any one of them
                        // reports false.
                        boolean currentlyChecked = areAllCheckboxesChecked();
                        if (parentActivity != null) {
                            parentActivity.setTermsAccepted(currentlyChecked);
                        }
                    };

                    cbPrivacyPolicy.setOnCheckedChangeListener(listener);
                    cbDataDisclosure.setOnCheckedChangeListener(listener);
                    cbVpnService.setOnCheckedChangeListener(listener);


                    // Pushes the current state right away so the activity's flag matches this view
                    // before any box is toggled.
                    if (parentActivity != null) {
                        parentActivity.setTermsAccepted(areAllCheckboxesChecked());
                    }
                }

            }
            return rootView;
        }
    }
}
