/*
 * Re-enables the held AdapterView when run; ViewClickGuard posts it after disabling the view to
 * block repeated clicks.
 */
package app.util;

import android.widget.AdapterView;

public final class EnableAdapterViewRunnable implements Runnable {

    public final AdapterView adapterView;

    public EnableAdapterViewRunnable(AdapterView adapterView) {
        this.adapterView = adapterView;
    }

    @Override
    public void run() {
        adapterView.setEnabled(true);
    }

}
