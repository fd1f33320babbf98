/*
 * Binds a VerticalTabLayout to a list of fragments held in a FragmentHost. A listener registered
 * at construction calls showSelectedFragment on each tab selection. In one transaction, that
 * method adds missing fragments to the container, shows the selected fragment and hides the rest.
 * release removes every fragment and unregisters the listener, leaving the fields null, so the
 * instance must not be used afterwards.
 */
package app.tabs;

import app.fragment.FragmentHost;
import app.fragment.FragmentTransactionHelper;

import android.support.v4.app.Fragment;

import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class TabFragmentSwitcher {

    public FragmentHost host;

    public List<Fragment> fragments;
    public VerticalTabLayout tabLayout;

    public int containerId;
    public VerticalTabLayout.OnTabSelectedListener tabListener;

    public TabFragmentSwitcher(FragmentHost host, int containerId,
                               List<Fragment> fragments, VerticalTabLayout tabLayout) {
        this(host, fragments, tabLayout);
        // containerId is set before the first showSelectedFragment so that fragments can be added;
        // the three-argument constructor leaves it 0, and then nothing is ever added.
        this.containerId = containerId;
        showSelectedFragment();
    }

    public TabFragmentSwitcher(FragmentHost host,
                               List<Fragment> fragments, VerticalTabLayout tabLayout) {
        this.host = host;
        this.fragments = fragments;
        this.tabLayout = tabLayout;
        tabListener = new TabSelectionListener();
        this.tabLayout.addOnTabSelectedListener(tabListener);
    }

    public void release() {
        FragmentTransactionHelper fragmentTransactionHelper = host.beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransactionHelper.remove(fragment);
        }
        fragmentTransactionHelper.commit();
        host.executePendingTransactions();
        host = null;
        fragments = null;
        // The listener is removed before tabLayout is nulled, because the removal goes through the
        // layout.
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabListener = null;
        tabLayout  = null;
    }

    private class TabSelectionListener implements VerticalTabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabView tabView, int i) {
            showSelectedFragment();
        }

        @Override
        public void onTabReselected(TabView tabView, int i) {

        }
    }

    public void showSelectedFragment() {

        FragmentTransactionHelper fragmentTransactionHelper = host.beginTransaction();
        // With 3 fragments and tabPosition 5, index 2 is shown; a negative position matches no
        // index, so every fragment is hidden.
        int tabPosition = tabLayout.getSelectedTabPosition();
        List<Fragment> errorShownFragments = host.getFragments();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            // Fragments the host already lists are not added again, and nothing is added without a
            // container id.
            if (errorShownFragments == null || !errorShownFragments.contains(fragment)) {
                if (0 != containerId) {
                    fragmentTransactionHelper.add(containerId, fragment);
                }
            }

            // Show the selected tab's fragment, or the last one if the selection is out of range
            if (fragments.size() > tabPosition && i == tabPosition || (fragments.size() <= tabPosition && i == fragments.size() - 1)) {
                fragmentTransactionHelper.show(fragment);
            } else {
                fragmentTransactionHelper.hide(fragment);
            }
        }

        fragmentTransactionHelper.commit();
        host.executePendingTransactions();
    }

}
