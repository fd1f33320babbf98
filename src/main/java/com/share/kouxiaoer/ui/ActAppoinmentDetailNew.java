/*
 * Shows one doctor's details and schedule, and lets the user book a slot or open that doctor's
 * evaluations after picking a patient card. onCreate takes the doctor from a serialized
 * AppointmentBean extra, or else from separate string extras. It then starts three requests: the
 * schedule list, the ratings and the profile text. Each request fills views that initListView has
 * already looked up. Schedule rows get organization and department names from lists held by
 * ShareApplication. Booking and evaluating share one path: requestCard records which control
 * started it, loadHospitalCards fetches the user's cards, and the card chosen in showCards's
 * dialog either calls bookAppointment or opens EvaluateListActivity.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AppointmentListAdapter;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.model.AppointmentBean;
import com.share.kouxiaoer.model.AppointmentEntity;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.DepartmentBean;
import com.share.kouxiaoer.model.DoctorInfoBean;
import com.share.kouxiaoer.model.DoctorInfoEntity;
import com.share.kouxiaoer.model.DoctorScoreBean;
import com.share.kouxiaoer.model.DoctorScoreEntity;
import com.share.kouxiaoer.model.OrganizationBean;
import com.share.kouxiaoer.model.YuYueGuaHaoReValueBean;
import com.share.kouxiaoer.util.JsonUtil;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.base.StringUtil;
import com.share.uitool.view.ShareListView;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 医生排班详情
 */
public class ActAppoinmentDetailNew extends ShareBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, ShareListView.ShareListViewListener {

    private TextView tvShow;
    private TextView tvInfo;
    private String headPicture;
    private String bigPicture;
    private ImageView img;
    /**
     * Formats only month and day, so a date of 5 March becomes "03-05"; being static, one instance
     * is shared by every screen of this class.
     */
    public static SimpleDateFormat dateDormat = new SimpleDateFormat("MM-dd");
    /**
     * Set to the current time by onRefresh.
     */
    private String refreshTime = "";
    /**
     * Starts at 1 to match the first loadAppointments(1) call; onRefresh sets it to 0 so that the
     * increment in onLoadMore brings it back to 1.
     */
    protected int pageIndex = 1;

    private Drawable drawable;
    private Drawable drawableRight;
    /**
     * Created anew in each showCards call and set back to null once a card has been picked.
     */
    private ValvoBexDialog cardDialog;

    /**
     * Same object as this activity; callbacks use it as the Context for the adapter and for
     * toasts.
     */
    private Context mActivity;
    private Handler mHandler;
    // 总页数
    private int pageCount = 0;
    private ShareListView lv;
    public AppointmentListAdapter adapter;

    // 当前选中-点击挂号时
    private AppointmentBean curAppointment;

    private String docId;// 医生id
    private String doctorName;// 医生姓名
    private String depName;// 科室名称
    /**
     * Serialized schedule row passed in by the opening screen; null when the caller sends the
     * separate Doctorid/Doctorname string extras.
     */
    private AppointmentBean bean;
    private TextView tvName;
    private TextView tvDepName;
    private RatingBar ratingBar;
    private RatingBar ratingBarResult;

    /**
     * Both lists come from the application object and may be null or empty; loadAppointments
     * checks for both before it tries to match ids.
     */
    private ArrayList<OrganizationBean> organizations = null;
    private ArrayList<DepartmentBean> departments = null;
    // 是否正在加载数据
    private boolean isLoading;
    protected ArrayList<AppointmentBean> appointments;
    private ImageView imgTitleBack;
    private ImageView imgTitleSearch;
    private TextView tvTitle;

