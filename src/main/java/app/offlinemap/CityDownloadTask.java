/*
 * Runnable that asks its manager's downloader to fetch one city by name;
 * OfflineMapManager.downloadCity posts one of these per city when the name given is not a city the
 * downloader knows.
 */
package app.offlinemap;

import mapdownload.OfflineDownloadManager;

public class CityDownloadTask implements Runnable {

	public final OfflineMapManager manager;
	public final String cityName;

	public CityDownloadTask(OfflineMapManager manager, String cityName) {
		this.manager = manager;
		this.cityName = cityName;
	}

	public void run() {
		OfflineDownloadManager downloader = manager.downloader;
		downloader.downloadByCityName(this.cityName);
	}
}
