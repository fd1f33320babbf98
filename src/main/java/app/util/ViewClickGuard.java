/*
 * Blocks repeated clicks by disabling a view or adapter view and posting a runnable on that view
 * that re-enables it 500 ms later.
 */
package app.util;

import android.view.View;
import android.widget.AdapterView;

public class ViewClickGuard {

    private static final int DEPRESS_DELAY = 500;

    public static void disableTemporarily(View view) {
        view.setEnabled(false);
        view.postDelayed(new EnableViewRunnable(view), DEPRESS_DELAY);
    }

    public static void disableTemporarily(AdapterView<?> adapterView) {
        adapterView.setEnabled(false);
        adapterView.postDelayed(new EnableAdapterViewRunnable(adapterView), DEPRESS_DELAY);
    }

}
