/*
 * Creates and versions the SQLite file that backs the shopping cart. On first open it runs the
 * CREATE TABLE string built from Colums. On any version change it drops the table and recreates
 * it, so existing cart rows are lost.
 */
package com.share.kouxiaoer.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.share.kouxiaoer.ShareApplication;
import com.share.uitool.base.Log;

public class DBOpenHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "kouxiaoer.db";
	public static final String TABLE_NAME = "shoppingcart";
	public static final String DEFAULT_SORT_ORDER = "modified ASC";

	/**
	 * The table name is written here as a literal rather than as TABLE_NAME. The drop in onUpgrade
	 * uses TABLE_NAME, so the two must stay equal.
	 */
	public static final String TB_SHOPPING_CART_ITEM = "CREATE TABLE "
			+ "shoppingcart" + " ("
			+ Colums._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ Colums.SHOP_ID + " varchar(100),"
			+ Colums.COUNT
			+ " INTEGER,"
			+ Colums.CName
			+ " varchar(30),"
			+ Colums.COMPANYID
			+ " varchar(200),"
			+ Colums.CDATE
			+ " varchar(30),"
			+ Colums.HINT_NUM
			+ " varchar(30),"
			+ Colums.PRICE
			+ " REAL,"
			+ Colums.NEWS_INFO + " INTEGER," + Colums.SORT
			+ " varchar(20)," + Colums.SC_DATE + " varchar(30),"
			+ Colums.NEWS_TITLE + " varchar(30)," + Colums.PHONE
			+ " varchar(30)," + Colums.IS_SOLDOUT + " BLOB," + Colums.TOP_PIC
			+ " varchar(30)," + Colums.INFO + " varchar(200)," + Colums.CID
			+ " varchar(20)," + Colums.TYPE_NAME + " varchar(30),"
			+ Colums.NEW_TYPE + " varchar(20)," + Colums.SHOP_IMGS
			+ " varchar(200)," + Colums.NUMBER + " INTEGER," + Colums.PPRICE
			+ " REAL);";

	/**
	 * Takes the application-wide context from ShareApplication, so the helper can be built without
	 * a caller-supplied Context once the application instance exists.
	 */
	public DBOpenHelper() {
		super(ShareApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("TB_SHOPPING_CART_ITEM=======" + TB_SHOPPING_CART_ITEM);
		db.execSQL(TB_SHOPPING_CART_ITEM);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists " + TABLE_NAME);
		onCreate(db);
	}

}
