/*
 * Item click listener for the sign record list that passes parent, view, position and id unchanged
 * to SignRecordActivity.onItemClick; it is not debounced, and it keeps the view binding given at
 * construction.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.SignRecordActivity;
import com.share.kouxiaoer.ui.main.my.SignRecordActivity_ViewBinding;

public class SignRecordItemClickListener implements AdapterView.OnItemClickListener {

    public final SignRecordActivity_ViewBinding binding;
    public final SignRecordActivity activity;

    public SignRecordItemClickListener(SignRecordActivity_ViewBinding binding, SignRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onItemClick(parent, view, position, id);
    }
}
