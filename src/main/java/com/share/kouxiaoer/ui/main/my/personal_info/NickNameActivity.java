/*
 * Edits the user's nickname. The field is pre-filled from the "nickName" intent extra, and the
 * clear icon empties it. The title bar's confirm text validates the name and sends it through
 * NickNamePresenter.updateNickName. The presenter answers through onNickNameUpdated or
 * showFailure. On success, the app's nickname and cached UserInfo are updated, RESULT_OK is set
 * and a success dialog opens.
 */
package com.share.kouxiaoer.ui.main.my.personal_info;

import ui.personal.info.ClearIconTextWatcher;
import ui.personal.info.NickNameConfirmListener;
import ui.personal.info.NickNameView;
import ui.personal.info.NickNamePresenter;

import app.helper.DialogUtils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.UserInfo;

import app.util.ViewClickGuard;
import app.util.TextFormatUtils;
import app.util.EditTextUtils;

/**
 * 修改昵称页面
 */
public class NickNameActivity extends BaseActivity<NickNamePresenter> implements NickNameView {


    @BindView(R.id.et_nick_name)
    public EditText et_nick_name;
    @BindView(R.id.iv_clear)
    public ImageView iv_clear;
    //昵称
    public String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initData() {
        getTitleBar().setRightText(R.string.title_bar_confirm);
        getTitleBar().setRightTextVisibility(true);
        getTitleBar().setTitle(R.string.my_nick_name_title);
        EditTextUtils.setTextAndMoveCursor(et_nick_name, getIntent().getStringExtra("nickName"));
    }

    @Override
    public void initEvent() {
        // The watcher is registered in initEvent and receives this activity.
        et_nick_name.addTextChangedListener(new ClearIconTextWatcher(this));
    }

    @Override
    public Class<NickNamePresenter> initPresenter() {
        return NickNamePresenter.class;
    }

    @OnClick(R.id.iv_clear)
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                EditTextUtils.setTextAndMoveCursor(et_nick_name, "");
                break;
        }
    }

    @Override
    public void onRightTxtClick(View v) {
        // Base handling runs first; the name is sent only after it passes validation.
        super.onRightTxtClick(v);
        if(validateNickName()){
            getPresenter().updateNickName(this, nickName);
        }
    }

    public final boolean validateNickName() {
        // The text is trimmed, so a name of only spaces counts as empty, and "  Tom " is sent as
        // "Tom".
        nickName = et_nick_name.getText().toString().trim();
        if(TextFormatUtils.isEmpty(nickName)){
            showToast(getString(R.string.nick_name_hint));
            et_nick_name.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onNickNameUpdated(String newNick) {
        // With no cached UserInfo, only the separate nickname value changes, and setUserInfo
        // receives what getUserInfo returned.
        UserInfo userInfo = getApp().getUserInfo();
        if (userInfo != null) {
            userInfo.setNickname(newNick);
        }
        getApp().setUserNick(newNick);
        getApp().setUserInfo(userInfo);
        setResult(Activity.RESULT_OK);
        DialogUtils.showYesDialog(this, R.mipmap.ic_dialog_success, "修改昵称成功!", new NickNameConfirmListener(this));
    }

    @Override
    public void showFailure(String code, String desc) {
        showErrorMsg(desc);
    }

    /**
     * Static entry that finishes the given activity, for code holding a reference to it.
     */
    public static void closeActivity(NickNameActivity atv) {
        atv.finishActivity();
    }

}
