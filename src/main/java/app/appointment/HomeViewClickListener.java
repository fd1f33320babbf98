/*
 * Debounced click listener that sends each click passed by the Butterknife base class to the
 * fragment's onClick with the clicked view. Like the action and tab listeners, it keeps both the
 * binding and the fragment.
 */
package app.appointment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.HomeFragment_ViewBinding;

public class HomeViewClickListener extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeViewClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
