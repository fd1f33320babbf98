/*
 * A scheduled executor with one core thread, shared through a lazily created instance. The nested
 * holder class builds it only when getInstance is first called.
 */
package app.gif.render;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {
	public static SingleThreadScheduler getInstance() {
		return InstanceHolder.get();
	}

	public SingleThreadScheduler() {
		// With DiscardPolicy, a task the executor rejects, for example after shutdown, is dropped
		// silently instead of throwing.
		super(1, new ThreadPoolExecutor.DiscardPolicy());
	}

	private static final class InstanceHolder {
		public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();

		public static SingleThreadScheduler get() {
			return INSTANCE;
		}
	}
}
