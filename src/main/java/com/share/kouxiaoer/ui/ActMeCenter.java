/*
 * Shows the logged-in user's personal centre and routes each tapped row either straight to another
 * screen or through a patient-card choice first. Push messages, medical records, complaints,
 * collections and purse are card-gated. For these, onClick stores the tapped view id through
 * setPendingAction, loadPatientInfo fetches the user's card list, and showCardSelector opens a
 * ValvoBexDialog. The dialog's selection listener then switches on the stored id to start the
 * matching screen with the chosen card's fields. onResume re-reads the user name on each return,
 * and a result with request code 11 and RESULT_OK fetches the cards again. Logout clears the
 * session and finishes several held screens along with this one.
 */
package com.share.kouxiaoer.ui;

import com.share.kouxiaoer.ShareCookie;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.ui.main.my.PersonalInfoActivity;
import com.share.kouxiaoer.ui.main.my.ValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import app.util.TextFormatUtils;
import com.share.kouxiaoer.view.ValvoBexDialog;

import java.util.List;

public class ActMeCenter extends ShareBaseActivity implements
        View.OnClickListener {
    private Context context;
    private TextView nameView;// 姓名
    private TextView ageView;
    private TextView vipView;// vip类型
    private TextView qyView;// vip权益
    private TextView sexView;// 性别
    private TextView cardView; // 院内卡号
    private TextView pushView; // 推送的信息
    private TextView birthdayView; // 生日
    private TextView appointmentInfoView; // 预约信息
    private TextView medicalRecordsView; // 就诊记录
    private TextView shoppingCartView; //购物车
    private TextView ordersView; //订单
    private TextView complainView; //投诉
    private TextView vipUpdateView; //会员升级
    private TextView logoutView; //退出登录
    private TextView aboutMeView; //关于我们

    private ImageView avatarImage;
    private ImageView writeImage;
    private ImageView titleLeftImage;
    private TextView titleView;
    private String cardNo;



    /**
     * Holds the view id of the last card-gated row tapped. It is read only inside the card
     * selection listener, so it must be set before loadPatientInfo runs. It starts at 0, which
     * matches no case in that listener's switch, so a selection made then starts nothing.
     */
    private int pendingAction;//点击医院卡号后要执行的操作。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_center);
        context = this;
        initViews();
    }

    private void initViews() {
        // 公共头部
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("个人中心");
        titleLeftImage = (ImageView) findViewById(R.id.title_left_img);
        titleLeftImage.setVisibility(View.GONE);

        // 个人信息
        nameView = (TextView) findViewById(R.id.tv_name); //姓名
        ageView = (TextView) findViewById(R.id.tv_age); //年龄
        vipView = (TextView) findViewById(R.id.tv_vip); //vip
        qyView = (TextView) findViewById(R.id.tv_qy);//权益
        sexView = (TextView) findViewById(R.id.tv_sex); //性别
        cardView = (TextView) findViewById(R.id.tv_card);

        //我的信息
        pushView = (TextView) findViewById(R.id.tv_push);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        appointmentInfoView = (TextView) findViewById(R.id.tv_appointment_info);
        medicalRecordsView = (TextView) findViewById(R.id.tv_medical_records);
        shoppingCartView = (TextView) findViewById(R.id.tv_shopping_cart);
        ordersView = (TextView) findViewById(R.id.tv_orders);
        complainView = (TextView) findViewById(R.id.tv_complain);

        //会员
        vipUpdateView = (TextView) findViewById(R.id.tv_vip_update);
        logoutView = (TextView) findViewById(R.id.tv_logout);

        avatarImage = (ImageView) findViewById(R.id.img);
        writeImage = (ImageView) findViewById(R.id.img_write);

        aboutMeView = (TextView) findViewById(R.id.tv_about_me);

        //事件监听
        nameView.setOnClickListener(this);
        cardView.setOnClickListener(this);
        pushView.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        appointmentInfoView.setOnClickListener(this);
        medicalRecordsView.setOnClickListener(this);
        shoppingCartView.setOnClickListener(this);
        ordersView.setOnClickListener(this);
        complainView.setOnClickListener(this);
        vipUpdateView.setOnClickListener(this);
        logoutView.setOnClickListener(this);

        writeImage.setOnClickListener(this);
        vipView.setOnClickListener(this);
        qyView.setOnClickListener(this);
        aboutMeView.setOnClickListener(this);

        findViewById(R.id.my_address).setOnClickListener(this);
        findViewById(R.id.tv_my_collect).setOnClickListener(this);
        findViewById(R.id.tv_my_purse).setOnClickListener(this);
        findViewById(R.id.tv_my_hospital_card).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name: //个人信息详情
                    break;
            case R.id.tv_card: //院内卡号

                break;
            case R.id.tv_push: //推送过来的信息

                setPendingAction(R.id.tv_push);
                break;
            case R.id.tv_birthday: //生日
                break;
            case R.id.tv_appointment_info: //预约信息
                break;
            case R.id.tv_medical_records: //就诊在录
                setPendingAction(R.id.tv_medical_records);
                break;

            case R.id.tv_shopping_cart: //购物车
                Intent intent = new Intent(this, ActShopCart.class);
                // The cart screen gets the current user id from the application under the "userId"
                // extra.
                intent.putExtra("userId", getShareApplication().getUserId(this));
                startActivity(intent);
                break;
            case R.id.tv_orders://订单
                openActivity(ActOrderListClassified.class, false);
                break;
            case R.id.tv_complain: //投诉建议
                setPendingAction(R.id.tv_complain);
                break;
            case R.id.tv_vip_update://会员升级
                openActivity(ActVipType.class, false);
                break;
            case R.id.tv_logout://退出登录
                // Clears the session in the application first, then opens the login screen with
                // isToMain set to true. After that it finishes the held screen instances, this
                // activity and the main activity kept by ShareCookie, so none of them stays behind
                // the login screen.
                getShareApplication().logout(this);
                Intent it = new Intent(this, LoginActivity.class);
                it.putExtra("isToMain", true);
                startActivity(it);
                //结束所有在此之上的activity
                if (HomeActivity.instance != null) {
                    HomeActivity.instance.finish();
                }
                if (OnLineConsulationNewActivity.instance != null) {
                    OnLineConsulationNewActivity.instance.finish();
                }
                if (ActAppointment.instance != null) {
                    ActAppointment.instance.finish();
                }
                finish();
                if (ShareCookie.getActMain() != null) {
                    ShareCookie.getActMain().finish();
                }

                break;
            case R.id.img_write://修改个人信息

                openActivity(PersonalInfoActivity.class, false);
                break;
            case R.id.tv_vip:
                openActivity(ActVipType.class, false);
                vipView.getText();
                break;
            case R.id.tv_qy:
                Intent i = new Intent(this, ActVipType.class);
                startActivity(i);
                break;
            case R.id.tv_about_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.my_address: //收货地址
                startActivity(new Intent(this, AddressManagementActivity.class));
                break;
            case R.id.tv_my_collect: //我的收藏记录

                setPendingAction(R.id.tv_my_collect);
                break;
            case R.id.tv_my_purse: //我的钱包
                setPendingAction(R.id.tv_my_purse);
                break;

            case R.id.tv_my_hospital_card:
                openActivity(ValvoBexActivity.class, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否登陆，是的话显示用户信息，反之，显示未登录信息
        if (getShareApplication().isLogin(this)) {
            showUserName();//显示用户信息
        } else {
            showToast("亲，请先登录");
        }
    }

    private void showUserName() {
        nameView.setText(getShareApplication().getUserName(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code handed to the card dialog in showCardSelector. On success the
        // card list is fetched again and a new selector opens, still using the pendingAction
        // stored before.
        if (requestCode == 11 && resultCode == RESULT_OK) { //绑卡成功
            loadPatientInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog, which was built with this activity.
        if (cardDialog != null) {
            cardDialog.dismiss();
        }
        cardDialog = null;
    }

    /**
     * Records which row asked for a card, then starts the card fetch. Every card-gated case in
     * onClick goes through here rather than calling loadPatientInfo directly.
     */
    private void setPendingAction(int arg) {
        pendingAction = arg;
        loadPatientInfo();
    }


    /**
     * Shows the loading indicator, requests the user's patient list from the API service and hides
     * the indicator in onFinish. Success with status "0" opens the card selector; any other status
     * is passed to onFailure, which shows the server message.
     */
    public void loadPatientInfo() {
        showLoading();

        ValvoBexParam param = new ValvoBexParam();
        ShareApplication applicationContext = (ShareApplication) getApplicationContext();

        // When the application context is null, the request goes out with no user id set.
        if (applicationContext != null) {
            param.setUserId(applicationContext.getUserId(this));
        }
        // The operation code string selects which server call the shared getPatientList endpoint
        // performs.
        param.setCode("app.getPatientInfoByUserId");
        subscribe(getApiService(this).getPatientList(param), new ResultCallback<String>() {
            @Override
            public void onFailure(String errorCode, String msg) {
                showMessage(msg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                // Empty response data ends the callback here: no dialog opens and no message is
                // shown.
                if (TextFormatUtils.isEmpty(resp.getData())) {
                    return;
                }

                // The data field is itself a JSON string. It is parsed a second time into a
                // status, a message and a list of cards.
                RespData<List<ValvoBex>> respData = JSON.parseObject(resp.getData(),
                        new TypeReference<RespData<List<ValvoBex>>>() {
                        });
                if (respData != null) {
                    // Status "0" marks success. The list is handed to the selector as parsed, even
                    // when it holds no cards.
                    if (respData.getStatus().equals("0")) { //成功了
                        showCardSelector(respData.getData());
                    } else {
                        onFailure(respData.getStatus(), respData.getMsg());
                    }
                }
            }
        });
    }


    /**
     * The dialog currently on screen. It is kept so onDestroy can dismiss it, and it is set to
     * null once a card is chosen.
     */
    private ValvoBexDialog cardDialog;

    /**
     * Each call builds a new dialog bound to this activity and shows it before the cards are set.
     * It passes request code 11 so a result from the dialog's flow lands in onActivityResult.
     */
    public void showCardSelector(List<ValvoBex> cardList) {
        cardDialog = new ValvoBexDialog(this);
        cardDialog.show();
        cardDialog.setCards(cardList);
        cardDialog.setRequestCode(11);
        cardDialog.setOnCardSelectListener(new ValvoBexDialog.CardSelectListener() {
            @Override
            public void onCardSelected(ValvoBex card) {
                // A null card is ignored and leaves the dialog field as it is. A non-null card
                // stores its getYlzh value in cardNo and drops the dialog reference.
                if (card != null) {
                    cardNo = card.getYlzh();
                    cardDialog = null;
                    // Every case starts its target screen with the same four extras: patientno
                    // from getYlzh, patientname from getXm, chatU from getImid and chatP from
                    // getImpwd. Only the target activity differs between cases.
                    switch (pendingAction) {
                        case R.id.tv_push:
                            Intent messagePutIntent = new Intent(ActMeCenter.this, ActMessagePut.class);
                            messagePutIntent.putExtra("patientno", cardNo);
                            messagePutIntent.putExtra("patientname", card.getXm());

                            messagePutIntent.putExtra("chatU", card.getImid());
                            messagePutIntent.putExtra("chatP", card.getImpwd());
                            startActivity(messagePutIntent);
                            break;
                        case R.id.tv_medical_records:
                            Intent medicalRecordIntent = new Intent(ActMeCenter.this, ActMedicalRecord.class);
                            medicalRecordIntent.putExtra("patientno", cardNo);
                            medicalRecordIntent.putExtra("patientname", card.getXm());
                            medicalRecordIntent.putExtra("chatU", card.getImid());
                            medicalRecordIntent.putExtra("chatP", card.getImpwd());
                            startActivity(medicalRecordIntent);
                            break;
                        case R.id.tv_complain:
                            Intent complainIntent = new Intent(ActMeCenter.this, ActComplain.class);
                            complainIntent.putExtra("patientno", cardNo);
                            complainIntent.putExtra("patientname", card.getXm());
                            complainIntent.putExtra("chatU", card.getImid());
                            complainIntent.putExtra("chatP", card.getImpwd());
                            startActivity(complainIntent);
                            break;

                        case R.id.tv_my_collect: //我的收藏
                            Intent collectsIntent = new Intent(ActMeCenter.this, MyCollectsActivity.class);
                            collectsIntent.putExtra("patientno", cardNo);
                            collectsIntent.putExtra("patientname", card.getXm());
                            collectsIntent.putExtra("chatU", card.getImid());
                            collectsIntent.putExtra("chatP", card.getImpwd());
                            startActivity(collectsIntent);
                            break;

                        case R.id.tv_my_purse: //我的钱包
                            Intent purseIntent = new Intent(ActMeCenter.this, MyPurseActivity.class);
                            purseIntent.putExtra("patientno", cardNo);
                            purseIntent.putExtra("patientname", card.getXm());
                            purseIntent.putExtra("chatU", card.getImid());
                            purseIntent.putExtra("chatP", card.getImpwd());
                            startActivity(purseIntent);
                            break;

                    }
                }
            }
        });
    }
}
