/*
 * Keeps decoded bitmaps in an LRU memory cache and keeps a table from keys to file paths, from
 * which bitmaps are decoded on demand. The constructor registers the instance with the
 * MemoryManager singleton. That singleton's lowMemory call reaches onLowMemoryReceived, which
 * flushes the memory cache; recorded paths survive a flush.
 */
package com.share.uitool.view.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.share.uitool.base.BitmapHelper;
import com.share.uitool.view.urlimage.LruCache;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageCache implements OnLowMemoryListener {
	private final HashMap<String, SoftReference<Bitmap>> mSoftCache;
	private final HashMap<String, String> diskSoftCache;
	private final int cacheSize;
	private final int memClass;
	private Context mContext;
	private LruCache<String, Bitmap> mMemoryCache;
	BitmapFactory.Options sDefaultOptions;

	public ImageCache(Context context) {
		mContext = context;
		mSoftCache = new HashMap<String, SoftReference<Bitmap>>();
		diskSoftCache = new HashMap<String, String>();

		MemoryManager.getInstance().registerOnLowMemoryListener(this);

		ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		memClass = am.getMemoryClass();

		// The memory class is in megabytes, so this is a quarter of it in bytes: a memory class of
		// 64 gives 1024*1024*64/4 = 16,777,216.
		cacheSize = 1024 * 1024 * memClass / 4;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize);
	}

	/**
	 * An existing entry for the key is kept, so a second bitmap under the same key is ignored.
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (getBitmapFromMemCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return mMemoryCache.get(key);
	}

	/**
	 * The first path recorded for a key wins, and later paths for that key are ignored.
	 */
	public void putDiskCache(String key, String path) {
		if (!diskSoftCache.containsKey(key))
			diskSoftCache.put(key, path);
	}

	public boolean getDiskCache(String url) {
		return diskSoftCache.containsKey(url);
	}

	public Bitmap getDiskChache(String url) {
		// Decode options are built on first use and reused after that; RGB_565 stores two bytes
		// per pixel instead of four.
		if (sDefaultOptions == null) {
			sDefaultOptions = new BitmapFactory.Options();
			sDefaultOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			sDefaultOptions.inPurgeable = true;
			sDefaultOptions.inInputShareable = true;
		}
		return BitmapHelper.getBitmap(diskSoftCache.get(url), sDefaultOptions);
	}

	public void remove(String key) {
		mMemoryCache.remove(key);
		final SoftReference<Bitmap> softReference = mSoftCache.get(key);

		if (softReference == null) {
			return;
		}

		final Bitmap bitmap = softReference.get();
		if (bitmap != null) {
			mSoftCache.remove(key);
		}
	}

	/**
	 * The soft map and the LRU cache are cleared; the disk path map keeps its entries.
	 */
	public void flush() {
		mSoftCache.clear();
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize);
	}

	@Override
	public void onLowMemoryReceived() {
		flush();
	}
}
