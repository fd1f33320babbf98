/*
 * ConfirmCancelListener bound to one ChoosePhysiotherapistActivity: yes continues through the
 * activity's static proceed helper, and no takes no action.
 */
package app.physiotherapy;

import com.share.kouxiaoer.ui.main.home.physiotherapy.ChoosePhysiotherapistActivity;

import app.dialog.ConfirmCancelListener;

/**
 * 确认对话框按钮的点击事件的执行逻辑
 */

public class ChoosePhysiotherapistConfirmListener implements ConfirmCancelListener {
    public final ChoosePhysiotherapistActivity activity;

    public ChoosePhysiotherapistConfirmListener(ChoosePhysiotherapistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickYes() {
        ChoosePhysiotherapistActivity.proceed(activity);
    }

    @Override
    public void onClickNo() {

    }
}
