/*
 * Column-name strings for the local shopping-cart table. DBOpenHelper concatenates them into its
 * CREATE TABLE statement, while DBUnit writes and reads the same names as string literals. A value
 * renamed here must also be renamed in DBUnit, or its inserts and queries will name columns the
 * table lacks.
 */
package com.share.kouxiaoer.db;

public class Colums {
	/** 主键 **/
	public static final String _ID = "id";
	/** 企业的id **/
	public static final String SHOP_ID = "shopid";
	/** 排序 **/
	public static final String SORT = "sort";
	/** 创建时间 **/
	public static final String CDATE = "crearedate";
	/** 用来显示在界面上的时间 **/
	public static final String SC_DATE = "strcreatedate";
	/** 用来显示在界面上的文章标题 **/
	public static final String NEWS_TITLE = "newstitle";
	/** 用来展示在界面上的文章信息 **/
	public static final String NEWS_INFO = "newsinfo";
	/** 公司ID **/
	public static final String COMPANYID = "companyid";
	/** 浏览次数 **/
	public static final String HINT_NUM = "hintnum";
	/** 电话号码 **/
	public static final String PHONE = "tel";
	/** 是否卖光 **/
	public static final String IS_SOLDOUT = "issoldout";
	/** 顶上的图片 **/
	public static final String TOP_PIC = "toppic";
	/** 字符信息 **/
	public static final String INFO = "info";
	/** 文章的创建人ID **/
	public static final String CID = "creatorid";
	/** 创建人 **/
	public static final String CName = "creatorname";
	/** 新闻类型名称 **/
	public static final String TYPE_NAME = "newstypename";
	/** 新闻类型 **/
	public static final String NEW_TYPE = "newstype";
	/** 图片集 **/
	public static final String SHOP_IMGS = "shopimgs";

	/** 商品数量 **/
	public static final String COUNT = "count";
	/**
	 * Quantity and price columns: number and count are created as INTEGER, price and preprice as
	 * REAL. DBUnit fills preprice from the bean's preferential price.
	 */
	public static final String NUMBER = "number";
	public static final String PRICE = "price";
	public static final String PPRICE = "preprice";

}
