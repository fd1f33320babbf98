/*
 * Fixed payment settings held as string constants: partner and seller ids, the merchant's RSA
 * private key, the file name of the payment plugin APK, and the payment service's RSA public key.
 */
package com.share.kouxiaoer.pay;

public class PartnerConfig {

	//合作商户ID
	public final static String PARTNER = "YOUR_PARTNER_ID";
		
	// 商户收款账号
	public final static String SELLER = "YOUR_PARTNER_ID";
		
	// 商户私钥，pkcs8格式
	public final static String RSA_PRIVATE ="YOUR_RSA_PRIVATE_KEY";
	
	// 支付宝安全支付服务apk的名称
	public final static String ALIPAY_PLUGIN_NAME = "alipay_plugin_20120428msp.apk";
	
	// 支付宝公钥
	public static final String RSA_ALIPAY_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";
}
