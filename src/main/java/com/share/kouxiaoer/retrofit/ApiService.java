/*
 * Declares, as a Retrofit interface, every HTTP request the client makes to its backend: each
 * abstract method maps to one request, and calling it only builds a cold RxJava Observable that
 * sends the request on subscription. Most business calls POST a request object as the body to the
 * single path /main and get back an HTTP Response wrapping Resp<String>. Because of that, the
 * operations differ only by the class of the object passed in. A second group issues GET requests
 * with query strings for address regions, symptom dictionaries and hospitals, decoded into typed
 * Resp lists. Image upload is multipart, file download streams a caller-given URL, and a final
 * pair targets WeChat OAuth paths.
 */
package com.share.kouxiaoer.retrofit;

import retrofit2.Response;

import io.reactivex.Observable;

import com.share.kouxiaoer.entity.req.AdDetailParam;
import com.share.kouxiaoer.entity.req.AdFavoriteParam;
import com.share.kouxiaoer.entity.req.AdInfoParam;
import com.share.kouxiaoer.entity.req.AdListParam;
import com.share.kouxiaoer.entity.req.AddAddressParam;
import com.share.kouxiaoer.entity.req.AddConditionFeedbackParam;
import com.share.kouxiaoer.entity.req.AddConsultationRecordParam;
import com.share.kouxiaoer.entity.req.AddressManagementParam;
import com.share.kouxiaoer.entity.req.AllAsReadParam;
import com.share.kouxiaoer.entity.req.AlreadyAppointmentParam;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardParam;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardToSigningProductParam;
import com.share.kouxiaoer.entity.req.AlreadyBindBankCardToSigningProductTipParam;
import com.share.kouxiaoer.entity.req.AlreadyBuyPhysiotherapyNumberParam;
import com.share.kouxiaoer.entity.req.AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.AlreadySigningDetailParam;
import com.share.kouxiaoer.entity.req.AlreadySigningParam;
import com.share.kouxiaoer.entity.req.AppVersionParam;
import com.share.kouxiaoer.entity.req.ApplyFuzhenRefundParam;
import com.share.kouxiaoer.entity.req.ApplyKuaidiRefundParam;
import com.share.kouxiaoer.entity.req.ApplyLiliaoRefundParam;
import com.share.kouxiaoer.entity.req.ApplyRefundParam;
import com.share.kouxiaoer.entity.req.ApplyYanghuRefundParam;
import com.share.kouxiaoer.entity.req.AppointmentGuahaoParam;
import com.share.kouxiaoer.entity.req.AppointmentPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.AsReadParam;
import com.share.kouxiaoer.entity.req.BannerParam;
import com.share.kouxiaoer.entity.req.BindCardSendSmsParam;
import com.share.kouxiaoer.entity.req.BindValvoBexParam;
import com.share.kouxiaoer.entity.req.BindThreeLoginParam;
import com.share.kouxiaoer.entity.req.CancelAppointmentParam;
import com.share.kouxiaoer.entity.req.CancelAutoRenewParam;
import com.share.kouxiaoer.entity.req.CancelFuzhenOrderParam;
import com.share.kouxiaoer.entity.req.CancelLiliaoOrderParam;
import com.share.kouxiaoer.entity.req.CancelOrderParam;
import com.share.kouxiaoer.entity.req.CancelService2Param;
import com.share.kouxiaoer.entity.req.CancelServiceParam;
import com.share.kouxiaoer.entity.req.CancelTipProductOrderParam;
import com.share.kouxiaoer.entity.req.CancelTipYubaoOrderParam;
import com.share.kouxiaoer.entity.req.ChatRecordParam;
import com.share.kouxiaoer.entity.req.CheckNotEvaluationConsultParam;
import com.share.kouxiaoer.entity.req.CheckRemoteConsultationNotCompleteParam;
import com.share.kouxiaoer.entity.req.CheckedPhysiotherapistParam;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionBasicInfoParam;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionQuestionAnswerParam;
import com.share.kouxiaoer.entity.req.ChildBodyConstitutionQuestionListParam;
import com.share.kouxiaoer.entity.req.ChooseJianyaoParam;
import com.share.kouxiaoer.entity.req.ChooseSelfTakeParam;
import com.share.kouxiaoer.entity.req.ChooseSongyaoParam;
import com.share.kouxiaoer.entity.req.ClauseParam;
import com.share.kouxiaoer.entity.req.CommentListParam;
import com.share.kouxiaoer.entity.req.CommentParam;
import com.share.kouxiaoer.entity.req.ConditionAppraiseParam;
import com.share.kouxiaoer.entity.req.ConditionCollectPageQuestionListParam;
import com.share.kouxiaoer.entity.req.ConditionCollectPageTypeListParam;
import com.share.kouxiaoer.entity.req.ConditionConfirmParam;
import com.share.kouxiaoer.entity.req.ConditionFeedbackListParam;
import com.share.kouxiaoer.entity.req.ConstitutionManagementParam;
import com.share.kouxiaoer.entity.req.ConstitutionResultParam;
import com.share.kouxiaoer.entity.req.ConstitutionTestParam;
import com.share.kouxiaoer.entity.req.ConstitutionTestRecordParam;
import com.share.kouxiaoer.entity.req.ConsultationRecordParam;
import com.share.kouxiaoer.entity.req.CreateAlipayOrderParam;
import com.share.kouxiaoer.entity.req.CreateWXPayOrderParam;
import com.share.kouxiaoer.entity.req.DeductionRecordDetailParam;
import com.share.kouxiaoer.entity.req.DeductionRecordParam;
import com.share.kouxiaoer.entity.req.DeleteAddressParam;
import com.share.kouxiaoer.entity.req.FamilyPackageExpireParam;
import com.share.kouxiaoer.entity.req.FamilyPackageUsedRecordParam;
import com.share.kouxiaoer.entity.req.FamilyPayParam;
import com.share.kouxiaoer.entity.req.GetDoctorListAllParam;
import com.share.kouxiaoer.entity.req.GetDoctorListParam;
import com.share.kouxiaoer.entity.req.GetDoctorSchedulingDetailParam;
import com.share.kouxiaoer.entity.req.GetShoppingMallInfo;
import com.share.kouxiaoer.entity.req.GetShoppingMallInfoParam;
import com.share.kouxiaoer.entity.req.HeadPicParam;
import com.share.kouxiaoer.entity.req.HealthHeadlinesListParam;
import com.share.kouxiaoer.entity.req.HealthHeadlinesTypeParam;
import com.share.kouxiaoer.entity.req.HomeParam;
import com.share.kouxiaoer.entity.req.HospitalAppointmentDateParam;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.req.ImSigParam;
import com.share.kouxiaoer.entity.req.ImmediatelyConsultationParam;
import com.share.kouxiaoer.entity.req.LiliaoTaocanAdParam;
import com.share.kouxiaoer.entity.req.MedicalRecordAlreadyScoreParam;
import com.share.kouxiaoer.entity.req.MedicalRecordDetailParam;
import com.share.kouxiaoer.entity.req.MedicalRecordListParam;
import com.share.kouxiaoer.entity.req.MedicalRecordScoreParam;
import com.share.kouxiaoer.entity.req.MenuParam;
import com.share.kouxiaoer.entity.req.MergePayResultParam;
import com.share.kouxiaoer.entity.req.ModifyAddressParam;
import com.share.kouxiaoer.entity.req.ModifyPhoneParam;
import com.share.kouxiaoer.entity.req.ModifyPwdParam;
import com.share.kouxiaoer.entity.req.MyAppointmentAlreadyParam;
import com.share.kouxiaoer.entity.req.MyAppointmentWaitParam;
import com.share.kouxiaoer.entity.req.MyFamilyPackageParam;
import com.share.kouxiaoer.entity.req.MyFavoriteListParam;
import com.share.kouxiaoer.entity.req.NextActionParam;
import com.share.kouxiaoer.entity.req.NextSendSmsCodeBankCardParam;
import com.share.kouxiaoer.entity.req.NickNameParam;
import com.share.kouxiaoer.entity.req.OrderDetailParam;
import com.share.kouxiaoer.entity.req.OrderListParam;
import com.share.kouxiaoer.entity.req.OssstsTokenParam;
import com.share.kouxiaoer.entity.req.PatientInfoParam;
import com.share.kouxiaoer.entity.req.PatientParam;
import com.share.kouxiaoer.entity.req.PayResultParam;
import com.share.kouxiaoer.entity.req.PhoneLoginParam;
import com.share.kouxiaoer.entity.req.PhysiotherapistListParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionDetailParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyActionSubmitOrderParam;
import com.share.kouxiaoer.entity.req.PhysiotherapyProjectParam;
import com.share.kouxiaoer.entity.req.ProductDetailParam;
import com.share.kouxiaoer.entity.req.PushSwitchParam;
import com.share.kouxiaoer.entity.req.QueryRecordParam;
import com.share.kouxiaoer.entity.req.QuickConsultationParam;
import com.share.kouxiaoer.entity.req.RefundDeductionFeeGuahaoParam;
import com.share.kouxiaoer.entity.req.RegisterValvoBexParam;
import com.share.kouxiaoer.entity.req.RegisterParam;
import com.share.kouxiaoer.entity.req.RemoteConsultationParam;
import com.share.kouxiaoer.entity.req.RevokeGroupMessageParam;
import com.share.kouxiaoer.entity.req.RevokeMessageParam;
import com.share.kouxiaoer.entity.req.SelfHelpYuzhenQuestionListParam;
import com.share.kouxiaoer.entity.req.SendChatMessageParam;
import com.share.kouxiaoer.entity.req.SendSmsParam;
import com.share.kouxiaoer.entity.req.SendSmsTypeParam;
import com.share.kouxiaoer.entity.req.ServerTimeParam;
import com.share.kouxiaoer.entity.req.SignRecordParam;
import com.share.kouxiaoer.entity.req.SigningProductParam;
import com.share.kouxiaoer.entity.req.SigningProductPatientParam;
import com.share.kouxiaoer.entity.req.SigningProductTipParam;
import com.share.kouxiaoer.entity.req.SmsCodeBankCardParam;
import com.share.kouxiaoer.entity.req.SmsCodeBankCardTipParam;
import com.share.kouxiaoer.entity.req.SubmitConsultationSelfHelpAnswerParam;
import com.share.kouxiaoer.entity.req.SubmitPhysiotherapyProjectOrderParam;
import com.share.kouxiaoer.entity.req.TipGuahaoAddToOrderParam;
import com.share.kouxiaoer.entity.req.TipGuahaoDetailParam;
import com.share.kouxiaoer.entity.req.TipGuahaoParam;
import com.share.kouxiaoer.entity.req.TipListParam;
import com.share.kouxiaoer.entity.req.TipProductDetailParam;
import com.share.kouxiaoer.entity.req.UnBindThreeLoginCheckParam;
import com.share.kouxiaoer.entity.req.UnBindThreeLoginParam;
import com.share.kouxiaoer.entity.req.UnbindValvoBexParam;
import com.share.kouxiaoer.entity.req.UpdateValvoBexParam;
import com.share.kouxiaoer.entity.req.UpdateTipYubaoOrderHospitalParam;
import com.share.kouxiaoer.entity.req.UseFamilyPackageParam;
import com.share.kouxiaoer.entity.req.UserInfoParam;
import com.share.kouxiaoer.entity.req.VerifyBankCardParam;
import com.share.kouxiaoer.entity.req.VerifyPhoneParam;
import com.share.kouxiaoer.entity.req.WeChatFastLoginOrRegiserParam;
import com.share.kouxiaoer.entity.req.WeChatFastLoginParam;
import com.share.kouxiaoer.entity.req.WorkingHoursAndOnlineParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.Symptom;
import com.share.kouxiaoer.entity.resp.main.home.SymptomType;
import com.share.kouxiaoer.entity.resp.wechat.WeChatAccessToken;
import com.share.kouxiaoer.entity.resp.wechat.WeChatUserInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations through
 * Retrofit.create. Methods whose type is wrapped in Response emit the HTTP response for any status
 * code, 4xx and 5xx included, so the subscriber must check isSuccessful() and the body itself;
 * only network or conversion failures reach onError. Methods that return a bare type, such as
 * download and the WeChat calls, report a non-2xx status as an HttpException in onError instead.
 */
