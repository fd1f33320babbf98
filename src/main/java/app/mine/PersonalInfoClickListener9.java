/*
 * Debounced click handler for PersonalInfoActivity: butterknife's DebouncingOnClickListener drops
 * repeat clicks that arrive before it re-enables itself, and each accepted click goes to the
 * activity; the binding field is only stored.
 */
package app.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;
import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity_ViewBinding;

public class PersonalInfoClickListener9 extends DebouncingOnClickListener {
    public final PersonalInfoActivity_ViewBinding binding;
    public final PersonalInfoActivity activity;

    public PersonalInfoClickListener9(PersonalInfoActivity_ViewBinding binding, PersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view passes through unchanged, so the activity can tell which bound view
        // fired.
        activity.onClick(view);
    }
}
