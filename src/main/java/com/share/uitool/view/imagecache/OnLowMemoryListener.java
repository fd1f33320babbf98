package com.share.uitool.view.imagecache;

/**
 * Told by MemoryManager.lowMemory() that memory runs low, so that it can drop what it caches.
 */
public interface OnLowMemoryListener {
	void onLowMemoryReceived();
}
