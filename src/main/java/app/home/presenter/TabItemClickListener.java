package app.home.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.HealthHeadlinesActivity;

/**
 * A category picked in the popup grid is shown in the pager and the popup closes.
 */
public class TabItemClickListener implements AdapterView.OnItemClickListener {
    public final HealthHeadlinesActivity activity;

    public TabItemClickListener(HealthHeadlinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.viewpager.setCurrentItem(position);
        HealthHeadlinesActivity.selectTab(activity, position);
        activity.tabAdapter.notifyDataSetChanged();
        HealthHeadlinesActivity.getPopupWindow(activity).dismiss();
    }
}
