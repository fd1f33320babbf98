/*
 * Re-enables the held View when run, undoing ViewClickGuard's temporary disable.
 */
package app.util;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }

}
