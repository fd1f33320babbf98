/*
 * Item click listener for the message list that passes parent, view, position and id unchanged to
 * MyMessageActivity.onItemClick; unlike the button listeners it is not debounced, and it keeps the
 * view binding given at construction.
 */
package app.mine;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.my.MyMessageActivity;
import com.share.kouxiaoer.ui.main.my.MyMessageActivity_ViewBinding;

public class MyMessageItemClickListener implements AdapterView.OnItemClickListener {

    public final MyMessageActivity_ViewBinding binding;
    public final MyMessageActivity activity;

    public MyMessageItemClickListener(MyMessageActivity_ViewBinding binding, MyMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onItemClick(parent, view, position, id);
    }
}
