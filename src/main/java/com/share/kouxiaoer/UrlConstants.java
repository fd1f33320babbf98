/*
 * Collects the app's shared constants: keys for saved user and session values, response field
 * names, screen data keys, numeric message codes, and server endpoint paths relative to a base
 * address. The URL builders put the base from AgreementUrls in front of a relative path. The
 * scheme, IP and port getters read string resources through ApplicationUtil's application context,
 * so that context has to exist before any of them runs. Several fields are public and not final,
 * so any caller can reassign them at runtime. Some keys also share the same string value, which
 * makes them read and write the same stored entry.
 */
package com.share.kouxiaoer;

import app.config.AgreementUrls;
import android.os.Environment;

import com.share.kouxiaoer.util.ApplicationUtil;

/**
 * Everything here is static, so nothing needs an instance; the class is used only through its
 * fields and methods.
 */
public class UrlConstants {
	// COOKIE中关键字
	public static final String COOKIE_SAVE_AUTO = "auto"; // 保存是否自动登陆
	public static final String COOKIE_SAVE_PWD = "savepassword"; // 保存是否记住密码
	public static final String COOKIE_USER_FIRST = "firstrun"; // 是否第一次运行
	public static final String COOKIE_USER_TYPE = "usertype"; // 保存返回的类型
	public static final String COOKIE_LOGIN_AUTH = "loginauth"; // 保存Auth关键字
	public static final String COOKIE_USER_JID = "loginjid"; // 保存jid
	public static final String COOKIE_RWMARKS = "rwmarks";
	public static final String COOKIE_HEAD = "headphoto";
	public static final String COOKID_USER_ID = "usersid";
	public static final String COOKIE_USER_PASS = "userpass";// 用户密码
	public static final String COOKIE_USER_NAME = "username";// 用户名
	public static final String COOKIE_USER_NICK = "usernick";// 用户昵称
	public static final String COOKIE_DUTY = "duty";// 职位
	public static final String COOKIE_COMPANY = "companyname";// 公司名称
	public static final String COOKIE_SEX = "sex";// 性别
	public static final String COOKIE_BIRTHDAY = "birthday";// 生日
	public static final String COOKIE_PHONE = "phone";// 电话
	public static final String COOKIE_EMAIL = "email";// 邮箱
	/**
	 * The constant's name ends in ID but the stored key is "address", so stored values are looked
	 * up under "address".
	 */
	public static final String COOKIE_ADDRESS_ID = "address";
	// 用户名
	public static final String COOKIE_NAME = "name";
	/**
	 * This holds the same string as COOKIE_User_info_card_lx, so both constants reach a single
	 * stored entry and a write through either one replaces the other.
	 */
	public static final String COOKID_User_card_lx = "User_card_lx";
	public static final String COOKIE_User_info_lx_months = "User_info_lx_months";
	public static final String COOKIE_comanyname = "User_companyname";
	public static final String COOKIE_User_info_ghzkl = "User_info_ghzkl";
	/**
	 * This duplicates the value of COOKID_User_card_lx; for example, saving "A" under one and
	 * reading the other returns "A".
	 */
	public static final String COOKIE_User_info_card_lx = "User_card_lx";
	public static final String COOKIE_User_info_applogincount = "User_info_applogincount";// App登陆次数
	public static final String COOKIE_User_info_applogintime = "User_info_applogintime";// 最后一次登陆时间
	public static final String COOKIE_User_info_brlb = "User_info_brlb"; // 病人类别(1-常规病人
	public static final String COOKIE_User_info_card_cardno = "User_info_card_cardno"; // 卡号
	public static final String COOKIE_User_info_cxd = "User_info_cxd"; // 冲值单
	public static final String COOKIE_User_info_gbf = "User_info_gbf"; // 挂号费
	public static final String COOKIE_User_info_hkdz = "User_info_hkdz"; // 户口地址
	public static final String COOKIE_User_info_impwd = "User_info_impwd"; // 默认密码是否修改(1-已修改
	public static final String COOKIE_User_info_jgbm = "User_info_jgbm"; // 机构编码
	public static final String COOKIE_User_info_jhr = "User_info_jhr"; // 监护人(如果是小孩

