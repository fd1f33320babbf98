/*
 * Lists the user's visit cards, fetched by user id, and lets the user add a card or, in choose
 * mode, pick one. onCreate builds the views, reads the mode, binds an adapter to the cards list
 * and starts loadCards. The reply is parsed into card beans that showCards copies into that list.
 * An OK result for request code 1 reloads the list, and in choose mode a tapped card goes back to
 * the caller in the "data" extra.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.ValvoBexAdapter;
import com.share.kouxiaoer.bean.ValvoBex;
import com.share.kouxiaoer.entity.req.ValvoBexParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.util.DialogUtils;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊卡列表界面
 */
public class ValvoBexActivity extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView backButton;

    private TextView titleView;

    ListView listView;

    LinearLayout addLayout;

    /**
     * Handed to the adapter once in setupAdapter; showCards refills this same list instead of
     * replacing it.
     */
    List<ValvoBex> cards;

    ValvoBexAdapter adapter;

    /**
     * Set from the "isChooseValvoBexType" extra. Only in this mode does tapping a card return
     * it to the caller.
     */
    private boolean chooseMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_card);
        initViews();
        initData();
        setupListeners();
    }

    /**
     * 　初始化界面控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.lv_hospital_card);
        addLayout = (LinearLayout) findViewById(R.id.layout_add);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        chooseMode = getIntent().getBooleanExtra("isChooseValvoBexType", false);
        titleView.setText("就诊卡");
        setupAdapter();
        loadCards();
    }

    /**
     * 　设置适配器
     */
    private void setupAdapter() {
        cards = new ArrayList<ValvoBex>();
        adapter = new ValvoBexAdapter(this, cards);
        listView.setAdapter(adapter);
    }

    /**
     * 注册事件
     */
    private void setupListeners() {
        backButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.layout_add:
                // Request code 1 matches the case in onActivityResult that reloads the list.
                DialogUtils.showAddValvoBexDialog(this, 1);
                break;

            case R.id.back:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Any other result, such as a cancelled add, leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    loadCards();
                }
                break;
            default:

        }

    }

    /**
     * 加载就诊卡列表
     */
    public void loadCards() {
        // The progress dialog is dismissed in the callback's onFinish.
        showProgressDialog();
        ValvoBexParam param = new ValvoBexParam();
        // Without an application object, the request goes out with no user id.
        ShareApplication sa = (ShareApplication) getApplicationContext();
        if (sa != null) {
            param.setUserId(sa.getUserId(this));
        }
        param.setCode("app.getPatientInfoByUserId");

        enqueue(getApiService(this).post(param), new ResultCallback<String>() {

            @Override
            public void onError(String errCode, String errMsg) {
                showError(errMsg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Resp<String> entity) {
                // Empty data leaves the list unchanged and shows no error. Status "0" means
                // success; any other status is passed to onError with the reply's message.
                if (!TextFormatUtils.isEmpty(entity.getData())) {
                    RespData<List<ValvoBex>> valvoBex = JSON.parseObject(entity.getData(),
                            new TypeReference<RespData<List<ValvoBex>>>() {
                            });
                    if (valvoBex != null) {
                        if (valvoBex.getStatus().equals("0")) {
                            showCards(valvoBex.getData());
                        } else {
                            onError(valvoBex.getStatus(), valvoBex.getMsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * 显示就诊卡信息界面
     */
    public void showCards(List<ValvoBex> list) {
        // A null list empties the table; the add row is made visible here, after a successful
        // load.
        cards.clear();
        if (list != null) {
            cards.addAll(list);
        }
        adapter.notifyDataSetChanged();
        addLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Outside choose mode, taps do nothing.
        if (chooseMode) {
            // Reuses the launching intent, so the result carries the caller's extras plus "data".
            // ValvoBex must be Serializable or Parcelable for this putExtra.
            Intent intent = getIntent();
            intent.putExtra("data", cards.get(i));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
