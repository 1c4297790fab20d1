package eu.jalrevex.internetguard;

import androidx.fragment.app.E_2;
import androidx.fragment.app.l0_2;
import androidx.lifecycle.p_2;
import androidx.viewpager2.adapter.j_2;

/**
 * The page count follows layouts, and each position indexes that array. Layouts must be set before
 * this adapter is attached.
 */
class OnboardingPagerAdapter extends j_2 {
    final OnboardingActivity activity;


    public OnboardingPagerAdapter(OnboardingActivity activity, l0_2 fragmentManager, p_2 lifecycle) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @Override
    public E_2 createFragment(int position) {
        return OnboardingActivity.OnboardingFragment.newInstance(activity.layouts[position]);
    }

    @Override
    public int getItemCount() {
        return activity.layouts.length;
    }
}
