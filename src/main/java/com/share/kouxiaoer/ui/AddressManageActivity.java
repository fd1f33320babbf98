/*
 * Shows a form for one delivery address and uses it to add, modify or delete that address on the
 * server. The intent extra "current_address" sets the mode: when it is absent the form starts
 * empty with the delete button hidden, and picking an area through AddressPicker switches the
 * fields into input mode; when it is present the form is prefilled. Saving first runs the inputs
 * through buildAddressFromInput, which stops at the first invalid field. submitAddressRequest then
 * posts a type of add, modify or delete, and a successful reply closes the screen. bindViews must
 * run before initData, because fillForm and the picker callback write to the bound views.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.MyAddressBean;
import com.share.kouxiaoer.model.MyAddressEntity;
import com.share.uitool.base.Log;

/**
 * 1、添加收货地址 2、修改当前收货地址 3、删除当前地址
 *
 */
public class AddressManageActivity extends ShareBaseActivity implements View.OnClickListener {

    private ImageView backImage;// 返回按钮
    private TextView titleText;// 标题

    private EditText addressEdit;// 详细地址
    private EditText nameEdit;// 名字
    private EditText phoneEdit;// 电话
    private EditText zipcodeEdit;// 邮编
    private TextView addressHint;// 地址提示信息
    private TextView nameHint;// 名字提示信息
    private TextView phoneHint;// 电话提示信息
    private TextView zipcodeHint;// 邮编提示信息
    private TextView areaText;// 区域文本

    /**
     * Code of the area chosen in the picker. It stays null until a pick is made; an edit without a
     * pick falls back to the stored address's area when the request is built.
     */
    private String areaCode;// 区域的编号

    private Button deleteButton;// 删除按钮
    private RelativeLayout defaultRow;// 默认布局
    private CheckBox defaultCheck;// 默认复选框
    /**
     * Mirrors defaultCheck through its listener. Only a true value reaches the request, as
     * isdefault 1.
     */
    private boolean isDefault;// 是否默认

    /**
     * Address passed in by the caller. Null means the screen adds a new address; non-null means it
     * edits or deletes this one.
     */
    private MyAddressBean currentAddress;// 当前地址信息

    private AddressPicker areaPicker;

