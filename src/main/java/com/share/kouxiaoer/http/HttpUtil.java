/*
 * Wraps each server call the app makes in a static method. Each method builds request parameters,
 * sends them through RequestUtils and hands a parsed result to an HttpUtilBack callback. Most
 * calls go to the /main endpoint, where getParams supplies a code naming the server method plus
 * the token. The reply there is an HttpResponse whose data field is itself JSON, which is parsed a
 * second time into HttpResponseDate<T>, and that inner status must be 0 for success. Callers
 * receive (isSuccess, value, message), where message is diagnostic text for developers. Progress
 * feedback runs through the single static pDialog: some calls start it, and every response handler
 * stops it, whichever request opened it.
 */
package com.share.kouxiaoer.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.BespeakBean;
import com.share.kouxiaoer.bean.DoctorAppointmentDetati;
import com.share.kouxiaoer.bean.DrugRecipel;
import com.share.kouxiaoer.bean.Logistics;
import com.share.kouxiaoer.bean.OrderHttpBean;
import com.share.kouxiaoer.bean.PhysiotherapyBy;
import com.share.kouxiaoer.bean.RegisterUserBean;
import com.share.kouxiaoer.bean.TisaneFee;
import com.share.kouxiaoer.model.CheckOrderNewBean;
import com.share.kouxiaoer.model.ConsultDoctorNew;
import com.share.kouxiaoer.model.ConsultRecord;
import com.share.kouxiaoer.model.DoctorNewInfoBean;
import com.share.kouxiaoer.model.HttpResponse;
import com.share.kouxiaoer.model.HttpResponseDate;
import com.share.kouxiaoer.model.OrderState;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.model.PackageBean;
import com.share.kouxiaoer.model.PersonalBean;
import com.share.kouxiaoer.model.ReivistedBean;
import com.share.kouxiaoer.model.TakecareBean;
import com.share.kouxiaoer.model.UserNewBean;
import com.share.kouxiaoer.model.onlinedoctor.OnlineUFRecord;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.ui.BespeakOrderActivity;
import com.share.kouxiaoer.util.JsonUtil;
import app.util.TextFormatUtils;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

/**
 * 对服务端Http返回数据的一些操作
 *
 */
public class HttpUtil {
    /**
     * One progress dialog shared by every request in this class. The startDialog overloads create
     * or reuse it and stopDialog dismisses it, so overlapping requests all act on the same
     * instance: the first reply to arrive hides it even while other requests are still pending. It
     * keeps a reference to the context it was built on until it is replaced.
     */
    public static ProgressDialog pDialog;

