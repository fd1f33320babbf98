/*
 * Queues Runnables onto the main thread through a Handler bound to the main Looper. getInstance
 * lazily creates one shared instance with double-checked locking, which depends on the instance
 * field being volatile.
 */
package app.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * 将Runnable投递到主线程执行
 */
public class MainThreadPoster {

    public Handler handler;
    // 懒加载单例
    public static MainThreadPoster getInstance() {
        if (instance == null) {
            synchronized (MainThreadPoster.class) {
                if (instance == null) {
                    instance = new MainThreadPoster();
                }
            }
        }
        return instance;
    }
    public MainThreadPoster(){
        // Looper.getMainLooper()可以获取MainLooper，即是获取主线程所对应的Looper对象
        this.handler = new Handler(Looper.getMainLooper());
    }
    /**
     * Returns at once. The runnable runs later on the main thread, even when the caller is already
     * on it.
     */
    public void post(Runnable r){
        // 投递至主线程中
        handler.post(r);
    }

    public static volatile MainThreadPoster instance;
}
