/*
 * Shows the answers gathered in earlier revisit steps and submits them as a consultation. Titles
 * and answers from the intent are paired by index. showQuestions renders a header, then a title
 * row and an answer row per pair, and buildReportText turns the same pairs plus the optional note
 * into "title：answer" lines. On OK, submitConsult sends that text through HttpUtil.doReConsult. A
 * successful reply is copied into a ConsultationRecordNew, and openChat finishes
 * ReVisitActivity.instance and this screen before starting ChatActivity; Modify just finishes so
 * earlier answers can be changed.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.http.HttpUtil;
import com.share.kouxiaoer.http.HttpUtilBack;
import com.share.kouxiaoer.model.ConsultRecord;
import com.share.kouxiaoer.model.ConsultationRecordNew;

import java.util.ArrayList;

/**
 * 病情收集
 * 
 */
public class ReVisitResultActivity extends ShareBaseActivity implements View.OnClickListener 
{
	private LinearLayout contentLayout;
	private Button modifyButton;
	private Button okButton;
	private EditText contentEdit;
	
	private String diagnosticDoctorId;
	private String doctorImId;
	/**
	 * Loops index answers by the size of titles, so both extras must be present and answers must
	 * hold at least as many entries as titles.
	 */
	private ArrayList<String> answers = null;
	private ArrayList<String> titles = null;
	/**
	 * The ST, SW and JCBG lists are not read here; openChat forwards them unchanged to
	 * ChatActivity.
	 */
	private ArrayList<String> stList;
	private ArrayList<String> swList;
	private ArrayList<String> jcbgList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revisit_result);
		
		initViews();
		showQuestions();
	}

	private void initViews() 
	{
		diagnosticDoctorId = this.getIntent().getStringExtra("DiagnosticDoctorID");
		doctorImId = this.getIntent().getStringExtra("DoctorImid");
		
		answers = this.getIntent().getStringArrayListExtra("Answer");
		titles = this.getIntent().getStringArrayListExtra("Title");
		stList = this.getIntent().getStringArrayListExtra("ST");
		swList = this.getIntent().getStringArrayListExtra("SW");
		jcbgList = this.getIntent().getStringArrayListExtra("JCBG");
		contentLayout = (LinearLayout) this.findViewById(R.id.ll_main);
		
		TextView titleView = (TextView) findViewById(R.id.title_tv);
		modifyButton = (Button) findViewById(R.id.btn_modify);
		contentEdit = (EditText) findViewById(R.id.et_content);
		modifyButton.setOnClickListener(this);

		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);

		titleView.setText("病情收集");

		ImageView leftImageBtn = (ImageView) findViewById(R.id.title_left_img);
		leftImageBtn.setImageResource(R.drawable.back);
		leftImageBtn.setVisibility(View.VISIBLE);

		leftImageBtn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void showQuestions()
	{
		addHeader();
		
		for(int i=0;i < titles.size();i++)
		{
			addTitleView(titles.get(i));
			
			// "###" is stripped first, and addAnswerView then cuts the flag…end sections; for
			// example, "yes###" is shown as "yes".
			String answersStr = answers.get(i).replaceAll("###", "");
			
			addAnswerView(answersStr);
		}
	}
	
	private void addHeader()
	{
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Clearing first keeps the header as the first child and prevents duplicate rows if the
		// list is built again.
		contentLayout.removeAllViews();
		TextView tView = new TextView(this);
		tView.setLayoutParams(params);
		tView.setGravity(Gravity.CENTER_VERTICAL);
		// Padding, margin and size values in these row builders are raw integers passed straight
		// to the view setters.
		tView.setPadding(66, 0, 0, 0);
		tView.setTextColor(Color.WHITE);
		tView.setTextSize(18);
		tView.setText("之前选项是否需要修改？");
		tView.setBackgroundResource(R.drawable.ic_title);

		contentLayout.addView(tView);
	}
	
	private void addTitleView(String title)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		params.setMargins(0, 20, 20, 20);//设置 view 的 margin
		
		TextView tv = new TextView(ReVisitResultActivity.this);
		tv.setLayoutParams(params);
		
		Drawable drawable = getResources().getDrawable(R.drawable.circle);
		
		// setCompoundDrawables draws with the drawable's own bounds, so without this step the icon
		// would have zero size and not show.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		
		tv.setCompoundDrawables(drawable, null, null, null); // 设置左图标
		
		tv.setPadding(6, 6, 6, 6);
		
		tv.setTextColor(Color.parseColor("#039EBC"));
		
		tv.setTextSize(18);
		
		// The leading spaces push the title text clear of the left icon.
		tv.setText("        " + title);

		contentLayout.addView(tv);
	}
	
	private void addAnswerView(String answer)
	{
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
		params.setMargins(0, 20, 20, 20);//设置 view 的 margin
		
		TextView tv1 = new TextView(ReVisitResultActivity.this);
		tv1.setLayoutParams(params);
				
		tv1.setPadding(6, 6, 6, 6);
				
		tv1.setTextSize(18);
		
		tv1.setText(removeFlagMarkers(answer));

		contentLayout.addView(tv1);
	}
	
	private String buildReportText()
	{
		StringBuffer buffer = new StringBuffer();
		
		String title = "";
		
		for(int i=0;i < titles.size();i++)
		{
			title = titles.get(i);
			String answersStr = answers.get(i).replaceAll("###", "");
			// Produces one line per pair; for example, title "Fever" with answer "yes###" becomes
			// "Fever：yes\n".
			buffer.append(title + "：" + removeFlagMarkers(answersStr) + "\n");
		}
		
		String addon = contentEdit.getText().toString();
		
		// The note line is added only when the edit box holds text.
		if(!TextUtils.isEmpty(addon)){
			buffer.append("补充说明：" + addon + "\n");
		}
		
		return buffer.toString();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) 
		{
			case R.id.btn_ok: {
				
				submitConsult();
				break;
			}

			case R.id.btn_modify: {
				finish();
				break;
			}

			default:
				break;
		}
	}		
	
	// Cuts every "flag" ... "end" section out of the text
	private String removeFlagMarkers(String content)
	{
		// Both searches restart on the shortened text after each cut, so the loop runs until no
		// "flag" with an "end" after it is left.
		int start = content.indexOf("flag");
		// Searching for "end" from the flag position skips any "end" that comes before it.
		int end = content.indexOf("end", Math.max(start, 0));
		String tmp = content;
		while(start>=0 && end>=0)
		{
			// end+3 steps past the three letters of "end"; for example, "aflagXendb" has start 1
			// and end 6, leaving "a" + "b" = "ab".
			tmp = tmp.substring(0, start) + tmp.substring(end+3);
			start = tmp.indexOf("flag");
			end = tmp.indexOf("end", Math.max(start, 0));
		}
		
		return tmp;
	}
	
	private void submitConsult()
	{
		HttpUtil.doReConsult(getApplicationContext(),this.getIntent().getStringExtra("patientno"),this.getIntent().getStringExtra("patientname"),doctorImId,buildReportText(),diagnosticDoctorId,new HttpUtilBack() 
		{

			@Override
			public void httpBack(boolean success, Object response, String responseStr) 
			{
				ConsultRecord record = (ConsultRecord)response;
				handleRecord(success, record, responseStr);
				
			}
			
			public void handleRecord(boolean success, ConsultRecord record,String responseStr) 
			{
				// On failure or a null record nothing happens, and no message is shown.
				if (success&&record!=null) 
				{
					// Fields the reply does not carry are set to empty strings; numeric ones are
					// turned into strings with String.valueOf.
					ConsultationRecordNew cr = new ConsultationRecordNew();
					cr.setId(String.valueOf(record.getId()));
					cr.setModifytime(record.getModifyTime());
					cr.setImid(record.getImid());
					cr.setCreatetime(record.getCreateDate());
					cr.setPatientno(record.getPatientNo());
					cr.setPatientname(record.getPatientName());
					cr.setStatus(String.valueOf(record.getStatus()));
					cr.setMsgid("");
					cr.setContent(record.getContent());
					cr.setFiles("");
					cr.setTimeoutprice("");
					cr.setTotalprice(String.valueOf(record.getTotalPrice()));
					cr.setTimeouttime("");
					cr.setEndoftime("");
					cr.setEndofprice("");
					cr.setTotaltime("");
					cr.setType(String.valueOf(record.getType()));
					cr.setDoctorname(record.getDoctorName());
					cr.setAssistantid(record.getAssistantID());
					cr.set_rownumber("");
					cr.setDoctorid(record.getDoctorID());
					cr.setDiagnosticdoctorid(record.getDiagnosticDoctorID());
					cr.setAssistantname(record.getAssistantName());
					
					openChat(cr);
				}
			}
		});
	}
	
	private void openChat(ConsultationRecordNew cr)
	{
		Intent intent1 = new Intent(ReVisitResultActivity.this, ChatActivity.class);
		intent1.putExtra("chatType",1);
		intent1.putExtra("userId", cr.getImid());
		intent1.putExtra("patientno", this.getIntent().getStringExtra("patientno"));
		intent1.putExtra("patientname",this.getIntent().getStringExtra("patientname"));
		intent1.putExtra("chatU", this.getIntent().getStringExtra("chatU"));
		intent1.putExtra("chatP", this.getIntent().getStringExtra("chatP"));
		intent1.putExtra("cr", cr);
		intent1.putExtra("Revisit", "1");
		intent1.putStringArrayListExtra("ST", stList);
		intent1.putStringArrayListExtra("SW", swList);
		intent1.putStringArrayListExtra("JCBG", jcbgList);
		// The earlier revisit screen and this one are both finished before the chat starts, so
		// Back from the chat does not return into this flow.
		ReVisitActivity.instance.finish();
		ReVisitResultActivity.this.finish();
		
		this.startActivity(intent1);
	}
}
