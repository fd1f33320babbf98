/*
 * Shows a member code screen. initData styles the title bar and status bar, and when the launching
 * intent carries a non-empty "memberCode" extra, it shows the code after "卡号：" and asks
 * ThumbnailPresenter to load an image for it. The presenter returns the bitmap through
 * showThumbnail, which puts it into iv_bar_code.
 */
package com.share.kouxiaoer.ui.main.my.hospaital_card;

import android.support.v4.content.res.ResourcesCompat;

import app.valvobex.ThumbnailPresenter;
import app.valvobex.ThumbnailView;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseActivity;

import app.util.TextFormatUtils;

public class MemberCodeActivity extends BaseActivity<ThumbnailPresenter> implements ThumbnailView {

    @BindView(R.id.tv_member_card_name_and_phone)
    public TextView tv_member_card_name_and_phone;
    @BindView(R.id.iv_bar_code)
    public ImageView iv_bar_code;
    @BindView(R.id.tv_member_card_no)
    public TextView tv_member_card_no;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_code;
    }

    @Override
    public Class<ThumbnailPresenter> initPresenter() {
        return ThumbnailPresenter.class;
    }

    @Override
    public void initData() {
        getTitleBar().setLeftIcon(R.mipmap.icon_back_black);
        getTitleBar().setBackgroundResource(R.color.title_bg);
        setTitleBarLine(false);
        getTitleBar().setTitle(R.string.member_code);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.member_code_title_color, null));
        statusBarColor(R.color.title_bg, true);
        // Without the extra, no image is requested and the views keep their layout defaults.
        if(!TextFormatUtils.isEmpty(getIntent().getStringExtra("memberCode"))) {
            tv_member_card_name_and_phone.setText("卡号：" + getIntent().getStringExtra("memberCode"));
            this.getPresenter().loadThumbnail(this, getIntent().getStringExtra("memberCode"));
        }
    }

    @Override
    public void initEvent() {

    }

    public void onClick(View view) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showThumbnail(Bitmap bitmap) {
        // Called by the presenter once loading finishes, and only for a non-empty member code.
        iv_bar_code.setImageBitmap(bitmap);
    }
}
