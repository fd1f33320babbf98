/*
 * Shows the evaluation of a doctor for one medical record and lets the patient submit one if none
 * exists yet. onCreate reads the MedicalRecordBean passed as "bean", builds the views and
 * pre-fills them from that record through bindRecord, then loadEvaluation asks the server for
 * existing evaluations. If the server returns one, showEvaluation switches the screen to a
 * read-only view; otherwise the text box and submit button are shown. The rating listeners keep
 * serviceScore and resultScore current, and submitEvaluation posts those two fields with the text.
 */
package com.share.kouxiaoer.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.http.client.HttpClient2;
import com.net.http.client.RequestParams2;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.UserSession;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.BaseEntity;
import com.share.kouxiaoer.model.EvaluateBean;
import com.share.kouxiaoer.model.EvaluateEntity;
import com.share.kouxiaoer.model.MedicalRecordBean;
import com.share.kouxiaoer.model.UserBean;
import com.share.kouxiaoer.net.BaseAsyncHttpHandler;
import com.share.kouxiaoer.net.RequestUtils;
import com.share.uitool.base.Log;
import com.net.http.client.HttpCallback2;

import java.util.ArrayList;

/**
 * 评价医师
 */

public class ActEvalute extends ShareBaseActivity {

	private Button btnSubmit;
	private EditText etContent;
	/**
	 * serviceRating feeds serviceScore, sent as attitude and read back from pj_fwtd; resultRating
	 * feeds resultScore, sent as effect and read back from pj_zlxg.
	 */
	private RatingBar serviceRating, resultRating;
	private TextView titleTv,contentTv;
	private ImageView titleLeftImg;
	private TextView replyTv;
	private MedicalRecordBean medicalRecord;

