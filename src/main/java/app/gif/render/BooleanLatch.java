/*
 * A reusable open/closed gate guarded by this object's monitor. Threads block in awaitOpen until
 * it is opened, and close resets it so that later waits block again.
 */
package app.gif.render;

public class BooleanLatch {
	public volatile boolean open;

	public synchronized void setOpen(boolean open) {
		if (open) {
			openLatch();
		} else {
			close();
		}
	}

	public synchronized void close() {
		this.open = false;
	}

	public synchronized void openLatch() {
		boolean wasOpened = this.open;
		this.open = true;
		if (!wasOpened) {
			// Signals only when the latch changes from closed to open, and notify wakes a single
			// waiting thread.
			this.notify();
		}
	}

	// Blocks the calling thread until the latch is opened.
	public void awaitOpen() throws InterruptedException {
		synchronized (this) {
			while (!this.open) {
				// The loop checks again after each wakeup, so the thread goes back to waiting if
				// the latch was closed before it ran.
				this.wait();
			}
		}
	}
}
