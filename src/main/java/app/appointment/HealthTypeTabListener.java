package app.appointment;

import android.support.design.widget.TabLayout;

import com.share.kouxiaoer.entity.resp.main.home.HealthHeadlinesType;
import com.share.kouxiaoer.ui.main.HomeFragment;

public class HealthTypeTabListener implements TabLayout.c_2 {

    public final HomeFragment fragment;

    public HealthTypeTabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 f) {

    }

    @Override
    public void b(TabLayout.f_2 f) {

    }

    /**
     * Loads headlines with fixed arguments 1 and 3 for the type at index f.c(); that index must
     * exist in the type list.
     */
    @Override
    public void c(TabLayout.f_2 f) {
        fragment.getPresenter().loadHealthHeadlines(fragment.getContext(),1,3,((HealthHeadlinesType) HomeFragment.getHeadlineTypes(fragment).get(f.c())).getId());
    }
}
