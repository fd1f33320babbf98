/*
 * Holds the string constants used by the networking code. Server result codes are compared by
 * RetrofitCallback with the code of a Resp body, and only CODE_SUCCESS counts as success there.
 * Eight-digit local error codes are picked by RetrofitCallback.onFailure from the kind of
 * exception or HTTP status. Dotted method-name strings are grouped by feature. Every member is a
 * static final String literal, so Java inlines the values into calling classes at compile time,
 * and a changed value takes effect only where callers are recompiled.
 */
package com.share.kouxiaoer.retrofit;

/**
 * Http配置
 */
public class HttpConfig {

    /* 成功 */
    public static final String CODE_SUCCESS = "0";

    /* 当code为20表示 第三方平台微信未绑定 */
    public static final String CODE_UNBIND_WECHAT = "20";

    /**
     * RetrofitCallback.onResponse treats only CODE_SUCCESS ("0") as success. A Resp whose code is
     * "10000" therefore goes to onFailure(code, msg) without onFinish, whatever this constant's
     * name suggests.
     */
    public static final String CODE_SUCCESS_10000 = "10000";
    /**
     * The same rule applies here: a Resp carrying "100100" is routed to onFailure by
     * RetrofitCallback, not to onSuccess.
     */
    public static final String CODE_SUCCESS_100100 = "100100";

    //发送短信验证码
    public static final String CODE_TO_SEND_SMS_CODE = "100";

    //获取后台抵扣记录详情
    public static final String CODE_TO_GET_DEDUCTION_RECORD_DETAIL = "101";

    //当code为102表示 取消所有服务确认提示框
    public static final String CODE_CANCEL_ALL_SERVICE = "102";

    //当code为103表示 校验短信验证码错误
    public static final String CODE_TO_VERIFY_SMS_CODE_ERROR = "103";

    //当code为104表示 不能续约挂号包月
    public static final String CODE_TO_CANNOT = "104";

    /* 本地请求异常 */
    public static final String CODE_ERR_LOCAL_1 = "10000001";

    /**
     * RetrofitCallback.onFailure chooses this code, with a server-timeout message, when a
     * HttpException has status 504.
     */
    public static final String CODE_ERR_LOCAL_2 = "10000002";

    /**
     * This code is chosen for HttpException status 502 or 404. Other non-2xx statuses, such as
     * 500, keep CODE_ERR_LOCAL_10 and the exception's own message.
     */
    public static final String CODE_ERR_LOCAL_3 = "10000003";

    /**
     * This code is chosen for SocketTimeoutException. OkHttp raises it for connect, read and write
     * timeouts, which RetrofitClient sets to 15000 ms unless a caller passes another value.
     */
    public static final String CODE_ERR_LOCAL_4 = "10000004";

    /**
     * This code is chosen when the throwable is a ParseException or JSONException; any other
     * exception type falls back to CODE_ERR_LOCAL_10.
     */
    public static final String CODE_ERR_LOCAL_5 = "10000005";

    /* 其他异常 */
    public static final String CODE_ERR_LOCAL_10 = "10000010";

    /* 上传图片 */
    public static final String UPLOAD_IMG = "addImg";

    /* 登录 */
    public static final String LOGIN = "app.userLogin";
    /* 注册 */
    public static final String REGISTER = "app.userRegistration";
    /* 发送短信验证码 */
    public static final String SEND_SMS_CODE = "app.sendValidateCode";
    /* 微信快速注册 */
    public static final String WECHAT_FAST_LOGIN_OR_REGISTER = "app.userWxFastRegistration";
    /* 微信快速登录 */
    public static final String WECHAT_FAST_LOGIN = "app.userWxFastLogin";

    /* APP启动页广告 */
    public static final String START_AD = "app.getStartAd";

    /* APP配置信息 */
    public static final String APP_CHECK_VERSION = "app.checkVersion";

    /* APP协议 */
    public static final String CLAUSE = "app.getUserAgreement";

    /* banner广告列表 */
    public static final String BANNER = "app.getBanner";

    /* 首页菜单 */
    public static final String GET_MENU = "app.getMenu";

    /* 健康头条类别列表 */
    public static final String HEALTH_HEADLINES_TYPE = "app.listADCategory";

