/*
 * URL constants formed by appending service paths to a base address when the class is initialized.
 * The three consultation-record URLs all name the same handler.
 */
package com.weibo.net;

import app.config.AgreementUrls;

public class Constant {

	/**
	 * These fields are not final, but the paths are built only once, so reassigning SERVER later
	 * leaves every derived URL on the old base.
	 */
	public static String SERVER = AgreementUrls.BASE_URL;

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	/** 登录请求路径 */
	public static String LOGIN = SERVER + "/Service/GetEmployee.ashx";// 登录
	
	/**获取新订单信息**/
	
	public static String CONSULTATIONRECORD=SERVER+"/Service/ConsultationRecord.ashx";
	
	/**得到新预约未接单**/
	public static String GETCONSULTATIONRECORDBYID=SERVER+"/Service/ConsultationRecord.ashx";
	
	/**修改订单信息**/	
	public static String UPDATESTATU=SERVER+"/Service/ConsultationRecord.ashx";
	
	/**发送消息**/
	
	public static String MESSAGE=SERVER+"/Service/Message.ashx";
	
	/**获得账户的余额**/
	public static String GETBALANCE=SERVER+"/Service/AccountBalance.ashx";
	
	/**获得预约的医生的列表**/
	public static String GETYUYUELIST=SERVER+"/Service/KouXiaoEr/DoctorList.aspx";
	
	/**得到预约时间段**/
	public static String GETYUYUTIMEELIST=SERVER+"/Service/JZSJDYYHandler.ashx";
	
	/**获得我的预约详细信息***/
	public static String GETYUYUDETAIL=SERVER+"/Service/KouXiaoEr/MyOrderDetail.aspx";
}
