package eu.jalrevex.internetguard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import eu.jalrevex.internetguard.databinding.MainBinding;

/**
 * Home screen and launcher. Until onboarding has been accepted it hands over to
 * OnboardingActivity, whose consent gate controls entry here.
 */
public class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean("has_seen_onboarding", false)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }

        FirebaseInAppMessaging.getInstance().addClickListener(new MyClickListener());

        MainBinding binding = DataBindingUtil.setContentView(this, R.layout.main);
        // Hint panels that onboarding switched off stay hidden; unset means shown.
        binding.llUsage.setVisibility(preferences.getBoolean("hint_usage", true) ? View.VISIBLE : View.GONE);
        binding.llWhitelist.setVisibility(preferences.getBoolean("hint_whitelist", true) ? View.VISIBLE : View.GONE);
        binding.llPush.setVisibility(preferences.getBoolean("hint_push", true) ? View.VISIBLE : View.GONE);
    }
}
