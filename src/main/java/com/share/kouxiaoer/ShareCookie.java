/*
 * Keeps login state, the user profile, saved credentials, social tokens and the push setting in
 * one private SharedPreferences file named storexml, and defines file paths under external
 * storage. Each setter opens that file, writes through an Editor and commits synchronously, and
 * each getter reads with a default used when the key is absent. setUserBean and getUserBean map a
 * UserBean to and from fixed key strings, so the keys in both methods must stay paired. Some
 * methods open the file with MODE_MULTI_PROCESS so commits made by another process are reread. A
 * main Activity is also held in a static field.
 */
package com.share.kouxiaoer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.util.ApplicationUtil;

public class ShareCookie {
	/**
	 * Built once when the class loads, so these keep the external storage directory seen at that
	 * moment.
	 */
	public static final String SHARE_STORAGE_PATH = Environment
			.getExternalStorageDirectory() + "/KouXiaoEr/";

	public static final String SHARE_STORAGE_VOICE_PATH= SHARE_STORAGE_PATH+"/Voice/data/";
	public static final String SHARE_STORAGE_PHOTO_PATH= SHARE_STORAGE_PATH+"/Photo/";

	/**
	 * The cache root and the folders under it use dot-prefixed names, which default Unix-style
	 * listings hide.
	 */
	public static final String SHARE_CACHE_PATH = Environment
			.getExternalStorageDirectory() + "/.KouXiaoEr/data";

	public static final String SHARE_THUMBNAIL_PATH = SHARE_CACHE_PATH
			+ "/.photoThumbCache/";

	public static final String SHARE_CAMERA_PHOTO_PATH = SHARE_CACHE_PATH
			+ "/.CameraPhotoCache";

	public static final String SHARE_TMP_PATH = SHARE_CACHE_PATH + "/.tmp/";

