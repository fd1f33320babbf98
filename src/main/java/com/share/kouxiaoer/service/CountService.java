/*
 * Counts seconds on a java.util.Timer thread and passes each new total to an optional listener;
 * callers in the same process reach the instance through the StartBinder from onBind. start()
 * builds the timer and its task on first use and sets running, stop() only clears the flag so
 * ticks keep firing without changing count, and onDestroy cancels the timer.
 */
package com.share.kouxiaoer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class CountService extends Service {
	private volatile boolean running; // 服务是否处于运行中
	private volatile OnCountListener listener;
	private volatile int count;// 已计时的秒数
	private Timer timer;
	private String tag;

	public IBinder onBind(Intent intent) {
		return new StartBinder();
	};

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	public void startCounting() {
		ensureTimer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (running) {
					int current;
					synchronized (CountService.this) {
						// count is volatile, but ++ is a separate read and write, so it takes the
						// same instance lock as setCount and a reset cannot be lost between the
						// two.
						current = ++count;
					}
					OnCountListener l = listener;
					if (l != null){
						// This call runs on the Timer's background thread rather than the main
						// thread, so a listener that touches views must hand the work back itself.
						l.listner(current);
					}
				}
			}
		};
		timer.schedule(task, 1, 1000);
	}

	// 如果计时器不存在则新建一个计时器
	private void ensureTimer() {
		if (timer == null)
			timer = new Timer();
	}

	/**
	 * 设置计时时间
	 */
	public synchronized void setCount(int count) {
		this.count = count;
	}

	/**
	 * 开始计时
	 */
	public void start() {
		if (timer == null)
			startCounting();
		running = true;
	}

	/**
	 * 停止计时
	 */
	public void stop() {
		running = false;
	}

	// 设置回调
	public void setListener(OnCountListener listner) {
		this.listener = listner;
	}

	/**
	 * 获取当前计时的时间
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * 计时回调接口，listner() 的参数为计时时间
	 */
	public interface OnCountListener {
		void listner(int time);
	}

	// 本地绑定，仅适用于服务与调用方运行在同一进程中的情况
	public class StartBinder extends Binder {
		public CountService getService() {
			return CountService.this;
		}
	}
	
	public String getTag(){
		return tag;
	}
	
	public void setTag(String tag){
		this.tag=tag;
	}
	
	

}