	public static final String COOKIE_User_info_jhrgx = "User_info_jhrgx"; // 监护人关系(如果是小孩
	public static final String COOKIE_User_info_jtzz = "User_info_jtzz"; // 家庭住址
	public static final String COOKIE_User_info_lxdh = "User_info_lxdh"; // 联系电话
	public static final String COOKIE_User_info_payid = "User_info_payid"; // 支付手机(Apk
	public static final String COOKIE_User_info_sfxh = "User_info_sfxh"; // 是否续会(1-续会

	public static final String COOKIE_User_info_sfzh = "User_info_sfzh"; // 身份证号
	public static final String COOKIE_User_info_voip = "User_info_voip"; // Voip账号
	public static final String COOKIE_User_info_voippwd = "User_info_voippwd"; // Voip密码
	public static final String COOKIE_User_info_yxrq = "User_info_yxrq"; // 有效日期
	public static final String COOKIE_User_lx_yhbl = "User_info_lx_yhbl"; // 年费优惠比例
	/**
	 * The key is "cardno", which differs from COOKIE_User_info_card_cardno, so values saved under
	 * these two keys stay separate.
	 */
	public static final String COOKIE_User_cardno = "cardno";
	public static final String COOKIE_User_card_cardid = "User_card_cardid";
	private static final String COOKIE_DIR = "/kouxiaoer/";// 保存缓存的根目录
	public static final String COOKIE_User_id = "User_id";
	public static final String COOKIE_User_pass = "User_pass";
	public static final String COOKIE_User_sinaid = "User_sinaid";
	public static final String COOKIE_User_qqid = "User_qqid";
	public static final String COOKIE_User_xm = "User_xm";
	public static final String COOKIE_User_xb = "User_xb";
	public static final String COOKIE_User_csrq = "User_csrq";
	public static final String COOKIE_User_isvip = "User_isvip";
	public static final String COOKIE_User_singnature = "User_singnature";
	public static final String COOKIE_User_lxmc = "User_lxmc"; // 年费类型卡名称
	public static final String COOKIE_User_lx_code = "User_lx_code"; // 年费标识
	public static final String COOKIE_User_lx_paytime = "User_lx_paytime"; // 年费时间
	public static final String COOKIE_User_lx_stop = "User_lx_stop"; // 年费停单标识(0/1)
	public static final String COOKIE_User_lx_imid = "User_lx_imid"; // IM

	public static final String COOKIE_User_lx_peoples = "User_lx_peoples"; // 年费受益卡身份证号
	public static final String COOKIE_User_ylzh = "User_ylzh"; // 老系统优卡通(个人)

	/**
	 * These are field names looked up in server responses: a status, a message and a payload.
	 */
	public static final String RESPONSE_STATE = "state";
	public static final String RESPONSE_MSG = "msg";
	public static final String RESPONSE_DATA = "data";
	// 页面显示关键字
	public static final String KEY_ID = "key_id";
	public static final String KEY_OBJECT = "key_object";
	public static final String KEY_NAME = "key_name";
	/**
	 * The default and the upper page sizes for list loading, as item counts.
	 */
	public static final int PAGE_LOAD_SIZE = 10;
	public static final int PAGE_LOAD_SIZE_MAX = 2048;
	public final static String MSG_CAN_PUSH = "push_enable";
	public final static String MSG_USER_ID = "msg_uid";
	/**
	 * The two negative codes stay apart from the positive request codes 10 to 20, so a handler can
	 * tell end-of-data and HTTP failure from a request result.
	 */
	public static final int DATA_LOAD_OVER = -11; // 请求信息结束
	public static final int HTTP_ERROR = -10;
	public static final int LOGIN = 10;
	/**
	 * Unlike its neighbours this is not final, so its value of 11 can be changed at runtime and
	 * can then clash with another code.
	 */
	public static int REGIST = 11;
	public static final int USER_INFO_UPDATA = 12;
	public static final int USER_PWD_CH = 13;
	public static final int ADVET_LIST = 14;
	public static final int INFO_LIST = 15;
	public static final int DOCOTOR_DEPARTMENT = 16;
	public static final int DOCOTOR_DEASE = 17;
	public static final int USER_BING_OK = 18;
	public static final int MSG_ORDER_LIST = 19;
	public static final int MSG_ORDER_DETAIL = 20;
	/**
	 * The values 1 and 3 fall outside the 10 to 20 range above, so they cannot equal any of those
	 * codes.
	 */
	public static final int TAKE_PHOTO = 1;
	public static final int TAKE_PHOTO_OK = 3;
	// 获取图片位置
	public static String IMAGE_FILE_LOCATION = "file://"
			+ Environment.getExternalStorageDirectory() + COOKIE_DIR;
	// 保存缓存针对http下的文件位置
	public static final String SHARE_CACHE_FILE = "/KouXiaoEr/cache/images/";
	/**
	 * These two start as null and are public and mutable, so callers that read them must handle
	 * null until some code assigns them.
	 */
	public static String BundleId = null;
	// 保存跳转到activity下的ID
	public static String ActivityId = null;
	/**
	 * The same company number is written as a literal inside url_VipInfodetail, so changing this
	 * constant does not change that URL.
	 */
	public static final String ENTERPRISE_ID = "39";

