/*
 * Shows the details of one medical visit record, which arrives as a Serializable extra under
 * "KeyRecordbean". onCreate binds the views and the back button first, then loadRecord reads the
 * extra and showRecord fills the doctor name, department, visit date, complaint, diagnosis and
 * doctor photo. A missing record only raises a toast and leaves the labels empty. The photo path
 * is expanded by ApiUrls.getImageUrl and loaded into headerView by ImageLoader.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.kouxiaoer.api.ApiUrls;
import com.share.kouxiaoer.model.MedicalRecordBean;
import com.share.uitool.base.StringUtil;

public class MySeeDoctorDetails extends ShareBaseActivity {

	private TextView nameView;
	private TextView timeView;
	private TextView departmentView;

	private MedicalRecordBean record;
	private TextView descView;
	private TextView diagnoseView;
	private ImageView headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seeorderdetails);
		initViews();
		loadRecord();
	}

	private void loadRecord() {
		// getSerializableExtra returns null when the extra is absent; showRecord handles that
		// case.
		record = (MedicalRecordBean) getIntent().getSerializableExtra(
				"KeyRecordbean");
		showRecord(record);
	}

	private void showRecord(MedicalRecordBean recordBean) {

		// Returning here leaves every label with its layout text and skips the image load.
		if (null == recordBean) {
			showToast("获取数据失败");
			return;
		}
		nameView.setText(getString(R.string.doctor_name)
				+ recordBean.getDoctorName());
		departmentView.setText("科室：" + recordBean.getDepartmentName());

		String date = recordBean.getJzrq();
		// A null or empty date gives the label with nothing after it.
		if (StringUtil.isNullOrEmpty(date)) {
			date = "";
		} else {
			// Keeps the text before the first space and turns dashes into dots, e.g. "yyyy-MM-dd
			// HH:mm" becomes "yyyy.MM.dd". A date with no time part is kept whole.
			date = (date.indexOf(" ") < 0 ? date : date.substring(0, date.indexOf(" "))).replaceAll("-", ".");
		}

		timeView.setText("就诊时间：" + date);

		// If either getter returns null, Java string concatenation shows the text "null" after the
		// label.
		descView.setText("主诉：" + recordBean.getZs());
		diagnoseView.setText("诊断：" + recordBean.getZd());
		String imgUrl = recordBean.getHeadPicture();
		imgUrl = ApiUrls.getImageUrl(imgUrl);
		ImageLoader.getInstance().displayImage(imgUrl, headerView);
	}

	private void initViews() {
		timeView = (TextView) findViewById(R.id.tv_time);
		nameView = (TextView) findViewById(R.id.tv_name);
		departmentView = (TextView) findViewById(R.id.tv_department);
		descView = (TextView) findViewById(R.id.doctor_desc);
		diagnoseView = (TextView) findViewById(R.id.diagnose);
		headerView = (ImageView) findViewById(R.id.doctoer_header);
		((TextView) findViewById(R.id.title_tv)).setText("就诊详情");
		((ImageView) findViewById(R.id.title_left_img))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Closes the screen without setting a result.
						finish();
					}
				});
	}

}
