/*
 * Tag click listener for the basic-info activity's TagFlowLayout. onTagClick returns true for
 * every position and does nothing else.
 */
package app.physique;

import android.view.View;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChildPhysiqueTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final ChildPhysiqueTableActivity activity;

    public ChildPhysiqueTagClickListener(ChildPhysiqueTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }
}
