/*
 * Tag adapter for a FlowLayout on the basic-info activity. It builds one TextView per position
 * from list_item_flow_tag.
 */
package app.physique;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableActivity;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;

public class ChildPhysiqueTagAdapter extends TagAdapter<String> {

    public final ChildPhysiqueTableActivity activity;

    public ChildPhysiqueTagAdapter(ChildPhysiqueTableActivity activity, List<String> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String tag) {
        // A new TextView is inflated for every position, and no views are reused.
        TextView text = (TextView) LayoutInflater.from(activity).inflate(R.layout.list_item_flow_tag, null);
        // The text comes from the activity's getGestationalAges list rather than the tag argument,
        // so that list must line up by position with the list given to the constructor.
        text.setText(ChildPhysiqueTableActivity.getGestationalAges(activity).get(position));
        return text;
    }
}
