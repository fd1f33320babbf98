/*
 * Feeds Android service binding events into AlipayServiceHelper. On connection the binder is
 * wrapped as IAlixPay, stored on the helper, and one thread waiting on the helper's lock is woken.
 * On disconnection the stored interface is cleared.
 */
package app.util2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public class AlipayServiceConnection implements ServiceConnection {
    public final AlipayServiceHelper owner;

    public AlipayServiceConnection(AlipayServiceHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // notify needs this monitor to be held, and storing the value inside the block lets the
        // woken waiter see it.
        synchronized (AlipayServiceHelper.getLock(this.owner)) {
            AlipayServiceHelper.setAlixPay(this.owner, IAlixPay.Stub.asInterface(service));
            AlipayServiceHelper.getLock(this.owner).notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        AlipayServiceHelper.setAlixPay(this.owner, null);
    }
}
