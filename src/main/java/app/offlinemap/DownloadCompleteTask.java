/*
 * Main-thread Runnable, posted by ManagerListener.onDownloadComplete, that reports one task to the
 * manager's ProgressListener.onProgress.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.bf;

public class DownloadCompleteTask implements Runnable {
	public final ManagerListener listener;
	public final bf task;

	public DownloadCompleteTask(ManagerListener listener, bf task) {
		this.listener = listener;
		this.task = task;
	}

	public void run() {
		try {
			// The listener is read when this runs rather than when it was posted, so a listener
			// cleared in between ends in the catch, which prints the throwable and swallows it.
			OfflineMapManager.ProgressListener localDownloadProgressListener = OfflineMapManager.getListener(listener.manager);
			int state = task.w().b();
			int task_status = task.u();
			String task_name = task.n();
			localDownloadProgressListener.onProgress(state, task_status, task_name);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
