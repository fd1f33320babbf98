/*
 * Selection listener for a TagFlowLayout on the basic-info activity; it receives the set of
 * selected tag positions and takes no action on it.
 */
package app.physique;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class ChildPhysiqueTagChangeListener implements TagFlowLayout.OnSelectListener {

    public final ChildPhysiqueTableActivity activity;

    public ChildPhysiqueTagChangeListener(ChildPhysiqueTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> set) {
    }
}
