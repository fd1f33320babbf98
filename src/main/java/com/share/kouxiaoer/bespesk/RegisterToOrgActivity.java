/*
 * Lists an organisation's doctors for one of the next 14 days and starts booking from there.
 * onCreate reads orgId and orgName, draws the date strip, and requests doctors with no date. Each
 * successful reply replaces allDoctors and reruns initViews on the UI thread, which regroups the
 * doctors into morning, afternoon, and other-hospital or resting sections. Tapping a date triggers
 * a new load for that date, and tapping a doctor row opens RegisterToDoctorActivity for that
 * doctor. Pressing register stores the slot and runs the same card-picker booking flow as the
 * doctor screen, reading the stored slot when a card is picked.
 */
package com.share.kouxiaoer.bespesk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.bean.AppointmentDetati;
import com.share.kouxiaoer.bean.DatesBean;
import com.share.kouxiaoer.bean.DoctorAppointmentDetati;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.util.ColorUtil;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.view.HorizontalListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RegisterToOrgActivity extends ShareBaseActivity
{

    private ValvoBexDialog cardDialog;
    /**
     * Built once, on the first initViews, so the strip stays anchored to the day the screen was
     * first drawn.
     */
    private List<DatesBean> dates;
    private ImageView backImage;
    private TextView searchText;
    private HorizontalListView dateList;
    private ListView doctorList;
    private DateAdapter dateAdapter;
    private DoctorListAdapter doctorAdapter;
    /**
     * A single list reused across loads: cleared and refilled on each successful reply.
     */
    private List<DoctorAppointmentDetati> allDoctors;
    /**
     * Row positions in doctorList index this grouped list directly, since the list has no header
     * view.
     */
    private List<DoctorAppointmentDetati> doctorsToShow;
    private String orgId;
    private String orgName;
    /**
     * Starts at 0, which is today, and reaches the adapter's constructor only once; later changes
     * go through setSelectedIndex.
     */
    private int selectedDateIndex;
    private String registerDate; // save user selection for registration
    private String registerPeriod;
    private String registerTimeSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_to_org);
        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("orgName");
        initViews();
        // A null date asks for the server's default day.
        loadDoctors(null);
    }

    private void loadDoctors(String date){
        HttpUtil.getAppointmentRegistration(this, orgId, date, new HttpUtilBack<List<DoctorAppointmentDetati>>(){
            @Override
            public void httpBack(boolean isSuccess, List<DoctorAppointmentDetati> result, String message) {
                // A failed or null reply keeps the previous doctors and leaves the screen as it
                // is.
                if(isSuccess && result!=null){
                    if(allDoctors == null){
                        allDoctors = new ArrayList<>();
                    }
                    allDoctors.clear();
                    allDoctors.addAll(result);
                    // initViews touches views, so it is posted to the UI thread instead of running
                    // directly in the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                            public void run() {
                            initViews();
                        }
                    });
                }
            }
        });
    }

    private void initViews(){
        searchText=(TextView) findViewById(R.id.edt_search);
        searchText.setText(orgName == null ? "" : orgName);
        backImage= (ImageView) findViewById(R.id.title_left_img);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dateList= (HorizontalListView) findViewById(R.id.date_recyclerview);
        // The date strip and its listener are set up only once; later calls only notify the
        // adapter.
        if(dateAdapter == null){
            // Gives today plus the following 13 days.
            dates = buildDates(14);
            dateAdapter= new DateAdapter(this,dates, selectedDateIndex);
            dateList.setAdapter(dateAdapter);
            dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    RegisterToOrgActivity.this.selectedDateIndex = i;
                    // Sends the chosen day as yyyy-MM-dd. The highlight moves at once, while the
                    // doctor list changes only when the reply arrives.
                    String date = dates.get(i).getDate();
                    loadDoctors(date);
                    dateAdapter.setSelectedIndex(i);
                    dateAdapter.notifyDataSetChanged();
                }
            });
        }else {
            dateAdapter.notifyDataSetChanged();
        }

        // Before the first reply arrives, only the header and date strip are drawn.
        if (allDoctors==null){
            return;
        }

        doctorList= (ListView) findViewById(R.id.doctors_list);
        doctorsToShow=groupDoctors(allDoctors);
        // A new adapter and new listeners are made on every load, so earlier adapter state is not
        // kept.
        doctorAdapter= new DoctorListAdapter(this,doctorsToShow);
        doctorList.setAdapter(doctorAdapter);
        doctorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(RegisterToOrgActivity.this,RegisterToDoctorActivity.class);
                intent.putExtra("type",0);
                // The doctor's number is passed as orderNo, which the doctor screen uses as its
                // id, and type 0 selects that screen's only handled branch.
                intent.putExtra("orderNo",doctorsToShow.get(i).getDoctorNo());
                if (doctorsToShow.get(i).isDoctorRest()){

                }
                startActivity(intent);
            }
        });

        //设置预约按钮监听
        doctorAdapter.setOnDoctorClickListener(new DoctorListAdapter.OnDoctorClickListener() {
            // Keeps the slot for the booking that runs after the user picks a card.
            @Override
            public void onRegisterClick(String date, String registerPeriod, String time_slot) {
                saveRegisterParams(date, registerPeriod, time_slot);
            }
        });


    }
    /*
    * 显示的第一个item和其后的其他医院坐诊
    * */
    private List<DoctorAppointmentDetati> groupDoctors(List<DoctorAppointmentDetati> doctors){
        // Result order is firstItem, then zhuYaoItem, then doctors who have another-hospital data
        // or are resting.
        // Only the first entry of each section carries a section title in time_period.
        List<DoctorAppointmentDetati> firstItem=new ArrayList<>();
        List<DoctorAppointmentDetati> zhuYaoItem=new ArrayList<>();
        List<DoctorAppointmentDetati> otherItem=new ArrayList<>();

        // Also mutates the passed doctors and their slots (time labels, otherOrg, doctorRest), so
        // allDoctors carries these changes.
        for (int i=0;i<doctors.size();i++){
            List<AppointmentDetati> details = doctors.get(i).getAppointmentDetailList();
            if (details != null && details.size() > 0) {
                for (int m=0;m<details.size();m++){
                    // Builds labels such as "14:00 - 17:00" from the first five characters of each
                    // time.
                    details.get(m).setStartEndTime(details.get(m).getStartTime().substring(0,5) + " - " + details.get(m).getEndTime().substring(0,5));
                    //院内坐诊
                    doctors.get(i).setOtherOrg(false);
                    // Each slot is placed by its end time alone: one not reported before 12:00
                    // goes to the section titled 下午, and the rest go to 上午. A doctor with slots of
                    // both kinds therefore appears in both sections.
                    if (!ColorUtil.isBeforeTime(details.get(m).getEndTime(), "12:00")){
                        // A doctor number is added at most once per section, however many slots it
                        // has there.
                        if (!containsDoctor(zhuYaoItem,doctors.get(i))) {
                            zhuYaoItem.add(doctors.get(i).clone());
                            //一个医生有多个时间区间，只加一次
                        }
                        // Only the section's first clone gets the title. The check runs for every
                        // slot, but it only ever rewrites index 0 with the same title.
                        if (zhuYaoItem.size()==1){
                            //加 下午 title
                            zhuYaoItem.get(0).setTime_period("下午");
                        }
                    }else {
                        if (!containsDoctor(firstItem,doctors.get(i))){
                            firstItem.add(doctors.get(i).clone());
                        }
                        if (firstItem.size()==1){
                            //加 上午 title
                            firstItem.get(0).setTime_period("上午");
                        }
                    }
                }
            }
            // A doctor with another-hospital data, or with no slots (resting), is also added to the
            // last section. This applies even if the doctor already appears above with in-house slots.
            if (doctors.get(i).getOtherHospital()!=null || details == null || details.size() == 0){
                // A doctor with other-hospital data is added here even if it was already placed
                // above, so it can appear in up to three sections.
                DoctorAppointmentDetati doctorAppointmentDetati = doctors.get(i);

                // A doctor is marked resting only when it has no slots and no other-hospital data.
                if ((doctorAppointmentDetati.getAppointmentDetailList() == null || doctorAppointmentDetati.getAppointmentDetailList().size() == 0) && doctorAppointmentDetati.getOtherHospital() == null ) {
                    doctors.get(i).setDoctorRest(true);
                }

                doctors.get(i).setOtherOrg(true);

                otherItem.add(doctors.get(i).clone());

            }
        }
        // Example: A with one slot of each kind, B with only a 下午 slot, and C with nothing gives
        // A(上午), A(下午), B, C(在他院坐诊及休息).
        List<DoctorAppointmentDetati> departmentAppointDetails=new ArrayList<>();
        departmentAppointDetails.addAll(firstItem);
        departmentAppointDetails.addAll(zhuYaoItem);
        if (otherItem.size()>0){
            // Shared by both passes, so the merged last section gets exactly one title, on its
            // first entry.
            boolean has=false;
            // First pass: doctors that have slots or other-hospital data, kept in their input
            // order.
            for (int i=0;i<otherItem.size();i++){
                DoctorAppointmentDetati doctorAppointmentDetati = otherItem.get(i);
                if((doctorAppointmentDetati.getAppointmentDetailList() != null && doctorAppointmentDetati.getAppointmentDetailList().size() != 0) || doctorAppointmentDetati.getOtherHospital() != null){
                    if (!has){
                        doctorAppointmentDetati.setTime_period("在他院坐诊及休息");
                        has=true;
                    }
                    departmentAppointDetails.add(doctorAppointmentDetati);
                }
            }

            // Second pass: resting doctors, so these always come after the other-hospital doctors.
            for (int i=0;i<otherItem.size();i++){
                DoctorAppointmentDetati doctorAppointmentDetati = otherItem.get(i);
                if((doctorAppointmentDetati.getAppointmentDetailList() == null || doctorAppointmentDetati.getAppointmentDetailList().size() == 0) && doctorAppointmentDetati.getOtherHospital() == null){
                    if (!has){
                        doctorAppointmentDetati.setTime_period("在他院坐诊及休息");
                        has=true;
                    }
                    departmentAppointDetails.add(doctorAppointmentDetati);
                }
            }
        }
        return departmentAppointDetails;
    }

    //判断大夫是否在list里重复
    private boolean containsDoctor(List<DoctorAppointmentDetati> list, DoctorAppointmentDetati doctorAppointmentDetati){
        // Matching is by doctorNo only, so two entries with the same number count as one doctor.
        if (list== null || list.size() == 0) return false;
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).getDoctorNo().equals(doctorAppointmentDetati.getDoctorNo())) return true;
        }
        return false;
    }


    private List<DatesBean> buildDates(int num){
        List< DatesBean> bens=new ArrayList<>();
        for (int i=0;i<num;i++){
            DatesBean datesBean=new DatesBean();
            datesBean.setDate(dateAfterDays(i));
            // Takes the dd part of the date, keeping any leading zero, so a 7th shows as "07".
            datesBean.setDay(datesBean.getDate().split("-")[2]);
            datesBean.setWeek(weekdayOf(datesBean.getDate()));
            bens.add(datesBean);
        }

        return bens;
    }

    public static String dateAfterDays(int days)
    {
        Calendar now = Calendar.getInstance();
        // Calendar is lenient by default, so a day past the year's end rolls over. Day 360 plus 13
        // is 373, which becomes day 8 of the next year in a 365-day year.
        now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR)+days);
        Date date = now.getTime();
        // Uses the default time zone and locale, so "today" is the device's local date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }


    // gets the weekday of the day
    public static String weekdayOf(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Indexed by DAY_OF_WEEK minus 1: Sunday (1) maps to "日" and Saturday (7) maps to "六".
        String[] weeks = {"日","一","二","三","四","五","六"};
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int weekind = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(weekind < 0) {
            weekind = 0;
        }
        return weeks[weekind];
    }

    @Override
    public void onDestroy() {
        // Dismisses an open card picker so its window does not outlive this activity.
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
            // Reuses the slot saved before the picker opened, so the reloaded cards still book
            // that slot.
            requestPatientCards();
        }
    }

    // save param for registration
    private void saveRegisterParams(String date, String registerPeriod, String time_slot) {
        this.registerDate = date;
        this.registerPeriod = registerPeriod;
        this.registerTimeSlot = time_slot;
        // The card request runs asynchronously, so the slot must be stored before it starts.
        requestPatientCards();  //关联医保卡号
    }


    // 请求病人绑定的医保卡列表
    public void requestPatientCards() {
        // hideLoading in onFinish ends this indicator.
        showLoading();

        ValvoBexParam valvoBexParam = new ValvoBexParam();
        ShareApplication app = (ShareApplication) getApplicationContext();
        if (app!=null){
            valvoBexParam.setUserId(app.getUserId(this));
        }

        valvoBexParam.setCode("app.getPatientInfoByUserId");

        subscribe(getApiService(this).getPatientList(valvoBexParam), new ResultCallback<String>() {
            @Override
            public void onSuccess(Resp<String> resp) {
                // An empty payload leads to no dialog and no message.
                if(!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<List<ValvoBex>> respData =
                            JSON.parseObject(resp.getData(), new TypeReference<RespData<List<ValvoBex>>>(){});
                    if(respData != null) {
                        // Only status "0" opens the picker; any other status reuses onFailure to
                        // show the server message.
                        if (respData.getStatus().equals("0")) {
                            RegisterToOrgActivity.this.showCardDialog(respData.getData());
                        } else {
                            onFailure(respData.getStatus(), respData.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                RegisterToOrgActivity.this.showMessage(msg);
            }

            @Override
            public void onFinish() {
                RegisterToOrgActivity.this.hideLoading();
            }
        });
    }

    /**
     * Creates a new dialog on each call. Its request code 11 is what onActivityResult checks.
     */
    public void showCardDialog(List<ValvoBex> cardList) {
        cardDialog = new ValvoBexDialog(this);
        cardDialog.show();
        cardDialog.setCards(cardList);
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
            @Override
            public void onCardSelected(ValvoBex card) {
                // Cleared on selection, so onDestroy skips a picker that has already finished.
                cardDialog = null;

                // 预约挂号请求
                HttpUtil.appointmentRegistration(RegisterToOrgActivity.this, card.getYlzh()
                        , registerDate
                        , registerPeriod
                        , registerTimeSlot
                        , new HttpUtilBack<String>() {
                    @Override
                    public void httpBack(boolean isSuccess, String resultMsg, String message) {

                    }
                });
            }
        });
    }
}
