/*
 * A button that counts down once per second, showing the remaining seconds plus a suffix while
 * disabled, then re-enables with its default text. A background thread builds each label and posts
 * it through a Handler that applies it on the thread that created the handler. startCountdown and
 * resetButton share seconds, running and handler under the button's lock.
 */
package com.share.kouxiaoer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.lang.ref.WeakReference;

@SuppressLint("AppCompatCustomView")
public class TimerButton extends Button {
	private int seconds = 60; // 时间
	private String suffix = "s";
	/**
	 * Volatile so the counting thread's loop test sees resetButton clear it.
	 */
	private volatile boolean running = false;
	private Thread countdownThread = null;
	private String defaultText = "获取验证码";
	private TimerHandler handler = null;

	public TimerButton(Context context) {
		super(context);
	}

	public TimerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置button的读秒时间
	 * 
	 * @param seconds
	 *            读秒时长
	 * @return 该对象
	 */
	public TimerButton setSeconds(int seconds) {
		this.seconds = seconds;
		return this;
	}

	/**
	 * 开始读秒
	 */
	public synchronized void startCountdown() {
		// The Handler binds to the calling thread's Looper, so this must run on the UI thread.
		// Each call starts another counting thread; an earlier one stops at its next step.
		handler = new TimerHandler(this);
		running = true;

		countdownThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (running) {
					synchronized (TimerButton.this) {
						if (countdownThread != Thread.currentThread()) {
							return;
						}
						Message message = new Message();
						String text = seconds + suffix;
						message.what = 1;
						message.obj = text;
						handler.sendMessage(message);
						// The label is sent before this check, so a 60-second count shows 60s down
						// to 0s, then -1s, which the reset text then replaces.
						if (seconds < 0) {
							running = false;
							break;
						} else {
							seconds--;
						}
					}
					// Sleeps outside the lock so resetButton and startCountdown are not held up
					// for the second.
					SystemClock.sleep(1000);
				}
				synchronized (TimerButton.this) {
					// Only the current thread resets, so a replaced thread cannot overwrite a
					// newer countdown's label.
					if (countdownThread == Thread.currentThread()) {
						resetButton();
					}
				}
			}
		});
		countdownThread.start();
	}

	/**
	 * 重置button状态
	 */
	public synchronized void resetButton() {
		// Before any countdown there is no handler, so this does nothing; otherwise it restores
		// seconds to 60 regardless of setSeconds.
		if (handler == null) {
			return;
		}
		seconds = 60;
		running = false;

		Message message = new Message();
		message.what = 2;
		message.obj = defaultText;
		handler.sendMessage(message);
	}

	private static class TimerHandler extends Handler {
		/**
		 * A weak reference lets the button be collected while messages are pending; messages
		 * arriving after that are dropped.
		 */
		private WeakReference<TimerButton> buttonRef = null;

		public TimerHandler(TimerButton button) {
			buttonRef = new WeakReference<TimerButton>(button);
		}

		@Override
		public void handleMessage(Message msg) {
			if (buttonRef.get() == null) {
				return;
			}
			// Message 1 is a countdown tick that disables the button; message 2 is the reset that
			// enables it.
			switch (msg.what) {
			case 1:
				buttonRef.get().setText(msg.obj.toString());
				buttonRef.get().setEnabled(false);
				break;
			case 2:
				buttonRef.get().setText(msg.obj.toString());
				buttonRef.get().setEnabled(true);
				break;
			default:
				break;
			}
		}
	}

}
