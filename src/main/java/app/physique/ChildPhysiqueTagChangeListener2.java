/*
 * Second selection listener for a TagFlowLayout on the basic-info activity; like the first, it
 * receives the selected positions and takes no action.
 */
package app.physique;

import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class ChildPhysiqueTagChangeListener2 implements TagFlowLayout.OnSelectListener {

    public final ChildPhysiqueTableActivity activity;

    public ChildPhysiqueTagChangeListener2(ChildPhysiqueTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> set) {
    }
}
