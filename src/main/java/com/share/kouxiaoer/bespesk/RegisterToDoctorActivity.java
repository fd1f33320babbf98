/*
 * Shows one doctor's bookable slots and books one of them against a patient card the user picks.
 * onCreate reads the request extras, and each onResume fetches the doctor's schedule again; the
 * reply is grouped by date and organisation into showDetails, which the list adapter displays
 * under a doctor header. Pressing register stores the chosen date, period and slot in fields, then
 * loads the user's cards. A successful load opens ValvoBexDialog, and picking a card sends the
 * booking with that card's ylzh plus the stored slot values. The stored slot must be set before
 * the card dialog fires, because the booking reads those fields only then.
 */
package com.share.kouxiaoer.bespesk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.ShowAppointmentAdapter;
import com.share.kouxiaoer.bean.AppointmentDetati;
import com.share.kouxiaoer.bean.DoctorAppointmentDetati;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.bean.ShowAppointmentDetati;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.util.ColorUtil;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RegisterToDoctorActivity extends ShareBaseActivity
{

    /**
     * Set while a card picker may be open; card selection and onDestroy both clear it.
     */
    private ValvoBexDialog cardDialog;
    private ListView listView;//预约挂号详情列表
    private View headerView;//医生信息
    private ImageView backImage;//返回键
    private ImageView doctorImage;//头像
    private TextView doctorName;//姓名
    private TextView doctorGroup;//科室
    private TextView doctorStar;//评分
    private TextView doctorMsg;//简介
    private DoctorAppointmentDetati doctorDetail;
    private ShowAppointmentAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is refilled in place instead of being
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<ShowAppointmentDetati> showDetails=new ArrayList<>();
    /**
     * Stays 0 when the "type" extra is absent, and 0 is the only value for which loadDoctorInfo
     * and buildShowList do any work.
     */
    private int type;
    private String orderNo;
    private String startTime;
    private String endTime;
    /**
     * Filled by saveRegisterParams and read only when a card is picked, so these three fields
     * carry the user's slot choice across the asynchronous card request.
     */
    private String registerDate; // save user selection for registration
    private String registerPeriod;
    private String registerTimeSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_to_doctor);
        Intent intent = getIntent();
        // A missing extra leaves the field at its default, so startTime and endTime reach the
        // request as null when not supplied.
        if(intent.hasExtra("type")){
            type = intent.getIntExtra("type", 0);
        }
        if(intent.hasExtra("orderNo")){
            orderNo = intent.getStringExtra("orderNo");
        }
        if(intent.hasExtra("startTime")){
            startTime = intent.getStringExtra("startTime");
        }
        if(intent.hasExtra("endTime")){
            endTime = intent.getStringExtra("endTime");
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refetches the schedule.
        loadDoctorInfo(type, orderNo);
    }

    private void initViews(){
        listView = (ListView) findViewById(R.id.listview);
        backImage= (ImageView) findViewById(R.id.title_left_img);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void loadDoctorInfo(int type ,String orderNo){
        // Any other type makes no request, and the list stays empty.
        if (type==0){

            HttpUtil.getDoctorRegistrationInfo(this,orderNo,startTime,endTime,new HttpUtilBack<DoctorAppointmentDetati>(){
                @Override
                public void httpBack(boolean isSuccess, DoctorAppointmentDetati result, String message) {
                    // On failure nothing changes, and the previously shown data stays on screen.
                    if(isSuccess){
                        RegisterToDoctorActivity.this.doctorDetail=result;
                        showDoctorInfo();
                    }
                }

            });

        }
    }
    private void showDoctorInfo(){

        showDetails.clear();
        // A null doctorDetail gives an empty list here, because buildShowList returns an empty
        // list for null input.
        showDetails.addAll(buildShowList(doctorDetail==null?null:doctorDetail.getAppointmentDetailList(),type));
        if (doctorDetail!=null&&doctorDetail.getAppointmentDetailList()!=null){
            // The adapter, header and click listener are created only on the first successful
            // load. Later loads only notify the adapter, so the header keeps the doctor data from
            // that first load.
            if(adapter==null){
                adapter= new ShowAppointmentAdapter(this,type,showDetails);
                listView.setAdapter(adapter);
                headerView=View.inflate(this,R.layout.doctor_info_layout,null);
                doctorImage= (ImageView) headerView.findViewById(R.id.doctor_image);
                doctorName= (TextView) headerView.findViewById(R.id.doctor_name);
                doctorGroup= (TextView) headerView.findViewById(R.id.doctor_group);
                doctorStar= (TextView) headerView.findViewById(R.id.doctor_star);
                doctorMsg= (TextView) headerView.findViewById(R.id.doctoer_msg);
                UrlImageViewHelper.setUrlDrawable(doctorImage, doctorDetail.getPhoto(),
                        R.drawable.appointment_default_person);
                doctorName.setText(doctorDetail.getDoctorName());
                doctorGroup.setText(doctorDetail.getGroupName());
                // A quantity of 0 shows an empty rating. Otherwise the quotient is formatted with
                // one decimal, so 4.66 shows as "4.7".
                doctorStar.setText(doctorDetail.getServiceAttitudeQuantity()==0?"":new DecimalFormat("#.0").format(doctorDetail.getServiceAttitudeScore()/doctorDetail.getServiceAttitudeQuantity())+"");
                doctorMsg.setText(doctorDetail.getResume());
                listView.addHeaderView(headerView);
                adapter.setOnRegisterClickListener(new ShowAppointmentAdapter.OnRegisterClickListener() {
                    @Override
                    public void onRegisterClick(String date, String registerPeriod, String time_slot) {
                        saveRegisterParams(date, registerPeriod, time_slot);
                    }
                });
            }else {
                // Refreshes rows from showDetails, which was already refilled above.
                adapter.notifyDataSetChanged();
            }
        }

    }
    /**
     * Groups slots into display sections, one section per run of adjacent entries with the same
     * date and organisation name.
     */
    private List<ShowAppointmentDetati> buildShowList(List<AppointmentDetati> details, int appointmentType){
        List<ShowAppointmentDetati> list=new ArrayList<>();
        // Null or empty input yields an empty list instead of null, so callers can addAll without
        // a check.
        if (details==null||details.size()==0){
            return list;
        }

            // Only type 0 is grouped; any other type returns the empty list.
            if (appointmentType==0){
                // 同一天同一机构的时间段合并到一组
                for (int i=0;i<details.size();i++){
                    AppointmentDetati detail=details.get(i);
                    if (detail == null) continue;
                    // Cuts each time to its first five characters, so "08:30:00" and "11:30:00"
                    // become "08:30 - 11:30". Times shorter than five characters would throw here.
                    // The label is written into the passed object itself.
                    detail.setStartEndTime(detail.getStartTime().substring(0,5) + " - " + detail.getEndTime().substring(0,5));
                    // Only the previous entry is compared, so the input must already be ordered.
                    // For (D1,A),(D1,A),(D1,B),(D2,B) this gives three sections holding 2, 1 and 1
                    // slots, while a later repeat of (D1,A) would open a new section.
                    if (i==0||!(TextUtils.equals(detail.getDate(),details.get(i-1).getDate())&&detail.getOrgName().equals(details.get(i-1).getOrgName()))){
                        ShowAppointmentDetati appointmentDetati=new ShowAppointmentDetati();
                        appointmentDetati.setType(appointmentType);
                        appointmentDetati.setTitle(ColorUtil.formatDateTitle(detail.getDate()));
                        appointmentDetati.getAppointmentDetatis().add(detail);
                        // Every section carries the orderNo this screen was opened with, used as
                        // the doctor id.
                        appointmentDetati.setDoctorId(orderNo);
                        appointmentDetati.setOrgName(detail.getOrgName());
                        list.add(appointmentDetati);
                    }else{
                        // Appends to the section opened most recently, which is the one for the
                        // matching previous entry.
                        list.get(list.size()-1).getAppointmentDetatis().add(detail);
                    }
                }
            }

        return  list;
    }

    @Override
    public void onDestroy() {
        // Dismisses an open card picker before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        super.onDestroy();
        cardDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code given to the card dialog; reload the cards on success
        if(requestCode == 11&&resultCode==RESULT_OK){
            // The slot saved earlier is still in the fields, so the reloaded cards lead to a
            // booking of that same slot.
            requestPatientCards();
        }
    }

    // save param for registration
    private void saveRegisterParams(String date, String registerPeriod, String time_slot) {
        this.registerDate = date;
        this.registerPeriod = registerPeriod;
        this.registerTimeSlot = time_slot;
        // The card request is asynchronous, so the slot values must be stored in the fields before
        // it starts.
        requestPatientCards();  //关联医保卡号
    }


    // 请求病人绑定的医保卡列表
    public void requestPatientCards() {
        // Paired with hideLoading in onFinish.
        showLoading();

        ValvoBexParam valvoBexParam = new ValvoBexParam();
        ShareApplication app = (ShareApplication) getApplicationContext();
        // If the cast yields null, the user id is left unset on the request.
        if(app!=null){
            valvoBexParam.setUserId(app.getUserId(this));
        }

        valvoBexParam.setCode("app.getPatientInfoByUserId");

        subscribe(getApiService(this).getPatientList(valvoBexParam), new ResultCallback<String>() {
            @Override
            public void onSuccess(Resp<String> resp) {
                // An empty payload shows neither a dialog nor a message.
                if(!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<List<ValvoBex>> respData =
                            JSON.parseObject(resp.getData(), new TypeReference<RespData<List<ValvoBex>>>(){});
                    if(respData != null) {
                        // 0-success
                        if (respData.getStatus().equals("0")) {
                            // Status "0" is the only status that opens the card picker.
                            RegisterToDoctorActivity.this.showCardDialog(respData.getData());
                        } else {
                            // Any non-zero status is routed to this callback's own onFailure, so
                            // the server message is shown the same way as a transport error.
                            onFailure(respData.getStatus(), respData.getMsg());
                        }
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                RegisterToDoctorActivity.this.showMessage(msg);
            }

            @Override
            public void onFinish() {
                RegisterToDoctorActivity.this.hideLoading();
            }
        });
    }

    /**
     * Builds a new dialog on each call and replaces the stored reference.
     */
    public void showCardDialog(List<ValvoBex> cardList) {
        cardDialog = new ValvoBexDialog(this);
        cardDialog.show();
        cardDialog.setCards(cardList);
        // Must match the 11 checked in onActivityResult, so the cards reload after that request
        // returns RESULT_OK.
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
            @Override
            public void onCardSelected(ValvoBex card) {
                // Cleared on selection, so onDestroy will not dismiss a dialog that is already
                // done.
                cardDialog = null;

                // 预约挂号请求
                HttpUtil.appointmentRegistration(RegisterToDoctorActivity.this, card.getYlzh()
                        , registerDate
                        , registerPeriod
                        , registerTimeSlot
                        , new HttpUtilBack<String>() {
                    @Override
                    public void httpBack(boolean isSuccess, String registerType, String message) {
                    }
                });
            }
        });
    }
}
