/*
 * Edits one address in one of two modes, chosen by the "isModify" extra. Modify mode pre-fills the
 * form from a parceled Address and sends a ModifyAddressParam; add mode starts blank and sends an
 * AddAddressParam. The area is picked in ProvinceActivity and comes back through onActivityResult.
 * On save, validateForm checks the inputs and copies them into the current mode's parameter before
 * the presenter is called. On success the local Address is updated from that parameter and
 * returned under "data", and then a one-button dialog opens whose listener receives this activity.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.req.AddAddressParam;
import com.share.kouxiaoer.entity.req.ModifyAddressParam;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.entity.resp.main.my.Address;
import com.share.kouxiaoer.ui.area.ProvinceActivity;
import com.share.kouxiaoer.view.SwitchButton;

import app.helper.DialogUtils;
import app.util.ActivityNavigator;
import app.util.EditTextUtils;
import app.util.ViewClickGuard;
import ui.personal.info.AddAddressConfirmListener;
import ui.personal.info.AddAddressDeleteListener;
import ui.personal.info.AddAddressSwitchListener;
import ui.personal.info.AddressPresenter;
import ui.personal.info.AddressView;

public class AddAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.et_name)
    public EditText et_name;//联系人姓名

    @BindView(R.id.et_phone)
    public EditText et_phone; //联系人手机号

    @BindView(R.id.layout_area)
    public LinearLayout layout_area;//省市区选择

    @BindView(R.id.tv_area)
    public TextView tv_area;

    @BindView(R.id.et_detail_address)
    public EditText et_detail_address;//详细地址

    @BindView(R.id.layout_setting_default)
    public LinearLayout layout_setting_default;

    @BindView(R.id.switch_button)
    public SwitchButton switch_button;

    /**
     * Set once in initData. It decides which one of addParam or modifyParam is created, filled and
     * sent; the other stays null.
     */
    public boolean isModify;

    public Address address;

    /**
     * Null until ProvinceActivity returns a pick. While it is null, saving leaves the parameter's
     * area untouched.
     */
    public Area selectedArea;

    public AddAddressParam addParam;

    public ModifyAddressParam modifyParam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public Class<AddressPresenter> initPresenter() {
        return AddressPresenter.class;
    }

    @Override
    public void initEvent() {
        switch_button.setOnCheckedChangeListener(new AddAddressSwitchListener(this));
    }

    @Override
    public void initData() {
        isModify = getIntent().getBooleanExtra("isModify", false);

        if (isModify) {
            // If the "data" extra is missing, modifyParam carries only its request code and the
            // form stays empty.
            address = getIntent().getParcelableExtra("data");
            getTitleBar().setTitle(R.string.title_modify_address);

            modifyParam = new ModifyAddressParam();

            modifyParam.setCode("app.updateUserAddr");
            if (address != null) {
                modifyParam.setName(address.getName());
                modifyParam.setPhone(address.getPhone());
                modifyParam.setDef(address.isDef());
                modifyParam.setStreet(address.getStreet());
                modifyParam.setArea(address.getArea());
                modifyParam.setId(address.getId());
                modifyParam.setAccount(getApp().getPhone());

                EditTextUtils.setTextAndMoveCursor(et_name, address.getName());
                EditTextUtils.setTextAndMoveCursor(et_phone, address.getPhone());
                tv_area.setText(address.getAreaAddr());
                EditTextUtils.setTextAndMoveCursor(et_detail_address, address.getStreet());
                switch_button.setChecked(address.isDef());
                // For a default address the switch stays checked but is disabled and its row
                // hidden, so saving always sends def as true.
                if (address.isDef()) {
                    switch_button.setEnabled(false);
                    layout_setting_default.setVisibility(View.GONE);
                } else {
                    switch_button.setEnabled(true);
                    layout_setting_default.setVisibility(View.VISIBLE);
                }
            }
        } else {
            getTitleBar().setTitle(R.string.title_add_address);

            // Add mode still creates an empty Address, so onAddAddressSuccess has an object to
            // fill and return.
            address = new Address();

            addParam = new AddAddressParam();

            addParam.setUserId(getApp().getUserIdString());

            addParam.setCode("app.addUserAddr");


            // A new address starts out as the default one. addParam's flag is copied from the
            // switch now and again in validateForm.
            switch_button.setChecked(true);

            addParam.setDef(switch_button.isChecked());

            layout_setting_default.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code onClick uses to launch ProvinceActivity. Any other code, a
        // cancelled result or missing data leaves the area unchanged.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedArea = data.getParcelableExtra("areaInfo");
                    if (selectedArea != null) {
                        tv_area.setText(selectedArea.getFullName());
                    }
                }
            }
        }
    }

    @OnClick({R.id.layout_area, R.id.btn_save})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);
        switch (view.getId()) {
            case R.id.layout_area:
                // 选择地址
                ActivityNavigator.startForResult(this, ProvinceActivity.class, 123);
                break;
            case R.id.btn_save:
                // Nothing is sent unless validateForm passes, and validateForm is also the step
                // that copies the form into the parameter object.
                if (validateForm()) {
                    if (isModify) {
                        getPresenter().modifyAddress(this, modifyParam);
                    } else {
                        getPresenter().addAddress(this, addParam);
                    }
                }
                break;
        }
    }

    /**
     * Checks name, phone, area and detail address in that order. The first empty one gets a toast
     * and the focus, and the method returns false without touching either parameter. For example,
     * with a name but an empty phone, the phone field is focused and the later fields are not
     * checked. Only when all four are non-empty are they written into the current mode's
     * parameter, with the area id taken from selectedArea if one was picked.
     */
    public final boolean validateForm() {

        // check 姓名
        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写联系人");
            et_name.requestFocus();
            return false;
        }

        // check 手机
        String telephone = et_phone.getText().toString();
        if (TextUtils.isEmpty(telephone)) {
            showToast("");
            et_phone.requestFocus();
            return false;
        }

        // check 省市区
        String area = tv_area.getText().toString();
        if (TextUtils.isEmpty(area)) {
            showToast("");
            tv_area.requestFocus();
            return false;
        }

        // check 详细地址
        String detailAddress = et_detail_address.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请填写详细地址");
            et_detail_address.requestFocus();
            return false;
        }

        if (isModify) {

            modifyParam.setName(name);

            modifyParam.setPhone(telephone);

            if (selectedArea != null) {
                modifyParam.setArea(selectedArea.getId());
            }
            modifyParam.setStreet(detailAddress);

            modifyParam.setDef(switch_button.isChecked());
        } else {

            addParam.setName(name);

            addParam.setPhone(telephone);
            if (selectedArea != null) {
                addParam.setArea(selectedArea.getId());
            }
            addParam.setStreet(detailAddress);

            addParam.setDef(switch_button.isChecked());
        }

        return true;
    }

    @Override
    public void showFailure(String code, String msg) {
        showErrorMsg(msg);
    }

    /**
     * Copies the saved values onto the parceled address, with area set to the picked area's full
     * name rather than the id sent in the request. It then returns the address with RESULT_OK
     * before showing the dialog.
     */
    @Override
    public void onModifyAddressSuccess() {
        if (address != null) {
            address.setName(modifyParam.getName());
            address.setAccount(modifyParam.getAccount());
            if (selectedArea != null) {
                address.setArea(selectedArea.getFullName());
            }
            address.setStreet(modifyParam.getStreet());
            address.setDef(modifyParam.isDef());

            Intent intent = getIntent();
            intent.putExtra("data", address);
            setResult(RESULT_OK, intent);
        }

        DialogUtils.showYesDialog(AddAddressActivity.this, 2131624073, "", new AddAddressDeleteListener(this));
    }

    /**
     * Ends the activity through finishActivity; close below does exactly the same.
     */
    public static void finishAndClose(AddAddressActivity activity) {
        activity.finishActivity();
    }

    @Override
    public void onAddAddressSuccess() {
        if (address != null) {
            address.setName(addParam.getName());
            // The account is filled from the user id string sent with the add request.
            address.setAccount(addParam.getUserId());
            if (selectedArea != null) {
                address.setArea(selectedArea.getFullName());
            }
            address.setStreet(addParam.getStreet());
            address.setDef(addParam.isDef());

            Intent intent = getIntent();
            intent.putExtra("data", address);
            setResult(RESULT_OK, intent);
        }

        DialogUtils.showYesDialog(AddAddressActivity.this, 2131624073, "", new AddAddressConfirmListener(this));

    }

    public static void close(AddAddressActivity activity) {
        activity.finishActivity();
    }
}
