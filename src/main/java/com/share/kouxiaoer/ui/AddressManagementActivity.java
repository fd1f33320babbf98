/*
 * Lists the signed-in user's saved addresses and can also act as a picker for another screen.
 * onCreate binds the views, creates the adapter over the addresses list, attaches listeners and
 * then loads from the server; each load refills that same list. When the launching intent sets
 * isChoose, tapping a row hands that Address back as the result. The add button opens
 * AddAddressActivity, and a successful return from it reloads the list.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.adapter.AddressListAdapter;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.entity.req.AddressManagementParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import app.util.ActivityNavigator;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressManagementActivity extends ShareBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 添加地址按钮
     */
    Button addButton;

    /**
     * 地址列表
     */
    ListView addressListView;
    /**
     * 空列表布局
     */
    LinearLayout emptyLayout;

    /**
     * 地址列表适配器
     */
    AddressListAdapter adapter;

    /**
     * 地址列表
     */
    List<Address> addresses;

    /**
     * 是否选择地址
     */
    private boolean isChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
        bindViews();
        initViews();
        setListeners();
        loadAddresses();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        addressListView = (ListView) findViewById(R.id.lv_address);
        addButton = (Button) findViewById(R.id.btn_add);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Defaults to false, in which case taps on rows do nothing.
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        titleText.setText("地址管理");
        addresses = new ArrayList<>();
        adapter = new AddressListAdapter(this, addresses);
        addressListView.setAdapter(adapter);
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        addressListView.setOnItemClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                ActivityNavigator.startForResult(this, AddAddressActivity.class, 1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void loadAddresses() {
        showProgress(getString(R.string.loading_txt));
        AddressManagementParam param = new AddressManagementParam();
        param.setCode("app.getUserAddr");
        param.setGetDefault(false);
        ShareApplication application = (ShareApplication) getApplicationContext();
        // Without an application instance the request goes out with no user id set.
        if (application != null) {
            param.setUserId(application.getUserId(this));
        }
        enqueue(getApiService(this).request(param),new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showErrorMessage(msg);
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(Resp<String> resp) {
                // The payload arrives as a JSON string and fastjson parses it into
                // RespData<List<Address>>. Status "0" means success; any other status goes to
                // onError so its message is shown. An empty payload or a null parse leaves the
                // list as it was.
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<List<Address>> remoteData = JSON.parseObject(resp.getData(), new TypeReference<RespData<List<Address>>>() {
                    });
                    if (remoteData != null) {
                        if (remoteData.getStatus().equals("0")) {
                            showAddresses(remoteData.getData());
                        } else {
                            onError(remoteData.getStatus(), remoteData.getMsg());
                        }
                    }
                }
            }
        });
    }

    public void showAddresses(List<Address> list) {
        // The empty view is set here, so the empty layout can only appear once a load has
        // completed.
        addressListView.setEmptyView(emptyLayout);
        // Cleared and refilled in place, because this is the list instance handed to the adapter
        // in initViews. A null list leaves it empty and shows the empty layout.
        addresses.clear();
        if (list != null)
            addresses.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isChoose) {
            // The launching intent is reused as the result, with the chosen Address under "data".
            Intent intent = getIntent();
            intent.putExtra("data", addresses.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the add screen, and the list reloads only when it reports RESULT_OK.
        // Request 2 additionally needs a non-null result intent before reloading.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadAddresses();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    loadAddresses();
                }
            }

        }
    }
}
