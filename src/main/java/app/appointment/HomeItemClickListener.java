/*
 * Hands every item click on its adapter view to the fragment's onItemClick, passing parent,
 * clicked view, position and row id through untouched. The fragment is the only object called.
 */
package app.appointment;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.HomeFragment_ViewBinding;

public class HomeItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.onItemClick(adapterView, view, i, l);
    }
}
