/*
 * Request codes for payment messages: 1 for pay and 2 for install check, counted up from BASE_ID
 * 0.
 */
package com.share.kouxiaoer.pay;

public class AlixId {	
	public static final int BASE_ID =   0;
	public static final int RQF_PAY =   BASE_ID + 1;//支付
	public static final int RQF_INSTALL_CHECK = RQF_PAY + 1;//安装检测
}
