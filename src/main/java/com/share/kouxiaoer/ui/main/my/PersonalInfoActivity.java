/*
 * Shows the signed-in user's profile (avatar, nickname, phone, WeChat binding) and turns taps on
 * its rows into edit screens, dialogs or server calls through ProfilePresenter. An avatar change
 * runs through the picker, then an upload token request, then the upload. Results that change the
 * profile write the updated UserInfo back to the app object and set RESULT_OK for the caller. Row
 * taps other than exit and version require a login.
 */
package com.share.kouxiaoer.ui.main.my;

import app.account.BindLoginView;
import app.account.MyFavoriteView;
import app.account.OssTokenView;

import app.mine.AvatarUploadListener;
import app.mine.BirthdayConfirmListener;
import app.mine.BirthdayPickListener;
import app.mine.ProfilePresenter;
import app.mine.ProfileView;
import app.mine.SexPickListener;
import app.mine.ThirdPartyLoginListener;
import app.mine.WechatUnbindListener;

import app.helper.DialogUtils;
import app.helper.ImageLoader;
import app.helper.ImagePicker;
import app.helper.OssUploader;
import app.helper.ShareHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.UserInfo;
import com.share.kouxiaoer.entity.resp.main.OssstsToken;
import com.share.kouxiaoer.ui.main.my.personal_info.AboutActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPhoneActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.ModifyPwdActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.MyWantSuggestActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.NickNameActivity;

import picker.DatePickerDialog;

import java.util.Calendar;

import app.util.ActivityNavigator;
import app.util.ColorUtils;
import app.util.FileHelper;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

