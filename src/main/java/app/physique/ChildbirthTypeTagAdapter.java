/*
 * Builds one TextView per childbirth-type string for the table activity's flow layout, inflating
 * the shared flow tag layout with the activity as the inflater context.
 */
package app.physique;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tag adapter for the table activity's childbirth-type flow layout, one TextView per type.
 */
public class ChildbirthTypeTagAdapter extends TagAdapter<String> {
    public final ChildPhysiqueTableActivity activity;

    public ChildbirthTypeTagAdapter(ChildPhysiqueTableActivity activity, List<String> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String tag) {
        // The root of list_item_flow_tag must be a TextView or this cast throws; with a null
        // parent its layout params are not applied at inflation.
        TextView text = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_item_flow_tag, null);
        text.setText(tag);
        return text;
    }
}