    /**
     * 推荐预约挂号返回
     *
     * @param context
     * @param userId
     * @param httpUtilBack httpBack --- success: true,  false，判断是否获取到数据； t:获取的数据； message:为什么为false（提供给开发者的）；
     */
    public static void getHttpBespeakBean(final Context context, String userId, final HttpUtilBack<List<BespeakBean>> httpUtilBack) {
        // Sends method code app.getRegistrationDetail with recommend fixed to true. userId is
        // added only when it is non-empty, so a blank id produces a request without that key. The
        // reply data is expected to be a list of BespeakBean. No dialog is started here, though
        // the handler still calls stopDialog and so hides any dialog another call opened.
        RequestParams params = HttpUtil.getParams("app.getRegistrationDetail");
        if (!TextFormatUtils.isEmpty(userId)) {
            params.add("userId", userId);
        }
        params.add("recommend", "true");
        // The application context goes to RequestUtils, while the outer context captured by the
        // handler is used for the toasts shown on failure.
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {

            @Override
            public void onExtSuccess(int statusCode, String response) {
                // Stopping the dialog first means it goes away on every reply, including empty or
                // unparseable ones, before any callback runs.
                HttpUtil.stopDialog();
                Log.i("_xiao_", "response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                // An empty body is reported as failure with a null value. The message spells out
                // the condition that was expected to hold, a pattern the other handlers in this
                // class follow as well.
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                try {
                    // First layer of the envelope: a numeric code, a msg, and a data field that
                    // carries a second JSON document as a string.
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    // Both conditions must pass to go on. Example: a body with code 0 and empty
                    // data fails because data is empty, and one with code 5 and non-empty data
                    // fails because the code is not 0. Either way the server msg is shown as a
                    // long toast, or the text null when msg is blank.
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<List<BespeakBean>> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<List<BespeakBean>>>() {
                        }.getType());
                        // Second layer: status 0 means the server completed the operation. Any
                        // other value shows the inner msg and hands it to the callback as the
                        // failure message.
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // The list is passed on as parsed; an empty list still counts as
                            // success.
                            List<BespeakBean> result = httpResponseDate.getData();
                            // This call is inside the try block, so an exception thrown by the
                            // callback is caught below and the callback is then invoked a second
                            // time, with false.
                            HttpUtil.httpBack(httpUtilBack, true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    // Any exception from either parse step or from the branches above ends here
                    // and becomes a failed callback with a fixed parse-failure text, the same text
                    // most handlers in this class use whatever type they parsed.
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                // Transport failures also stop the shared dialog. The message carries
                // exception.getMessage(), so an exception without a message produces
                // onExtFailure+null.
                HttpUtil.stopDialog();
                Log.i("_xiao_", "onExtFailure response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                Log.i("_xiao_", "getHttpBespeakBean onExtFailure:" + exception.getMessage());
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 推荐预约挂号返回
     *
     * @param context
     * @param orderNo     订单编号
     * @param patientNo   患者号码
     * @param isRecommend 是否推荐
     * @param httpUtilBack
     */
    public static void getHttpBespeakBean(final Context context, String orderNo, String patientNo, boolean isRecommend, final HttpUtilBack<BespeakBean> httpUtilBack) {
        // Overload that looks up one registration by orderNo. patientNo is added only when it is
        // non-empty, and recommend is sent as the text of isRecommend, for example false. The
        // reply data is a single BespeakBean rather than a list, so the TypeToken below differs
        // from the list overload while the handling is the same.
        RequestParams params = HttpUtil.getParams("app.getRegistrationDetail");
        params.add("orderNo", orderNo);
        if (!TextFormatUtils.isEmpty(patientNo)) {
            params.add("patientNo", patientNo);
        }
        // Concatenating with an empty string turns the boolean into the text true or false,
        // because add takes string values.
        params.add("recommend", isRecommend + "");
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {

            @Override
            public void onExtSuccess(int statusCode, String response) {
                // The dialog is stopped here too, even though this overload never starts one.
                HttpUtil.stopDialog();
                Log.i("_xiao_", "response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<BespeakBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<BespeakBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // A status of 0 with no data object still reports success, with a null
                            // value.
                            BespeakBean result = httpResponseDate.getData();
                            HttpUtil.httpBack(httpUtilBack, true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                Log.i("_xiao_", "onExtFailure response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                Log.i("_xiao_", "getHttpBespeakBean onExtFailure:" + exception.getMessage());
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 患者注册
     *
     * @param context
     * @param personalBean 个人信息
     * @param httpUtilBack
     */
    public static void getPatientRegister(final Context context, PersonalBean personalBean, final HttpUtilBack<RegisterUserBean> httpUtilBack) {
        // Registers a patient with method code erp.patientRegister, an erp prefix unlike the app
        // calls around it. Each field of personalBean is copied into a parameter under the
        // server's name. personalBean must not be null, since its getters are called before any
        // request is sent.
        RequestParams params = HttpUtil.getParams("erp.patientRegister");
        params.add("name", personalBean.getXm());
        params.add("sex", personalBean.getXb());
        params.add("birthday", personalBean.getCsrq());
        params.add("area", personalBean.getJgbm());
        params.add("street", personalBean.getJtzz());
        params.add("phone", personalBean.getLxdh());
        params.add("number", personalBean.getSfzh());
        params.add("guardianNum", personalBean.getCardid2());
        params.add("guardianName", personalBean.getJhr());
        params.add("relation", personalBean.getJhrgx());
        // No dialog is started for registration; the handler's stopDialog only affects a dialog
        // some other call opened.
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {

            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                Log.i("_xiao_", "response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<RegisterUserBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<RegisterUserBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            // The failure message here is fixed text, so the inner msg reaches the
                            // user only through the toast.
                            HttpUtil.httpBack(httpUtilBack, false, null, "httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // The server's RegisterUserBean is handed to the callback unchanged.
                            RegisterUserBean result = httpResponseDate.getData();
                            HttpUtil.httpBack(httpUtilBack, true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                Log.i("_xiao_", "onExtFailure response2:" + statusCode + "/" + (TextUtils.isEmpty(response) ? "" : response));
                Log.i("_xiao_", "getHttpBespeakBean onExtFailure:" + exception.getMessage());
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 取消预约挂号
     *
     * @param context
     * @param id           预约挂号的ID
     * @param httpUtilBack
     */
    public static void cancelBespeak(final Context context, int id, final HttpUtilBack<Integer> httpUtilBack) {
        // Cancels registration id through app.cancelRegistration. The callback type is Integer: 1
        // for a cancelled registration and 0 on each failure path, so callers can test the value
        // as well as the flag.
        RequestParams params = HttpUtil.getParams("app.cancelRegistration");
        // put is used for the int, which the params object sends as its decimal text, for example
        // 42 becomes 42.
        params.put("id", id);
        // The dialog is started before sending, on context, which therefore needs to be an
        // Activity. The handler's stopDialog hides it on any outcome.
        HttpUtil.startDialog(context);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, 0, "!TextUtils.isEmpty(response)");
                    return;
                }
                // In this handler logging comes after the empty check, so an empty reply is not
                // logged.
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, 0, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<String> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<String>>() {
                        }.getType());
                        // The inner data is parsed as a string but never read; only the status
                        // decides the outcome.
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, 0, "httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // Calls the callback directly rather than through HttpUtil.httpBack,
                            // so this success path has no null check on httpUtilBack.
                            httpUtilBack.httpBack(true, 1, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, 0, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, 0, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 获取最新排班的挂号列表
     */
    public static void getDoctor(final Context context, final HttpUtilBack<List<DoctorNewInfoBean>> httpUtilBack) {
        // Requests app.getDoctorList with only the code and token, so the server decides which
        // doctors and dates are included. No dialog is started.
        RequestParams params = HttpUtil.getParams("app.getDoctorList");
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        // The outer msg reaches the user only as this toast; the callback receives
                        // fixed text.
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<List<DoctorNewInfoBean>> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<List<DoctorNewInfoBean>>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // The DoctorNewInfoBean list is passed through unchanged, in the order
                            // the server sent it.
                            List<DoctorNewInfoBean> doctorBeanList = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, doctorBeanList, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 添加挂号订单信息
     *
     * @param context
     * @param registrationId 预约挂号的ID
     * @param httpUtilBack   httpUtilBack---
     *                       boolean:true成功（获取了数据）；false 失败；T 对应的数据类型；String message 为什么失败
     */
    public static void getOrderInfor(final Context context, int registrationId, final HttpUtilBack<String> httpUtilBack) {
        // Creates a registration order for registrationId via app.addRegistrationOrder and returns
        // the inner data as a plain string.
        RequestParams params = HttpUtil.getParams("app.addRegistrationOrder");
        params.put("registrationId", registrationId);
        // The dialog is shown before the request and is stopped by whichever handler method runs.
        HttpUtil.startDialog(context);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<String> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<String>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            // Unlike most handlers, this message includes the actual status. A
                            // reply with status 3 yields a message ending in == 3.
                            HttpUtil.httpBack(httpUtilBack, false, null, "httpResponseDate != null && httpResponseDate.getStatus() == " + httpResponseDate.getStatus());
                        } else {
                            // The string is whatever the server put in data; it is passed to the
                            // caller without further parsing.
                            String payNaturalParagraph = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, payNaturalParagraph, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 查询订单状态
     *
     * @param context
     * @param orderNo      订单编号
     * @param httpUtilBack
     */
    public static void queryOrder(final Context context, String orderNo, final HttpUtilBack<OrderState> httpUtilBack) {
        // Looks up order state through app.queryOrder. The server returns a list, and only its
        // first element is passed to the caller.
        RequestParams params = HttpUtil.getParams("app.queryOrder");
        params.put("orderNo", orderNo);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<List<OrderState>> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<List<OrderState>>>() {
                        }.getType());
                        // Success needs all four checks: a parsed object, status 0, non-null data
                        // and at least one element. Example: status 0 with an empty list skips
                        // this branch and ends in the toast and failed callback below.
                        if (httpResponseDate != null && httpResponseDate.getStatus() == 0 && httpResponseDate.getData() != null && httpResponseDate.getData().size() > 0) {
                            OrderState result = httpResponseDate.getData().get(0);
                            // The message appends the state, for example success:2 when getState
                            // returns 2, which makes the state visible in logs.
                            httpUtilBack.httpBack(true, result, "success:" + result.getState());
                        } else if (httpResponseDate.getStatus() == 0 && httpResponseDate.getData() != null && httpResponseDate.getData().size() > 0) {
                            HttpUtil.httpBack(httpUtilBack, false, null, "httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // Shows the inner msg as a long toast before reporting failure.
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 获取排班详情
     *
     * @param context
     * @param doctorNo
     * @param startTime
     * @param endTime
     * @param httpUtilBack
     */
    public static void getDoctorRegistrationInfo(final Context context, String doctorNo, String startTime, String endTime, final HttpUtilBack<DoctorAppointmentDetati> httpUtilBack) {
        // Fetches one doctor's schedule for the span between startTime and endTime. The three
        // values are sent as given; their format is whatever the server expects, since no
        // conversion happens here.
        RequestParams params = HttpUtil.getParams("app.getDoctorRegistrationInfo");
        params.put("doctorNo", doctorNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // A dialog is shown while the schedule loads.
        HttpUtil.startDialog(context);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    // From here on, messages carry the method code as a prefix, so a log line
                    // shows which request produced it.
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getDoctorRegistrationInfo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getDoctorRegistrationInfo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<DoctorAppointmentDetati> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<DoctorAppointmentDetati>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "app.getDoctorRegistrationInfo,httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // A single DoctorAppointmentDetati object comes back here, not a list.
                            DoctorAppointmentDetati result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.getDoctorRegistrationInfo,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getDoctorRegistrationInfo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getDoctorRegistrationInfo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 查询当日排班
     *
     * @param context
     * @param orgId
     * @param date         日期
     * @param httpUtilBack
     */
    public static void getAppointmentRegistration(final Context context, String orgId, String date, final HttpUtilBack<List<DoctorAppointmentDetati>> httpUtilBack) {
        // Lists the schedule entries for orgId on date via app.getAppointmentRegistration. The
        // same DoctorAppointmentDetati type as in getDoctorRegistrationInfo is parsed here as a
        // list.
        RequestParams params = HttpUtil.getParams("app.getAppointmentRegistration");
        params.put("orgId", orgId);
        params.put("date", date);
        // Shows the shared dialog until the reply or failure arrives.
        HttpUtil.startDialog(context);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getAppointmentRegistration,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getAppointmentRegistration,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<List<DoctorAppointmentDetati>> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<List<DoctorAppointmentDetati>>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "app.getAppointmentRegistration,httpResponseDate != null && httpResponseDate.getStatus() == 0");
                        } else {
                            // The list may be empty when nothing is scheduled; that still counts
                            // as success.
                            List<DoctorAppointmentDetati> result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.getAppointmentRegistration,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getAppointmentRegistration,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getAppointmentRegistration,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 根据订单编号查询处方数据
     *
     * @param context
     * @param orderNo      订单编号
     * @param httpUtilBack
     */
    public static void getDrugRecipelByOrderNo(final Context context, String orderNo, final HttpUtilBack<DrugRecipel> httpUtilBack) {
        // Fetches the prescription tied to orderNo. No dialog is started.
        RequestParams params = HttpUtil.getParams("app.getDrugRecipelByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getDrugRecipelByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getDrugRecipelByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<DrugRecipel> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<DrugRecipel>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            // The failure message is the inner msg, or the fixed text null or
                            // httpResponseDate == null, so it tells which case was hit.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // The DrugRecipel is handed over as parsed.
                            DrugRecipel result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.getDrugRecipelByOrderNo,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getDrugRecipelByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getDrugRecipelByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 创建并保存物流订单
     *
     * @param context
     * @param recipelNo      处方编号
     * @param patientNo      患者编号
     * @param addrId         地址ID
     * @param logisticsType  物流类型
     * @param httpUtilBack   httpBack
     */
    public static void addLogisticsOrder(final Context context, String recipelNo, String patientNo, int addrId, int logisticsType, final HttpUtilBack<Logistics> httpUtilBack) {
        // Creates a delivery order for a prescription. recipelNo and patientNo say what is
        // delivered and for whom, addrId picks the address and logisticsType the delivery kind;
        // both ints are sent as decimal text.
        RequestParams params = HttpUtil.getParams("app.addLogisticsOrder");
        params.put("recipelNo", recipelNo);
        params.put("patientNo", patientNo);
        params.put("addrId", addrId);
        params.put("logisticsType", logisticsType);
        // No dialog is started for this call.
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.addLogisticsOrder,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.addLogisticsOrder,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<Logistics> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<Logistics>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            // The message states the condition that actually held: a null result
                            // or a non-zero status.
                            HttpUtil.httpBack(httpUtilBack, false, null, "app.addLogisticsOrder,httpResponseDate == null || httpResponseDate.getStatus() != 0");
                        } else {
                            // The created Logistics record is returned to the caller.
                            Logistics result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.addLogisticsOrder,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.addLogisticsOrder,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.addLogisticsOrder,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 取消配送
     *
     * @param context
     * @param recipelNo         处方编号
     * @param logisticsOrderNo  物流订单
     * @param httpUtilBack      httpBack
     */
    public static void cancelLogisticsOrder(final Context context, String recipelNo, String logisticsOrderNo, final HttpUtilBack<Object> httpUtilBack) {
        // Cancels a delivery identified by both recipelNo and logisticsOrderNo. The reply data is
        // parsed as a plain Object, so callers rely on the flag rather than the value.
        RequestParams params = HttpUtil.getParams("app.cancelLogisticsOrder");
        params.put("recipelNo", recipelNo);
        params.put("logisticsOrderNo", logisticsOrderNo);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.cancelLogisticsOrder,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.cancelLogisticsOrder,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<Object> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<Object>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "app.cancelLogisticsOrder,httpResponseDate == null || httpResponseDate.getStatus() != 0");
                        } else {
                            // Gson turns untyped JSON into maps, lists, strings, doubles, booleans
                            // or null, so the value's runtime type depends on what the server
                            // sent.
                            Object result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.cancelLogisticsOrder,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.cancelLogisticsOrder,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.cancelLogisticsOrder,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 煎药
     *
     * @param context
     * @param recipelNo    处方编号
     * @param cancel       true为取消
     * @param httpUtilBack 成功与失败
     */
    public static void boilDrug(final Context context, String recipelNo, boolean cancel, final HttpUtilBack<String> httpUtilBack) {
        // Requests or cancels decoction for recipelNo through app.boilDrug; cancel is true to
        // cancel and false to request. The callback value is a String.
        RequestParams params = HttpUtil.getParams("app.boilDrug");
        params.put("recipelNo", recipelNo);
        // The boolean is passed to put as an object and is sent as its text form, true or false.
        params.put("cancel", cancel);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.boilDrug,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.boilDrug,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<TisaneFee> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<TisaneFee>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, true, "fail", "app.boilDrug,httpResponseDate == null || httpResponseDate.getStatus() != 0");
                        } else {
                            // On status 0 the callback gets true with a null value; the parsed
                            // TisaneFee is not passed on.
                            httpUtilBack.httpBack(true, null, "app.boilDrug,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.boilDrug,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.boilDrug,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 分页查询订单
     *
     * @param context
     * @param typeId           类型ID
     * @param typeList         类型列表
     * @param size             一页上有多少条数据
     * @param current          当前第几页
     * @param httpUtilBack     成功与失败
     */
    public static void pageQueryOrder(final Context context, String typeId, String typeList, int size, int current, final HttpUtilBack<OrderHttpBean> httpUtilBack) {
        // Pages through the user's orders via app.pageQueryOrder. typeList and typeId are optional
        // filters, each added only when non-empty. size sets the number of rows per page and
        // current the page number.
        RequestParams params = HttpUtil.getParams("app.pageQueryOrder");
        if (!TextUtils.isEmpty(typeList)) {
            params.put("typeList", typeList);
        }
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        params.put("size", size);
        params.put("current", current);
        // referer marks the request as coming from the Android client.
        params.put("referer", "android");
        // The cast requires the application object to be a ShareApplication; any other Application
        // class throws ClassCastException here, before the request is sent. The null check only
        // skips userId when no application context is returned.
        ShareApplication shareApplication = ((ShareApplication) context.getApplicationContext());
        if (shareApplication != null) {
            params.put("userId", shareApplication.getUserId(context));
        }
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.pageQueryOrder,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response2:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.pageQueryOrder,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<OrderHttpBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<OrderHttpBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, "app.pageQueryOrder,httpResponseDate == null || httpResponseDate.getStatus() != 0");
                        } else {
                            // OrderHttpBean carries the page as the server built it; no paging
                            // state is kept in this class, so the caller tracks current.
                            OrderHttpBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.pageQueryOrder,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.pageQueryOrder,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.pageQueryOrder,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 获取理疗订单详细信息
     *
     * @param context
     * @param orderNo      订单编号
     * @param httpUtilBack
     */
    public static void getPhysiotherapyByOrderNo(final Context context, String orderNo, final HttpUtilBack<PhysiotherapyBy> httpUtilBack) {
        // Loads physiotherapy order details for orderNo. No dialog is started.
        RequestParams params = HttpUtil.getParams("app.getPhysiotherapyByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getPhysiotherapyByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                // orderNo is logged next to the reply, which helps match replies to requests when
                // several orders are loaded at once.
                Log.i("_xiao_", "response:" + response + "\norderNo:" + orderNo);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getPhysiotherapyByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<PhysiotherapyBy> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<PhysiotherapyBy>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_LONG).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            PhysiotherapyBy result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.getPhysiotherapyByOrderNo,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getPhysiotherapyByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getPhysiotherapyByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 获取机构列表
     */
    public static void getOrganizations(final Context context, String attributeFields, final HttpUtilBack<List<OrganizationBean>> httpUtilBack) {
        // Builds the params without getParams, so this request carries neither a method code nor
        // the token, and it goes to a common path instead of /main.
        RequestParams params = new RequestParams();
        // The caller's attribute list is requested; an empty one falls back to the default list.
        params.put("attributeFields", TextUtils.isEmpty(attributeFields) ? "is_mz,is_ll,ssdq,xxdz,textcolor,express,phone" : attributeFields);
        // isEnd is always sent with the value 1.
        params.put("isEnd", "1");
        // The URL is the base returned by ApiUrls.getUrl with an empty suffix, followed by the
        // fixed organizations path.
        String url = ApiUrls.getUrl("") + "/common/api/getOrganizations";
        RequestUtils.get(context.getApplicationContext(), url, params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "common/api/getOrganizations,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response + "\nattributeFields:" + attributeFields);
                try {
                    // This reply has a single layer: the whole body maps straight to HttpResponses
                    // with a list as data, and no code or status is checked.
                    HttpResponses<List<OrganizationBean>> response1 = JsonUtil.fromJson(response, new TypeToken<HttpResponses<List<OrganizationBean>>>() {
                    }.getType());
                    // A null or dataless reply gets a fixed toast and a failed callback.
                    if (response1 == null || response1.getData() == null) {
                        Toast.makeText(context, "数据格式不对", Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "解析出问题");
                    } else {
                        //过滤出status不为1的
                        for (Iterator<OrganizationBean> it = response1.getData().iterator(); it.hasNext(); ) {
                            // Entries with status 1 are removed in place. Removing through the
                            // iterator avoids the ConcurrentModificationException that a direct
                            // list removal would raise inside this loop.
                            if (it.next().getStatus() == 1) {
                                it.remove();
                            }
                        }

                        // The remaining list, which may be empty, is reported with isSuccess true.
                        HttpUtil.httpBack(httpUtilBack, true, response1.getData(), "解析出问题");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the /main handlers, a parse failure here also shows the exception
                    // text to the user.
                    Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                    HttpUtil.httpBack(httpUtilBack, false, null, "common/api/getOrganizations,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "common/api/getOrganizations,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 预约挂号
     *
     * @param context
     * @param patientNo
     * @param doctorNo
     * @param date
     * @param shift
     * @param httpUtilBack
     * @return
     */
    public static boolean appointmentRegistration(final Context context, String patientNo, String doctorNo, String date, String shift, final HttpUtilBack<String> httpUtilBack) {
        // Books a slot for patientNo with doctorNo on date and shift. On success the method itself
        // opens BespeakOrderActivity before notifying the caller, so callers should not open that
        // screen again.
        RequestParams params = HttpUtil.getParams("app.appointmentRegistration");
        params.put("patientNo", patientNo);
        params.put("doctorNo", doctorNo);
        params.put("date", date);
        params.put("shift", shift);
        // referer marks the booking as made from the Android client.
        params.put("referer", "android");
        // The dialog is started on context, which needs to be an Activity, both for the dialog and
        // because startActivity below is called without FLAG_ACTIVITY_NEW_TASK.
        HttpUtil.startDialog(context);
        RequestUtils.get(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.appointmentRegistration,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.appointmentRegistration,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<String> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<String>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // This path uses a short toast, unlike the long toasts elsewhere.
                            Toast.makeText(context, TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg(), Toast.LENGTH_SHORT).show();
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // The inner data is the new order number. It goes to the order screen
                            // under the extra key orderNo, and then to the callback as well.
                            Intent intent = new Intent();
                            intent.setClass(context, BespeakOrderActivity.class);
                            intent.putExtra("orderNo", httpResponseDate.getData());
                            context.startActivity(intent);
                            String result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "app.appointmentRegistration,success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.appointmentRegistration,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.appointmentRegistration,onExtFailure+" + exception.getMessage());
            }
        });
        // Returns true as soon as the request is handed off. The value says nothing about the
        // booking, whose outcome arrives only through httpUtilBack.
        return true;
    }

    /**
     * 患者登录
     *
     * @param context
     * @param cardno
     * @param pass
     * @param httpUtilBack
     */
    public static void patientLogin(final Context context, String cardno, String pass, final HttpUtilBack<UserNewBean> httpUtilBack) {
        // Logs a patient in with card number and password through app.patientLogin. It has its own
        // handler rather than dealHttp because two non-zero statuses need special treatment.
        RequestParams params = HttpUtil.getParams("app.patientLogin");
        params.put("cardno", cardno);
        params.put("pass", pass);
        // Sent with postNoHttps rather than get, so the card number and password travel in a form
        // body.
        RequestUtils.postNoHttps(context.getApplicationContext(), ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.patientLogin,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        // A failed outer layer is the only case in this method that shows a toast.
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.patientLogin,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<UserNewBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<UserNewBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                        /*
                         * status：
                         * 0，登录成功；
                         * 21，身份证、密码不匹配；
                         * 22，密码错误；
                         */
                            if (httpResponseDate != null && httpResponseDate.getStatus() == 21) {
                                // Statuses 21 and 22 are reported with isSuccess true and the
                                // inner data, so the flag alone does not mean the login worked.
                                // Callers tell the cases apart by the message: success, name||pass
                                // or pass.
                                httpUtilBack.httpBack(true, httpResponseDate.getData(), "name||pass");
                            } else if (httpResponseDate != null && httpResponseDate.getStatus() == 22) {
                                httpUtilBack.httpBack(true, httpResponseDate.getData(), "pass");
                            } else {
                                // Any other non-zero status, or a null parse result, is a plain
                                // failure with no toast.
                                HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                            }

                        } else {
                            // Status 0 hands over the UserNewBean of the logged-in patient.
                            UserNewBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.patientLogin,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.patientLogin,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 挂号订单退款接口
     *
     * @param context
     * @param id
     * @param httpUtilBack
     */
    public static void registrationRefundfinal(final Context context, int id, final HttpUtilBack<Object> httpUtilBack) {
        // Requests a refund for registration order id via app.registrationRefund. From this method
        // on, RequestUtils receives the context as given rather than its application context.
        RequestParams params = HttpUtil.getParams("app.registrationRefund");
        params.put("id", id);
        RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.registrationRefund,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.registrationRefund,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<Object> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<Object>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // No toast on an inner failure here; the inner msg reaches only the
                            // callback message, and the caller decides whether to show it.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // The refund reply data is untyped; the flag carries the outcome.
                            Object result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.registrationRefund,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.registrationRefund,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 根据订单查询检验单数据
     *
     * @param context
     * @param orderNo      订单编号
     * @param httpUtilBack httpBack --- success: true,  false，判断是否获取到数据； t:获取的数据； message:为什么为false（提供给开发者的）；
     */
    public static void getClinicalLabByOrderNo(final Context context, String orderNo, final HttpUtilBack<CheckOrderNewBean> httpUtilBack) {
        // Loads the lab test data for orderNo; the inner data parses into CheckOrderNewBean.
        RequestParams params = HttpUtil.getParams("app.getClinicalLabByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getClinicalLabByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getClinicalLabByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<CheckOrderNewBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<CheckOrderNewBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // Inner failures show nothing to the user and pass the server msg to
                            // the caller instead.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            // Status 0 hands over the parsed CheckOrderNewBean.
                            CheckOrderNewBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getClinicalLabByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getClinicalLabByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 根据订单查询就诊记录
     *
     * @param context
     * @param orderNo
     * @param httpUtilBack
     */
    public static void queryRecordByOrderNo(final Context context, String orderNo, final HttpUtilBack<ReivistedBean> httpUtilBack) {
        // Loads the visit record for orderNo, parsed as ReivistedBean.
        RequestParams params = HttpUtil.getParams("app.queryRecordByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.queryRecordByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.queryRecordByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<ReivistedBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<ReivistedBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // As in the lab query, an inner failure is reported only through the
                            // callback message.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            ReivistedBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.queryRecordByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.queryRecordByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 根据订单编号查询关怀订单信息
     *
     * @param context
     * @param orderNo
     * @param httpUtilBack
     */
    public static void getTzglOrdersByOrderNo(final Context context, String orderNo, final HttpUtilBack<TakecareBean> httpUtilBack) {
        // Loads the care order with this orderNo; the reply parses into TakecareBean.
        RequestParams params = HttpUtil.getParams("app.getTzglOrdersByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getTzglOrdersByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getTzglOrdersByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<TakecareBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<TakecareBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // The message is the server msg, or a fixed text that names the failed
                            // check.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            TakecareBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getTzglOrdersByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getTzglOrdersByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 根据订单对象的订单编号orderNo 获取套餐订单信息
     *
     * @param context
     * @param orderNo
     * @param httpUtilBack
     */
    public static void getPackageByOrderNo(final Context context, String orderNo, final HttpUtilBack<PackageBean> httpUtilBack) {
        // Loads the package order matching orderNo, parsed as PackageBean.
        RequestParams params = HttpUtil.getParams("app.getPackageByOrderNo");
        params.put("orderNo", orderNo);
        RequestUtils.get(context, ApiUrls.getUrl("/main"), params, new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getPackageByOrderNo,!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, "app.getPackageByOrderNo,!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<PackageBean> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), new TypeToken<HttpResponseDate<PackageBean>>() {
                        }.getType());
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            // Inner failures again reach only the callback, without a toast.
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            PackageBean result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, "app.getPackageByOrderNo,BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "app.getPackageByOrderNo,onExtFailure+" + exception.getMessage());
            }
        });
    }

    /**
     * 查询用户复诊未结束记录 GET /main/
     *
     * @param context
     * @param patientNo
     * @param httpUtilBack
     */
    public static void queryUnfinishedRecord(final Context context, String patientNo, int type, int current, int size, final HttpUtilBack<OnlineUFRecord> httpUtilBack) {
        // Delegates to dealHttp, so only the params and the target type differ from the per-method
        // handlers. type, current and size are sent as decimal text, and the type token has to
        // name HttpResponseDate<OnlineUFRecord> to match the callback.
        RequestParams params = HttpUtil.getParams("app.queryUnfinishedRecord");
        params.put("patientNo", patientNo);
        params.put("type", type);
        params.put("current", current);
        params.put("size", size);
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal would lose to erasure.
        dealHttp(context, new TypeToken<HttpResponseDate<OnlineUFRecord>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 获取复诊信息
     *
     * @param context
     * @param patientNo
     * @param httpUtilBack
     */
    public static void getReConsultDoctor(final Context context, String patientNo, final HttpUtilBack<List<ConsultDoctorNew>> httpUtilBack) {
        // Fetches the doctors offered for a follow-up for patientNo; the reply parses into a list
        // of ConsultDoctorNew.
        RequestParams params = HttpUtil.getParams("app.getReConsultDoctor");
        params.put("patientNo", patientNo);
        dealHttp(context, new TypeToken<HttpResponseDate<List<ConsultDoctorNew>>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 进行复诊
     *
     * @param context
     * @param patientNo
     * @param patientName
     * @param imid
     * @param content
     * @param httpUtilBack
     */
    public static void doReConsult(final Context context, String patientNo, String patientName, String imid, String content, String diagnosticDoctorId, final HttpUtilBack<ConsultRecord> httpUtilBack) {
        // Starts a follow-up consultation. diagnosticDoctorId is optional and is sent as
        // diagnosticDoctorID, with a capital ID, only when non-empty.
        RequestParams params = HttpUtil.getParams("app.doReConsult");
        params.put("patientNo", patientNo);
        params.put("patientName", patientName);
        params.put("imid", imid);
        params.put("content", content);
        if (!TextUtils.isEmpty(diagnosticDoctorId)) {
            params.put("diagnosticDoctorID", diagnosticDoctorId);
        }
        dealHttp(context, new TypeToken<HttpResponseDate<ConsultRecord>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 发送验证码
     *
     * @param context
     * @param phone
     * @param httpUtilBack
     */
    public static void sendValidateCode(final Context context, String phone, final HttpUtilBack<Object> httpUtilBack) {
        // Asks the server to send a verification code to phone. The reply value is untyped, so
        // only the flag matters.
        RequestParams params = HttpUtil.getParams("app.sendValidateCode");
        params.put("phone", phone);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 验证验证码
     *
     * @param context
     * @param phone
     * @param validateCode
     * @param httpUtilBack
     */
    public static void codeValidation(final Context context, String phone, String validateCode, final HttpUtilBack<String> httpUtilBack) {
        // Checks validateCode for phone; the inner data arrives as a String.
        RequestParams params = HttpUtil.getParams("app.codeValidation");
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        dealHttp(context, new TypeToken<HttpResponseDate<String>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 前台用户登录
     *
     * @param context
     * @param phone
     * @param pass
     * @param httpUtilBack
     */
    public static void userLogin(final Context context, String phone, String pass, final HttpUtilBack<Object> httpUtilBack) {
        // Because params contain pass, dealHttp posts this request instead of using GET.
        RequestParams params = HttpUtil.getParams("app.userLogin");
        params.put("phone", phone);
        params.put("pass", pass);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 前台用户注册
     *
     * @param context
     * @param phone
     * @param pass
     * @param validateCode
     * @param nickname
     * @param head
     * @param httpUtilBack
     */
    public static void userRegistration(final Context context, String phone, String pass, String validateCode, String nickname, String head, final HttpUtilBack<Object> httpUtilBack) {
        // Registration also carries pass, so it is posted as well; nickname and head are sent
        // exactly as given.
        RequestParams params = HttpUtil.getParams("app.userRegistration");
        params.put("phone", phone);
        params.put("pass", pass);
        params.put("validateCode", validateCode);
        params.put("nickname", nickname);
        params.put("head", head);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 前台用户修改密码
     *
     * @param context
     * @param phone
     * @param pass
     * @param validateCode
     * @param httpUtilBack
     */
    public static void userChangePass(final Context context, String phone, String pass, String validateCode, final HttpUtilBack<Object> httpUtilBack) {
        // Carries pass, so dealHttp posts it. phone, the new pass and validateCode are sent
        // together in one request.
        RequestParams params = HttpUtil.getParams("app.userChangePass");
        params.put("phone", phone);
        params.put("pass", pass);
        params.put("validateCode", validateCode);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 获取个人信息
     *
     * @param context
     * @param userId
     * @param httpUtilBack
     */
    public static void getPatientInfoByAccount(final Context context, String userId, final HttpUtilBack<Object> httpUtilBack) {
        // No pass parameter, so this lookup goes out as GET.
        RequestParams params = HttpUtil.getParams("app.getPatientInfoByAccount");
        params.put("userId", userId);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * 绑定卡
     *
     * @param context
     * @param userId
     * @param patientPhone 手机号
     * @param validateCode 验证码
     * @param patientNo    患者卡号
     * @param httpUtilBack
     */
    public static void bindCard(final Context context, String userId, String patientPhone, String validateCode, String patientNo, final HttpUtilBack<Object> httpUtilBack) {
        // Calls getParams without the class prefix, which is the same static method. It links card
        // patientNo to userId, with patientPhone and validateCode sent alongside.
        RequestParams params = getParams("app.bindCard");
        params.put("userId", userId);
        params.put("patientPhone", patientPhone);
        params.put("validateCode", validateCode);
        params.put("patientNo", patientNo);
        dealHttp(context, new TypeToken<HttpResponseDate<Object>>() {
        }.getType(), params, httpUtilBack);
    }

    /**
     * Shared request path for the /main endpoints that need no special handling. typeOfT must
     * describe HttpResponseDate<T> for the same T as httpUtilBack. Parsing does not check that
     * match, so a wrong type only shows up when the callback uses its value. This path never
     * starts a dialog. It shows a toast only when the outer layer fails, not for a non-zero inner
     * status. A call that carries a password is posted as a form, so that the password stays out
     * of the query string; the others are sent as GET.
     */
    public static <T> void dealHttp(final Context context, final Type typeOfT, RequestParams params, final HttpUtilBack<T> httpUtilBack) {
        // The handler is built first so that the same instance can be handed to either the POST or
        // the GET call below.
        BaseAsyncHttpHandler handler = new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String response) {
                HttpUtil.stopDialog();
                if (TextUtils.isEmpty(response)) {
                    // Messages begin with a comma where the per-method handlers put their method
                    // code, since the code is not known here.
                    HttpUtil.httpBack(httpUtilBack, false, null, ",!TextUtils.isEmpty(response)");
                    return;
                }
                Log.i("_xiao_", "response:" + response);
                try {
                    HttpResponse httpResponse = JsonUtil.fromJson(response, HttpResponse.class);
                    if (TextUtils.isEmpty(httpResponse.getData()) || !(httpResponse.getCode() == 0)) {
                        Toast.makeText(context, TextUtils.isEmpty(httpResponse.getMsg()) ? "null" : httpResponse.getMsg(), Toast.LENGTH_LONG).show();
                        HttpUtil.httpBack(httpUtilBack, false, null, ",!TextUtils.isEmpty(httpResponse.getData()) && httpResponse.getCode() == 0");
                    } else {
                        //解析
                        HttpResponseDate<T> httpResponseDate = JsonUtil.fromJson(httpResponse.getData(), typeOfT);
                        // On an inner failure no toast is shown; the server msg, or a fixed text,
                        // goes to the callback.
                        if (httpResponseDate == null || !(httpResponseDate.getStatus() == 0)) {
                            HttpUtil.httpBack(httpUtilBack, false, null, httpResponseDate == null ? "httpResponseDate == null" : TextUtils.isEmpty(httpResponseDate.getMsg()) ? "null" : httpResponseDate.getMsg());
                        } else {
                            T result = httpResponseDate.getData();
                            httpUtilBack.httpBack(true, result, "success");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpUtil.httpBack(httpUtilBack, false, null, ",BespeakBean解析出问题");
                }
            }

            @Override
            public void onExtFailure(int statusCode, String response, Throwable exception) {
                HttpUtil.stopDialog();
                HttpUtil.httpBack(httpUtilBack, false, null, "onExtFailure+" + exception.getMessage());
            }
        };
        // has looks for the key among the params built so far. Among the dealHttp callers in this
        // class, userLogin, userRegistration and userChangePass add pass.
        if (params.has("pass")) {
            RequestUtils.postNoHttps(context, ApiUrls.getUrl("/main"), params, handler);
        } else {
            RequestUtils.get(context, ApiUrls.getUrl("/main"), params, handler);
        }
    }


    /**
     * 开始进度Dialog
     *
     * @param activity
     */
    public static void startDialog(Activity activity) {
        // Unlike the Context overload, an existing pDialog is reused, even one built on another
        // activity, and only its message is reset. Calls in this class pass a Context, so they
        // compile against the other overload.
        if (pDialog == null) {
            pDialog = new ProgressDialog(activity);
        }

        pDialog.setMessage(activity.getString(R.string.loading_txt));

        // Showing is skipped when the activity is finishing, because its window is going away, and
        // when the dialog is already visible.
        if (pDialog != null && !pDialog.isShowing()
                && !activity.isFinishing()) {
            pDialog.show();
        }
    }

    /**
     * 开始进度Dialog
     *
     * @param context 上下文
     */
    public static void startDialog(Context context) {
        // Always builds a new dialog and overwrites pDialog. stopDialog can therefore only reach
        // the most recently started one. A dialog still showing is dismissed before it is replaced.
        // context must be an Activity, because a dialog built on an application context fails when
        // it is shown.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        pDialog = new ProgressDialog(context);
        // The text comes from the loading_txt string resource of the given context.
        pDialog.setMessage(context.getString(R.string.loading_txt));

        // A freshly created dialog is not showing yet, so show runs on every call of this
        // overload.
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * 结束Dialog
     */
    public static void stopDialog() {
        // Does nothing when no dialog exists or it is already hidden. pDialog is not cleared, so
        // startDialog(Activity) can reuse the same instance later.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            pDialog.cancel();
        }
    }

    /**
     * Reports to a callback while ignoring a null one, so a request can be fired without a
     * listener. Failure paths in this class go through it, while several success paths call the
     * callback directly.
     */
    public static <T> void httpBack(HttpUtilBack<T> back, boolean isSuccess, T t, String message) {
        if (back != null) {
            back.httpBack(isSuccess, t, message);
        }
    }

    /**
     * Every /main request starts here: code names the server method, such as app.queryOrder, and
     * token is the fixed ApiUrls.TOKEN. Callers then add their own keys to the returned params.
     */
    public static RequestParams getParams(String methodCode) {
        RequestParams params = new RequestParams();
        params.add("code", methodCode);
        params.add("token", ApiUrls.TOKEN);
        return params;
    }
}