	/**
	 * Unlike the constants, this is built on every call from the current storage root and the
	 * package name, giving <root>/Android/data/<package>/cache/.
	 */
	public static  String getDownloadPath(){
		return Environment
				.getExternalStorageDirectory()
				+ "/Android/data/" + ShareApplication.getInstance().getPackageName() + "/cache/";
	}

	
	/**
	 * Stores only the server-side flag; isLogin also requires a chat session before it reports a
	 * login.
	 */
	public static void setIsLogin(boolean b) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("loginauth", b);
		editor.commit();
	}

	/**
	 * Returns true only when loginauth is true and the chat SDK has a non-empty current user that
	 * reports itself logged in.
	 */
	public static boolean isLogin() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		// Stays false if either chat call throws, since the catch only prints the trace, so an SDK
		// failure reads as logged out.
		boolean imlog = false;
		try {
			if(TextUtils.isEmpty(EMChatManager.getInstance().getCurrentUser())){
				imlog = false;
			}else
			if(EMChat.getInstance().isLoggedIn()){
				imlog = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Example: loginauth true with an empty chat user gives false; loginauth false gives false
		// whatever the chat state.
		return preferences.getBoolean("loginauth", false)&&imlog;

	}

	/**
	 * Writes nothing and returns false for null; otherwise all fields go through one Editor and
	 * one commit, and true is returned without checking the commit result.
	 */
	public static boolean setUserBean(UserBean yhb) {
		if (yhb == null)
			return false;
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("username", yhb.getUsername());
		editor.putString("cardno", yhb.getYs_card_info_cardno());
		editor.putString("User_ylzh", yhb.getYs_card_info_ylzh());
		editor.putString("User_xm", yhb.getYs_card_info_xm());
		editor.putString("User_xb", yhb.getYs_card_info_xb());
		editor.putString("User_csrq", yhb.getYs_card_info_csrq());
		editor.putString("User_pass", yhb.getYs_card_info_pass());
		// Both this line and the next write User_card_lx; within one Editor the later put wins, so
		// the stored value comes from getYs_card_info_card_lx.
		editor.putString("User_card_lx", yhb.getYs_card_lx_card_lx());
		editor.putString("User_card_lx", yhb.getYs_card_info_card_lx());
		editor.putString("User_lxmc", yhb.getYs_card_lx_card_lxmc());
		editor.putString("User_isvip", yhb.getYs_card_lx_isvip());
		editor.putString("User_qqid", yhb.getYs_card_info_qqid());
		editor.putString("User_sinaid", yhb.getYs_card_info_sinaid());
		editor.putString("User_info_yxrq", yhb.getYs_card_info_yxrq());
		editor.putString("User_info_lxdh", yhb.getYs_card_info_lxdh());
		editor.putString("User_info_hkdz", yhb.getYs_card_info_hkdz());
		editor.putString("User_info_jgbm", yhb.getYs_card_info_jgbm());
		editor.putString("User_info_jhr", yhb.getYs_card_info_jhr());
		editor.putString("User_info_jhrgx", yhb.getYs_card_info_jhrgx());
		editor.putString("User_info_jtzz", yhb.getYs_card_info_jtzz());
		editor.putString("User_info_brlb", yhb.getYs_card_info_brlb());
		editor.putString("User_info_sfzh", yhb.getYs_card_info_sfzh());
		editor.putString("User_id", yhb.getUserid());
		editor.putString("User_info_sfxh", yhb.getYs_card_info_sfxh());
		editor.putString("User_info_lx_yhbl", yhb.getYs_card_lx_yhbl());
		editor.putString("User_info_payid", yhb.getYs_card_info_payid());
		editor.putString("User_info_impwd", yhb.getYs_card_info_impwd());
		editor.putString("User_info_card_cardno", yhb.getYs_card_info_cardno());
		editor.putString("User_info_lx_months", yhb.getYs_card_lx_months());
		editor.putString("User_info_voippwd", yhb.getYs_card_info_voippwd());
		editor.putString("User_info_voip", yhb.getYs_card_info_voip());
		editor.putString("User_info_ghzkl", yhb.getYs_card_lx_ghzkl());
		editor.putString("User_info_gbf", yhb.getYs_card_lx_gbf());
		editor.putString("User_info_cxd", yhb.getYs_card_info_cxd());
		editor.putString("User_info_applogincount",
				yhb.getYs_card_info_applogincount());
		editor.putString("User_lx_peoples", yhb.getYs_card_lx_peoples());
		editor.putString("User_card_cardid", yhb.getYs_card_info_card_cardid());
		editor.putString("User_info_applogintime",
				yhb.getYs_card_info_applogintime());
		editor.putString("User_lx_code", yhb.getYs_card_lx_code());
		editor.putString("User_lx_stop", yhb.getYs_card_lx_stop());
		// User_lx_imid and User_lx_paytime hold card info values despite the lx prefix, and
		// getUserBean reads them back under the same keys.
		editor.putString("User_lx_imid", yhb.getYs_card_info_imid());
		editor.putString("User_lx_paytime", yhb.getYs_card_info_paytime());
		editor.commit();
		return true;
	}

	/**
	 * Rebuilds a UserBean from the keys setUserBean writes; a missing key comes back as an empty
	 * string, so a never-saved profile gives a bean of empty fields, not null.
	 */
	@SuppressLint("InlinedApi")
	public static UserBean getUserBean() {
		SharedPreferences preferences = null;
		// On API 11 and above MODE_MULTI_PROCESS makes the file be reread if another process
		// changed it; lower levels open it with MODE_PRIVATE only.
		if (Build.VERSION.SDK_INT >= 11) {
			preferences = ApplicationUtil.getApplicationContext()
					.getSharedPreferences("storexml",
							Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		} else {
			preferences = ApplicationUtil.getApplicationContext()
					.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		}
		String username = preferences.getString("username", "");
		String cardno = preferences.getString("cardno", "");
		String ylzh = preferences.getString("User_ylzh", "");
		String xm = preferences.getString("User_xm", "");
		String xb = preferences.getString("User_xb", "");
		String csrq = preferences.getString("User_csrq", "");
		String upass = preferences.getString("User_pass", "");
		// lx and card_lx both read User_card_lx, so those two constructor arguments always carry
		// the same value.
		String lx = preferences.getString("User_card_lx", "");
		preferences.getString("User_companyname", "");
		String card_lx = preferences.getString("User_card_lx", "");
		preferences.getString("User_singnature", "");
		String lxmc = preferences.getString("User_lxmc", "");
		String isvip = preferences.getString("User_isvip", "");
		String qqid = preferences.getString("User_qqid", "");
		String sinaid = preferences.getString("User_sinaid", "");
		String yxrq = preferences.getString("User_info_yxrq", "");
		String lxdh = preferences.getString("User_info_lxdh", "");
		String hkdz = preferences.getString("User_info_hkdz", "");
		String jgbm = preferences.getString("User_info_jgbm", "");
		String jhr = preferences.getString("User_info_jhr", "");
		String jhrgx = preferences.getString("User_info_jhrgx", "");
		String jtzz = preferences.getString("User_info_jtzz", "");
		String brlb = preferences.getString("User_info_brlb", "");
		String sfzh = preferences.getString("User_info_sfzh", "");
		String userid = preferences.getString("User_id", "");

		// The constructor takes its arguments by position, ylzh before cardno and username last,
		// so reordering this list swaps fields without any error.
		UserBean u = new UserBean(ylzh, cardno, xm, xb, csrq, upass, lx,
				card_lx, lxmc, isvip, qqid, sinaid, yxrq, lxdh, hkdz, jgbm,
				jhr, jhrgx, jtzz, brlb, sfzh, userid, username);
		// Fields outside the constructor are set one by one from the remaining keys, each
		// defaulting to an empty string.
		u.setYs_card_info_sfxh(preferences.getString("User_info_sfxh", ""));
		u.setYs_card_lx_yhbl(preferences.getString("User_info_lx_yhbl", ""));
		u.setYs_card_info_payid(preferences.getString("User_info_payid", ""));
		u.setYs_card_info_impwd(preferences.getString("User_info_impwd", ""));
		u.setYs_card_info_card_cardno(preferences.getString(
				"User_info_card_cardno", ""));
		u.setYs_card_lx_months(preferences.getString("User_info_lx_months", ""));
		u.setYs_card_info_voippwd(preferences.getString("User_info_voippwd",
				""));
		u.setYs_card_info_voip(preferences.getString("User_info_voip", ""));
		u.setYs_card_lx_ghzkl(preferences.getString("User_info_ghzkl", ""));
		u.setYs_card_lx_gbf(preferences.getString("User_info_gbf", ""));
		u.setYs_card_info_cxd(preferences.getString("User_info_cxd", ""));
		u.setYs_card_info_applogincount(preferences.getString(
				"User_info_applogincount", ""));
		u.setYs_card_lx_peoples(preferences.getString("User_lx_peoples", ""));
		u.setYs_card_info_card_cardid(preferences.getString("User_card_cardid",
				""));
		u.setYs_card_info_applogintime(preferences.getString(
				"User_info_applogintime", ""));
		u.setYs_card_lx_code(preferences.getString("User_lx_code", ""));
		u.setYs_card_lx_stop(preferences.getString("User_lx_stop", ""));
		u.setYs_card_info_imid(preferences.getString("User_lx_imid", ""));
		u.setYs_card_info_paytime(preferences.getString("User_lx_paytime", ""));
		return u;
	}

	public static void setSavePassword(boolean b) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("savepassword", b);
		editor.commit();
	}

	/**
	 * Defaults to false, so saving the password stays off until setSavePassword(true) is stored.
	 */
	public static boolean isSavePassword() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getBoolean("savepassword", false);

	}

	/**
	 * Reads the password saveUserPsw stores under COOKIE_USER_PASS, not the User_pass key
	 * setUserBean writes; empty string if none was saved.
	 */
	public static String getPasswore() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getString("COOKIE_USER_PASS", "");
	}

	public static void setAutoLogin(boolean b) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("auto", b);
		editor.commit();
	}

	/**
	 * Defaults to true, so auto-login is on until setAutoLogin(false) has been stored.
	 */
	public static boolean isAutoLogin() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getBoolean("auto", true);
	}
	
	/**
	 * usertype holds a boolean here, and an absent key reads as false.
	 */
	public static boolean isInternalUser() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getBoolean("usertype", false);
	}
	
	public static void setInternalUser(boolean b) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("usertype", b);
		editor.commit();
	}

	
	/**
	 * Kept as a string under usersid; getServierUserUid returns the string -1 when nothing has
	 * been stored.
	 */
	public static void setServierUserUid(String u) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext().getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();		
		editor.putString("usersid", u);
		editor.commit();
	}
	
	public static String getServierUserUid() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext().getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getString("usersid", "-1");
	}
	
	/**
	 * The Integer is unboxed for putInt, so a null argument throws NullPointerException; getUserId
	 * returns 0 while msg_uid is unset.
	 */
	public static void setUserId(Integer userid) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext().getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();	
		editor.putInt("msg_uid", userid);
		editor.commit();
	}
	
	public static int getUserId() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext().getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getInt("msg_uid", 0);
	}
	
	/**
	 * Opens the file with MODE_MULTI_PROCESS on every API level, unlike getUserBean, so readers in
	 * other processes reread the change; a null Boolean throws on unboxing.
	 */
	@SuppressLint("InlinedApi")
	public static void setCanPush(Boolean pushenable) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml",
						Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		Editor editor = preferences.edit();
		editor.putBoolean("push_enable", pushenable);
		editor.commit();
	}
	
	/**
	 * Defaults to true, so push stays enabled until it is explicitly turned off.
	 */
	@SuppressLint("InlinedApi")
	public static boolean isCanPush() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml",
						Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		return preferences.getBoolean("push_enable", true);
	}

	/**
	 * Writes username to the same key setUserBean uses, so saving credentials also changes the
	 * username getUserBean returns; true is returned without checking the commit.
	 */
	public static boolean saveUserPsw(String username, String pwp) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("username", username);
		editor.putString("COOKIE_USER_PASS", pwp);
		editor.commit();
		return true;
	}

	/**
	 * Builds a UserBean from the name and password alone, both empty strings when nothing was
	 * saved.
	 */
	public static UserBean getUserPsw() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		String username = preferences.getString("username", "");
		String pwd = preferences.getString("COOKIE_USER_PASS", "");
		return new UserBean(username, pwd);
	}

	/**
	 * Null until setActMain is called; the stored Activity stays referenced until it is replaced.
	 */
	private static Activity actMain = null;

	public static Activity getActMain() {
		return actMain;
	}

	public static void setActMain(Activity act) {
		actMain = act;
	}
	
	/**
	 * Returns an empty string when no QQ token has been saved.
	 */
	public static String getQQToken() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getString("token_qq", "");
	}
	
	/**
	 * Like setSinaToken, returns true whatever the commit result.
	 */
	public static boolean setQQToken(String qqToken) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("token_qq",qqToken);
		editor.commit();
		return true;
	}
	
	/**
	 * An empty string means no Sina token has been saved.
	 */
	public static String getSinaToken() {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		return preferences.getString("token_sina", "");
	}
	
	public static boolean setSinaToken(String sinaToken) {
		SharedPreferences preferences = ApplicationUtil.getApplicationContext()
				.getSharedPreferences("storexml", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("token_sina", sinaToken);
		editor.commit();
		return true;
	}
	

}
