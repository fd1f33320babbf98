/*
 * Plain AdapterView item listener that passes parent, view, position and id unchanged to the
 * activity's onItemClick; unlike the click listeners beside it, it adds no debouncing of its own,
 * so every item click gets through.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity_ViewBinding;

/**
 * 选择理疗师页面选择后的点击事件的执行逻辑
 */

public class ChoosePhysiotherapistItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePhysiotherapistActivity activity;
    public final ChoosePhysiotherapistActivity_ViewBinding binding;

    public ChoosePhysiotherapistItemClickListener(ChoosePhysiotherapistActivity_ViewBinding binding, ChoosePhysiotherapistActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
