/*
 * Screening step shown before a revisit. It reads four doctor and template ids from the launching
 * intent and ties the submit button's enabled state to the checkbox. On submit it forwards those
 * ids, plus patient number and name, to RevisitPicPickActivity under the same keys. Before
 * starting that screen it finishes RevisitDoctorList.instance when one is set, then finishes
 * itself, so Back does not return to either. The end button and the title back arrow both just
 * finish.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

/**
 * 病情筛查
 * 
 */
public class ReVisitPreActivity extends ShareBaseActivity implements View.OnClickListener 
{
	private Button submitButton;
	private Button endButton;
	private CheckBox checkBox;
	
	private String doctorId;
	private String diagnosticDoctorId;
	private String doctorImId;
	private String templateId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_revisit_pre);
		initViews();
	}

	private void initViews() 
	{
		// Absent extras come back as null and are forwarded unchanged on submit.
		doctorId = this.getIntent().getStringExtra("Doctorid");
		diagnosticDoctorId = this.getIntent().getStringExtra("DiagnosticDoctorID");
		doctorImId = this.getIntent().getStringExtra("DoctorImid");
		templateId = this.getIntent().getStringExtra("templateid");
		
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
			{
				// The listener uses submitButton, which is assigned further down; this works
				// because the callback only fires on a later check change, after initViews has
				// finished. Until then the button's state comes from the layout.
				submitButton.setEnabled(isChecked);
			}

		});

		TextView titleView = (TextView) findViewById(R.id.title_tv);

		submitButton = (Button) findViewById(R.id.btn_submit);
		endButton = (Button) findViewById(R.id.btn_end);
		submitButton.setOnClickListener(this);
		endButton.setOnClickListener(this);

		titleView.setText("病情筛查");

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

	@Override
	public void onClick(View view) {
		switch (view.getId()) 
		{
			case R.id.btn_submit: {
				Intent intent = new Intent(ReVisitPreActivity.this,RevisitPicPickActivity.class);
				intent.putExtra("Doctorid",doctorId);
				intent.putExtra("DiagnosticDoctorID", diagnosticDoctorId);
				intent.putExtra("DoctorImid", doctorImId);
				intent.putExtra("templateid", templateId);
				// Patient number and name are not kept in fields; they are read from this screen's
				// intent at click time.
				intent.putExtra("patientno",this.getIntent().getStringExtra("patientno"));
				intent.putExtra("patientname", this.getIntent().getStringExtra("patientname"));
				// Static reference to the doctor-list screen; it is finished only when it is set.
				if(RevisitDoctorList.instance != null)
				{
					RevisitDoctorList.instance.finish();				
				}
				ReVisitPreActivity.this.finish();
				this.startActivity(intent);
				break;
			}

			case R.id.btn_end: {
				finish();
				break;
			}

			default:
				break;
		}
	}
}
