/*
 * Item-click adapter that forwards every AdapterView click, with its parent, view, position and
 * id, unchanged to ValvoBexActivity.onItemClick; the binding field is only stored.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity_ViewBinding;

public class ValvoBexItemClickListener implements AdapterView.OnItemClickListener {
    public final ValvoBexActivity_ViewBinding binding;
    public final ValvoBexActivity activity;

    public ValvoBexItemClickListener(ValvoBexActivity_ViewBinding binding, ValvoBexActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All four arguments pass through unchanged, so the activity sees the same position and id
        // the list reported.
        activity.onItemClick(parent, view, position, id);
    }
}
