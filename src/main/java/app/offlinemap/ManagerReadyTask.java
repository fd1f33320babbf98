/*
 * Main-thread Runnable that calls the manager's ReadyListener.onReady, reading the listener at run
 * time and printing any throwable instead of rethrowing it.
 */
package app.offlinemap;

public class ManagerReadyTask implements Runnable {
	public final ManagerListener listener;

	public ManagerReadyTask(ManagerListener listener) {
		this.listener = listener;
	}

	public void run() {
		try {
			OfflineMapManager.ReadyListener localLoadListener = OfflineMapManager.getReadyListener(listener.manager);
			localLoadListener.onReady();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