    /* 健康头条广告类别下的内容列表 */
    public static final String HEALTH_HEADLINES_TYPE_CONTENT = "app.pageAdCategoryDetail";

    /* 首页广告列表 */
    public static final String AD_LIST = "app.getADBannerV2";

    /* 首页广告收藏 */
    public static final String AD_FAVORITE = "app.advertFavorite";

    /* 我的收藏列表 */
    public static final String MY_FAVORITE_LIST = "app.pageFavorite";

    /* 获取IM Sig */
    public static final String GET_IM_SIG = "app.getImSig";

    /* 首页广告 */
    public static final String HOME_INFO = "app.getHomePageAd";
    // 获取服务器时间
    public static final String SERVER_TIME = "app.getServerTime";
    // 推送开关
    public static final String PUSH_SWITCH = "app.pushSwitchByUserId";

    /* 首页广告详情 */
    public static final String AD_DETAIL = "app.getAdDetailV2";

    /* 计算挂号退款金额 */
    public static final String REFUND_DEDUCTION_FEE_GUAHAO = "app.computeRegistrationRefundAmount";

    /* 评价、反馈信息列表 */
    public static final String COMMENT_LIST = "app.pageAdCommentV2";

    /* 提交评价 */
    public static final String SUBMIT_COMMENT = "app.saveAdCommentV2";

    /* 检查是否有未完成的远程会诊 */
    public static final String CHECK_REMOTE_CONSULTATION_NOT_COMPLETE = "app.checkUnfinishedConsultRecordV2";

    /* 远程会诊 */
    public static final String REMOTE_CONSULTATION = "app.consultStartPage";

    /* 远程会诊-发起快速问诊-医生等级列表 */
    public static final String REMOTE_CONSULTATION_IMMEDIATELY_CONSULTATION = "app.listFastConsultDoctorLevel";

    /* 提交问诊订单 */
    public static final String ADD_CONSULTATION_ORDER = "app.doConsultV4";

    /* 自助预诊-问题列表 */
    public static final String CONDITION_PAGE_QUESTION_LIST = "app.getConsultTemplPageSubset";

    /* 自助预诊-类别及问题列表 */
    public static final String CONDITION_PAGE_TYPE_LIST = "app.listConsultTemplPage";

    /* 自助预诊-提交答案 */
    public static final String SUBMIT_CONSULTATION_SELF_HELP_ANSWER = "app.consultSelfPreDiagV2";

    /* 远程会诊-病情场景回显 */
    public static final String CONDITION_CONFIRM = "app.conditionConfirm";

    /* 远程会诊-问诊评价结果 */
    public static final String CONSULT_EVALUATION_RESULT = "app.consultEvaluationResult";


    /* 预约挂号-医生列表 */
    public static final String GET_APPOINTMENT_GUAHAO_DOCTOR_LIST = "app.getAppointRegDoctorList";

    /*预约挂号-加入订单*/
    public static final String TIP_YUYUE_ADD_TO_ORDER = "app.addRegistrationOrder";

    /* 预约挂号-医生排班信息 */
    public static final String GET_DOCTOR_SCHEDULING_DETAIL = "app.getDoctorRegistrationInfo";

    /* 预约挂号-提交预约 */
    public static final String APPOINTMENT_GUAHAO = "app.appointmentRegistration";

    /* 预约挂号-可预约信息 */
    public static final String HOSPITAL_DATE_APPOINTMENT = "app.getAppointmentRegistration";
    /**
     * Kept alongside HOSPITAL_DATE_APPOINTMENT as a separate method name, so each caller chooses
     * one of the two explicitly.
     */
    public static final String HOSPITAL_DATE_APPOINTMENT_V2 = "app.getAppointRegV2";


    /* 专家问诊-检查是否有未评价问诊 */
    public static final String CHECK_NOT_EVALUATION_CONSULT = "app.checkNotEvaluationConsult";

    /*专家问诊-获取专家问诊是否在线*/
    public static final String GET_CONSULT_WORKINGHOURS_AND_ONLINE = "app.getConsultWorkingHoursAndOnline";

    /* 专家问诊-问诊记录 */
    public static final String CONSULTATION_RECORD = "app.listConsultRecord";