// 个人信息页
public class PersonalInfoActivity extends BaseActivity<ProfilePresenter>
        implements ProfileView, ImagePicker.PickListener, BindLoginView, MyFavoriteView, OssTokenView {
    @BindView(R.id.iv_head) public ImageView iv_head;
    @BindView(R.id.tv_nick_name) public TextView tv_nick_name;
    @BindView(R.id.tv_phone) public TextView tv_phone;
    @BindView(R.id.tv_wechat_status) public TextView tv_wechat_status;
    @BindView(R.id.tv_birthday) public TextView tv_birthday;
    @BindView(R.id.tv_sex) public TextView tv_sex;
    /**
     * A copy of the app's UserInfo taken in initData; it may be null, and every write to it checks
     * for that first.
     */
    public UserInfo userInfo;
    public ImagePicker photoPicker;
    /**
     * Set in onPicked and read later in onOssTokenLoaded, so it must hold the chosen file before
     * the token reply arrives.
     */
    public String picturePath;
    /**
     * Set only by applyWechatUnionid; it decides whether a tap on the WeChat row asks to unbind or
     * starts binding.
     */
    public boolean wechatBound = false;// 是否已绑定微信

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initData() {
        photoPicker = new ImagePicker(this);
        getTitleBar().setTitle(R.string.personal_info);
        userInfo = getApp().getUserInfo();
        // With no user info, the views keep their layout defaults and wechatBound stays false.
        if (userInfo != null) {
            ImageLoader.loadImage(this, userInfo.getHead(), R.drawable.bg_user_head_default, true, true, iv_head);
            tv_nick_name.setText(userInfo.getNickname());
            tv_phone.setText(getApp().getPhone());
            // Passes false, so opening the page only sets the label and flag, without writing back
            // or setting a result.
            refreshWechatStatus(userInfo.getWxUnionid());
        }
    }

    @Override
    public void initEvent() {
        photoPicker.setPickListener(this);
    }

    @Override
    public Class<ProfilePresenter> initPresenter() {
        return ProfilePresenter.class;
    }

    @Override
    public void onProfileRefresh() {
        getPresenter().refreshInfo(this);
    }
    public void showBirthdayPicker() {
        // One Calendar snapshot feeds the default, minimum and maximum dates, so all three share
        // the same month and day.
        final Calendar mCalendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this);
        datePicker.setCancelable(true);
        datePicker.setCanceledOnTouchOutside(true);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        datePicker.setDefaultDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setMinDate(mCalendar.get(Calendar.YEAR) - 100, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
        // The selectable range runs from 100 years ago to 26 years ago on today's month and day;
        // for a current year Y, the years Y-100 through Y-26 can be chosen. Because the maximum is
        // Y-26, the default date of today lies outside this range.
        datePicker.setMaxDate(mCalendar.get(Calendar.YEAR) - 26, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
        // Only the year and month wheels are shown.
        datePicker.setShowDay(false);
        datePicker.setTopLineColor(ColorUtils.getColor(this, R.color.blue_259fde));
        datePicker.setSubmitColor(ColorUtils.getColor(this, R.color.black_323232));
        datePicker.setCancelColor(ColorUtils.getColor(this, R.color.gray_999999));
        datePicker.setConfirmColor(ColorUtils.getColor(this, R.color.black_323232));
        datePicker.setTitleColor(ColorUtils.getColor(this, R.color.gray_484848));
        datePicker.setTextColor(ColorUtils.getColor(this, R.color.gray_484848));
        datePicker.setBackgroundColor(ColorUtils.getColor(this, R.color.white_ffffff));
        datePicker.setOnDateSetListener(new BirthdayPickListener(this));
        datePicker.setOnConfirmListener(new BirthdayConfirmListener(this, datePicker));
        datePicker.show();
    }
    // 请求微信授权登录以绑定微信
    public final void bindWechat() {
        // Without WeChat installed, the user gets a toast and no login attempt is made.
        if (ActivityNavigator.isWechatInstalled(this)) {
            ShareHelper.logoutAndShowUser(Wechat.NAME, true, new ThirdPartyLoginListener(this));
        } else {
            showToast("用户未安装微信！");
        }
    }

    @Override
    public void onPicked(Uri originalUri) {
        picturePath = FileHelper.getFilePath(this, originalUri);
        // The upload itself waits for the token, which arrives in onOssTokenLoaded or fails in
        // onOssTokenFailed.
        getPresenter().requestOssToken(this);
    }

    @Override
    public void onFailed(Uri originalUri, String errMsg) {}

    @Override
    public void onCancelled() {}

    @Override
    public void showBindError(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onWechatAuthFailed(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onOssTokenFailed(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void showBindSuccess(String unionId) {
        showToast("绑定成功！");
        applyWechatUnionid(unionId, true);
    }

    @Override
    public void onUnbindFailed(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onUnbindSuccess() {
        showToast("解绑成功！");
        applyWechatUnionid("", true);
    }

    @Override
    public void onOssTokenLoaded(OssstsToken ossstsToken) {
        // AvatarUploadListener gets this activity along with the OSS client call.
        showLoadingDialog("正在上传...");
        OssUploader.getInstance(this).createClient(ossstsToken, picturePath, new AvatarUploadListener(this));
    }

    @Override
    public void onHeadUpdated(String headUrl) {
        // The new URL is written to the image view, the app's head picture and the cached
        // UserInfo, so other screens read the same avatar.
        ImageLoader.loadImage(this, headUrl, R.drawable.bg_user_head_default, true, true, iv_head);
        getApp().setUserHeadPic(headUrl);
        if (userInfo != null) {
            userInfo.setHead(headUrl);
        }
        getApp().setUserInfo(userInfo);
        // Tells the caller the profile changed.
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onHeadUpdateFailed(String code, String msg) {
        showErrorMsg(msg);
    }

    @OnClick({R.id.exit, R.id.ll_sex, R.id.ll_birthdate, R.id.ll_wechat_status, R.id.ll_wechat_address, R.id.ll_change_password, R.id.ll_suggest, R.id.ll_version, R.id.ll_head, R.id.ll_nick_name, R.id.ll_phone})
    public void onClick(final View view) {
        // Runs before the login check, so it applies to every tapped row.
        ViewClickGuard.disableTemporarily(view);
        // Exit and version work without a login; every other row shows the login-required dialog
        // and stops there.
        if (view.getId() != R.id.exit && view.getId() != R.id.ll_version && !getApp().isLogin()) {
            DialogUtils.showLoginRequiredDialog(this);
            return;
        }
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.ll_head:
                photoPicker.showPickDialog();
                break;
            case R.id.exit:
                // Calls the app's logout with this activity and the argument 2.
                getApp().exitLogin(this, 2);
                break;
            case R.id.ll_sex:
                DialogUtils.showButtonDialog(this, "男", "女", new SexPickListener(this));
                break;
            case R.id.ll_birthdate:
                showBirthdayPicker();
                break;
            case R.id.ll_nick_name:
                b.putString("nickName", tv_nick_name.getText().toString());
                ActivityNavigator.startActivityForResult(this, NickNameActivity.class, 2, b);
                break;
            case R.id.ll_phone:
                ActivityNavigator.startActivityForResult(this, ModifyPhoneActivity.class, 3);
                break;
            case R.id.ll_wechat_status:
                // Bound accounts get a confirmation dialog handled by WechatUnbindListener;
                // unbound accounts start the WeChat authorization.
                if (wechatBound) {
                    DialogUtils.showYesNoDialog(this, "提示", "您确定要解除微信绑定吗？",
                            "取消", "确定", new WechatUnbindListener(this));
                } else {
                    bindWechat();
                }
                break;
            case R.id.ll_wechat_address:
                ActivityNavigator.startActivity(this, AddressManagementActivity.class);
                break;
            case R.id.ll_change_password:
                b.putString("title", getString(R.string.personal_info_change_password));
                ActivityNavigator.startActivity(this, ModifyPwdActivity.class, b);
                break;
            case R.id.ll_suggest:
                ActivityNavigator.startActivity(this, MyWantSuggestActivity.class);
                break;
            case R.id.ll_version:
                ActivityNavigator.startActivity(this, AboutActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first, so camera or gallery replies reach it whatever the
        // request code.
        photoPicker.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 2 and 3 match the launches of NickNameActivity and ModifyPhoneActivity in onClick;
        // each re-reads its value from the app object on RESULT_OK.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    tv_nick_name.setText(getApp().getUserNick());
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    tv_phone.setText(getApp().getPhone());
                }
                break;
            default:
                break;
        }
    }

    /**
     * An empty unionId means unbound and anything else means bound. When isShowLogin is true, the
     * id is also saved into UserInfo, stored on the app, and RESULT_OK is set; bind passes the new
     * id and unbind passes "".
     */
    public void applyWechatUnionid(String unionId, boolean isShowLogin) {
        if (TextFormatUtils.isEmpty(unionId)) {
            tv_wechat_status.setText("未绑定");
            wechatBound = false;
        } else {
            tv_wechat_status.setText("已绑定");
            wechatBound = true;
        }
        if (isShowLogin) {
            if (userInfo != null) {
                userInfo.setWxUnionid(unionId);
            }
            getApp().setUserInfo(userInfo);
            setResult(Activity.RESULT_OK);
        }
    }
    public void refreshWechatStatus(String unionId) {
        applyWechatUnionid(unionId, false);
    }
}