	/**
	 * Returns the scheme without "://". It reads resources through ApplicationUtil's context, so
	 * that context must be available before the first call.
	 */
	public static String getWebServerScheme() {

		return ApplicationUtil.getApplicationContext().getString(
				R.string.web_server_scheme);

	}

	/**
	 * This reads a string resource through the application context, just like getWebServerScheme.
	 */
	public static String getWebServerIp() {
		return ApplicationUtil.getApplicationContext().getString(
				R.string.web_server_ip);

	}

	/**
	 * The port comes back as a String from resources and is not parsed or checked here.
	 */
	public static String getWebServerPort() {
		return ApplicationUtil.getApplicationContext().getString(
				R.string.web_server_port);
	}

	/**
	 * The result comes only from AgreementUrls.BASE_URL; the scheme, IP and port getters above
	 * play no part in it.
	 */
	public static String getWebServerBaseUri() {
		return AgreementUrls.BASE_URL;

	}

	/**
	 * This joins the strings directly and adds or removes no slash. The paths here start with "/",
	 * so getUrl(url_advert) gives BASE_URL followed by "/Service/advertList.aspx". A null argument
	 * becomes the text "null" through Java string concatenation.
	 */
	public static String getUrl(String url) {
		return getWebServerBaseUri() + url;
	}
	/**
	 * This puts the small image folder before the given file name; for example, "a.jpg" gives
	 * BASE_URL + "/UploadFile/SmallImg/a.jpg". The name is not encoded.
	 */
	public static String getImgUrl(String url) {
		return getWebServerBaseUri() + "/UploadFile/SmallImg/" + url;
	}
	/**
	 * This works the same way but uses the large image folder under Wap, so the same file name
	 * gives a different URL from getImgUrl.
	 */
	public static String getImgUrlBig(String url) {
		return getWebServerBaseUri() + "/UploadFile/Wap/ImgUpload/BigImg/" + url;
	}
	/**
	 * Advert images use their own upload folder, so they must not go through getImgUrl or
	 * getImgUrlBig.
	 */
	public static String getAdvertImgUrlBig(String url) {
		return getWebServerBaseUri() + "/UploadFile/ImgUpload/" + url;
	}
	/**
	 * This and the paths below are relative and are meant to be passed through getUrl. The ones
	 * that are not final can be reassigned at runtime.
	 */
	public static String GetBasic_Info = "/Service/GetBasicInfo.aspx"; // 获取基础数据
	public static String online_register = "/Service/OnlineRegister.aspx";// 用户注册
	public static String get_sysParam = "/Service/GetSysParam.aspx";// 获取系统参数

