/*
 * Form screen that either adds a new address or edits an existing one, chosen by the boolean
 * "isModify" extra. In edit mode the Address passed as "data" pre-fills the fields and seeds a
 * ModifyAddressParam; in add mode a blank Address and an AddAddressParam holding the user id are
 * created. The area comes from ProvinceActivity, which returns "areaInfo" under request code 123.
 * Confirming runs validateInput, which both checks the fields and copies them into the active
 * param, before the matching request is sent. When the server replies with status "0", the updated
 * Address is placed in the result Intent and a dialog finishes the activity.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.req.AddAddressParam;
import com.share.kouxiaoer.entity.req.ModifyAddressParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.callback.ResultCallback;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import app.util.ActivityNavigator;
import com.share.kouxiaoer.util.DialogUtils;
import app.util.EditTextUtils;
import app.util.TextFormatUtils;

public class AddAddressActivity
        extends ShareBaseActivity
        implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;

    EditText nameEdit;

    EditText phoneEdit;

    LinearLayout areaLayout;

    TextView areaText;

    EditText detailAddressEdit;

    LinearLayout defaultSettingLayout;

    Switch defaultSwitch;

    Button confirmButton;

    /**
     * Area picked in ProvinceActivity; it stays null until a pick returns, and while null the
     * params keep whatever area they already hold.
     */
    private Area area;

    /**
     * Decides which of modifyParam and addParam is created in initData; only that one is non-null
     * and used afterwards.
     */
    private boolean isModify;
    private Address address;
    private ModifyAddressParam modifyParam;
    private AddAddressParam addParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        // initViews must run first because initData writes text into the views; listeners are
        // attached last, once the mode and params exist.
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.title);
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        areaLayout = (LinearLayout) findViewById(R.id.layout_area);
        areaText = (TextView) findViewById(R.id.tv_area);
        detailAddressEdit = (EditText) findViewById(R.id.et_detail_address);
        defaultSettingLayout = (LinearLayout) findViewById(R.id.layout_setting_default);
        defaultSwitch = (Switch) findViewById(R.id.switch_button);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    private void initData() {
        // Missing extra means add mode.
        isModify = getIntent().getBooleanExtra("isModify", false);

        if (isModify) {
            // Can be null; then only the request code is set on modifyParam, the fields stay empty
            // and validation makes the user fill them.
            address = getIntent().getParcelableExtra("data");
            titleText.setText(R.string.title_bar_modify_address);

            modifyParam = new ModifyAddressParam();
            modifyParam.setCode("app.updateUserAddr");
            if (null != address) {
                modifyParam.setName(address.getName());
                modifyParam.setPhone(address.getPhone());
                modifyParam.setDef(address.isDef());
                modifyParam.setStreet(address.getStreet());
                modifyParam.setArea(address.getArea());
                modifyParam.setId(address.getId());
                // The account is read from the stored user prefs, not from the Address.
                modifyParam.setAccount(getUserPrefs().getAccount(this));

                EditTextUtils.setTextAndMoveCursor(nameEdit, address.getName());
                EditTextUtils.setTextAndMoveCursor(phoneEdit, address.getPhone());
                areaText.setText(address.getAreaAddr());
                EditTextUtils.setTextAndMoveCursor(detailAddressEdit, address.getStreet());

                // The default address cannot be unset here
                if (address.isDef()) {
                    // With the layout hidden the switch stays unchecked, which is why
                    // validateInput skips reading it for a default address and def stays true.
                    defaultSettingLayout.setVisibility(View.GONE);
                } else {
                    defaultSettingLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            titleText.setText(R.string.title_bar_add_address);

            // A blank Address is created so that onAddSuccess always has an object to fill and
            // return to the caller.
            address = new Address();
            addParam = new AddAddressParam();
            addParam.setUserId(getUserPrefs().getUserId(this));
            addParam.setCode("app.addUserAddr");
        }
    }

    private void initListeners() {
        backImage.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The listener is empty; the switch state is read only when validateInput runs.
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
        case R.id.back:
            finish();
            break;

        case R.id.layout_area:
            // Request code 123 must match the check in onActivityResult, or the picked area is
            // ignored.
            ActivityNavigator.startForResult(this, ProvinceActivity.class, 123);
            break;

        case R.id.btn_confirm:
            // validateInput also copies the form into the active param, so it has to succeed
            // before the request is sent.
            if (validateInput()) {
                if (isModify) {
                    modifyAddress(modifyParam);
                } else {
                    addAddress(addParam);
                }
            }
            break;
        }
    }

    public void addAddress(AddAddressParam param) {
        showProgress(getString(R.string.loading_txt));
        // onFinish hides the progress shown above, and onFailure shows the error message.
        executeRequest(getApiService(this).addUserAddress(param), new ResultCallback<String>() {
            @Override public void onFailure(String errorCode, String msg) {
                showErrorMessage(msg);
            }

            @Override public void onFinish() {
                hideProgress();
            }

            @Override public void onSuccess(Resp<String> resp) {
                // An empty data string produces no success or error message.
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<String> entity = JSON.parseObject(
                            resp.getData(), new TypeReference<RespData<String>>() {
                            });
                    if (entity != null) {
                        // Status "0" counts as success; any other status goes through this
                        // callback's own onFailure, so the server message is shown.
                        if (entity.getStatus().equals("0")) {
                            onAddSuccess();
                        } else {
                            onFailure(entity.getStatus(), entity.getMsg());
                        }
                    }
                }
            }
        });
    }

    public void modifyAddress(ModifyAddressParam param) {
        showProgress(getString(R.string.loading_txt));
        executeRequest(getApiService(this).updateUserAddress(param), new ResultCallback<String>() {
            @Override public void onFailure(String errorCode, String msg) {
                showErrorMessage(msg);
            }

            @Override public void onFinish() {
                hideProgress();
            }

            @Override public void onSuccess(Resp<String> resp) {
                // Same reply handling as addAddress, but success leads to onModifySuccess.
                if (!TextFormatUtils.isEmpty(resp.getData())) {
                    RespData<String> entity = JSON.parseObject(
                            resp.getData(), new TypeReference<RespData<String>>() {
                            });
                    if (entity != null) {
                        if (entity.getStatus().equals("0")) {
                            onModifySuccess();
                        } else {
                            onFailure(entity.getStatus(), entity.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks name, phone, area text and street in that order; the first empty one gets a toast and
     * focus, and false is returned. Only zero length fails, so a value of spaces passes.
     */
    private boolean validateInput() {
        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写联系人");
            nameEdit.requestFocus();
            return false;
        }

        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写电话");
            phoneEdit.requestFocus();
            return false;
        }

        // The area is checked through its displayed text, so in edit mode the pre-filled area text
        // passes without a new pick.
        String area = areaText.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showToast("请选择地区");
            areaText.requestFocus();
            return false;
        }

        String address = detailAddressEdit.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("请填写详细地址");
            detailAddressEdit.requestFocus();
            return false;
        }

        if (isModify) {
            modifyParam.setName(name);
            modifyParam.setPhone(phone);
            if (null != this.area) {
                modifyParam.setArea(this.area.getId());
            }
            modifyParam.setStreet(address);
            // A default address keeps def true; otherwise the switch decides.
            if (this.address == null || !this.address.isDef()) {
                modifyParam.setDef(defaultSwitch.isChecked());
            }
        } else {
            addParam.setName(name);
            addParam.setPhone(phone);
            if (null != this.area) {
                addParam.setArea(this.area.getId());
            }
            addParam.setStreet(address);
            addParam.setDef(defaultSwitch.isChecked());
        }
        return true;
    }

    /**
     * Fills the local Address from addParam and sets it as the result before the dialog, so the
     * caller receives it once the activity finishes.
     */
    public void onAddSuccess() {
        if (this.address != null) {
            this.address.setName(addParam.getName());
            // The account field is set from the user id used in the add request.
            this.address.setAccount(addParam.getUserId());
            if (this.area != null) {
                // The area id and text are updated only if a new area was picked.
                this.address.setArea(this.area.getId());
                this.address.setAreaAddr(this.area.getFullName());
            }
            this.address.setStreet(addParam.getStreet());
            this.address.setDef(addParam.isDef());

            // The launching Intent is reused as the result data, with "data" overwritten by the
            // updated Address.
            Intent intent = getIntent();
            intent.putExtra("data", this.address);
            setResult(Activity.RESULT_OK, intent);
        }
        DialogUtils.showDialog(this, R.drawable.icon_dialog_register_success,
                "添加成功!", new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        finish();
                    }
                }
        );
    }

    /**
     * If edit mode was opened without an Address, no result is set and the caller gets Android's
     * default cancelled result.
     */
    public void onModifySuccess() {
        if (this.address != null) {
            this.address.setName(modifyParam.getName());
            // The account comes from modifyParam, which took it from user prefs in initData.
            this.address.setAccount(modifyParam.getAccount());
            if (this.area != null) {
                this.address.setArea(this.area.getId());
                this.address.setAreaAddr(this.area.getFullName());
            }
            this.address.setStreet(modifyParam.getStreet());
            this.address.setDef(modifyParam.isDef());

            Intent intent = getIntent();
            intent.putExtra("data", this.address);
            setResult(Activity.RESULT_OK, intent);
        }
        DialogUtils.showDialog(this, R.drawable.icon_dialog_register_success,
                "修改成功!", new DialogUtils.DialogCallback() {
                    @Override public void onConfirm() {
                        finish();
                    }
                }
        );
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the area picker with data is accepted; cancelling leaves
        // the current area as it is.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing "areaInfo" extra leaves both the field and the displayed text unchanged.
            this.area = data.getParcelableExtra("areaInfo");
            if (null != this.area) {
                areaText.setText(area.getFullName());
            }
        }
    }
}