    private View divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.doctor_order_detail);
        Intent intent = getIntent();
        // When this extra is missing, the else branch reads string extras instead and depName
        // stays null, so the department line shows as blank.
        bean = (AppointmentBean) intent.getSerializableExtra("bean");

        if (bean != null) {
            docId = bean.getYsbm();
            doctorName = bean.getDoctorName();
            depName = bean.getDepartmentName();
            headPicture = bean.getHeadPicture();
            bigPicture = bean.getBigPicture();
        } else {
            docId = getIntent().getStringExtra("Doctorid");
            doctorName = getIntent().getStringExtra("Doctorname");
            headPicture = getIntent().getStringExtra("Headpicture");
            bigPicture = getIntent().getStringExtra("Bigpicture");
        }

        // 医院机构列表
        organizations = ShareApplication.getInstance().getOrganizations();
        // 科室列表
        departments = ShareApplication.getInstance().getDepartments();

        mActivity = ActAppoinmentDetailNew.this;
        mHandler = new Handler();

        // 请求接口
        initListView();
        // These views have to be found before the requests below start, because their callbacks
        // write to lv, ratingBar, ratingBarResult and tvInfo. initListView also reads doctorName,
        // depName and headPicture, so it has to run after the extras above.
        initTitleBar();
        // Each of the three requests calls showLoadingDialog, and each success or failure callback
        // dismisses it again.
        loadAppointments(1);
        loadScore();
        loadDoctorInfo(docId);

    }

    private void initTitleBar() {
        imgTitleBack = (ImageView) findViewById(R.id.title_left_img);
        imgTitleSearch = (ImageView) findViewById(R.id.title_right_img);
        tvTitle = (TextView) findViewById(R.id.title_tv);
        tvTitle.setText("医生详情");

        imgTitleBack.setVisibility(View.VISIBLE);
        // The search icon is hidden but still gets the click listener; onClick has no case for its
        // id, so a click would do nothing.
        imgTitleSearch.setVisibility(View.GONE);
        imgTitleSearch.setImageResource(R.drawable.ic_action_search);

        imgTitleSearch.setOnClickListener(this);
        imgTitleBack.setOnClickListener(this);
    }

    private void initListView() {
        lv = (ShareListView) findViewById(R.id.listview);
        lv.setOnItemClickListener(this);
        lv.setPullLoadEnable(true);
        lv.setPullRefreshEnable(true);
        lv.setShareListViewListener(this);
        lv.setFooterDividersEnabled(false);
        // Overrides the true set four lines up, so pull-to-load starts switched off and only
        // pull-to-refresh is active until updateLoadState or onRefresh turns it back on.
        lv.setPullLoadEnable(false);

        tvShow = (TextView) findViewById(R.id.tv_show);
        divider = findViewById(R.id.divider_line);
        tvInfo = (TextView) findViewById(R.id.tv_brief_info);

        tvShow.setOnClickListener(this);

        // 医生名字
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText(doctorName);
        // 科室
        tvDepName = (TextView) findViewById(R.id.tv_department);
        // An empty or null name sets an empty string, so no layout placeholder text is left
        // showing.
        if (!TextUtils.isEmpty(depName)) {
            tvDepName.setText(depName);
        } else {
            tvDepName.setText("");
        }
        // 医生服务态度
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // 诊疗效果
        ratingBarResult = (RatingBar) findViewById(R.id.ratingBar_result);
        // Both bars are display-only; loadScore fills them from the server's ratings.
        ratingBarResult.setEnabled(false);
        ratingBar.setEnabled(false);
        // Tapping the rating area starts the card-selection flow that ends by opening the
        // evaluation list.
        findViewById(R.id.rela_result).setOnClickListener(this);

        drawable = getResources().getDrawable(R.drawable.add);
        drawableRight = getResources().getDrawable(R.drawable.plus);
        // A Drawable has empty bounds until they are set, so each one is sized to its own minimum
        // width and height here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                drawableRight.getMinimumHeight());

        img = (ImageView) findViewById(R.id.img);
        // Loads the small head picture with a default picture shown meanwhile; the callback does
        // nothing extra after the load.
        UrlImageViewHelper.setUrlDrawable(img,
                ApiUrls.getImageUrl(headPicture),
                R.drawable.default_pic_home, new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                    }
                });
        // A tap passes the large picture's path together with the drawable already on screen to
        // ToastUtil.showImage.
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Drawable d = img.getDrawable();
                ToastUtil.showImage(ActAppoinmentDetailNew.this, bigPicture, d);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求医生靠谱度评分--获取
     */
    private void loadScore() {
        // Posts companyid and docno to the score service. HttpClient2 turns the reply into the
        // class given as its last argument, and that object reaches onHttpSuccess.
        this.showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 ahHttpClient = HttpClient2
                .getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", "39");
        params.put("docno", docId);
        Log.e("url", ApiUrls.getUrl("/Service/KouXiaoEr/ScoreInfo.aspx?" + params.toString()));
        ahHttpClient.post(ApiUrls.getUrl("/Service/KouXiaoEr/ScoreInfo.aspx"), params, new HttpCallback2() {
            public void onHttpSuccess(Object object) {
                dismissLoadingDialog();
                // This clears the same flag the schedule list uses to block overlapping loads, so
                // a score reply that arrives first also unblocks onLoadMore.
                isLoading = false;
                DoctorScoreEntity entity = (DoctorScoreEntity) object;
                if (entity == null)
                    return;
                entity.getResults();
                // Only the first row is used. An empty value leaves a bar at its current rating,
                // while "4.5" would show four and a half stars.
                if (entity.getRows().size() > 0) {
                    DoctorScoreBean bean = entity.getRows().get(0);
                    // 服务态度
                    if (!TextUtils.isEmpty(bean.getFwtd())) {
                        ratingBar.setRating(Float.parseFloat(bean.getFwtd()));
                    }
                    // 诊疗效果
                    if (!TextUtils.isEmpty(bean.getZlxg())) {
                        ratingBarResult.setRating(Float.parseFloat(bean
                                .getZlxg()));
                    }
                }
            }

            @Override
            public void onHttpFailure(Exception e) {
                dismissLoadingDialog();
                showToast(mActivity,
                        getString(R.string.network_toast));
            }

            @Override
            public void onHttpStarted() {
            }
        }, DoctorScoreEntity.class);
    }

    /**
     * 请求科室医生信息
     */
    private void loadDoctorInfo(String docId) {
        // A GET with act=doctorinfo; the reply is parsed into DoctorInfoEntity.
        this.showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 ahHttpClient = HttpClient2
                .getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("act", "doctorinfo");
        params.put("doctorid", docId);
        Log.e("url",
                ApiUrls.getUrl("/Service/doctor.ashx?" + params.toString()));

        ahHttpClient.get(ApiUrls.getUrl("/Service/doctor.ashx"), params,
                new HttpCallback2() {
                    @Override
                    public void onHttpSuccess(Object object) {

                        dismissLoadingDialog();
                        DoctorInfoEntity entity = (DoctorInfoEntity) object;
                        if (entity.getData() != null
                                && entity.getData().size() > 0) {
                            // Only the first entry's text is used. It fills tvInfo, which the
                            // tv_show toggle in onClick shows or hides.
                            DoctorInfoBean bean = entity.getData().get(0);
                            tvInfo.setText(bean.getInfo());

                        }
                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        dismissLoadingDialog();
                        showToast(mActivity,
                                getString(R.string.network_toast));
                    }

                    @Override
                    public void onHttpStarted() {
                    }
                }, DoctorInfoEntity.class);
    }

    /**
     * 请求医生排班信息
     */
    private void loadAppointments(final int pageIndex) {
        // Posts the doctor's number with type=detail. No page number is sent, so every call asks
        // for the same full list.
        this.showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 ahHttpClient = HttpClient2
                .getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", "39");
        params.put("docno", docId);
        // 这里是详情请求的type
        params.put("type", "detail");
        Log.e("url",
                ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx?"
                        + params.toString()));

        ahHttpClient.post(
                ApiUrls.getUrl("/Service/KouXiaoEr/DoctorList.aspx"), params,
                new HttpCallback2() {
                    public void onHttpSuccess(Object object) {
                        dismissLoadingDialog();
                        isLoading = false;
                        AppointmentEntity entity = (AppointmentEntity) object;
                        // A count of zero or less skips all list handling, shows the no-data
                        // toast, and leads to pageCount 0 below.
                        int count = entity.getResults();
                        if (count > 0) {
                            // The request sends no page number; pageIndex only decides whether the
                            // returned rows replace the list (page 1, or any page once a pull-down
                            // has dropped the adapter) or are appended to it.
                            if (pageIndex == 1 || adapter == null) {
                                // Each row gets this screen's doctor id and name so that the
                                // adapter rows carry them.
                                appointments = entity.getRows();
                                for (AppointmentBean bean : appointments) {
                                    bean.setDocId(docId);
                                    bean.setDoctorName(doctorName);
                                }
                                adapter = new AppointmentListAdapter(
                                        mActivity, appointments, null);
                                lv.setAdapter(adapter);
                                // Choosing a slot in the adapter stores it and starts card loading
                                // tagged with the list's id. This is how showCards later knows to
                                // book rather than open evaluations.
                                adapter.setOnAppointmentSelectListener(new AppointmentListAdapter.OnAppointmentSelectListener() {
                                    @Override
                                    public void onSelect(AppointmentBean bean) {
                                        curAppointment = bean;
                                        requestCard(R.id.listview);
                                    }
                                });
                            } else {
                                if (entity.getRows() != null) {
                                    // appointments is never null here, because an adapter only
                                    // exists after the replace branch has assigned the list.
                                    appointments.addAll(entity.getRows());
                                }
                            }
                            if (appointments != null && appointments.size() > 0) {
                                // 补充机构名称和科室名称
                                for (AppointmentBean bean : appointments) {
                                    if (organizations != null
                                            && organizations.size() > 0)
                                        for (OrganizationBean b : organizations) {
                                            if (bean.getOrgid()
                                                    .equals(b.getId())) {
                                                bean.setOrgName(b.getName());
                                                break;
                                            }
                                        }

                                    if (departments != null
                                            && departments.size() > 0) {
                                        for (DepartmentBean b : departments) {
                                            if (bean.getDepid().equals(
                                                    b.getId())) {
                                                bean.setDepName(b.getName());
                                                break;
                                            }
                                        }
                                    }

                                }

                            }

                            // Reached when the server reports a positive count but sends no rows.
                            if (appointments.size() == 0) {
                                showToast(mActivity,
                                        getString(R.string.no_data));
                            }
                            // Needed in the append branch, where rows were added to the list the
                            // adapter already holds.
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(mActivity,
                                    getString(R.string.no_data));
                        }
                        // Rounds up to whole pages of 10, for example 25 results give 3 pages, 20
                        // give 2 and 0 give 0.
                        if (count % 10 == 0) {
                            pageCount = count / 10;
                        } else {
                            pageCount = count / 10 + 1;
                        }
                        // Pull-to-load is turned off after every reply, whatever pageCount now
                        // says.
                        lv.setPullLoadEnable(false);
                    }

                    @Override
                    public void onHttpStarted() {
                        isLoading = true;
                    }

                    public void onHttpFailure(Exception e) {
                        dismissLoadingDialog();
                        isLoading = false;

                        showToast(mActivity,
                                getString(R.string.network_toast));

                    }
                }, AppointmentEntity.class);
    }

    @Override
    public void onRefresh() {
        // Set to 0 and not 1 because onLoadMore increments before it loads. Clearing the adapter
        // makes the reply take the replace branch, and clearing isLoading keeps the guard in
        // onLoadMore from skipping this load.
        pageIndex = 0;
        lv.setPullLoadEnable(true);
        adapter = null;
        // Recorded here although the shown code never reads it.
        refreshTime = StringUtil.getCurrentTime();
        isLoading = false;
        onLoadMore();

    }

    @Override
    public void onLoadMore() {
        Log.e("NEWS", "onLoadMore执行..........");

        // Skips the call while a schedule request is pending, so a second pull does not start a
        // duplicate.
        if (isLoading) {
            return;
        }

        isLoading = true;
        pageIndex++;
        loadAppointments(pageIndex);
        // Runs as soon as the request has started, so it compares against the pageCount from the
        // previous reply; the new reply then disables pull-to-load again in its callback.
        updateLoadState();
    }

    private void updateLoadState() {
        // For example, with pageCount 3 and pageIndex 1 loading stays enabled, while at pageIndex
        // 3 it is turned off.
        if (pageIndex >= pageCount) {
            lv.setPullLoadEnable(false);
        } else {
            lv.setPullLoadEnable(true);
        }
        // Ends the header and footer progress indicators and stamps the list with the current time
        // as HH:mm:ss.
        lv
                .stopRefresh();
        lv.stopLoadMore();
        // 刷新时间
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        lv.setRefreshTime(sdf.format(date));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. The rating area starts the card flow for evaluations.
        // tv_show switches the profile text and its divider between visible and gone together.
        switch (v.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.rela_result:
                requestCard(R.id.rela_result);
                break;
            case R.id.tv_show:
                // 展开或收起医生简介
                if (tvInfo.getVisibility() == View.GONE) {

                    tvInfo.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    tvInfo.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Left empty because slot selection comes from the adapter's OnAppointmentSelectListener, not
     * from row clicks.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * 我要挂号
     */
    protected void bookAppointment(String patientno, AppointmentBean curItem,
                                   Boolean b) {
        // patientno is the card's Ylzh value chosen in showCards, and curItem is the slot saved in
        // curAppointment.
        this.showLoadingDialog(getString(R.string.loading_txt));
        HttpClient2 ahHttpClient = HttpClient2
                .getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", "39");
        params.put("patientno", patientno);
        params.put("docno", curItem.getYsbm());
        params.put("date", curItem.getJzrq());
        params.put("number", curItem.getSwxw());
        params.put("orgid", curItem.getOrgid());
        params.put("depid", curItem.getDepid());

        if (!TextUtils.isEmpty(curItem.getSwxw())) {
            params.put("number", curItem.getSwxw());
        }
        com.share.uitool.base.Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx?" + params.toString()));
        ahHttpClient.post(ApiUrls.getUrl("/Service/KouXiaoEr/YuYueGuaHao.aspx"),
                params, new HttpCallback2() {
                    @Override
                    public void onHttpStarted() {
                    }

                    @Override
                    public void onHttpSuccess(Object res) {
                        dismissLoadingDialog();
                        BaseEntity baseEntity = (BaseEntity) res;
                        // On success the msg text has its first and last characters cut off before
                        // it is parsed. For example, [{"a":1}] becomes {"a":1}, which JsonUtil
                        // maps onto YuYueGuaHaoReValueBean.
                        if (baseEntity != null && baseEntity.getSuccess()) {
                            com.share.uitool.base.Log.e("msg========" + baseEntity.getMsg());
                            String msg = baseEntity.getMsg();
                            msg = msg.substring(1, msg.length() - 1);
                            com.share.uitool.base.Log.e("预约返回的结果:" + msg);
                            YuYueGuaHaoReValueBean corResult = JsonUtil.fromJson(
                                    msg,
                                    YuYueGuaHaoReValueBean.class);

                            // Both values of b open BespeakOrderActivity with the same order id
                            // and patient number.
                            if (b) {
                                Intent intent = new Intent();
                                intent.setClass(ActAppoinmentDetailNew.this,
                                        BespeakOrderActivity.class);
                                intent.putExtra("orderNo",
                                        corResult.getKxerOrderId());// 当前订单的订单号
                                intent.putExtra("patientno", patientno);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(ActAppoinmentDetailNew.this,
                                        BespeakOrderActivity.class);
                                intent.putExtra("orderNo",
                                        corResult.getKxerOrderId());// 当前订单的订单号
                                intent.putExtra("patientno", patientno);
                                startActivity(intent);
                            }
                        } else {
                            // A reply that is not a success shows the server's message, or the
                            // network text when nothing was parsed.
                            showMessage(baseEntity != null ? baseEntity.getMsg()
                                    : getString(R.string.network_toast));
                        }

                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        dismissLoadingDialog();
                        ShareApplication.showToast("网络错误..");
                    }
                }, BaseEntity.class);

    }

    /**
     * Holds R.id.listview when booking started the card flow, or R.id.rela_result when the rating
     * area started it; showCards's listener switches on it.
     */
    private int mRequestId;

    private void requestCard(int id) {
        mRequestId = id;
        loadHospitalCards();
    }

    /**
     * Fetches the patient cards for the signed-in user under the code app.getPatientInfoByUserId.
     * onFinish hides the progress in every case, so if the data is empty the flow just ends with
     * nothing shown.
     */
    public void loadHospitalCards() {
        showProgress(getString(R.string.loading_txt));
        ValvoBexParam cardParam = new ValvoBexParam();
        ShareApplication application = (ShareApplication) getApplicationContext();
        if (application != null) {
            cardParam.setUserId(application.getUserId(this));
        }
        cardParam.setCode("app.getPatientInfoByUserId");
        subscribe(getApiService(this)
                .getPatientList(cardParam), new ResultCallback<String>() {

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onFailure(String msg, String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    // The TypeReference keeps the generic element type, so fastjson builds
                    // ValvoBex items and not plain maps.
                    RespData<List<ValvoBex>> patientResp = JSON.parseObject(resp.getData(), new TypeReference<RespData<List<ValvoBex>>>() {
                    });
                    if (patientResp != null) {
                        // Status "0" opens the card dialog. Any other status goes to onFailure,
                        // which shows the server's msg.
                        if (patientResp.getStatus().equals("0")) {

                            showCards(patientResp.getData());
                        } else {
                            onFailure(patientResp.getStatus(), patientResp.getMsg());
                        }
                    }
                }
            }

        });

    }

    public void showCards(List<ValvoBex> list) {
        cardDialog = new ValvoBexDialog(this);
        cardDialog.show();
        cardDialog.setCards(list);
        // Request code 11 matches the case in onActivityResult, which reloads the card list when a
        // result with that code comes back OK.
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
            @Override
            public void onCardSelected(ValvoBex mValvoBex) {
                // R.id.listview books curAppointment with the chosen card. R.id.rela_result opens
                // the doctor's evaluation list with the card's number as patientno.
                switch (mRequestId) {
                    case R.id.listview:
                        ActAppoinmentDetailNew.this.bookAppointment(
                                mValvoBex.getYlzh(), curAppointment, false);
                        break;
                    case R.id.rela_result:
                        Intent intent = new Intent(ActAppoinmentDetailNew.this, EvaluateListActivity.class);
                        intent.putExtra("doctorId", docId);
                        intent.putExtra("doctorName", doctorName);
                        intent.putExtra("patientno", mValvoBex.getYlzh());
                        startActivity(intent);
                        break;
                }
                cardDialog = null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK is handled; this fetches the cards again and shows a
        // new dialog.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    //重新加载就诊卡列表
                    loadHospitalCards();
                }
                break;
        }
    }
}
