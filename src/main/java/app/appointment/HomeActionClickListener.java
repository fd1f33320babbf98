/*
 * Butterknife debouncing click listener that passes each click it lets through to the fragment's
 * onClick, along with the clicked view. The debouncing base drops taps that follow each other too
 * quickly.
 */
package app.appointment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.HomeFragment_ViewBinding;

public class HomeActionClickListener extends DebouncingOnClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeActionClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
