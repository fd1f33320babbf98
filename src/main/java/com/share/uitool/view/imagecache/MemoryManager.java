/*
 * Process-wide singleton that holds a lazily created fixed pool of five threads, one shared
 * ImageCache and a list of low-memory listeners. Listeners are held through weak references, so
 * registering does not keep them alive. lowMemory calls each live listener in registration order
 * and removes entries whose referent has been collected.
 */
package com.share.uitool.view.imagecache;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MemoryManager {
	private static final int CORE_POOL_SIZE = 5;
	private static MemoryManager instance = new MemoryManager();
	private ExecutorService mExecutorService;
	private ImageCache mImageCache;
	private ArrayList<WeakReference<OnLowMemoryListener>> mLowMemoryListeners = new ArrayList<WeakReference<OnLowMemoryListener>>();

	public synchronized static MemoryManager getInstance() {
		if (instance == null) {
			instance = new MemoryManager();
		}
		return instance;
	}

	private MemoryManager() {
	}

	public ExecutorService getExecutor(Context context) {
		if (mExecutorService == null) {
			mExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE, sThreadFactory);
		}

		return mExecutorService;
	}

	/**
	 * Synchronized so that concurrent first calls build a single ImageCache; the ImageCache
	 * constructor registers itself as a listener here.
	 */
	public synchronized ImageCache getImageCache(Context context) {
		if (mImageCache == null) {
			mImageCache = new ImageCache(context);
		}
		return mImageCache;
	}

	/**
	 * Duplicates are not checked, so registering twice adds two entries and makes lowMemory call
	 * the listener twice.
	 */
	public void registerOnLowMemoryListener(OnLowMemoryListener listener) {
		if (listener != null) {
			mLowMemoryListeners.add(new WeakReference<OnLowMemoryListener>(listener));
		}
	}

	public void unregisterOnLowMemoryListener(OnLowMemoryListener listener) {
		if (listener != null) {
			int i = 0;
			// The index advances only when nothing was removed, because a removal shifts later
			// entries down. Every entry for the listener is removed, along with any cleared
			// references.
			while (i < mLowMemoryListeners.size()) {
				final OnLowMemoryListener l = mLowMemoryListeners.get(i).get();

				if (l == null || l == listener) {
					mLowMemoryListeners.remove(i);
				} else {
					i++;
				}
			}
		}
	}

	public void lowMemory() {
		int i = 0;
		while (i < mLowMemoryListeners.size()) {
			final OnLowMemoryListener listener = mLowMemoryListeners.get(i).get();
			// drop listeners that have been garbage collected
			if (listener == null) {
				mLowMemoryListeners.remove(i);
			} else {
				listener.onLowMemoryReceived();
				i++;
			}
		}
	}

	/**
	 * Threads are named with a counter starting at 1; AtomicInteger keeps the numbers distinct
	 * when threads are created concurrently.
	 */
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "GreenDroid thread #" + mCount.getAndIncrement());
		}
	};
}
