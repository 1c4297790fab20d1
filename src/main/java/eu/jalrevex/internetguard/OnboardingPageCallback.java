package eu.jalrevex.internetguard;

class OnboardingPageCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    // Updates the dots and the continue button when the page changes
    final OnboardingActivity activity;


    OnboardingPageCallback(OnboardingActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        activity.addBottomDots(position);
        activity.updateContinueButton(position);
    }
}
