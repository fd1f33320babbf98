/*
 * Relays item clicks from its adapter view to the fragment's onItemClick unchanged: parent,
 * clicked view, position and row id. The binding is stored next to the fragment, but only the
 * fragment is called.
 */
package app.appointment;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.HomeFragment_ViewBinding;

public class HomeHeaderItemClickListener implements AdapterView.OnItemClickListener {

    public final HomeFragment_ViewBinding binding;
    public final HomeFragment fragment;

    public HomeHeaderItemClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.onItemClick(adapterView, view, i, l);
    }
}
