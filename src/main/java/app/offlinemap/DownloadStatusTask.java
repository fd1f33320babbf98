/*
 * Main-thread Runnable, posted by ManagerListener.onDownloadUpdate, that reports a per-city result
 * to ProgressListener.onCityResult, passing an empty status string in both branches.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.bf;

public class DownloadStatusTask implements Runnable {
	public final ManagerListener listener;
	public final bf task;

	public DownloadStatusTask(ManagerListener listener, bf task) {
		this.listener = listener;
		this.task = task;
	}

	public void run() {
		try {
			bf task = this.task;
			// Success is true only when task.w() equals the task's own field a; either way the
			// task's n() value is passed as the city name, and any throwable is printed.
			if (task.w().equals(task.a)) {
				OfflineMapManager.ProgressListener localProgressListener = OfflineMapManager.getListener(this.listener.manager);
				String task_name = task.n();
				localProgressListener.onCityResult(true, task_name, "");
			} else {
				OfflineMapManager.ProgressListener localProgressListener = OfflineMapManager.getListener(this.listener.manager);

				String task_name = task.n();
				localProgressListener.onCityResult(false, task_name, "");
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