public interface ApiService {

    @Multipart
    @POST("/ntfs/addImg")
    Observable<Response<Resp<List<String>>>> uploadImg(@Part List<MultipartBody.Part> parts); // 上传图片（多图）

    /**
     * A null part is skipped by Retrofit, which leaves the multipart body with no parts, and
     * OkHttp refuses to build a multipart body that has none. A non-null part gives a request
     * identical to calling the list overload with a one-element list.
     */
    @Multipart
    @POST("/ntfs/addImg")
    Observable<Response<Resp<List<String>>>> uploadImg(@Part MultipartBody.Part part); // 上传图片(单图)

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url); // 下载文件

    // ---------------------------------------------------mainn---------------------------------------------------------

    @POST("/main")
    Observable<Response<Resp<String>>> getImSig(@Body ImSigParam param); // 获取im_sig参数

    /**
     * As with every /main call, the leading slash makes the path absolute on the base URL's host.
     * Any path segment in the base URL, for example a trailing /api/, is dropped, and the request
     * goes to /main at the host root.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getOssstsToken(@Body OssstsTokenParam param); // 获取阿里云Token

    /**
     * Apart from the body class, nothing in these /main declarations separates one operation from
     * another: same method, same path, same return type. Whatever tells the operations apart
     * therefore has to travel inside the serialized Param object, so each Param's field values
     * must be complete before the call.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getAlreadyAppointment(@Body AlreadyAppointmentParam param); // 获取已预约医生列表

    @POST("/main")
    Observable<Response<Resp<String>>> getClauseInfo(@Body ClauseParam clauseParam); // 获取注册条款信息

    /**
     * Each returned Observable is cold: no request leaves until subscription, and subscribing
     * twice, for example through a retry operator, sends the POST twice. That matters most for the
     * order-submitting and payment calls further down.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getProject(@Body PhysiotherapyProjectParam param); // 获取推拿项目接口

    /**
     * getSmsCode has five overloads, taking SendSmsTypeParam, SendSmsParam and three bank-card
     * Params. javac binds the call at compile time from the argument's static type, so the Param
     * class chosen is what selects the request body.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getSmsCode(@Body SendSmsTypeParam sendSmsParam); // 发送短信验证码接口

    /**
     * verifyPhone and modifyPhone are separate requests with no state shared in this interface.
     * Any ordering between them, such as verifying before modifying, has to be kept by the caller.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> verifyPhone(@Body VerifyPhoneParam verifyPhoneParam); // 验证手机号码

    @POST("/main")
    Observable<Response<Resp<String>>> modifyPhone(@Body ModifyPhoneParam modifyPhoneParam); // 修改手机号码

    @POST("/main")
    Observable<Response<Resp<String>>> modifyPwd(@Body ModifyPwdParam modifyPwdParam); // 修改用户密码

    @POST("/main")
    Observable<Response<Resp<String>>> checkVersion(@Body AppVersionParam appVersionParam); // 检查版本号，或者其他配置项

    @POST("/main")
    Observable<Response<Resp<String>>> getServerTime(@Body ServerTimeParam serverTimeParam); // 获取服务器时间

    @POST("/main")
    Observable<Response<Resp<String>>> addConditionFeedback(@Body AddConditionFeedbackParam addConditionFeedbackParam); // 添加某个病情的反馈

    @POST("/main")
    Observable<Response<Resp<String>>> getChatRecordList(@Body ChatRecordParam chatRecordParam); // 获取聊天记录

    @POST("/main")
    Observable<Response<Resp<String>>> getFamilyPayInfo(@Body FamilyPayParam familyPayParam); // 获取包年优惠信息

    @POST("/main")
    Observable<Response<Resp<String>>> getConditionFeedbackList(@Body ConditionFeedbackListParam conditionFeedbackListParam); // 获取某个病情的反馈消息

    /**
     * Order creation here and the later status queries, queryOrderPayResult and
     * queryOrderMergePayResult, are independent calls. This interface keeps nothing between them,
     * so whatever links an order to its status query must be carried in the Param objects.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> createAlipayOrderInfo(@Body CreateAlipayOrderParam createAlipayOrderParam); // 创建支付宝订单信息

    @POST("/main")
    Observable<Response<Resp<String>>> getAdInfo(@Body AdInfoParam adInfoParam); // 获取广告数据

    @POST("/main")
    Observable<Response<Resp<String>>> getHealthHeadlinesTypeList(@Body HealthHeadlinesTypeParam healthHeadlinesTypeParam); // 获取视频类型接口

    @POST("/main")
    Observable<Response<Resp<String>>> submitAppraise(@Body ConditionAppraiseParam conditionAppraiseParam); // 提交评价接口

    @POST("/main")
    Observable<Response<Resp<String>>> unBindThreeLoginCheck(@Body UnBindThreeLoginCheckParam unBindThreeLoginCheckParam); // 解绑验证接口

    @POST("/main")
    Observable<Response<Resp<String>>> getAppointmentGuahaoDoctorList(@Body GetDoctorListParam getDoctorListParam); // 挂号获取可预约医生列表

    /**
     * Second overload of getAppointmentGuahaoDoctorList. It sends to the same path as the
     * GetDoctorListParam version and differs only in the body class, so holding a
     * GetDoctorListAllParam is what routes a call here.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getAppointmentGuahaoDoctorList(@Body GetDoctorListAllParam getDoctorListAllParam); // 挂号获取全部可预约医生列表

    @POST("/main")
    Observable<Response<Resp<String>>> getSmsCode(@Body SendSmsParam sendSmsParam); // 发送短信验证码

    @POST("/main")
    Observable<Response<Resp<String>>> createWXPayOrderInfo(@Body CreateWXPayOrderParam createWXPayOrderParam); // 创建微信支付订单信息

    @POST("/main")
    Observable<Response<Resp<String>>> getDeductionRecordList(@Body DeductionRecordParam deductionRecordParam); // 抵扣消费记录

    @POST("/main")
    Observable<Response<Resp<String>>> getDeductionRecordDetail(@Body DeductionRecordDetailParam deductionRecordDetailParam); // 抵扣消费记录详情

    @POST("/main")
    Observable<Response<Resp<String>>> getMyAppointmentAlreadyList(@Body MyAppointmentAlreadyParam myAppointmentAlreadyParam); // 已预约列表

    @POST("/main")
    Observable<Response<Resp<String>>> getMyAppointmentWaitList(@Body MyAppointmentWaitParam myAppointmentWaitParam); // 待预约列表

    @POST("/main")
    Observable<Response<Resp<String>>> getBannerData(@Body BannerParam bannerParam); // 获取首页轮播图数据

    @POST("/main")
    Observable<Response<Resp<String>>> refundDeductionFee(@Body RefundDeductionFeeGuahaoParam refundDeductionFeeGuahaoParam); // 申请退款退抵扣费用

    /**
     * applyRefund has five overloads, taking the Kuaidi, generic, Liliao, Yanghu and Fuzhen refund
     * Params. All of them POST to /main with the same return type, so the refund kind is decided
     * only by which Param class is built and passed.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> applyRefund(@Body ApplyKuaidiRefundParam applyKuaidiRefundParam); // 申请退快递费用

    /**
     * Mind the body types: this method takes SubmitConsultationSelfHelpAnswerParam, while
     * AddConsultationRecordParam belongs to addConsultationOrder below. Pick the method by the
     * Param class you hold, not by the method name.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> addConsultationRecord(@Body SubmitConsultationSelfHelpAnswerParam submitConsultationSelfHelpAnswerParam); // 提交自助问诊答案

    @POST("/main")
    Observable<Response<Resp<String>>> addConsultationOrder(@Body AddConsultationRecordParam addConsultationRecordParam); // 连接医生聊天成功后，创建问诊记录接口

    @POST("/main")
    Observable<Response<Resp<String>>> getActionList(@Body NextActionParam nextActionParam); // 获取推拿项目下的动作列表接口

    /**
     * Overload of getActionList. NextActionParam and PhysiotherapyActionParam produce different
     * bodies on the same path, and the choice between them is made by javac from the argument
     * type.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getActionList(@Body PhysiotherapyActionParam physiotherapyActionParam); // 获取项目下的动作列表接口

    /**
     * An order submission is not idempotent by anything shown here. Resubscribing to the returned
     * Observable, or retrying it, sends a second POST with the same body.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> submitOrderAction(@Body PhysiotherapyActionSubmitOrderParam physiotherapyActionSubmitOrderParam); // 提交推拿项目订单接口

    @POST("/main")
    Observable<Response<Resp<String>>> submitPhysiotherapyProjectOrder(@Body SubmitPhysiotherapyProjectOrderParam submitPhysiotherapyProjectOrderParam); // 提交理疗项目订单

    @POST("/main")
    Observable<Response<Resp<String>>> getActionDetail(@Body PhysiotherapyActionDetailParam physiotherapyActionDetailParam); // 获取项目下的动作详情列表接口

    @POST("/main")
    Observable<Response<Resp<String>>> productDetail(@Body ProductDetailParam productDetailParam); // 获取产品详情接口

    @POST("/main")
    Observable<Response<Resp<String>>> addAddress(@Body AddAddressParam addAddressParam); // 添加收货地址

    @POST("/main")
    Observable<Response<Resp<String>>> modifyAddress(@Body ModifyAddressParam modifyAddressParam); // 修改地址信息

    @POST("/main")
    Observable<Response<Resp<String>>> getAddressList(@Body AddressManagementParam addressManagementParam); // 获取用户地址列表

    @POST("/main")
    Observable<Response<Resp<String>>> deleteAddress(@Body DeleteAddressParam deleteAddressParam); // 删除收货地址

    @POST("/main")
    Observable<Response<Resp<String>>> getQuestionList(@Body ChildBodyConstitutionQuestionListParam childBodyConstitutionQuestionListParam); // 获取子女体质问答问题列表

    /**
     * signingProduct has four overloads, taking SigningProductParam, SigningProductTipParam and
     * two AlreadyBindBankCard variants. Each one posts its own Param class to /main, and the
     * caller's Param class selects the purchase flow.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> signingProduct(@Body SigningProductParam signingProductParam); // 购买产品-支付

    @POST("/main")
    Observable<Response<Resp<String>>> alreadySigningList(@Body AlreadySigningParam alreadySigningParam); // 已签约产品-列表

    @POST("/main")
    Observable<Response<Resp<String>>> alreadySigningDetail(@Body AlreadySigningDetailParam alreadySigningDetailParam); // 已签约产品-详情

    /**
     * This method takes ValvoBexParam, not PatientParam. PatientParam is the body of
     * getPhysiotherapyAdvice below, so the two patient-related calls cannot be swapped by passing
     * the other Param.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getPatientList(@Body ValvoBexParam valvoBexParam); // 获取就诊人列表

    @POST("/main")
    Observable<Response<Resp<String>>> getWaitBindPatientList(@Body PatientInfoParam patientInfoParam); // 获取待绑定的就诊人列表

    @POST("/main")
    Observable<Response<Resp<String>>> getPhysiotherapyAdvice(@Body PatientParam patientParam); // 获取推拿业务预约建议

    /**
     * cancelService is overloaded; this version takes CancelService2Param, and the one further
     * down takes CancelServiceParam. Both hit /main, and javac picks the overload from the
     * argument type.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> cancelService(@Body CancelService2Param cancelService2Param); // 取消/完成服务

    @POST("/main")
    Observable<Response<Resp<String>>> useFamilyPackage(@Body UseFamilyPackageParam useFamilyPackageParam); // 使用亲情套餐

    @POST("/main")
    Observable<Response<Resp<String>>> submitQuickConsultation(@Body QuickConsultationParam quickConsultationParam); // 快速进行自助问诊

    // ---------------------------------------------------mainn---------------------------------------------------------

    @POST("/main")
    Observable<Response<Resp<String>>> modifyNickName(@Body NickNameParam nickNameParam); // 修改昵称

    /**
     * Unlike uploadImg, this is not a multipart request. HeadPicParam is sent as an ordinary
     * converted body to /main, like the other profile edits.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> modifyHeadPic(@Body HeadPicParam headPicParam); // 上传头像

    @POST("/main")
    Observable<Response<Resp<String>>> unbindValvoBex(@Body UnbindValvoBexParam unbindValvoBexParam); // 解绑就诊卡

    @POST("/main")
    Observable<Response<Resp<String>>> getMenuList(@Body MenuParam menuParam); // 获取菜单列表

    @POST("/main")
    Observable<Response<Resp<String>>> register(@Body RegisterParam registerParam); //注册接口

    /**
     * Login returns the same Response<Resp<String>> shape as every other /main call. This
     * interface stores no token or session from the result, so keeping whatever the login yields
     * is up to the subscriber.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> login(@Body PhoneLoginParam loginParam); // 电话号码登录

    @POST("/main")
    Observable<Response<Resp<String>>> weChatFastLogin(@Body WeChatFastLoginParam weChatFastLoginParam); // 微信快捷登录

    @POST("/main")
    Observable<Response<Resp<String>>> weChatFastLoginOrRegiser(@Body WeChatFastLoginOrRegiserParam weChatFastLoginOrRegiserParam); // 微信快捷登录注册

    @POST("/main")
    Observable<Response<Resp<String>>> getHomeInfo(@Body HomeParam homeParam); // 获取首页数据

    @POST("/main")
    Observable<Response<Resp<String>>> bindThreeLogin(@Body BindThreeLoginParam bindThreeLoginParam); // 绑定三方登录

    @POST("/main")
    Observable<Response<Resp<String>>> unBindThreeLogin(@Body UnBindThreeLoginParam unBindThreeLoginParam); // 解绑三方登录

    @POST("/main")
    Observable<Response<Resp<String>>> bindValvoBex(@Body BindValvoBexParam bindValvoBexParam); // 绑定就诊卡

    @POST("/main")
    Observable<Response<Resp<String>>> registerValvoBex(@Body RegisterValvoBexParam registerValvoBexParam); // 注册就诊卡

    @POST("/main")
    Observable<Response<Resp<String>>> appointmentGuahao(@Body AppointmentGuahaoParam appointmentGuahaoParam); // 预约挂号

    @POST("/main")
    Observable<Response<Resp<String>>> addToOrder(@Body TipGuahaoAddToOrderParam tipGuahaoAddToOrderParam); // 通过生成订单接口添加医生

    @POST("/main")
    Observable<Response<Resp<String>>> getUserInfo(@Body UserInfoParam userInfoParam); // 获取用户信息

    @POST("/main")
    Observable<Response<Resp<String>>> getHealthHeadlinesList(@Body HealthHeadlinesListParam healthHeadlinesListParam); // 获取健康资讯列表

    @POST("/main")
    Observable<Response<Resp<String>>> getRemoteConsultationList(@Body RemoteConsultationParam remoteConsultationParam); // 获取预约问诊订单列表》 正在咨询

    @POST("/main")
    Observable<Response<Resp<String>>> getConsultWorkingHoursAndOnline(@Body WorkingHoursAndOnlineParam workingHoursAndOnlineParam); // / 获取远程问诊配置信息

    @POST("/main")
    Observable<Response<Resp<String>>> getConstitutionTestResult(@Body ConstitutionResultParam constitutionTestParam); // / 获取体质测试的结果

    /**
     * getConstitutionTestResult is overloaded on ConstitutionResultParam and
     * ConstitutionManagementParam. Both parameters are named constitutionTestParam, which Retrofit
     * ignores; only the body class distinguishes the two requests.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getConstitutionTestResult(@Body ConstitutionManagementParam constitutionTestParam); // / 获取体质管理的测试结果

    @POST("/main")
    Observable<Response<Resp<String>>> getConstitutionTest(@Body ConstitutionTestParam constitutionTestParam); // / 获取体质测试题目的接口

    @POST("/main")
    Observable<Response<Resp<String>>> cancelAutoRenew(@Body CancelAutoRenewParam cancelAutoRenewParam); // / 取消自动续费

    @POST("/main")
    Observable<Response<Resp<String>>> getOrderList(@Body OrderListParam orderListParam);// 获取个人订单列表

    @POST("/main")
    Observable<Response<Resp<String>>> getHospitalAppointmentData(@Body HospitalAppointmentDateParam hospitalAppointmentDateParam); // 获取预约日期

    @POST("/main")
    Observable<Response<Resp<String>>> getTipGuahaoDetail(@Body TipGuahaoDetailParam tipGuahaoDetailParam); // 质询详情

    @POST("/main")
    Observable<Response<Resp<String>>> getImmediatelyConsultation(@Body ImmediatelyConsultationParam immediatelyConsultationParam);// 立即问诊

    @POST("/main")
    Observable<Response<Resp<String>>> getAdDetail(@Body AdDetailParam adDetailParam);// 广告点击事件

    @POST("/main")
    Observable<Response<Resp<String>>> productDetail(@Body TipProductDetailParam productDetailParam);// 获取秒问产品详情

    /**
     * The bank-card overloads of signingProduct and the SMS overloads of getSmsCode are separate
     * requests. Nothing here ties an SMS code to a later purchase, so the caller has to put the
     * code and related values into the purchase Param.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> signingProduct(@Body AlreadyBindBankCardToSigningProductTipParam alreadyBindBankCardToSigningProductTipParam);// 购买产品-支付-输入验证码

    @POST("/main")
    Observable<Response<Resp<String>>> signingProduct(@Body AlreadyBindBankCardToSigningProductParam alreadyBindBankCardToSigningProductParam);// 购买产品-支付已绑定银行卡

    @POST("/main")
    Observable<Response<Resp<String>>> getTipList(@Body TipListParam tipListParam);// 秒问列表

    /**
     * getTipList and getTipGuahaoList share the same trailing description but take different Param
     * classes, TipListParam and TipGuahaoParam, so they send different bodies.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getTipGuahaoList(@Body TipGuahaoParam tipGuahaoParam);// 秒问列表

    @POST("/main")
    Observable<Response<Resp<String>>> getOrderDetail(@Body OrderDetailParam orderDetailParam);// 获取订单详情

    @POST("/main")
    Observable<Response<Resp<String>>> signingProduct(@Body SigningProductTipParam signingProductTipParam);// 购买产品-支付-秒问服务

    /**
     * Three getSmsCode overloads in a row, for binding a card, for buying and for buying a Tip
     * product. They differ only in the Param class, so building the right Param is the only thing
     * that selects the SMS flow.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getSmsCode(@Body BindCardSendSmsParam bindCardSendSmsParam);// 获取短信 - 绑定银行卡-输入银行卡

    @POST("/main")
    Observable<Response<Resp<String>>> getSmsCode(@Body SmsCodeBankCardParam smsCodeBankCardParam);// 获取短信验证码 - 购买产品-支付

    @POST("/main")
    Observable<Response<Resp<String>>> getSmsCode(@Body SmsCodeBankCardTipParam smsCodeBankCardTipParam);// 获取短信验证码 - 购买产品-支付-秒问产品

    @POST("/main")
    Observable<Response<Resp<String>>> nextSendSmsCodeBankCard(@Body NextSendSmsCodeBankCardParam nextSendSmsCodeBankCardParam);// 下次发送短信验证码 - 购买产品-支付-已绑定银行卡

    @POST("/main")
    Observable<Response<Resp<String>>> applyRefund(@Body ApplyRefundParam applyRefundParam);// 退款申请 -检查咨询单

    /**
     * applyJianchaRefund takes the same ApplyRefundParam class and targets the same path as the
     * applyRefund overload just above. For a given object, both methods therefore send the same
     * request; any difference between the two must come from the values set in the object.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> applyJianchaRefund(@Body ApplyRefundParam applyRefundParam);// 退款申请 -检查单

    @POST("/main")
    Observable<Response<Resp<String>>> getBindBanckCard(@Body AlreadyBindBankCardParam alreadyBindBankCardParam);// 我的银行卡列表接口

    /**
     * A payment-status check is a single request per subscription. Polling means resubscribing or
     * using repeat operators, and each repetition sends a fresh POST.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> queryOrderPayResult(@Body PayResultParam payResultParam);// 查询订单支付状态

    @POST("/main")
    Observable<Response<Resp<String>>> chooseJianyao(@Body ChooseJianyaoParam chooseJianyaoParam);// 选择煎药

    @POST("/main")
    Observable<Response<Resp<String>>> getSignRecordList(@Body SignRecordParam signRecordParam);// 根据配送ID获取配送状态

    @POST("/main")
    Observable<Response<Resp<String>>> getAdList(@Body AdListParam adListParam);// 广告列表

    @POST("/main")
    Observable<Response<Resp<String>>> getMedicalRecordDetail(@Body MedicalRecordDetailParam medicalRecordDetailParam);// 在线问诊详情

    @POST("/main")
    Observable<Response<Resp<String>>> getMedicalRecordList(@Body MedicalRecordListParam medicalRecordListParam);// 在线问诊列表

    @POST("/main")
    Observable<Response<Resp<String>>> getMedicalRecordAlreadyScore(@Body MedicalRecordAlreadyScoreParam medicalRecordAlreadyScoreParam);// 在线问诊是否已经评分

    @POST("/main")
    Observable<Response<Resp<String>>> getCommentList(@Body CommentListParam commentListParam);// 在线问诊评论列表

    @POST("/main")
    Observable<Response<Resp<String>>> getMyFavoriteList(@Body MyFavoriteListParam myFavoriteListParam);// 我的收藏列表

    @POST("/main")
    Observable<Response<Resp<String>>> revokeMessage(@Body RevokeMessageParam revokeMessageParam);// 撤回聊天中的一条消息或指定的群聊消息

    @POST("/main")
    Observable<Response<Resp<String>>> adFavorite(@Body AdFavoriteParam adFavoriteParam);//收藏或取消收藏

    @POST("/main")
    Observable<Response<Resp<String>>> getSelfHelpYuzhenQuestionList(@Body SelfHelpYuzhenQuestionListParam selfHelpYuzhenQuestionListParam);//获取问诊问题列表

    @POST("/main")
    Observable<Response<Resp<String>>> getMyFamilyPackage(@Body MyFamilyPackageParam myFamilyPackageParam);//我的亲情套餐

    @POST("/main")
    Observable<Response<Resp<String>>> getDoctorSchedulingDetail(@Body GetDoctorSchedulingDetailParam getDoctorSchedulingDetailParam);//获取医生排班详情

    @POST("/main")
    Observable<Response<Resp<String>>> revokeGroupMessage(@Body RevokeGroupMessageParam revokeGroupMessageParam);//撤回群聊消息

    @POST("/main")
    Observable<Response<Resp<String>>> submitMedicalRecordScore(@Body MedicalRecordScoreParam medicalRecordScoreParam);//评分在线问诊

    @POST("/main")
    Observable<Response<Resp<String>>> getConsultationRecordList(@Body ConsultationRecordParam consultationRecordParam);//问诊问诊列表

    @POST("/main")
    Observable<Response<Resp<String>>> verifyBankCard(@Body VerifyBankCardParam verifyBankCardParam);//验证银行卡信息

    @POST("/main")
    Observable<Response<Resp<String>>> chooseSongyao(@Body ChooseSongyaoParam chooseSongyaoParam);//选择送药上门或自提

    /**
     * chooseSongyao and chooseSelfTake carry the same trailing description but take distinct Param
     * classes. The delivery-or-pickup choice is decided by which method, and so which Param, the
     * caller uses.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> chooseSelfTake(@Body ChooseSelfTakeParam chooseSelfTakeParam);//选择送药上门或自提

    @POST("/main")
    Observable<Response<Resp<String>>> getPhysiotherapistList(@Body PhysiotherapistListParam physiotherapistListParam);//获取预约推拿师列表

    @POST("/main")
    Observable<Response<Resp<String>>> sendChatMessage(@Body SendChatMessageParam sendChatMessageParam);//发送聊天消息

    @POST("/main")
    Observable<Response<Resp<String>>> appointmentPhysiotherapist(@Body AppointmentPhysiotherapistParam appointmentPhysiotherapistParam);//预约推拿师列表

    @POST("/main")
    Observable<Response<Resp<String>>> appointmentPhysiotherapist(@Body AlreadyBuyTaocanActionToAppointmentPhysiotherapistParam alreadyBuyTaocanActionToAppointmentPhysiotherapistParam);//预约推拿已经付款

    /**
     * Third appointmentPhysiotherapist overload. The plain, already-bought-package and
     * already-bought-count cases differ only in the Param class, and javac binds the call from the
     * argument type.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> appointmentPhysiotherapist(@Body AlreadyBuyPhysiotherapyNumberParam alreadyBuyPhysiotherapyNumberParam);//预约推拿已经付款的情况

    @POST("/main")
    Observable<Response<Resp<String>>> cancelAppointment(@Body CancelAppointmentParam cancelAppointmentParam);//取消预约

    @POST("/main")
    Observable<Response<Resp<String>>> cancelFuzhenOrder(@Body CancelFuzhenOrderParam cancelFuzhenOrderParam);//复诊

    @POST("/main")
    Observable<Response<Resp<String>>> cancelLiliaoOrder(@Body CancelLiliaoOrderParam cancelLiliaoOrderParam);//计量护理

    @POST("/main")
    Observable<Response<Resp<String>>> cancelGuaHaoOrder(@Body CancelOrderParam cancelOrderParam);//挂号

    @POST("/main")
    Observable<Response<Resp<String>>> cancelTipProductOrder(@Body CancelTipProductOrderParam cancelTipProductOrderParam);//包月秒问

    @POST("/main")
    Observable<Response<Resp<String>>> cancelTipYubaoOrder(@Body CancelTipYubaoOrderParam cancelTipYubaoOrderParam);//包月秒问

    /**
     * The cancel calls from cancelAppointment down to here each take their own Param class and
     * share the /main path. The order kind being cancelled is selected only by the Param the
     * caller builds.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> cancelService(@Body CancelServiceParam cancelServiceParam);//包月秒问

    @POST("/main")
    Observable<Response<Resp<String>>> pushSwitch(@Body PushSwitchParam pushSwitchParam);//推送开关

    @POST("/main")
    Observable<Response<Resp<String>>> updateValvoBex(@Body UpdateValvoBexParam updateValvoBexParam);//修改就诊卡

    @POST("/main")
    Observable<Response<Resp<String>>> getLiliaoTaocanAd(@Body LiliaoTaocanAdParam liliaoTaocanAdParam);//获取计量护理广告

    @POST("/main")
    Observable<Response<Resp<String>>> applyRefund(@Body ApplyLiliaoRefundParam applyLiliaoRefundParam);//申请计量护理退款

    @POST("/main")
    Observable<Response<Resp<String>>> applyRefund(@Body ApplyYanghuRefundParam applyYanghuRefundParam);//申请养护计划退款

    @POST("/main")
    Observable<Response<Resp<String>>> applyRefund(@Body ApplyFuzhenRefundParam applyFuzhenRefundParam);//申请复诊退款

    @POST("/main")
    Observable<Response<Resp<String>>> getTestRecordList(@Body ConstitutionTestRecordParam constitutionTestRecordParam);//获取体质测试记录

    @POST("/main")
    Observable<Response<Resp<String>>> getPatientListFromProductId(@Body SigningProductPatientParam signingProductPatientParam);//获取可以变更的用药人

    @POST("/main")
    Observable<Response<Resp<String>>> updateTipYubaoOrderHospital(@Body UpdateTipYubaoOrderHospitalParam updateTipYubaoOrderHospitalParam);//修改订单的医院

    @POST("/main")
    Observable<Response<Resp<String>>> submitComment(@Body CommentParam commentParam);//提交评论

    @POST("/main")
    Observable<Response<Resp<String>>> conditionConfirm(@Body ConditionConfirmParam conditionConfirmParam);//病情确认

    @POST("/main")
    Observable<Response<Resp<String>>> checkNotEvaluationConsult(@Body CheckNotEvaluationConsultParam checkNotEvaluationConsultParam);//远程问诊是否评分

    /**
     * The trailing note says to check expiry before other calls, but this interface enforces no
     * order between requests. The caller has to chain checkOrderExpire ahead of the dependent
     * request, for example with flatMap.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> checkOrderExpire(@Body FamilyPackageExpireParam familyPackageExpireParam);//调用接口的时候先检查订单过期的时间

    @POST("/main")
    Observable<Response<Resp<String>>> checkRemoteConsultationNotComplete(@Body CheckRemoteConsultationNotCompleteParam checkRemoteConsultationNotCompleteParam);//远程问诊是否完成

    @POST("/main")
    Observable<Response<Resp<String>>> getFamilyPackageUsedRecordList(@Body FamilyPackageUsedRecordParam familyPackageUsedRecordParam);//推拿次数记录

    @POST("/main")
    Observable<Response<Resp<String>>> queryOrderMergePayResult(@Body MergePayResultParam mergePayResultParam);//查找支付结果

    @POST("/main")
    Observable<Response<Resp<String>>> queryRecordById(@Body QueryRecordParam queryRecordParam);
    @POST("/main")
    Observable<Response<Resp<String>>> checkedPhysiotherapist(@Body CheckedPhysiotherapistParam checkedPhysiotherapistParam);
    @POST("/main")
    Observable<Response<Resp<String>>> submitChildBodyConstitutionBasicInfo(@Body ChildBodyConstitutionBasicInfoParam childBodyConstitutionBasicInfoParam);
    @POST("/main")
    Observable<Response<Resp<String>>> submitChildBodyConstitutionQuestionAnswer(@Body ChildBodyConstitutionQuestionAnswerParam childBodyConstitutionQuestionAnswerParam);
    /**
     * The names getConditionConllectPageTypeList and getConditionConllectPageQuestionList are
     * spelled this way in the interface, and callers must use them as written.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> getConditionConllectPageTypeList(@Body ConditionCollectPageTypeListParam conditionCollectPageTypeListParam);
    @POST("/main")
    Observable<Response<Resp<String>>> getConditionConllectPageQuestionList(@Body ConditionCollectPageQuestionListParam conditionCollectPageQuestionListParam);

    @POST("/main")
    Observable<Response<Resp<String>>> toAllAsRead(@Body AllAsReadParam allAsReadParam);//全部标为已读

    /**
     * toAllAsRead and toAsRead are separate requests with different Param classes. Marking one
     * item as read does not go through the all-items call.
     */
    @POST("/main")
    Observable<Response<Resp<String>>> toAsRead(@Body AsReadParam asReadParam);//标为已读

    /**
     * This is the only POST outside "/main". Its response is decoded straight into
     * GetShoppingMallInfo inside Response, without the Resp<String> layer the other POSTs use.
     */
    @POST("/v2/ecapi.auth.freein")
    Observable<Response<GetShoppingMallInfo>> getShoppingMallInfo(@Body GetShoppingMallInfoParam getShoppingMallInfoParam);//获取商城信息


    @GET("/common/api/getSysDataclassByTree")
    Observable<Response<Resp<List<Area>>>> getProvinceData(@Query("type") String mType, @Query("status") String status); // 获取省份数据

    /**
     * Query pairs are appended in parameter order. For example, getCityData("t", "p", "s")
     * requests ?type=t&parentId=p&status=s, and a null provinceId yields ?type=t&status=s.
     */
    @GET("/common/api/getSysDataclassByTree")
    Observable<Response<Resp<List<Area>>>> getCityData(@Query("type") String mType, @Query("parentId") String provinceId,
                                                             @Query("status") String status); // 获取城市数据

    /**
     * Two parameters share the name parentId, and Retrofit adds each as its own pair, province
     * first and then city. For example, ("t", "p", "c", "s") gives
     * ?type=t&parentId=p&parentId=c&status=s; if provinceId is null, only the city's parentId
     * remains.
     */
    @GET("/common/api/getSysDataclassByTree")
    Observable<Response<Resp<List<Area>>>> getCountyData(@Query("type") String mType, @Query("parentId") String provinceId,
                                                               @Query("parentId") String cityId, @Query("status") String status); // 获取区县数据

    /**
     * Three parentId pairs are sent, in the order province, city, county. For example, ("t", "p",
     * "c", "d", "s") gives ?type=t&parentId=p&parentId=c&parentId=d&status=s, and each null id
     * among them is dropped from the sequence.
     */
    @GET("/common/api/getSysDataclassByTree")
    Observable<Response<Resp<List<Area>>>> getStreetData(@Query("type") String mType, @Query("parentId") String provinceId,
                                                               @Query("parentId") String cityId, @Query("parentId") String countyId,
                                                               @Query("status") String status); // 获取街道数据

    /**
     * The two getSymptomList overloads differ in arity, four parameters against five, so javac
     * picks one by argument count. The five-parameter form inserts relationID between
     * attributeFields and status in the query.
     */
    @GET("/common/api/getSysDataclassByCode")
    Observable<Response<Resp<List<Symptom>>>> getSymptomList(@Query("type") String mType, @Query("attributeFields") String attributeFields,
                                                                   @Query("status") String status, @Query("parentId") String parentId); // 获取症状列表

    /**
     * If relationID is null, Retrofit omits it, and the request matches the four-parameter
     * overload with the same other values.
     */
    @GET("/common/api/getSysDataclassByCode")
    Observable<Response<Resp<List<Symptom>>>> getSymptomList(@Query("type") String mType, @Query("attributeFields") String attributeFields,
                                                                   @Query("relationID") String relationID, @Query("status") String status, @Query("parentId") String parentId); // 获取症状列表

    @GET("/common/api/getSysDataclassByCode")
    Observable<Response<Resp<List<SymptomType>>>> getSymptomTypeList(@Query("type") String mType, @Query("attributeFields") String attributeFields,
                                                                           @Query("status") String status, @Query("parentId") String parentId); // 获取症状类型列表

    /**
     * Same arity rule as getSymptomList: the five-parameter form adds relationID after
     * attributeFields, and a null relationID makes the query identical to the four-parameter call.
     */
    @GET("/common/api/getSysDataclassByCode")
    Observable<Response<Resp<List<SymptomType>>>> getSymptomTypeList(@Query("type") String mType, @Query("attributeFields") String attributeFields,
                                                                           @Query("relationID") String relationID, @Query("status") String status, @Query("parentId") String parentId); // 获取症状类型列表

    /**
     * app is a primitive boolean, so it is always present and sent as "true" or "false". It can
     * never be omitted the way a null String query is.
     */
    @GET("/common/api/getOrganizations")
    Observable<Response<Resp<List<Hospital>>>> getHospitalList(@Query("status") String status, @Query("isEnd") String isEnd,
                                                                     @Query("attributeFields") String attributeFields, @Query("app") boolean app); // 获取医院列表

    /**
     * This overload adds attributes after attributeFields and before app. A null attributes is
     * dropped, so the request then matches the shorter overload.
     */
    @GET("/common/api/getOrganizations")
    Observable<Response<Resp<List<Hospital>>>> getHospitalList(@Query("status") String status, @Query("isEnd") String isEnd,
                                                                     @Query("attributeFields") String attributeFields, @Query("attributes") String attributes, @Query("app") boolean app); // 获取医院列表


    // ----------------------------------------------------------------------------------------------------------------
    // 微信
    @GET("/sns/oauth2/access_token")
    Observable<WeChatAccessToken> getWeChatAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code,
                                                          @Query("grant_type") String grantType); // 获取微信访问令牌

    /**
     * The two WeChat calls return WeChatAccessToken and WeChatUserInfo directly, not wrapped in
     * Response/Resp, so the converter decodes WeChat's JSON into them as is. Their paths
     * resolve against this interface's base URL, so they reach WeChat only when this interface is
     * created from a Retrofit instance whose base URL is the WeChat API host. accessToken and
     * openid are the values returned by the access token exchange above.
     */
    @GET("/sns/userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid,
                                                    @Query("lang") String lang); // 获取微信用户信息
}
