/*
 * Supplies the onboarding pager with one fragment per entry in the activity's layouts array,
 * reading that array on each call so that the page count and the layout shown at each position
 * always match it.
 */
package eu.jalrevex.internetguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

class OnboardingPagerAdapter extends FragmentStateAdapter {
    final OnboardingActivity activity;


    public OnboardingPagerAdapter(OnboardingActivity activity, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        return OnboardingActivity.OnboardingFragment.newInstance(activity.layouts[position]);
    }

    @Override
    public int getItemCount() {
        return activity.layouts.length;
    }
}
