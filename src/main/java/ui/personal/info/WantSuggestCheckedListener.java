/*
 * Forwards check-state changes on a MyWantSuggestActivity compound button to the activity's
 * onCheckedChanged.
 */
package ui.personal.info;

import android.widget.CompoundButton;

import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity_ViewBinding;

public class WantSuggestCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MyWantSuggestActivity activity;
    public final MyWantSuggestActivity_ViewBinding binding;

    public WantSuggestCheckedListener(MyWantSuggestActivity_ViewBinding binding, MyWantSuggestActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onCheckedChanged(buttonView, isChecked);
    }
}
