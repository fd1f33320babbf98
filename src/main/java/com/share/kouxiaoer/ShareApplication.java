/*
 * Application object holding process-wide state. It publishes the screen size, context and
 * instance through static fields, and sets up the image loader, local directories and page
 * tracking at startup. It also starts loading the hospital-area and department lists into fields
 * that stay null until their requests succeed. Login state and user details are stored in the
 * "shared_preferences_kouxiaoer" preferences through paired getters and setters, and logout clears
 * most of them. Static helpers show toasts and the login and VIP dialogs from any context.
 */
package com.share.kouxiaoer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.controller.DocotorTypeController;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.DepartmentBean;
import com.share.kouxiaoer.model.DocotorDepartmentEntity;
import com.share.kouxiaoer.model.DoctorDepartmentBean;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.util.ApplicationUtil;
import com.share.kouxiaoer.ui.ActVipType;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.util.CacheUtil;
import com.share.kouxiaoer.util.PageTracker;
import com.share.kouxiaoer.util.SpUtils;
import com.share.uitool.base.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareApplication extends MultiDexApplication {

	/**
	 * Screen width and height are captured once in onCreate and not recomputed afterwards.
	 */
	public static int screenWidth;// 屏幕宽度
	public static int screenHeight;// 屏幕高
	public static String defaultValue = "";
	public static Context appContext;
	private static ProgressDialog progressDialog;
	/**
	 * Set in onCreate; getInstance and the static showToast depend on it.
	 */
	private static ShareApplication instance;
	/**
	 * Filled asynchronously by loadOrganizations; null until the request succeeds, so readers must
	 * handle null.
	 */
	private ArrayList<OrganizationBean> organizations;
	private ArrayList<DepartmentBean> departments;
	public boolean active = true;

	public static ShareApplication getInstance(){
		return instance;
	}

	@Override
	public void onCreate() {
		// Both statics are set before ApplicationUtil.init and super.onCreate, so anything they
		// trigger can already reach the application.
		appContext = this;
		instance = this;
		ApplicationUtil.init(this);
		super.onCreate();
		ImageLoaderHelper.getInstance().init(getApplicationContext());

		//初始化本地目录
		initDirectories();

		screenWidth = getScreenWidth(this);
		screenHeight = getScreenHeight(this);

		Log.DEBUG = true;

		initThirdParty(getApplicationContext());
		initImageLoader(ShareApplication.this);

		PageTracker.setLogDisabled(true);
		PageTracker.setPrintLog(true);
		PageTracker.init(this);
		PageTracker.setReportLog(true);
		// Runs last, after the tracker and image loader are ready; its results arrive later
		// through the callbacks.
		loadOrganizations();
	}

	/** 院区与科室列表：旧版的启动页加载它们（该页不在首个提交里），应用启动时在这里加载。 */
	private void loadOrganizations() {
		HttpUtil.getOrganizations(this, null, new HttpUtilBack<List<OrganizationBean>>() {
			public void httpBack(boolean success, List<OrganizationBean> list, String msg) {
				if (success) {
					// The returned list is copied into a new ArrayList. A failed request leaves
					// the field unchanged, which is null on first load.
					setOrganizations(new ArrayList<OrganizationBean>(list));
				}
			}
		});
		// The handler is bound to the main looper, so the department list is built and stored on
		// the UI thread.
		DocotorTypeController.getInstance().getDoctorDepartment(new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				// Only a message with arg1 equal to 100 is used; any other message leaves the
				// departments untouched.
				if (msg.arg1 == 100) {
					ArrayList<DepartmentBean> list = new ArrayList<DepartmentBean>();
					for (DoctorDepartmentBean row : ((DocotorDepartmentEntity) msg.obj).getRows()) {
						DepartmentBean department = new DepartmentBean();
						department.setId(row.getDepartmentId());
						department.setName(row.getDepartmentName());
						// Each row's department name fills both the name and the full name.
						department.setFullname(row.getDepartmentName());
						list.add(department);
					}
					setDepartments(list);
				}
			}
		});
	}

	public ArrayList<OrganizationBean> getOrganizations() {
		return organizations;
	}

	public void setOrganizations(ArrayList<OrganizationBean> organizations) {
		this.organizations = organizations;
	}

	public ArrayList<DepartmentBean> getDepartments() {
		return departments;
	}

	public void setDepartments(ArrayList<DepartmentBean> departments) {
		this.departments = departments;
	}

	private static void initImageLoader(Context context) {
		// A quarter of the maximum heap is used for the memory cache, capped to int range. For
		// example, a 256 MiB heap gives a 64 MiB (67108864-byte) LRU cache.
		long maxMemory = Runtime.getRuntime().maxMemory() >> 2;
		if (maxMemory > Integer.MAX_VALUE) {
			maxMemory = Integer.MAX_VALUE;
		}
		int memoryCacheSize = (int) (maxMemory);
		// RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory at the cost of alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The disk cache is 100 MiB (104857600 bytes), and load tasks run in first-in, first-out
		// order.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).diskCacheSize(1024 * 1024 * 100)
				.tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs()
				.memoryCache(new LruMemoryCache(memoryCacheSize)).defaultDisplayImageOptions(options).build();

		// Initialize ImageLoader with configuration
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Creates each app directory, with any missing parents, only when it does not exist yet.
	 */
	public void initDirectories(){
		File file_v = new File(UserSession.APP_DIR);
		if (!file_v.exists()) {
			file_v.mkdirs();
		}

		File file_images = new File(UserSession.IMAGE_DIR);
		if (!file_images.exists()) {
			file_images.mkdirs();
		}
		File file_imageInfo = new File(Environment.getExternalStorageDirectory(), "KouXiaoEr/cache/images/");
		if (!file_imageInfo.exists()) {
			file_imageInfo.mkdirs();
		}
		File file_userIM = new File(UserSession.getUserImDir());
		if (!file_userIM.exists()) {
			file_userIM.mkdirs();
		}
	}


	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static int getScreenWidth(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}

	public static int getScreenHeight(Context context) {
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	public static void showToast(String msg) {
		Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLoginDialog(final Context context) {
		// Confirming opens the login screen with "flag" set to 1; cancelling only closes the
		// dialog.
		new AlertDialog.Builder(context).setMessage("亲，您需先登录").setIcon(R.drawable.ic_launcher)
				.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, LoginActivity.class);
						intent.putExtra("flag", 1);
						context.startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	public static void showVipDialog(final Context context) {
		// Shown when ordinary slots are full; confirming opens the VIP type screen.
		new AlertDialog.Builder(context).setMessage("普通号已满，您可以升级成VIP会员预约").setIcon(R.drawable.ic_launcher)
				.setPositiveButton("去申请", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(context, ActVipType.class);
						context.startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public UserInfo getUserInfo(Context context) {
		// An empty or missing stored string means no user, and null is returned; otherwise the
		// JSON is parsed back into UserInfo.
		if (TextUtils.isEmpty(SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getString("key_user_info", ""))) {
			return null;
		} else {
			return JSON.parseObject(SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getString("key_user_info", ""),
					UserInfo.class);
		}
	}

	public void setUserInfo(Context context, UserInfo info) {
		// A null user is stored as the empty string, which getUserInfo reads back as null.
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_user_info",
				info == null ? "" : JSON.toJSONString(info));
	}

	public boolean isFirstLogin(Context context) {
		// Defaults to true, so a fresh install counts as a first login.
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getBoolean("key_is_first_login", true);
	}

	public void setFirstLogin(Context context, boolean firstLogin) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putBoolean("key_is_first_login", firstLogin);
	}

	public boolean isFirstOpenApp(Context context) {
		// Defaults to true; the welcome screen shows the guide until this is set to false.
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getBoolean("key_is_first_open_app", true);
	}

	public void setFirstOpenApp(Context context, boolean firstOpenApp) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putBoolean("key_is_first_open_app", firstOpenApp);
	}

	public boolean isLogin(Context context) {
		// Defaults to false, so without a stored flag the user is treated as logged out.
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getBoolean("key_is_login", false);
	}

	public void setLogin(Context context, boolean login) {
		// Only a login clears the first-login flag; logging out never sets it back. For example,
		// the first setLogin(ctx, true) stores first-login false and then login true.
		if (isFirstLogin(context) && login) {
			setFirstLogin(ShareApplication.this, !login);
		}
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putBoolean("key_is_login", login);
	}

	public void setUserName(Context context, String userName) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_user_name", userName);
	}

	public String getUserName(Context context) {
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getString("key_user_name", "");
	}

	public String getUserNick(Context context) {
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getString("key_user_nick", "");
	}

	public void setUserNick(Context context, String userNick) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_user_nick", userNick);
	}

	public String getPhone(Context context) {
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getString("key_phone", "");
	}

	public void setPhone(Context context, String phone) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_phone", phone);
	}

	public void setUserHeadPic(Context context, String headPic) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_user_head_pic", headPic);
	}

	public String getUserId(Context context) {
		return SpUtils.getInstance(context, "shared_preferences_kouxiaoer").getValue("key_user_id");
	}

	public void setUserId(Context context, String userId) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_user_id", userId);
	}

	public void setToken(Context context, String token) {
		SpUtils.getInstance(context, "shared_preferences_kouxiaoer").putString("key_token", token);
	}

	public void logout(Context context) {
		// Nick and phone are not reset here; the user's session object and the cache are cleared
		// after the preferences.
		setLogin(context, false);
		setUserHeadPic(context, "");
		setToken(context, "");
		setUserName(context, "");
		setUserId(context, "");
		setUserInfo(context, null);
		UserSession.setUser((UserInfo) null);
		CacheUtil.getInstance(context).clear();
	}

	public void initThirdParty(Context context) {
	}

}
