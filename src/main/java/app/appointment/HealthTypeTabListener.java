package app.appointment;

import android.support.design.widget.TabLayout;

import com.share.kouxiaoer.ui.main.HomeFragment;

public class HealthTypeTabListener implements TabLayout.OnTabSelectedListener {

    public final HomeFragment fragment;

    public HealthTypeTabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Loads headlines with fixed arguments 1 and 3 for the type at index tab.getPosition(); that index must
     * exist in the type list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.getPresenter().loadHealthHeadlines(fragment.getContext(),1,3,HomeFragment.getHeadlineTypes(fragment).get(tab.getPosition()).getId());
    }
}