    // 忘记密码-验证短信验证码是否正确
    public static final String VERITY_SMS_CODE = "app.codeValidation";
    // 忘记密码-修改密码
    public static final String MODIFY_PWD = "app.userChangePass";

    // 个人中心-验证手机号是否已存在
    public static final String VERIFY_PHONE = "app.checkAccountExist";
    // 个人中心-获取用户信息
    public static final String USER_INFO = "app.getUserInfo";
    // 个人中心-修改用户信息
    public static final String MODIFY_USER_INFO = "app.updateUserInfo";
    // 个人中心-修改手机号
    public static final String MODIFY_PHONE = "app.updateUserPhone";

    //就诊记录-列表
    public static final String MEDICAL_RECORD_LIST = "app.pageSeeDoctorRecord";
    //就诊记录-记录详情
    public static final String MEDICAL_RECORD_DETAIL = "app.getSeeDoctorRecord";
    // 检查远程会诊订单是否已评分
    public static final String MEDICAL_RECORD_ALREADY_SCORE = "app.getAssessment";
    // 提交远程会诊订单评价
    public static final String MEDICAL_RECORD_SUBMIT_SCORE = "app.saveAssessment";
    // 提交远程会诊医生调整病情反馈
    public static final String MEDICAL_RECORD_SUBMIT_CONDITION_FEEDBACK = "app.saveFeedback";
    // 获取远程会诊医生调整病情反馈列表
    public static final String MEDICAL_RECORD_CONDITION_FEEDBACK_LIST = "app.listFeedback";

    // 个人中心-聊天干系人列表
    public static final String CHAT_RECORD_LIST = "app.pageMsgV2";
    // 发送IM消息
    public static final String SEND_CHAT_MESSAGE = "app.addMsg";
    // 修改IM消息为已读
    public static final String CHAT_MESSAGE_AS_READ = "app.updateMsgIsRead";
    // 修改IM消息为全部已读
    public static final String CHAT_MESSAGE_ALL_AS_READ = "app.updateMsgIsReadWithTime";
    // 撤回消息
    public static final String REVOKE_MESSAGE = "app.consultMsgRecall";
    // 撤回群聊消息
    public static final String REVOKE_GROUP_MESSAGE = "app.consultGroupMsgRecall";

    // 个人中心-添加常用地址
    public static final String ADD_ADDRESS = "app.addUserAddr";
    // 个人中心-修改常用地址
    public static final String MODIFY_ADDRESS = "app.updateUserAddr";
    // 个人中心-删除常用地址
    public static final String DELETE_ADDRESS = "app.delUserAddr";
    // 个人中心-常用地址列表
    public static final String ADDRESS_LIST = "app.getUserAddr";

    // 个人中心-验证银行卡
    public static final String VERIFY_BANK_CARD = "app.validateCard";
    //第三方账号绑定
    public static final String BIND_THREE_LOGIN = "app.bindThreeLogin";
    //第三方账号绑定校验
    public static final String UNBIND_THREE_LOGIN_CHECK = "app.unbindThreeLoginCheck";
    //第三方账号解绑
    public static final String UNBIND_THREE_LOGIN = "app.unbindThreeLogin";
    //个人中心绑定就诊人
    public static final String BIND_HOSPITAL_CARD = "app.bindCard";
    //个人中心解绑就诊人
    public static final String UNBIND_HOSPITAL_CARD = "app.unbindCard";

    //个人中心-已开通家庭包月服务
    public static final String MY_FAMILY_PACKAGE = "app.getFamilyPackage";
    //个人中心 家庭包月-包月记录
    public static final String SIGN_RECORD_LIST = "app.getAlreadyCancelMonthlyService";
    //个人中心 家庭包月-取消服务
    public static final String CANCEL_SERVICE = "app.cancelMonthlyService";

    //自助预诊-子查询详情内容
    public static final String SELF_HELP_YUZHEN = "app.getPhyTherapyTempl";

    /* 预约挂号-已预约记录 */
    public static final String MY_APPOINTMENT_ALREADY = "app.getAlreadyYuyue";

    /* 预约挂号-待预约记录*/
    public static final String MY_APPOINTMENT_WAIT = "app.getWaitYuyueV2";


