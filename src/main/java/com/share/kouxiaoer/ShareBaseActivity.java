/*
 * Base activity for the app's screens. On creation it caches the application and the Retrofit
 * client, and it applies slide transitions when starting and finishing. On the first resume it
 * registers a receiver that finishes the screen when the package's exit broadcast arrives. It
 * offers progress, loading and message dialogs plus older alias names for them. RxJava
 * subscriptions made through subscribe run on the IO scheduler, deliver on the main thread, and
 * are disposed together with dialogs and the receiver in onDestroy.
 */
package com.share.kouxiaoer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.easemob.easeui.ui.EaseBaseActivity;
import com.lifecycle.agent.LifecycleAgent;
import com.share.kouxiaoer.retrofit.ApiService;
import com.share.kouxiaoer.retrofit.RetrofitClient;
import com.share.kouxiaoer.util.DialogUtils;
import com.share.kouxiaoer.util.PageTracker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ShareBaseActivity extends EaseBaseActivity  {
	private ProgressDialog progressDialog;
	private AlertDialog loadingDialog;
	private BroadcastReceiver exitReceiver;
	/**
	 * Holds the runtime subclass name, not this base class name.
	 */
	protected String className = getClass().getName();
	private boolean active = true;
	private ShareApplication shareApplication;
	/**
	 * Created lazily by subscribe. Once disposed, any observer added to it later is disposed
	 * immediately.
	 */
	private CompositeDisposable disposables;
	protected RetrofitClient apiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareApplication=(ShareApplication) getApplication();
		// Sets the enter animation for this screen's opening transition.
		overridePendingTransition(R.anim.sett_left_in, R.anim.sett_left_out);
		apiClient = RetrofitClient.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.setPrintLog(true);
		PageTracker.onResume(this);
		// The receiver is registered only once per instance, on the first resume. Any broadcast
		// with the action package name plus ".ExitApplication" finishes every such screen that has
		// resumed at least once.
		if (exitReceiver == null) {
			exitReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					finishActivity();
				}
			};
			IntentFilter filter = new IntentFilter();
			filter.addAction(getApplicationContext().getPackageName() + ".ExitApplication");
			registerReceiver(exitReceiver, filter);
		}
		LifecycleAgent.onActivityResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleAgent.onActivityStart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPause(this);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Dialogs are dismissed before the window goes away, and subscriptions are cancelled so no
		// result reaches a destroyed screen.
		dismissProgress();
		dismissLoading();
		disposeSubscriptions();
		// Only a registered receiver is unregistered; unregistering one that never registered
		// would throw IllegalArgumentException.
		if (exitReceiver != null) {
			unregisterReceiver(exitReceiver);
		}
		super.onDestroy();
		boolean wasActive = active;
	}

	public void finishActivity() {
		finishWithAnimation(true);
	}

	/**
	 * Starts the target screen, then finishes this one only when finish is true; the slide
	 * transition is applied either way.
	 */
	public void startActivityAndFinish(Class<?> clazz, boolean finish) {
		Intent intent = new Intent(this, clazz);
		startActivity(intent);
		finishWithAnimation(finish);
	}

	public void finishWithAnimation(boolean finish) {
		if (finish) {
			finish();
		}
		// Called right after startActivity or finish, so it sets the animation of that transition.
		overridePendingTransition(R.anim.rbm_in_from_left, R.anim.rbm_out_to_right);
	}

	public void showProgress(String text) {
		// One dialog per activity is created lazily and reused; the message is replaced on every
		// call.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(text);
		}
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	public void dismissProgress() {
		// The dialog is hidden but kept, so the next showProgress reuses it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	public void showToast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToast(String msg) {
		try {
			// Uses the application context, so the toast does not hold this activity; any
			// exception is printed and dropped.
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLoading() {
		showLoading(null);
	}

	public void showLoading(String title) {
		// Any earlier loading dialog is closed first, so at most one is open.
		dismissLoading();

		loadingDialog = DialogUtils.createLoadingDialog(this, title);
		// Nothing is shown while finishing, or when the factory returns null.
		if (isFinishing() == false && loadingDialog != null && loadingDialog.isShowing() == false) {
			loadingDialog.show();
		}
	}

	public void dismissLoading() {
		// The dialog is dismissed and cleared even while finishing, so no window is left behind.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	// The old screens call the dialogs above under these names.
	public void showLoadingDialog(String title) {
		showLoading(title);
	}

	public void dismissLoadingDialog() {
		dismissLoading();
	}

	public void hideLoading() {
		dismissLoading();
	}

	public void showProgressDialog(String text) {
		showProgress(text);
	}

	public void dismissProgressDialog() {
		dismissProgress();
	}

	public void hideProgress() {
		dismissProgress();
	}

	public void showMessage(String msg) {
		showToast(msg);
	}

	public void showMessage(Context ctx, String msg) {
		showToast(ctx, msg);
	}

	public void openActivity(Class<?> clazz, boolean finish) {
		startActivityAndFinish(clazz, finish);
	}

	public void goBack(boolean finish) {
		finishWithAnimation(finish);
	}

	public void disposeSubscriptions() {
		if (disposables != null) {
			disposables.dispose();
		}
	}

	public void subscribe(Observable observable, DisposableObserver observer) {
		if (disposables == null) {
			disposables = new CompositeDisposable();
		}
		// The observer is added before subscribing, so disposeSubscriptions cancels it even if it
		// is still running.
		disposables.add(observer);

		// Work runs on the IO scheduler and results are delivered on the main thread.
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);

	}

	public void showMessageDialog(String message) {
		showMessageDialog(message, null);
	}

	public void showMessageDialog(String message, final DialogUtils.DialogCallback callback) {
		// Uses "我知道了" as the default button title.
		showMessageDialog(message, "我知道了", callback);
	}

	public void showMessageDialog(String message, String buttonTitle, final DialogUtils.DialogCallback callback) {
		// Skipped while finishing, so no dialog is attached to a closing window.
		if (!isFinishing()) {
			DialogUtils.showAlertDialog(this, "提示", message, buttonTitle, callback);
		}

	}

	public ApiService getApiService(Context context){
		// apiClient is set in onCreate, so this must not be called before then.
		return apiClient.getApi(context);
	}

	public ShareApplication getShareApplication() {
		// Null until onCreate has run.
		return shareApplication;
	}
}
