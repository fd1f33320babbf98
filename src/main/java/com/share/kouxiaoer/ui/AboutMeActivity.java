/*
 * Shows the about page: a title, the app version added after the version label, a square logo half
 * the screen wide, and two text links that open WebActivity with a page code, while the back image
 * leaves with a slide transition.
 */
package com.share.kouxiaoer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareApplication;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.util.ScreenUtil;

/**
 * @description:关于我们的页面
 */
public class AboutMeActivity extends Activity implements View.OnClickListener {
    private TextView titleText;
    /**
     * 返回按钮
     */
    private ImageView backButton;
    /**
     * 版本号
     */
    private TextView versionText;
    /**
     * logo
     */
    private ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        initViews();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.title_left_img);
        logo = (ImageView) findViewById(R.id.imv_aboutme_logo);
        titleText = (TextView) findViewById(R.id.title_tv);
        versionText = (TextView) findViewById(R.id.tv_aboutme_version);

        backButton.setOnClickListener(this);
        findViewById(R.id.tv_aboutme_userhelp).setOnClickListener(this);
        findViewById(R.id.tv_aboutme_privacy).setOnClickListener(this);

        resizeLogo(logo);
        titleText.setText(getString(R.string.about));
        // append keeps whatever text the layout already gives the version view and adds the
        // version name after it.
        versionText.append(ScreenUtil.getVersionName(AboutMeActivity.this));
    }

    private void resizeLogo(ImageView view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The logo becomes a square half the screen wide, e.g. a 1080-pixel screen gives 540 by
        // 540; the cast requires the logo's parent to be a LinearLayout.
        params.width = (int) (ShareApplication.getScreenWidth(this) * 0.5f);
        params.height = params.width;
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_img:
                onBackPressed();
                // Called right after onBackPressed so the finishing activity leaves with these two
                // animations instead of the default ones.
                this.overridePendingTransition(R.anim.sett_right_in, R.anim.sett_right_out);
                break;
            case R.id.tv_aboutme_userhelp:
                // 160 goes with the user help link and 161 with the privacy link; WebActivity
                // reads them under the same key.
                openWebPage(160);
                break;
            case R.id.tv_aboutme_privacy:
                openWebPage(161);
                break;
        }
    }

    /**
     * value is passed to WebActivity (the older WebViewActivity) under the key "webShowTag": the page it opens.
     */
    private void openWebPage(int value) {
        Intent intent = new Intent(AboutMeActivity.this, WebActivity.class);
        intent.putExtra("webShowTag", value);
        startActivity(intent);
    }
}