    //我的订单
    public static final String ORDER_LIST = "app.pageOrderV2";
    //订单取消及详情
    public static final String CANCEL_ORDER_FUZHEN = "app.delRecord";
    public static final String CANCEL_ORDER_LILIAO = "app.delTnOrder";
    public static final String ORDER_DETAIL_FUZHEN_OR_ZIXUN = "app.queryRecordByOrderNo";
    public static final String ORDER_DETAIL_WULIU = "app.getOrderDetail";
    public static final String ORDER_DETAIL_WULIU_OR_YANGHU = "app.getTzglOrdersByOrderNo";
    public static final String ORDER_DETAIL_LILIAO = "app.getPhysiotherapyByOrderNo";
    public static final String ORDER_DETAIL_YAOPIN = "app.getDrugRecipelByOrderNo";

    //挂号-自助取消挂号提交
    public static final String CANCEL_ORDER_GUAHAO = "app.cancelRegistration";
    //挂号-查询挂号订单的详情
    public static final String ORDER_DETAIL_GUAHAO = "app.getRegistrationDetail";
    //预约挂号-自助取消挂号
    public static final String CANCEL_APPOINTMENT = "app.wechat.stopYuyue";

    // 订单详情-套餐
    public static final String ORDER_DETAIL_TAOCAN = "app.getPackageByOrderNo";

    //理疗-理疗提示
    public static final String PHYSIOTHERAPY_ADVICE = "app.getPhyTherapyAdvice";
    //订单详情-下会诊单购买的套餐获取广告
    public static final String LILIAO_TAOCAN_AD = "app.orderDetailPageAD";
    //订单详情-检查报告
    public static final String ORDER_DETAIL_JIANCHA = "app.getClinicalLabByOrderNo";

    //个人中心-家庭包月-包月使用记录
    public static final String FAMILY_PACKAGE_USED_RECORD = "app.getPackageUseRecord";
    //个人中心-家庭包月-支付前获取用户家庭包月信息
    public static final String FAMILY_PAY_INFO = "app.getUsablePackage";
    //个人中心-家庭包月-使用已购家庭包月
    public static final String USE_FAMILY_PACKAGE = "app.payUsePackage";
    //个人中心-绑定银行卡-去认证获取验证码或者提交包月产品
    public static final String GET_SMS_CODE_BANK_CARD_OR_SIGNING_PRODUCT = "app.payMonthlyService";
    //个人中心-绑定银行卡-查询已绑定的银行卡
    public static final String ALREADY_BIND_BANK_CARD = "app.getBankCards";
    //个人中心-绑定银行卡-获取已签约包月
    public static final String ALREADY_SIGNING = "app.getMonthlyService";
    //个人中心-绑定银行卡-获取已购包月次数
    public static final String ALREADY_BUY_PHYSIOTHERAPY_NUMBER = "app.getSurplusCount";
    //个人中心-绑定银行卡-解绑银行卡
    public static final String UNBIND_BANK_CARD = "app.cancelBankCardBind";
    //个人中心-查询用户是否绑定了就诊人
    public static final String GET_HOSPITAL_CARD = "app.getPatientInfoByUserId";
    //个人中心-就诊人绑定列表
    public static final String GET_PATIENT_INFO = "app.getPatientInfo";
    //个人中心-就诊人绑定
    public static final String CREATE_HOSPITAL_CARD = "app.addPatientInfo";
    //个人中心-快速挂号完善就诊人信息
    public static final String UPDATE_HOSPITAL_CARD = "app.fastRegistrationFillPatientInfo";
    //个人中心-已购服务的就诊人列表
    public static final String PATIENT_LIST_FROM_PRODUCT_ID = "app.getAlreadyPayServicePatient";

    //会诊单详情底部推荐信息内容
    public static final String TIP_LIST = "app.getPopup";
    //个人中心-推荐套餐详情
    public static final String TIP_PRODUCT_DETAIL = "app.getProductById";
    //个人中心-取消推荐套餐
    public static final String CANCEL_TIP_PRODUCT_ORDER = "app.cancelSignServiceRecommend";
    //个人中心-取消推荐育保包月订单
    public static final String CANCEL_TIP_YUBAO_ORDER = "app.cancelTzglPopup";
    //个人中心-产品详情
    public static final String PRODUCT_DETAIL = "app.getProduct";
    //个人中心-修改育保医疗机构id
    public static final String UPDATE_TIP_YUBAO_ORDER_HISPITAL = "app.updateChildCareOrderOrg";