	public static String get_sysParam_html = "/Service/Kouxiaoer/GetSysParamHtml.aspx";// 获取系统参数
																						// 返回的是静态文件地址
	public static String url_user_login = "/Service/UserServerkxer.aspx";
	/**
	 * Login, user info change, password change, card check and registration all use the same
	 * handler path, so the handler must tell these operations apart from what each request sends.
	 */
	public static String url_user_login_other = "/Service/UserServerkxer.aspx";
	/**
	 * This final field takes the value of url_user_login_other when the class loads. Because that
	 * field is not final, reassigning it later does not change this one.
	 */
	public static final String url_user_info_ch = url_user_login_other;// 用户信息更改参数
	public static String url_user_pwd_ch = url_user_login_other;// 更改密码接口
	public static final String url_user_regist = "/Service/UserServerkxer.aspx";// 用户注册
	public static String url_card_bind = url_user_login_other;// 校验卡号
	/**
	 * The path ends in "?id=", so the caller adds the record id; for example, adding 12 gives
	 * ".../NewsShow.aspx?id=12".
	 */
	public static String url_activity_detail = "/System/News/NewsShow.aspx?id=";
	public static final String url_news = "/Service/NewsListHandler.ashx";
	public static final String url_konlege_list = "/Service/KouXiaoEr/KnowledgeList.aspx";
	public static final String url_advert = "/Service/advertList.aspx";
	public static final String url_info_detail = "/Service/advertinfo.aspx";
	public static final String url_company_info = "/Service/Company.aspx";
	public static final String url_msg_list = "/Service/IsoPropelList.aspx";
	/**
	 * Like url_activity_detail, this needs a message id added after "?id=".
	 */
	public static String url_msg_detial = "/System/Propel/PropeShow.aspx?id=";
	/**
	 * This points to the UserServer handler, not to the UserServerkxer handler used for login and
	 * account changes.
	 */
	public static final String url_msg_readed = "/Service/UserServer.aspx";
	public static final String URL_TAG = "/Service/NewsTagHandler.ashx";
	public static final String url_pic_upload = "";
	public static final String URL_PIC_UPLOAD = "/InterFace/ajaxImg.aspx";
	public static final String URL_ACCOUNT_BAALANCE = "/Service/AccountBalance.ashx";
	public static final String URL_GET_SERVER_TIME = "/Service/KouXiaoEr/GetServiceDateTime.ashx";
	public static final String URL_ADD_CONSULTATION = "/Service/ConsultationRecord.ashx";
	public static final String URL_EVALUATE_LIST = "/Service/GetEvaluationList.ashx";
	public static final String URL_EVALUATE_DOCTOR = "/Service/UserEvaluation.aspx";
	public static final String url_all_order_list = "/Service/KouXiaoEr/MyOrderList.aspx";
	/**
	 * This shares its path with url_order_goods, so both names send requests to the same endpoint.
	 */
	public static final String url_order_shops = "/Service/OrderShop.aspx";
	public static final String url_send_adrress = "/Service/AddressInfo.aspx";
	public static final String url_send_adrress_list = "/Service/AddressList.aspx";
	public static final String url_order_goods = "/Service/OrderShop.aspx";
	public static final String URL_RECHARGE = "/Service/Recharge.ashx";
	public static final String url_order_list = "/Service/OrderList.aspx";
	public static final String url_order_detail = "/Service/UserOrder.aspx";
	public static final String url_order_details = "/Service/KouXiaoEr/MyOrderDetail.aspx";
	/**
	 * Appointment cancellation uses the same handler as login and account changes.
	 */
	public static final String url_appointment_cancel = "/Service/UserServerkxer.aspx";
	public static final String URL_FKLB = "/Service/FKLBHandler.ashx";
	public static final String URL_COMMENT = "/Service/KouXiaoEr/AddComment.ashx";
	public static final String URL_COMMENT_LIST = "/Service/KouXiaoEr/GetCommentList.ashx";
	public static final String url_pay_ok_confirm = "/Service/KouXiaoEr/ConfirmPayment.aspx";
	// appointment
	public static final String url_booking = "/Service/KouXiaoEr/YuYueGuaHao.aspx";
	public static final String url_seedoctor_list = "/Service/KouXiaoEr/SeeDoctorList.aspx";
	/**
	 * Getting and adding a doctor use the same URL, so anything that separates the two requests
	 * has to come from outside the path.
	 */
	public static final String URL_GET_DOCTOR = "/Service/doctor.ashx";
	public static final String URL_ADD_DOCTOR = "/Service/doctor.ashx";
	public static final String url_booking_info_list = "/Service/KouXiaoEr/YuYueInfoList.aspx";//挂号列表
	public static final String url_vip_update = "/Service/KouXiaoEr/UpdateVIP.aspx";
	public static String url_vip_type = "/Service/KouXiaoEr/VipInfo.aspx";
	/**
	 * Doctor trends, booking doctor details, the booking list and recommended doctors all use the
	 * DoctorList endpoint.
	 */
	public static final String url_doctor_trends = "/Service/KouXiaoEr/DoctorList.aspx";
	public static final String url_doctor_score = "/Service/KouXiaoEr/ScoreInfo.aspx";
	public static final String url_booking_doctor_detail = "/Service/KouXiaoEr/DoctorList.aspx";
	public static final String url_booking_list = "/Service/KouXiaoEr/DoctorList.aspx";
	public static final String url_recommand_doctorList = "/Service/KouXiaoEr/DoctorList.aspx";
	public static final String url_recommand_doctor_department = "/Service/KouXiaoEr/DepartmentList.aspx";
	public static final String url_recommand_doctor_dease = "/Service/KouXiaoEr/DeaseTypeList.aspx";
	public static final String url_order_add = "/Service/KouXiaoEr/KxerOrderAdd.aspx";
	public static final String url_activity_entrance = "/Service/Public/entrance.ashx";
	/**
	 * The special activity, question list, seller list and keyword search fields all use the
	 * KNewsList endpoint.
	 */
	public static final String url_activity_special = "/Service/KouXiaoEr/KNewsList.aspx";

