/*
 * Drag callback for an AppBarLayout behavior. It lets the bar be dragged in every case, and it
 * holds the runnable that installed it.
 */
package app.home.presenter;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;

public class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
    public final AppBarScrollRunnable scrollRunnable;

    public AppBarDragCallback(AppBarScrollRunnable scrollRunnable) {
        this.scrollRunnable = scrollRunnable;
    }

    @Override
    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        // Returning true lets the behavior accept a drag started on the app bar itself.
        return true;
    }
}
