/*
 * Shows a VIP card's detail page in a WebView and lets the signed-in user buy an upgrade to that
 * card. The card arrives as the launching Intent's "data" extra, and its type code is used twice:
 * to build the detail page URL and, later, as the vipcode posted to UpdateVIP.aspx. The bottom
 * button only opens the confirmation dialog once the checkbox image has been toggled on.
 * Confirming posts the upgrade request, and the first order in the returned JSON array is handed
 * to MainPay together with the listener built in onCreate, which marks the button as upgraded on
 * success.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.http.client.HttpCallback2;
import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.alibaba.fastjson.JSONArray;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.model.VIPBean;
import com.share.kouxiaoer.model.VipUpdateBean;
import com.share.kouxiaoer.pay.MainPay;
import com.share.uitool.base.Log;

import java.util.List;

public class ActyVipWeb extends ShareBaseActivity {

    private String url = "";
    private WebView webView;
    private VIPBean vipBean;
    private Context context;
    private UserBean user;
    /**
     * Built once in onCreate and attached to every MainPay created in submitUpgrade; on success it
     * changes the bottom right button, so that view must already be looked up.
     */
    private MainPay.IpayListener payListener;

    private View titleLeftView;
    private Button titleRightButton;
    private Button titleBRightButton;
    private TextView titleText;
    private TextView titleBText;

    private ImageView titleBLeftImage;

    /**
     * Agreement flag, false on each new activity; the bottom-left image flips it, and it must be
     * true before the upgrade dialog can open.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private boolean agreed = false;

    private ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_common1);

        context = this;
        user = UserSession.getUser();
        payListener = new MainPay.IpayListener() {

            @Override
            public void paySuccess() {
                // Stops further clicks reaching the button's listener, so a finished upgrade
                // cannot be started again from this screen.
                titleBRightButton.setClickable(false);
                titleBRightButton.setText("已升级");
            }

            @Override
            public void payFailed() {
                Log.i("******支持失败******");
            }
        };

        // The launching Intent must carry a VIPBean under "data"; it is used immediately below
        // with no null check.
        vipBean = (VIPBean)getIntent().getSerializableExtra("data");
        // The card type code is appended as is, e.g. a code of 2 yields a URL ending in
        // VipInfodetail.aspx?companyid=39&vipcard=2.
        url = ApiUrls.getUrl("/Service/KouXiaoEr/VipInfodetail.aspx?companyid=39&vipcard=") + vipBean.getCard_lx();
        Log.e("vip:"+ url);
        titleLeftView = findViewById(R.id.title_left_img);
        titleLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        titleText = (TextView) findViewById(R.id.title_tv);
        titleRightButton = (Button)findViewById(R.id.title_right_btn);
        // Fixed title shown when the card has no name; a non-null name replaces it.
        titleText.setText("VIP升级");
        if (vipBean.getCard_lxmc() != null) {
            titleText.setText(vipBean.getCard_lxmc());
        }
        titleBText = (TextView) findViewById(R.id.title_b_tv);
        titleBRightButton = (Button)findViewById(R.id.title_b_right_btn);

        titleBLeftImage = (ImageView) findViewById(R.id.title_b_left_img);
        // Toggles the agreement checkbox
        titleBLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click inverts the flag and swaps the background between the unchecked and
                // checked drawables, so the image always matches the flag.
                if (agreed) {
                    agreed = false;
                    titleBLeftImage.setBackgroundResource(R.drawable.nocheck);
                } else {
                    agreed = true;
                    titleBLeftImage.setBackgroundResource(R.drawable.check);
                }
            }
        });

        titleBRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement only a toast is shown and no request is made.
                if (agreed) {
                    upgrade();
                } else {
                    showToast("没有选择升级！");
                }
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView)findViewById(R.id.webview);
        // JavaScript is enabled for the detail page, and SINGLE_COLUMN layout fits its content to
        // the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
                // At 100 the bar is hidden and nothing here shows it again, so later page loads in
                // this WebView run without a visible bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Passes the activity's own context and card, so the dialog always targets the card this
     * screen was opened with.
     */
    private void upgrade() {
        showUpgradeDialog(context, vipBean);
    }

    /**
     * The positive button posts the card's type code; the negative listener is empty, so that
     * button only closes the dialog.
     */
    public void showUpgradeDialog(Context context, final VIPBean vipBean) {
        new AlertDialog.Builder(context)
                .setMessage("确定要升级为"+vipBean.getCard_lxmc()+"会员？")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                submitUpgrade(vipBean.getCard_lx());
                            }
                        }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * The loading dialog opened here is dismissed in both the success and failure callbacks, and
     * onHttpStarted does nothing.
     */
    private void submitUpgrade(final String cardCode) {
        showLoadingDialog(getString(R.string.loading_txt));

        HttpClient2 httpClient = HttpClient2.getInstance();
        RequestParams2 params = new RequestParams2();
        params.put("companyid", "39");
        params.put("vipcode", cardCode);
        // The patient number comes from the session user read in onCreate.
        params.put("patientno", user.getYs_card_info_ylzh());
        // Logs a GET-style URL built from the params; the request actually sent below is a POST to
        // the bare URL.
        Log.e(ApiUrls.getUrl("/Service/KouXiaoEr/UpdateVIP.aspx?" + params.toString()));
        httpClient.post(
                ApiUrls.getUrl("/Service/KouXiaoEr/UpdateVIP.aspx"),
                params, new HttpCallback2() {
                    @Override
                    public void onHttpSuccess(Object result) {
                        dismissLoadingDialog();
                        // The cast holds because BaseEntity.class is passed as the response type
                        // at the end of the post call.
                        BaseEntity entity = (BaseEntity) result;
                        if (entity != null && entity.getSuccess()){
                            Log.e("msg========"+entity.getMsg());
                            // On success the message field carries JSON array text, parsed into
                            // VipUpdateBean items; only the first item's order id and total price
                            // are used for payment.
                            List<VipUpdateBean> list = JSONArray.parseArray(entity.getMsg(), VipUpdateBean.class);
                            Log.e(list.get(0).getShareOrderId() + "，金额="+ list.get(0).getTotalPrice());

                            // Start payment for the created upgrade order
                            MainPay mainPay = new MainPay(context);
                            mainPay.setPayListener(payListener);
                            mainPay.payDetail(list.get(0).getShareOrderId(), "寇小儿VIP升级", "寇小儿VIP升级交易描述", list.get(0).getTotalPrice(), 0);
                        } else if (entity != null) {
                            showToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void onHttpStarted() {
                    }

                    @Override
                    public void onHttpFailure(Exception e) {
                        // Network errors only log and toast; the user can retry from the same
                        // button.
                        dismissLoadingDialog();
                        Log.e("upgrade failed: " + e);
                        showToast("网络异常，升级失败！");
                    }
                }, BaseEntity.class);
    }
}
