/*
 * Holds the generated binding and the symptom chooser activity, and passes each list item click
 * unchanged to the activity's onItemClick. The parent, view, position and id arrive as the list
 * gave them, so the activity decides what a pick does.
 */
package app.physiotherapy;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChooseSymptomActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.ChooseSymptomActivity_ViewBinding;

/**
 * Forwards list item clicks from the generated view binding to the activity's onItemClick.
 */
public class SymptomItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseSymptomActivity_ViewBinding binding;
    public final ChooseSymptomActivity activity;

    public SymptomItemClickListener(ChooseSymptomActivity_ViewBinding binding, ChooseSymptomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
