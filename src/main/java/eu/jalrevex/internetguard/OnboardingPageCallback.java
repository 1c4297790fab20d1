package eu.jalrevex.internetguard;

import androidx.viewpager2.widget.ViewPager2;

class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {
    // Updates the dots and the continue button when the page changes
    final OnboardingActivity activity;


    OnboardingPageCallback(OnboardingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        activity.addBottomDots(position);
        activity.updateContinueButton(position);
    }
}
