/*
 * Debounced click listener that hands each click accepted by the Butterknife base class, along
 * with the clicked view, to the fragment's onClick.
 */
package app.appointment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.HomeFragment_ViewBinding;

public class HomeTabClickListener extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeTabClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
