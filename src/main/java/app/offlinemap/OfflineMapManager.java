/*
 * Drives offline map downloads: it owns the download manager and its province data, and relays
 * their events, through ManagerListener and the static getters, to a ProgressListener and a
 * ReadyListener that run on the main looper. downloadCity either downloads a known city directly
 * or posts one CityDownloadTask per city of a matching province; destroy stops the downloader,
 * drops the progress listener and empties both Handlers.
 */
package app.offlinemap;

import mapdownload.OfflineDownloadManager;
import mapdownload.ProvinceDataStore;
import mapdownload.SdkContextHolder;

import android.content.Context;
import android.os.Handler;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.ArrayList;

public final class OfflineMapManager {
	public ProgressListener listener;
	public ReadyListener readyListener;
	public Context context;
	public Handler taskHandler;
	public Handler mainHandler;
	public OfflineDownloadManager downloader;
	public ProvinceDataStore mapData;

	public OfflineMapManager(Context context, ProgressListener progressListener) {
		this.listener = progressListener;

		// Only the application context is stored, so the manager holds no Activity; both Handlers
		// use the main looper, so everything posted to them runs there in order.
		this.context = context.getApplicationContext();
		this.mainHandler = new Handler(this.context.getMainLooper());
		this.taskHandler = new Handler(this.context.getMainLooper());

		initDownloader(context);
		SdkContextHolder installedManager = SdkContextHolder.getInstance();
		installedManager.setContext(this.context);
	}

	public static ProgressListener getListener(OfflineMapManager manager) {
		return manager.listener;
	}

	public static Handler getMainHandler(OfflineMapManager manager) {
		return manager.mainHandler;
	}

	public static ReadyListener getReadyListener(OfflineMapManager manager) {
		return manager.readyListener;
	}

	public void onResume() {
	}

	public void pauseAll() {
		this.downloader.pause();
	}

	public final void initDownloader(Context context) {
		this.context = context.getApplicationContext();

		// The static flag is cleared before getInstance is called; if init throws, the error is
		// only printed and mapData keeps its previous value, which is null on first construction.
		OfflineDownloadManager.initialized = false;
		this.downloader = OfflineDownloadManager.getInstance(this.context);
		this.downloader.setDownloadListener(new ManagerListener(this));
		try {
			this.downloader.init();
			this.mapData = this.downloader.provinceData;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void downloadCity(String cityName) {
		try {
			// Example: a name the downloader knows goes straight to downloadByCityName; any other
			// name is looked up in mapData, and a province with three cities posts three
			// CityDownloadTasks to taskHandler.
			boolean blnMapName = this.downloader.hasCity(cityName);
			if (blnMapName) {
				this.downloader.downloadByCityName(cityName);
			} else {
				OfflineMapProvince province = this.mapData.getProvince(cityName);
				// A missing province or a null city list reports failure with a fixed no-such-city
				// message and returns.
				if ((province == null) || (province.e() == null)) {
					if (this.listener != null) {
						this.listener.onCityResult(false, cityName,"没有该城市");
					}
					return;
				}
				for (OfflineMapCity element : province.e()) {
					String name = element.n();
					this.taskHandler.post(new CityDownloadTask(this, name));
				}

			}
		} catch (Throwable e) {
			// The failure status is String.valueOf of the message, so a throwable with no message
			// is reported with the text null.
			e.printStackTrace();
			if (this.listener != null) {
				this.listener.onCityResult(false, cityName, String.valueOf(e.getMessage()));
			}
		}
	}

	public ArrayList<OfflineMapProvince> getProvinces() {
		return this.mapData.getProvinceList();
	}

	public void deleteCity(String cityName) throws AMapException {
		try {
			this.downloader.remove(cityName);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void clearListener() {
		this.listener = null;
	}


	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	/**
	 * The progress listener is cleared before the queues are emptied, so ManagerListener stops
	 * posting progress; removeCallbacksAndMessages(null) drops every pending task on each Handler.
	 */
	public void destroy() {
		try {
			if (this.downloader != null) {
				this.downloader.destroy();
			}
			clearListener();

			if (this.mainHandler != null) {
				this.mainHandler.removeCallbacksAndMessages(null);
			}
			this.mainHandler = null;

			if (this.taskHandler != null) {
				this.taskHandler.removeCallbacksAndMessages(null);
			}
			this.taskHandler = null;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static abstract interface ReadyListener {
		public abstract void onReady();
	}

	public static abstract interface ProgressListener {
		public abstract void onProgress(int state, int progress, String cityName);
		public abstract void onCityResult(boolean isComplete, String cityName,String status);
	}
}