    //支付-创建支付宝订单
    public static final String CREATE_ALIPAY_ORDER = "app.signAlipayOrder";
    //支付-创建微信订单
    public static final String CREATE_WXPAY_ORDER = "app.signWXpayOrder";
    //根据原订单号查询订单支付结果
    public static final String QUERY_ORDER_PAY_RESULT_FROM_ORIGIN_ORDER = "app.queryOrderByOriginOrderNo";

    //根据父订单号获取增值服务支付结果
    public static final String QUERY_ORDER_MERGE_PAY_RESULT_FROM_ORIGIN_ORDER = "app.getPayRetByOrderNos";

    //根据订单号id查询订单的支付结果
    public static final String QUERY_RECORD_BY_ID = "app.queryRecordById";
    //查询订单支付结果
    public static final String QUERY_ORDER_PAY_RESULT = "app.queryOrder";
    //个人中心-验证是否可以购买挂号续约服务
    public static final String CHECK_FAMILY_PACKAGE_EXPIRE = "app.usePackageOrderRefundCheck";
    //获取后台抵扣记录详情
    public static final String DEDUCTION_RECORD = "app.getServicePayRecord";
    // 获取阿里云OSS临时授权凭证
    public static final String GET_OSS_STS_TOKEN = "app.getOssSTSToken";

    /**********************************体质测试**********************************/
    //体质测试-答题
    public static final String CONTITUTION_TEST = "health.patient.answer";
    //体质测试-题目列表
    public static final String CONTITUTION_TEST_QUESTION = "health.question.getList";
    //体质测试-测试记录
    public static final String CONTITUTION_TEST_RECORD = "health.patient.getRecordList";
    //体质测试-测试结果
    public static final String CONTITUTION_TEST_RESULT = "health.patient.getResult";
    //体质测试-提交基本信息
    public static final String SUBMIT_CONTITUTION_TEST_BASIC_INFO = "health.patient.add";
    //体质测试-提交答案
    public static final String SUBMIT_CONTITUTION_TEST_QUESTION_ANSWER = "health.record.add";

    /**********************************理疗预约**********************************/
    //理疗预约-理疗项目
    public static final String GET_PHYSIOTHERAPY_PROJECT = "erp.getPackages";
    //理疗预约-提交理疗订单
    public static final String SUBMIT_ORDER_PHYSIOTHERAPY = "app.addTnOrderV2";
    //选择送药
    public static final String CHOOSE_SONGYAO = "app.addLogisticsOrder";
    //不用送药，到院自取
    public static final String CHOOSE_SELF_TAKE = "app.updateSelfTake";
    //选择煎药
    public static final String CHOOSE_JIANYAO = "app.boilDrug";

    //理疗预售-医生列表
    public static final String PHYSIOTHERAPIST_LIST = "app.getYuyueDoctorsV2";
    //理疗预约-选择理疗医生
    public static final String CHOOSE_PHYSIOTHERAPIST = "app.switchTnDoctor";
    //理疗预约-加入销售订单
    public static final String APPOINTMENT_PHYSIOTHERAPIST = "app.tnJoinRecipel";

    //就诊人清单-取消挂号
    public static final String APPLY_REFUND = "app.registrationRefund";
    //订单详情-取消咨询会诊单
    public static final String APPLY_REFUND_FUZHEN = "app.consultRefund";
    //订单详情-取消会诊后点的快递
    public static final String APPLY_KUAIDI_REFUND = "app.logisticsRefund";
    //订单详情-取消育保包月
    public static final String APPLY_REFUND_YANGHU = "app.childCareOrderRefund";
    //订单详情-取消检测报告服务
    public static final String APPLY_REFUND_JIANCHA = "app.clinicalLabRefund";
    //订单详情-取消理疗订单
    public static final String APPLY_REFUND_LILIAO = "app.physiotherapyRefund";

    /*********************理疗治疗促销接口***************************/
    //理疗治疗促销列表接口
    public static final String PHYSIOTHERAPY_ACTION_LIST = "app.getLlPromotion";
    //理疗促销订单提交
    public static final String SUBMIT_ORDER_PHYSIOTHERAPY_ACTION = "erp.addOrder";
}
