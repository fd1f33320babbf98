/*
 * Registers an infant for a card. It collects the child's name, birth date, sex, an optional ID
 * number, a region or searched address, the guardian's name and relation, and a phone number
 * confirmed by an SMS code. onCreateView wires every widget; region picking runs through
 * AreaLoadTask, areaItemListener and backToArea, which share areaStep, the province, city,
 * district and town fields, and orgCode. Requesting a code sends an SMS request and, on success,
 * stores the returned code and starts a one-second Timer that posts what 0 to messageHandler.
 * Submitting runs validateForm, buildPersonalBean, a server code check, the registration request,
 * a confirm dialog, and finally loginCard, whose result comes back to messageHandler as what 10. A
 * code must be requested before submitting, because validateForm compares the typed code with the
 * stored verifyCode.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.bean.RegisterUserBean;
import com.share.kouxiaoer.service.CardPasswordService;
import com.share.kouxiaoer.http.EasemobUtil;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.HttpResponse;
import com.share.kouxiaoer.model.HttpResponseDate;
import com.share.kouxiaoer.model.PersonalBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.VerifyCodeNew;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.kouxiaoer.util.CacheUtil;
import com.share.kouxiaoer.util.ConfirmDialogUtil;
import com.share.kouxiaoer.util.DateUtil3;
import com.share.kouxiaoer.util.JsonUtil;
import com.share.kouxiaoer.util.ToastUtil;
import com.share.uitool.base.Log;
import com.share.uitool.base.NetUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragRegistCardYingEr extends Fragment
{
    private View rootView;
    private Context context;

    SimpleAdapter areaAdapter;
    ListView areaListView;
    AlertDialog.Builder dialogBuilder;
    AlertDialog areaDialog;
    LayoutInflater inflater;
    View areaDialogView;
    /**
     * Current level of the region dialog. areaItemListener, backToArea and AreaParseJson each read
     * it to decide whether to load another level, finish the choice, or show the dialog.
     */
    String areaStep = "";
    String provinceName = "";
    String provinceId = "";
    String cityName = "";
    String cityId = "";
    String districtName = "";
    String districtId = "";
    String townName = "";
    String townId = "";
    /**
     * Region code sent as jgbm. It is filled from the address search result's "parentid" extra, or
     * from the id of the last region level picked. It is cleared whenever an intermediate level is
     * picked, and validateForm blocks submit while it is empty.
     */
    String orgCode = "";
    /**
     * "1" for boy and "2" for girl, set by the radio click listeners and by sexCheckListener; the
     * empty initial value means no sex has been chosen yet.
     */
    String sex = "";
    /**
     * Zero-padded yyyy-MM-dd string set by the date picker; it is only used to restore the button
     * text when the view is rebuilt.
     */
    String birthday = "";


    // 表单元素
    EditText nameEdit;
    EditText phoneEdit;
    EditText idCardEdit;
    TextView addressView;
    TextView addressDetailView;
    RadioButton boyRadio;
    RadioButton girlRadio;
    RadioGroup sexGroup;
    /**
     * Region lookup endpoint. Each query appends Type=area&ParentID=<id>, with 0 for the top
     * level.
     */
    String baseUrl = ApiUrls.getUrl(ApiUrls.AREA_SERVICE);
    String altBaseUrl = ApiUrls.getUrl(ApiUrls.SECONDARY_SERVICE);
    /**
     * Rows of the region list currently shown. Each row is a map holding the id and "name", and
     * the list is refilled on every load, so a clicked position always indexes the latest level.
     */
    List<Map<String, Object>> areaList = new ArrayList<Map<String, Object>>();
    Gson gson = new Gson();
    Button birthdayButton;
    ImageView titleLeftImage;

    EditText guardianNameEdit;
    EditText guardianRelationEdit;
    EditText verifyCodeEdit;
    Button submitButton;
    Button verifyButton;
    // 验证码
    private String verifyCode;
    // 倒计时
    private Timer countdownTimer;
    /**
     * Seconds left before the verify button is enabled again. It is reset to 60 by startCountdown,
     * decremented on the Timer thread, and shown on the main thread by updateCountdown.
     */
    private int countdown = 60;
	
	@SuppressLint("NewApi") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.card_info3, null);
		context = getActivity();

        // The region dialog and its list are built once here and reused; each AreaLoadTask only
        // swaps the list's adapter and listeners.
        this.inflater= (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        areaDialogView = (LinearLayout) this.inflater.inflate(
                R.layout.layoutlistview, null);
        areaListView = (ListView) areaDialogView
                .findViewById(R.id.listViewssx);
        dialogBuilder = new AlertDialog.Builder(
                context, R.style.Dialog_Fullscreen);
        areaDialog = dialogBuilder.create();
        areaDialog.setView(areaDialogView, 0, 0, 0, 0);

		
		nameEdit = (EditText)rootView.findViewById(R.id.et_name);
		birthdayButton = (Button)rootView.findViewById(R.id.et_birthday);
		phoneEdit = (EditText)rootView.findViewById(R.id.et_tel);
		idCardEdit = (EditText)rootView.findViewById(R.id.et_idcard);
		addressView = (TextView)rootView.findViewById(R.id.address);
        addressDetailView = (TextView)rootView.findViewById(R.id.address2);
		boyRadio = (RadioButton)rootView.findViewById(R.id.rbtn_boy);
		girlRadio = (RadioButton)rootView.findViewById(R.id.rbtn_girl);
		submitButton = (Button)rootView.findViewById(R.id.btn_submit);
		sexGroup = (RadioGroup)rootView.findViewById(R.id.rgrp_sex);
		guardianRelationEdit = (EditText)rootView.findViewById(R.id.et_guanxi);
        guardianNameEdit = (EditText)rootView.findViewById(R.id.et_name2);

        verifyCodeEdit = (EditText)rootView.findViewById(R.id.verify_code);
        verifyButton = (Button)rootView.findViewById(R.id.click_verify);

        // These fields keep earlier choices when the view is rebuilt on the same fragment
        // instance, so this puts them back on screen; on first creation both are still empty.
        if(districtName != ""){
            addressView.setText(provinceName+cityName+districtName);
        }
        if(birthday != ""){
            birthdayButton.setText(birthday);
        }


        addressDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressSearchActivity.class);
                // Request code 1103 is the one onActivityResult matches to read the chosen
                // address.
                startActivityForResult(intent,1103);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });
        boyRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors sexCheckListener, so either a click or a checked change leaves the icons
                // and sex in the same state.
                girlRadio.setBackgroundResource(R.drawable.girl_nor);
                boyRadio.setBackgroundResource(R.drawable.boy_pres);
                sex = "1";
            }
        });

        girlRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                girlRadio.setBackgroundResource(R.drawable.girl_pres);
                boyRadio.setBackgroundResource(R.drawable.boy_nor);
                sex = "2";
            }
        });

        birthdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at today's date.
                Calendar cd = Calendar.getInstance();
                cd.setTime(new Date());
                int year = cd.get(Calendar.YEAR);//获取年月日
                int month = cd.get(Calendar.MONTH);
                int day = cd.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog2 = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added before padding; for example,
                        // monthOfYear 2 and dayOfMonth 5 give "03" and "05", producing Y-03-05 for
                        // year Y.
                        String monthStr =(((monthOfYear+1)<10)?"0":"")+(monthOfYear+1);
                        String dayStr =((dayOfMonth<10)?"0":"")+(dayOfMonth);
                        birthdayButton.setText(year+"-"+monthStr+"-"+dayStr);
                        birthday = year+"-"+monthStr+"-"+dayStr;
                    }
                },year,month,day);
                dialog2.show();
            }
        });
        addressView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // ParentID 0 asks for the top level; the task opens the dialog only after the
                // response parses.
                String accountUrl = baseUrl+"?Type=area&ParentID=0";
                new AreaLoadTask().execute(new String[]{accountUrl});
            }
        });


        sexGroup.setOnCheckedChangeListener(sexCheckListener);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerifyCode();
            }
        });
		
		return rootView;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code check is skipped here: any intent returned for request 1103
        // overwrites both address views and orgCode.
        if (requestCode == 1103 && data != null) {
            String addressInfo = data.getStringExtra("addressInfo");
            String detailadd = data.getStringExtra("detailadd");
            orgCode = data.getStringExtra("parentid");
            addressView.setText(addressInfo);
            addressDetailView.setText(detailadd);
        }
    }

    /**
     * 显示倒计时
     */
    protected void updateCountdown() {
        // Called on the main thread from messageHandler. The Timer's first run happens at once and
        // takes 60 to 59, so the button counts 59 down to 0 over about 59 seconds; at 0 the button
        // is restored and the Timer is stopped.
        verifyButton.setText("" + countdown + ")");
        // 倒计时结束
        if (countdown == 0) {
            verifyButton.setBackgroundResource(R.drawable.conner_green);
            verifyButton.setText(context.getString(R.string.acquire_verify));
            verifyButton.setEnabled(true);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }
    }


    /**
     * 请求验证码
     */
    protected void requestVerifyCode() {
        if (!NetUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "没有网络，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // 产生一个4位的随机的验证码
        verifyCode = ToastUtil.randomCode(4);
        // 调用http请求发送验证码
        sendVerifyCode(verifyCode);
    }

    /**
     * 倒计时开始
     */
    private void startCountdown() {
        // 重新计数
        verifyButton.setEnabled(false);
        // Runs only after a successful send response. The TimerTask runs on a background thread,
        // so it only changes the counter and leaves the widget update to messageHandler.
        countdown = 60;
        verifyButton.setBackgroundResource(R.drawable.conner_btn_gray);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                messageHandler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * 发送验证码
     *
     * @param verifyCode 验证码
     */
    private void sendVerifyCode(String verifyCode) {
        // An invalid phone number stops here with a field error, before any request is made and
        // before the countdown starts.
        final String phoneNumber = phoneEdit.getText().toString();
        if (!ToastUtil.isMobileNumber(phoneNumber)) {
            phoneEdit.setError("请输入正确手机号");
            return;
        }
        RequestParams params = new RequestParams();
        // The request is nested: the inner object is serialized into the "demo" string of the
        // outer object, and the outer object is serialized into the "params" parameter next to
        // code "app.sms".
        JsonObject sms = new JsonObject();
        sms.addProperty("phoneNumber", phoneNumber);
        sms.addProperty("type", "sms_tencent_yzm");
        sms.addProperty("securityCode", verifyCode);
        sms.addProperty("minutes", 2);

        JsonObject demo = new JsonObject();
        demo.addProperty("phoneNumber", phoneNumber);
        demo.addProperty("type", "sms_tencent_yzm");
        demo.addProperty("demo", sms.toString());
        params.add("code", "app.sms");
        params.add("params", demo.toString());

        BaseAsyncHttpHandler mUpdateHandler = new BaseAsyncHttpHandler() {
            @Override
            public void onExtSuccess(int statusCode, String content)
            {
                if (!TextUtils.isEmpty(content))
                {
                    // 响应中含有验证码，不写入日志
                    android.util.Log.i("","response1:");
                    // 把response转成HttpResponse
                    HttpResponse httpResponse = JsonUtil.fromJson(content, HttpResponse.class);
                    // The response's data field is itself a JSON string, so it is parsed a second
                    // time into HttpResponseDate<VerifyCodeNew>.
                    if (!TextUtils.isEmpty(httpResponse.getData()))
                    {
                        //新建一个泛型为VerifyCodeNew的类型
                        Type type = new TypeToken<HttpResponseDate<VerifyCodeNew>>() {}.getType();
                        HttpResponseDate<VerifyCodeNew> response = JsonUtil.fromJsonType(httpResponse.getData(), type);
                        // Status 0 counts as success; the stored code is then overwritten with the
                        // server's securityCode, so validateForm checks against that value.
                        if (response != null && response.getStatus() == 0)
                        {
                            // 保存验证码
                            FragRegistCardYingEr.this.verifyCode = response.getData().getSecurityCode();
                            // 开启倒计时
                            startCountdown();
                        }
                        else
                        {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();;
                        }
                    }
                    else
                    {
                        Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();;
                    }
                }
                else
                {
                    Toast.makeText(context, "发送验证码失败", Toast.LENGTH_SHORT).show();;
                }
            }

            @Override
            public void onExtFailure(int statusCode, String error_msg, Throwable t)
            {
                Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();;
            }
        };
        // Sent as a GET to the /main endpoint; either callback runs the toasts or the countdown.
        RequestUtils.get(context,ApiUrls.getUrl("/main"), params, mUpdateHandler);
    }

    // 验证出生日期和身份证号码位数
    private  Boolean checkIdCard(){
        String idCardStr = idCardEdit.getText().toString();
        String birthdayStr =birthdayButton.getText().toString() ;
        //判断出生日期不能为空
        if(birthdayStr.length()<1){
            showAlert(context,"请选择出生日期");
            return false;
        }
        if(idCardStr.length()>2){
            //满足身份证位数
            if(idCardStr.length() == 15 || idCardStr.length() == 18){

            }else{
                showAlert(context,"");
                return false;
            }
        }

        return true;
    }

    // 验证表单
    private Boolean validateForm(){
        // 验证姓名文本非空
        String nameStr = nameEdit.getText().toString();
        if(TextUtils.isEmpty(nameStr) || nameStr.length() < 1){
            showAlert(context,"");
            return false;
        }
        // 判断生日是否非空
        String birthdayStr =birthdayButton.getText().toString() ;
        if(TextUtils.isEmpty(birthdayStr) || birthdayStr.length()<1){
            showAlert(context,"请选择->出生日期");
            return false;
        }
        else{
            // 计算出生到今天的天数
            int birthdayDay = DateUtil3.daysBetween(birthdayStr,DateUtil3.formatDate(new Date()));
            //判断是否超出90天
            if(birthdayDay > 90){
                showAlert(context,"小孩出生超过90天还未上户，请到现场进行办理！");
                return false;
            }
            //判断日期是否正确
            if(!DateUtil3.isBefore(DateUtil3.parseDate(birthdayStr,"yyyy-MM-dd"),new Date())){
                showAlert(context,"请选择正确的出生日期！");
                return false;
            }

        }
        //验证性别已选
        if(sex == ""){
            showAlert(context,"");
            return false;
        }
        // 输入了身份证号码要验证位数
        if(!checkIdCard()){

            return false;
        }
        //验证详细地址是否填写
        String detailaddSize = addressDetailView.getText().toString();
        if(TextUtils.isEmpty(detailaddSize) || detailaddSize.length()<1){
            showAlert(context,"");
            return false;
        }
        // 判断监护人是否填写

        String guardianNameStr = guardianNameEdit.getText().toString();
        if(TextUtils.isEmpty(guardianNameStr) || guardianNameStr.length()<1){
            showAlert(context,"请填写->监护人姓名");
            return false;
        }
        // 判断监护人关系
        String guardianRelationStr = guardianRelationEdit.getText().toString();
        if(TextUtils.isEmpty(guardianRelationStr) || guardianRelationStr.length()<1){
            showAlert(context,"请填写->监护人关系");
            return false;
        }
        // 判断手机号码长度
        String phoneStr = phoneEdit.getText().toString();
        // Only the length is checked here (at least 11 characters); the number format is checked
        // only when a code is sent.
        if(TextUtils.isEmpty(phoneStr) || phoneStr.length()<11){
            showAlert(context,"请填写正确的->手机号码");
            return false;
        }
        String idCardStr = idCardEdit.getText().toString();
        String oranCodeStr = orgCode;
        if(TextUtils.isEmpty(oranCodeStr) || oranCodeStr.length()<1){
            showAlert(context, "");
            return false;
        }
        String verifyCode2 = verifyCodeEdit.getText().toString().trim();
        // If no code was ever requested, verifyCode is null and equals returns false, so submit
        // stays blocked until a code has been requested.
        if (TextUtils.isEmpty(verifyCode2) || !verifyCode2.equals(verifyCode)) {
            showAlert(context, "");
            return false;
        }

        return true;
    }

    /**
     * Shows the message as the dialog title with a single button that dismisses it.
     */
    private void showAlert(Context context,String message){
        AlertDialog.Builder builder =new AlertDialog.Builder(context);
        builder.setTitle(message);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

            public void onClick(View v) {
            }
        });
        builder.create().show();
    }

    //初始化参数
    private PersonalBean buildPersonalBean(){
        PersonalBean newUserBean= new PersonalBean();
        //新增
        newUserBean.setOperateType("add");
        //病人类别
        newUserBean.setBrlb("4");
        //姓名
        String name = nameEdit.getText().toString();
        //出生日期
        String birthdayStr = birthdayButton.getText().toString();
        //身份证号码
        String cardid2 = idCardEdit.getText().toString();


        //监护人关系
        String jhrgxStr = guardianRelationEdit.getText().toString();
        //监护人
        String guardstr = guardianNameEdit.getText().toString();
        //社区 (区域id)
        String areaStr = orgCode;
        //设置参数
        newUserBean.setJhrgx(jhrgxStr);
        newUserBean.setJhr(guardstr);
        newUserBean.setXm(name);
        newUserBean.setXb(sex);
        newUserBean.setCsrq(birthdayStr);
        newUserBean.setCardid2(cardid2);
        newUserBean.setJgbm(areaStr);
        newUserBean.setJtzz(addressDetailView.getText().toString());
        newUserBean.setLxdh(this.phoneEdit.getText().toString());
        return newUserBean;
    }

	/**
	 * 提交注册
	 */
	private void submitRegister(){
        if(! validateForm()){
            return;
        }
        // 重置获取验证码按钮并停止倒计时
        verifyButton.setBackgroundResource(R.drawable.conner_green);
        verifyButton.setText(context.getString(R.string.acquire_verify));
        verifyButton.setEnabled(true);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        PersonalBean newUserBean=buildPersonalBean();
        // 验证网络是否可用
        if (!NetUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, "");
            return;
        }
        ToastUtil.showProgress(context, "");
        // The phone and typed code are checked again on the server; registration starts only
        // inside this callback when the check is valid.
        HttpUtil.codeValidation(context, newUserBean.getLxdh(), verifyCodeEdit.getText().toString().trim(), new HttpUtilBack<String>() {
            @Override
            public void httpBack(boolean valid, String data, String msg) {
                if (!valid) {
                    ToastUtil.dismissProgress();
                    showAlert(context, msg);
                    return;
                }
                // The callback is a raw HttpUtilBack, so the result object is cast to
                // RegisterUserBean before it is handled.
                HttpUtil.getPatientRegister(getActivity().getApplicationContext(),newUserBean, new HttpUtilBack() {
                    @Override
                    public void httpBack(boolean isSuccess, Object obj, String msg) {
                        handleRegisterResult(isSuccess, (RegisterUserBean) obj, msg);
                    }

                    // The progress indicator is closed in both outcomes. On success, the card
                    // number and password are shown in a confirm dialog, and login starts only
                    // when the user confirms it.
                    public void handleRegisterResult(boolean isSuccess, final RegisterUserBean obj, String msg){
                        ToastUtil.dismissProgress();
                        if(isSuccess){
                            String cardNo = obj.getCardNo();
                            String password = obj.getPassword();

                            ConfirmDialogUtil.show(context, "", "" + cardNo + "" + password, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The confirm click also logs in with the new card number and
                                    // password, using loginCard.
                                    showToast("");
                                    //注册成功后自动登录
                                    loginCard(obj.getCardNo(),obj.getPassword());
                                }
                            });
                        }
                        else{
                            showToast("" + msg);
                        }
                    }
                });
            }
        });

	}


    /**
     * Uses the activity's application context for the toast.
     */
    private void showToast(String content){
        Toast.makeText(getActivity().getApplicationContext(),content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 性别选项监听
     */
    private RadioGroup.OnCheckedChangeListener sexCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            if(i == boyRadio.getId()){
                girlRadio.setBackgroundResource(R.drawable.girl_nor);
                boyRadio.setBackgroundResource(R.drawable.boy_pres);
                sex = "1";

            }else if(i == girlRadio.getId()){
                girlRadio.setBackgroundResource(R.drawable.girl_pres);
                boyRadio.setBackgroundResource(R.drawable.boy_nor);
                sex = "2";
            }
        }
    };

    /**
     * 区域选项监听
     */
    private AdapterView.OnItemClickListener areaItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Map<String,Object> temp = areaList.get(i);
            Log.i(temp.get("name")+"");

            // This key is the same one AreaParseJson uses to store each row's id.
            String areaId =temp.get("").toString();
            final String areaName = temp.get("name").toString();
            //下一级：
            String accountUrl = baseUrl+"?Type=area&ParentID="+areaId;
            //顶级
            String accountUrl2 = baseUrl+"?Type=area&ParentID=0";


            android.util.Log.e("", areaStep);
            if( areaStep==""){
                areaStep = "";
                cityName = areaName;
                cityId = areaId;
                districtName = "";
                districtId = "";
                orgCode = "";
                new AreaLoadTask().execute(new String[]{accountUrl});
            }
            else if(areaStep==""){
                if(provinceName.equals("")){
                    areaStep = "";
                    districtName = areaName;
                    districtId = areaId;
                    townName = "";
                    townId = "";
                    orgCode = "";
                    new AreaLoadTask().execute(new String[]{accountUrl});
                }else {
                    areaStep = "";
                    districtName = areaName;
                    districtId = areaId;
                    orgCode = areaId;

                    areaDialog.dismiss();
                    addressView.setText(provinceName+cityName+districtName);
                }
            }
            else if(areaStep==""){
                areaStep = "";
                provinceName = areaName;
                provinceId = areaId;
                districtName = "";
                districtId = "";
                cityName = "";
                cityId = "";
                orgCode = "";
                new AreaLoadTask().execute(new String[]{accountUrl});
            }else if(areaStep==""){
                areaStep = "";
                townName = areaName;
                townId = areaId;
                orgCode = areaId;
                areaDialog.dismiss();
                addressView.setText(provinceName + cityName + districtName+townName);
            }
        }
    };
    /**
     * Raw AsyncTask: the fetch runs on a worker thread, then parsing and all list and dialog
     * changes run on the main thread in onPostExecute.
     */
    class AreaLoadTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params){
            return loadAreaFromNet((String[])params);
        }
        @Override
        @SuppressLint("NewApi")
        protected void onPostExecute(Object result){
            AreaParseJson((String)result);
        }

        /**
         * Reads the whole response line by line. Any URL or I/O exception is printed and null is
         * returned, which AreaParseJson ignores, leaving the list unchanged.
         */
        protected String loadAreaFromNet(String... strings){
            String result = null;
            try{
                URL url = new URL(strings[0]);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                conn.setUseCaches(true);
                InputStream is = conn.getInputStream();
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String buf;
                // result 初始为 null，拼接后以 "null" 开头
                while((buf = br.readLine()) != null){
                    result += buf;
                }
                // Closes the streams and disconnects only when reading succeeded; after an
                // exception these lines are skipped.
                is.close();
                isr.close();
                br.close();
                conn.disconnect();
            }catch(MalformedURLException e){
                e.printStackTrace();
            }
            catch (IOException e){
                e.printStackTrace();
            }
            return result;
        }

        @SuppressLint("NewApi")
        protected void AreaParseJson(String jsonString){
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            // 去掉开头的 "null"
            String str = jsonString.substring(4);
            JSONObject j;
            try{
                j = new JSONObject(str);
                JSONArray rows = j.getJSONArray("rows");
                // The list is cleared only after "rows" has parsed, so a response without it keeps
                // the previous level's rows.
                areaList.clear();
                for(int i=0;i<rows.length();i++){
                    JSONObject r = (JSONObject) rows.get(i);
                    String jSname = (String) r.get("name");
                    String jSid = (String) r.get("");
                    Map<String,Object> map = new TreeMap<String, Object>();
                    map.put("", jSid);
                    map.put("name", jSname);
                    areaList.add(map);
                }
                // A new adapter is made on each load, binding the id and name of every row to
                // txtid and txtname.
                areaAdapter = new SimpleAdapter(context,
                        areaList, R.layout.listviewitemstyle,
                        new String[] { "", "name" }, new int[] {
                        R.id.txtid, R.id.txtname });

                android.util.Log.i("test", "---->>begin--inflate");
                titleLeftImage = (ImageView) areaDialogView
                        .findViewById(R.id.title_left_img);
                // The back image's listener is set again on every load, replacing the previous
                // one; it moves up one level through backToArea.
                titleLeftImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backToArea();
                        //返回当前地址层级
                        Log.e(areaStep+"");
                        //返回按钮
                    }
                });
                    areaListView.setOnItemClickListener(areaItemListener);
                    areaListView.setAdapter(areaAdapter);
                    areaAdapter.notifyDataSetChanged();

                // Opens the dialog only for the areaStep value checked here; at other steps the
                // dialog is already open and only its list has changed.
                if(areaStep== ""){
                    areaDialog.show();
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }


    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Moves the region dialog up one level. It either reloads the province's children using
     * provinceId, reloads the top level with ParentID 0, or closes the dialog and clears the
     * address text.
     */
    public void backToArea(){
        //下一级：
        String accountUrl = baseUrl+"?Type=area&ParentID=";
        //顶级
        String accountUrl2 = baseUrl+"?Type=area&ParentID=0";

        android.util.Log.e("", areaStep);

        if( areaStep==""){
            //当前市
            areaStep = "";
            String accountUrlAdd = accountUrl + provinceId;
            //返回上级
            android.util.Log.e("", cityName + cityId);
            new AreaLoadTask().execute(new String[]{accountUrlAdd});
        }
        else if(areaStep==""){
            //当前省
            areaStep = "";
            android.util.Log.e("", provinceName + provinceId);
            new AreaLoadTask().execute(new String[]{accountUrl2});
        }
        else if(areaStep==""){
            areaDialog.dismiss();
            addressView.setText("");
        }
    }

    /**
     * messageHandler is passed so the login result arrives as a message; case 10 below handles it.
     */
    private void loginCard(String cardNo, String pwd)
    {
        // 一卡通登录
        CardPasswordService.getInstance().login(getActivity(), cardNo, pwd, 1, messageHandler);
    }

    /**
     * Shared by the countdown (what 0) and the card login (what 10). It is created on the main
     * thread with the default constructor, so it binds to that looper and handleMessage runs on
     * the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // 更新倒计时显示
                case 0:
                    updateCountdown();
                    break;
                // 处理登录结果
                case 10:
                    // arg1 1 means success: the push alias is set to the card account, the cache
                    // is cleared, and the messaging login follows. For -10 and 0, msg.obj holds
                    // the text to toast; other arg1 values are ignored.
                    if (msg.arg1 == 1)
                    {
                        UserBean loginModel = (UserBean) msg.obj;

                        // 设置极光推送参数
                        cn.jpush.android.api.JPushInterface.setAlias(getActivity().getApplicationContext(), loginModel.getYs_card_info_ylzh(), null);
                        // 清除缓存
                        CacheUtil.getInstance(getActivity()).clear();

                        // 需要登录环信服务器
                        EasemobUtil.loginEasemob(getActivity(), loginModel);
                    }
                    else if (msg.arg1 == -10)
                    {
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    else if (msg.arg1 == 0)
                    {
                        Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


}