	public static final String URL_COLLECT = "/Service/KouXiaoEr/AddFavorite.ashx";
	public static final String URL_COLLECT_LIST = "/Service/KouXiaoEr/GetFavoriteListByPatientID.ashx";
	public static final String URL_DELETE_COLLECT = "/Service/KouXiaoEr/DeleteFavorite.ashx";
	public static final String url_question_list = "/Service/KouXiaoEr/KNewsList.aspx";
	public static final String url_seller_list = "/Service/KouXiaoEr/KNewsList.aspx";
	public static final String url_kownlege_type_list = "/Service/KouXiaoEr/KnowledgeTypeList.aspx";
	/**
	 * This is not final, so keyword search can be pointed at a different path at runtime without
	 * affecting the final fields that share its value.
	 */
	public static String url_activity_search_keywords = "/Service/KouXiaoEr/KNewsList.aspx";
	public static String url_customization_type = "/Service/ShopType.aspx";
	public static String url_customization_list = "/Service/ShopList.aspx";
	public static String url_customization_detail = "/System/News/ShopShows.aspx";
	public static String url_customization_detail_json = "/Service/ShopDetail.aspx";
	public static final String URL_PAYINFO = "/Service/Public/PaymentHandler.ashx";
	// request param
	public static final String URL_GET_REQUESTPARAMS = "/Service/KouXiaoEr/GetPropelInfo.ashx";
	public static final String URL_WeChatPay = "/Service/Public/WeChatPayApi.ashx";
	/**
	 * The help and privacy pages fix their article ids in the path, so they are passed to getUrl
	 * as they are, with nothing added.
	 */
	public static final String URL_USE_HELP = "/System/News/NewsShow.aspx?id=3474";
	public static final String URL_PRIVACY_CAUSE = "/System/News/NewsShow.aspx?id=3475";
	public static final String URL_SEARCH_ADDRESS = "/Service/KouXiaoEr/SysAddress.aspx";
	public static final String URL_GET_ADDRESS = "/Service/KouXiaoEr/GoodsReceiveAddress.ashx";
	public static final String URL_VERIFY_CODE = "/Service/GetSendSMS.ashx";
	/**
	 * The company id 39 is fixed in the query, and the caller adds the VIP card number after
	 * "vipcard=".
	 */
	public static final String url_VipInfodetail = "/Service/KouXiaoEr/VipInfodetail.aspx?companyid=39&vipcard=";
}