    private InputMethodManager inputMethodManager;// 键盘管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        initTitleBar();
        // The check-box listener is attached here, before fillForm runs in initData. As a result,
        // fillForm's setChecked(true) on an address that is already the default also sets
        // isDefault to true.
        bindViews();
        initData();
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        // Read before fillForm so the form and the later save or delete act on the same address.
        currentAddress = getIntent().getParcelableExtra("current_address");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        areaPicker = new AddressPicker(this, new AddressPicker.AreaSelectListener() {
            @Override
            public void onAreaSelected(String areaTxt, String code) {
                // An empty area text or code from the picker leaves the screen instead of keeping
                // a partial choice.
                if (TextUtils.isEmpty(areaTxt) || TextUtils.isEmpty(code)) {
                    onBackPressed();
                } else {
                    // 保存区域的code
                    areaCode = code;
                    if (currentAddress == null) {
                        // 新增加地址的模式
                        showNewAddressMode(areaTxt);
                    } else {
                        // 修改当前地址的模式
                        areaText.setText(areaTxt);
                        areaText.setError(null);
                    }

                }
            }
        });
        fillForm(currentAddress);
    }

    /**
     * 填充表单数据
     */
    private void fillForm(MyAddressBean myAddress) {
        // No address means add mode, where there is nothing to delete.
        if (myAddress == null) {
            deleteButton.setVisibility(View.GONE);
        } else {
            areaText.setText(myAddress.getSys_dataclass_fullname());
            addressEdit.setText(myAddress.getDoorplate());
            nameEdit.setText(myAddress.getName());
            phoneEdit.setText(myAddress.getPhone());
            zipcodeEdit.setText(myAddress.getZipcode());
            // For the address that is already the default, the row is hidden so the user cannot
            // untick it; isDefault still becomes true through the listener.
            if (myAddress.getIsdefault() == 1) {
                defaultCheck.setChecked(true);
                defaultRow.setVisibility(View.GONE);
            } else {
                defaultCheck.setChecked(false);
                defaultRow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 切换到新增加地址的模式
     */
    protected void showNewAddressMode(String areaTxt) {
        areaText.setText(areaTxt);
        // Clears the error that buildAddressFromInput sets when the area was empty.
        areaText.setError(null);
        addressEdit.setHint(R.string.input_detalis_address);
        addressEdit.setCursorVisible(true);// 设置光标
        nameEdit.setHint(R.string.input_consignee_name);
        // 设置焦点并弹出键盘
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        // Focus moves to the name field and the soft keyboard is raised, so typing can start right
        // after the area is picked.
        nameEdit.requestFocus();
        inputMethodManager.showSoftInput(nameEdit, 2);
        inputMethodManager.toggleSoftInput(2, 1);
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        phoneEdit.setHint(R.string.input_consignee_phone);
        zipcodeEdit.setHint(R.string.intput_zip_code);
        nameEdit.setCursorVisible(true);// 设置光标
        phoneEdit.setCursorVisible(true);// 设置光标
        zipcodeEdit.setCursorVisible(true);// 设置光标
        // 设置提示颜色
        addressEdit.setHintTextColor(getResources().getColor(R.color.gray_list));
        nameEdit.setHintTextColor(getResources().getColor(R.color.gray_list));
        phoneEdit.setHintTextColor(getResources().getColor(R.color.gray_list));
        zipcodeEdit.setHintTextColor(getResources().getColor(R.color.gray_list));
        nameHint.setVisibility(View.GONE);
        phoneHint.setVisibility(View.GONE);
        zipcodeHint.setVisibility(View.GONE);
        addressHint.setVisibility(View.GONE);
    }

    private void bindViews() {
        // 绑定控件
        addressEdit = (EditText) findViewById(R.id.manage_address);
        nameEdit = (EditText) findViewById(R.id.manage_name);
        phoneEdit = (EditText) findViewById(R.id.manage_phone);
        zipcodeEdit = (EditText) findViewById(R.id.manage_zipcode);
        addressHint = (TextView) findViewById(R.id.manage_address_hint);
        nameHint = (TextView) findViewById(R.id.manage_name_hint);
        phoneHint = (TextView) findViewById(R.id.manage_phone_hint);
        zipcodeHint = (TextView) findViewById(R.id.manage_zipcode_hint);
        areaText = (TextView) findViewById(R.id.manage_area);
        deleteButton = (Button) findViewById(R.id.delete_address);
        defaultRow = (RelativeLayout) findViewById(R.id.item_set_default);
        defaultCheck = (CheckBox) findViewById(R.id.check_default);
        defaultCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked;
            }
        });
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {
        backImage = (ImageView) findViewById(R.id.title_left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText(R.string.address_manager);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id: the area row opens the picker, while delete, save and back
        // each run their own step.
        switch (v.getId()) {
            case R.id.item_area:
                // 选择区域信息
                areaPicker.show();
                break;
            case R.id.delete_address:
                // 删除当前的地址
                deleteCurrentAddress();
                break;
            case R.id.save_address:
                // 保存地址
                saveAddress();
                break;
            case R.id.title_left_img:
                // 返回按钮
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void deleteCurrentAddress() {
        // In add mode there is no stored id, so the delete click sends nothing.
        if (currentAddress != null) {
            submitAddressRequest(currentAddress, "delete");
        }
    }

    private void saveAddress() {
        // 保存地址
        MyAddressBean myAddress = buildAddressFromInput();
        // A null result means a field failed validation and already shows its error, so no request
        // is sent.
        if (myAddress != null) {
            if (currentAddress != null) {
                // An edit sends the stored id so the server changes the existing record; ylzh is
                // also copied from the stored address onto the new bean.
                myAddress.setId(currentAddress.getId());
                myAddress.setYlzh(currentAddress.getYlzh());
                submitAddressRequest(myAddress, "modify");
            } else {
                submitAddressRequest(myAddress, "add");
            }
        }
    }

    /**
     * 从输入框中构造地址对象
     */
    private MyAddressBean buildAddressFromInput() {
        MyAddressBean addr = new MyAddressBean();
        // 1、收货地址的选择
        String areaTxt = areaText.getText().toString().trim();
        if (TextUtils.isEmpty(areaTxt)) {
            areaText.setError(getString(R.string.select_area));
            return null;
        }
        // When editing without a new pick, the stored area code is reused so the request still
        // carries an area.
        if (TextUtils.isEmpty(areaCode) && currentAddress != null) {
            // 修改当前地址信息
            areaCode = currentAddress.getArea();
        }
        addr.setArea(areaCode);
        // 2、输入名字的验证
        String nameTxt = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nameTxt)) {
            nameEdit.setError(getString(R.string.input_consignee_name));
            return null;
        }
        addr.setName(nameTxt);
        // 3、输入的电话合法验证
        String phoneTxt = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTxt) || !isValidPhone(phoneTxt)) {
            phoneEdit.setError(getString(R.string.input_consignee_phone));
            return null;
        }
        addr.setPhone(phoneTxt);
        // 4、详细地址的验证
        String addressTxt = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(addressTxt)) {
            addressEdit.setError(getString(R.string.input_detalis_address));
            return null;
        }
        addr.setDoorplate(addressTxt);
        // 5、邮政编码的检测
        String zipcodeTxt = zipcodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(zipcodeTxt) || !isValidZipcode(zipcodeTxt)) {
            zipcodeEdit.setError(getString(R.string.intput_zip_code));
            return null;
        }
        addr.setZipcode(zipcodeTxt);
        // When isDefault is false, isdefault keeps whatever value the new bean holds.
        if (isDefault) {
            addr.setIsdefault(1);
        }
        return addr;
    }

    /**
     * 验证邮编
     */
    private boolean isValidZipcode(String zipcodeTxt) {
        // matches() requires the whole string to fit: six digits, the first non-zero. For example,
        // "100080" passes, while "012345" and "1000801" fail.
        String datePatternString = "[1-9]\\d{5}(?!\\d)";
        if (zipcodeTxt.matches(datePatternString)) {
            return true;
        }
        return false;
    }

    /**
     * 验证电话号码
     */
    private boolean isValidPhone(String phoneTxt) {
        // The whole string must be an optional prefix followed by 7 to 14 digits. The prefix is a
        // 3–4 digit code in brackets, a 3–4 digit code followed by '-', or one whitespace. For
        // example, "010-12345678", "(0755)1234567" and "12345678" pass, while "12345" fails.
        String datePatternString = "(\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,14}";
        if (phoneTxt.matches(datePatternString)) {
            return true;
        }
        return false;
    }

    /**
     * 提交数据到服务器
     */
    private void submitAddressRequest(MyAddressBean myAddress, final String type) {
        // The loading indicator is hidden again in both the success and the failure callback.
        showLoading(getString(R.string.loading_txt));
        HttpClient2 client = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("type", type);
        // Every type carries the signed-in user's ylzh as patientno.
        params.put("patientno", UserSession.getCurrentUser().getYs_card_info_ylzh());
        // delete sends only the id besides type and patientno; add sends the address fields
        // without an id; modify sends both.
        if ("modify".equals(type)||"delete".equals(type)) {
            params.put("id", myAddress.getId());
        }
        if ("modify".equals(type)||"add".equals(type)) {
            params.put("zipcode", myAddress.getZipcode());
            params.put("name", myAddress.getName());
            params.put("phone", myAddress.getPhone());
            params.put("area", myAddress.getArea());
            params.put("doorplate", myAddress.getDoorplate());
            params.put("isdefault", myAddress.getIsdefault());
        }
        Log.e("url========" + ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx") + "?" + params.toString());
        client.request(ApiUrls.getUrl("/Service/KouXiaoEr/GoodsReceiveAddress.ashx"), params,
                new HttpCallback2() {
                    @Override
                    public void onHttpStarted() {

                    }

                    @Override
                    public void onHttpSuccess(Object object) {
                        hideLoading();
                        MyAddressEntity addressEntity = (MyAddressEntity) object;
                        // A toast appears only when the reply holds at least one row, but the
                        // screen closes after any successful response.
                        if (addressEntity != null && addressEntity.getRows().size() > 0) {
                            if ("add".equals(type)) {
                                showToast(getString(R.string.add_success));
                            } else if ("delete".equals(type)) {
                                showToast(getString(R.string.delete_success));
                            } else if ("modify".equals(type)) {
                                showToast(getString(R.string.modify_success));
                            }
                        }
                        finish();
                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        // On failure the screen stays open with the form as typed, so the user can
                        // submit again.
                        hideLoading();
                        ShareApplication.showToast(getString(R.string.network_toast));
                    }
                }, MyAddressEntity.class);
    }
}
