/*
 * Passes each list item click from the generated binding to the fragment's onItemClick, with all
 * four arguments unchanged.
 */
package app.home.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.ui.main.home.HealthHeadlinesContentFragment;
import com.share.kouxiaoer.ui.main.home.HealthHeadlinesContentFragment_ViewBinding;

/**
 * Passes each headline click straight to the fragment's onItemClick.
 */
public class HeadlinesItemClickListener implements AdapterView.OnItemClickListener {
    public final HealthHeadlinesContentFragment_ViewBinding binding;
    public final HealthHeadlinesContentFragment fragment;

    public HeadlinesItemClickListener(HealthHeadlinesContentFragment_ViewBinding binding, HealthHeadlinesContentFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The binding reference is kept but not used; only the fragment receives the click.
        fragment.onItemClick(parent, view, position, id);
    }
}