	/**
	 * Last known scores, written by the rating listeners, bindRecord and showEvaluation;
	 * submitEvaluation sends these fields rather than reading the bars, and a service score of 0
	 * counts as not rated.
	 */
	private float serviceScore = 0,resultScore=0;
	private UserBean user;
	private InputMethodManager inputMethodManager;
	private Gson gson;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.evalute);
		// 获取传过来的病历信息
		medicalRecord = (MedicalRecordBean) getIntent().getSerializableExtra(
				"bean");
		// The launching intent must carry the "bean" extra; this line and the later request
		// parameters dereference it.
		Log.e("bean=" + medicalRecord.toString());
		// Must be set before initViews, because bindRecord calls setFormEnabled, which uses it to
		// show or hide the keyboard.
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		user = UserSession.getUser();
		gson = new Gson();
		// Views are looked up before loadEvaluation runs, since its callback writes to them.
		initViews();
		//初始化评价
		loadEvaluation();
	}
   
	private  boolean loading=false;
	
	//获取评价
		public void loadEvaluation()
		{
			loading=true;
			showProgress(getString(R.string.loading_txt));
			RequestParams params=new RequestParams();
			// The lookup is keyed by the record's xh and its m_bah, which is sent as patientno.
			params.put("xh", medicalRecord.getXh());
			params.put("patientno", medicalRecord.getM_bah());
			Log.i("评价列表："+ApiUrls.getUrl("/Service/GetEvaluationList.ashx")+"?"+params.toString());
			RequestUtils.get(this, ApiUrls.getUrl("/Service/GetEvaluationList.ashx"), params, new BaseAsyncHttpHandler(){
				@Override
				public void onExtSuccess(int statusCode, String response) {
					dismissProgress();
					loading=false;
					// Gson returns null for an empty body; that case and an empty row list both
					// lead to the same blank, editable form.
					EvaluateEntity result= gson.fromJson(response, EvaluateEntity.class);
					if (result != null) {
						ArrayList<EvaluateBean> evaluates=result.getRows();
						// When several rows come back, only the first is shown.
						if(evaluates.size()>0)
						{
							//已评价过 直接显示评价
							showEvaluation(evaluates.get(0));
						}else{		
							//未评价
							contentTv.setVisibility(View.GONE);
							replyTv.setVisibility(View.GONE);
							etContent.setVisibility(View.VISIBLE);
							btnSubmit.setVisibility(View.VISIBLE);
							serviceRating.setRating(0);
							resultRating.setRating(0);
						}
					}else{
						contentTv.setVisibility(View.GONE);
						replyTv.setVisibility(View.GONE);
						etContent.setVisibility(View.VISIBLE);
						btnSubmit.setVisibility(View.VISIBLE);
						serviceRating.setRating(0);
						resultRating.setRating(0);
					}
				}
				@Override
				public void onExtFailure(int statusCode,
						String response, Throwable throwable) {
					// On failure the screen keeps whatever bindRecord set up from the passed
					// record.
					dismissProgress();
					loading=false;
				}});
		}
		
		
		/**
		 * Switches to read-only display, hiding the input and the button. Both score strings must
		 * parse as floats: for example, "4.5" gives 4.5 stars, and Float.parseFloat throws
		 * NumberFormatException on an empty or non-numeric value.
		 */
		private void showEvaluation(EvaluateBean evaluate){
			contentTv.setVisibility(View.VISIBLE);
			replyTv.setVisibility(View.VISIBLE);
			etContent.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
			contentTv.setText("评价内容："+(TextUtils.isEmpty(evaluate.getPjnr())?"":evaluate.getPjnr()));
			// With no reply the line stays empty; a reply "ok" shows as 回复：ok.
			replyTv.setText(TextUtils.isEmpty(evaluate.getReply())?"":"回复："+evaluate.getReply());
			
			serviceScore=Float.parseFloat(evaluate.getPj_fwtd());
			resultScore=Float.parseFloat(evaluate.getPj_zlxg());
			serviceRating.setRating(serviceScore);
			resultRating.setRating(resultScore);
		}
		
		
     
	private void initViews() {
		titleTv = (TextView) findViewById(R.id.title_tv);
		titleTv.setText("评价医师");
		contentTv = (TextView) findViewById(R.id.evaluate_item_content);
		replyTv = (TextView) findViewById(R.id.evaluate_item_reply);
	    titleLeftImg = (ImageView) findViewById(R.id.title_left_img);
	    titleLeftImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack(true);
				
			}
		});

		etContent = (EditText) findViewById(R.id.et_content);
		serviceRating = (RatingBar) findViewById(R.id.rat_service);
		resultRating = (RatingBar) findViewById(R.id.rat_result);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		//绑定病历评价信息
		bindRecord(medicalRecord);
		bindListeners();
	}

	/**
	 * Both score strings being non-empty counts as already rated: the scores are shown, the form
	 * is locked and the button gets the bg_payed background. Otherwise, or with a null record, the
	 * form is unlocked and the keyboard is raised.
	 */
	private void bindRecord(MedicalRecordBean record)
	{
		if (record != null) {
			etContent.setText(record.getPjnr());
			if (TextUtils.isEmpty(record.getPjnr())) {
				etContent.setHint("无");
			}
			// 判断是否已评分
			if (!TextUtils.isEmpty(record.getPj_fwtd())
					&& !TextUtils.isEmpty(record.getPj_zlxg())) {
				serviceScore = Float.parseFloat(record.getPj_fwtd());
				resultScore = Float.parseFloat(record.getPj_zlxg());
				serviceRating.setRating(serviceScore);
				resultRating.setRating(resultScore);
				setFormEnabled(false);
				btnSubmit.setBackgroundResource(R.drawable.bg_payed);
			} else {// 未评分
				setFormEnabled(true);
			}
		} else {
			setFormEnabled(true);
		}	
	}
	
	

	/**
	 * Enables or locks the text box, the button and both bars together. Focusability follows the
	 * enabled flag, so a locked EditText cannot take focus or bring up the keyboard.
	 */
	private void setFormEnabled(boolean enabled) {
		etContent.setEnabled(enabled);
		btnSubmit.setEnabled(enabled);
		resultRating.setEnabled(enabled);
		serviceRating.setEnabled(enabled);
		etContent.setFocusable(enabled);
		etContent.setFocusableInTouchMode(enabled);
		if (enabled) {
			etContent.requestFocus();
			//获取焦点的EditText中打开键盘 
			 inputMethodManager.showSoftInput(etContent, InputMethodManager.RESULT_SHOWN); 
			 inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_SHOWN, 
			         InputMethodManager.HIDE_IMPLICIT_ONLY); 
			 etContent.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			// 隐藏软键盘
			inputMethodManager.hideSoftInputFromWindow(
					etContent.getWindowToken(), 0);
		}
	}

	private void bindListeners() {
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the service score is required; empty or whitespace-only text is trimmed and
				// still submitted.
				if (serviceScore == 0 )
				{
					showToast("请评分");
					return;
				}
				String evaluateContent = etContent.getText().toString().trim();
				submitEvaluation(evaluateContent);
			}
		});
		serviceRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				Log.i("service rating:" + rating);
				// The fromUser flag is not checked, so every value reported here is stored.
				serviceScore = rating;
			}

		});

		resultRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				Log.i("result rating:" + rating);
				resultScore=rating;
			}

		});
	}


	// 提交评价
	public void submitEvaluation(String content) {
		showProgress(getString(R.string.submit));
		HttpClient2 client=HttpClient2.getInstance();
		RequestParams2 params=new RequestParams2();	
		// companyid is a fixed value; the record keys go out as patientno (m_bah) and order (xh).
		params.put("companyid", "39");
		params.put("info", content);
		params.put("patientno", medicalRecord.getM_bah());
		params.put("order", medicalRecord.getXh());
		// The service and result ratings go out as floats.
		params.put("attitude", serviceScore);
		params.put("effect", resultScore);
		Log.e(ApiUrls.getUrl("/Service/UserEvaluation.aspx")+"?"+ params.toString());
		
		// HttpClient2 parses the reply into the BaseEntity class passed last. On success the
		// activity finishes; a failed result shows the server's msg; a null result only dismisses
		// the progress dialog.
		client.request(ApiUrls.getUrl("/Service/UserEvaluation.aspx"), params, new HttpCallback2() {
			
			@Override
			public void onHttpSuccess(Object t) {
				dismissProgress();
				BaseEntity baseEntity = (BaseEntity) t;
				if (baseEntity != null&& baseEntity.getSuccess()) {
					showToast("谢谢,评价成功!");
					etContent.setText("");			
					finish();
				} else if (baseEntity != null) {
					showToast(baseEntity.getMsg());
				}
			}
			
			@Override
			public void onHttpStarted() {
				
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				dismissProgress();
				// On a network failure the typed text and ratings stay, so the user can retry.
				showMessage(ActEvalute.this, getString(R.string.network_toast));
			}
		}, BaseEntity.class);

	}
}
