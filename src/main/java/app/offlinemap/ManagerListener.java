/*
 * Bridges OfflineDownloadManager callbacks to the app's listeners by wrapping each event in a task
 * and posting it to the manager's main Handler, so listener methods run on the main looper.
 */
package app.offlinemap;

import android.os.Handler;

import mapdownload.OfflineDownloadManager;

import com.amap.api.mapcore.util.bf;

public class ManagerListener implements OfflineDownloadManager.DownloadListener {
	public final OfflineMapManager manager;

	public ManagerListener(OfflineMapManager manager) {
		this.manager = manager;
	}

	@Override
	public void onDownloadComplete(bf task) {
		OfflineMapManager.ProgressListener localDownloadProgressListener = OfflineMapManager.getListener(manager);
		// Nothing is posted when the progress listener is null, as after clearListener or destroy,
		// or when the task is null.
		if (localDownloadProgressListener != null && task != null) {
			Handler mainHandler = OfflineMapManager.getMainHandler(manager);
			DownloadCompleteTask completeTask = new DownloadCompleteTask(this, task);
			mainHandler.post(completeTask);
		}
	}

	@Override
	public void onDownloadUpdate(bf task) {
		OfflineMapManager.ProgressListener localDownloaProgressListener = OfflineMapManager.getListener(manager);
		// Same guard as onDownloadComplete, but the posted task reports a city result instead of
		// progress.
		if (localDownloaProgressListener != null && task != null) {
			Handler mainHandler = OfflineMapManager.getMainHandler(manager);
			DownloadStatusTask statusTask = new DownloadStatusTask(this, task);
			mainHandler.post(statusTask);
		}
	}

	@Override
	public void onManagerReady() {
		OfflineMapManager.ReadyListener localLoadOfflineMapListener = OfflineMapManager.getReadyListener(manager);
		// Only the ready listener is checked here, and clearListener does not clear it.
		if (localLoadOfflineMapListener != null) {
			Handler mainHandler = OfflineMapManager.getMainHandler(manager);
			ManagerReadyTask readyTask = new ManagerReadyTask(this);
			mainHandler.post(readyTask);
		}
	}
}
