/*
 * Hosts two doctor-recommendation fragments in one container and switches between them with a
 * radio group. Checking the first or second button calls showFragment with 0 or 1, which replaces
 * the fragment in R.id.content and commits. The first fragment is shown at creation without
 * waiting for a check event.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;

public class ActDoctorRecommandType extends FragmentActivity {

	private RadioGroup radioGroup;
	private FrameLayout contentLayout;
	private ImageView backButton;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_recommand);
		
		radioGroup = (RadioGroup) this.findViewById(R.id.rgroup);
		contentLayout = (FrameLayout) this.findViewById(R.id.content);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
				case R.id.rbtn1:
					showFragment(0);
					break;
				case R.id.rbtn2:
					showFragment(1);
					break;	
				}
			}
		});
		
		// Called directly because onCheckedChanged fires only when the checked button changes.
		showFragment(0);
		
		backButton = (ImageView) findViewById(R.id.title_left_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText("推荐医生");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Closes the activity and plays the slide-right animations in place of the default
				// transition.
				overridePendingTransition(R.anim.sett_right_in,R.anim.sett_right_out);
			}
		});
	}

	// 0 shows doctors by disease, 1 by department
	protected void showFragment(int type) {
		FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
		if(type ==0){
			fragmentManager.replace(R.id.content, new FragDoctorDease());
		}else if(type ==1){
			fragmentManager.replace(R.id.content, new FragDoctorDepartment());
		}
		// For any other type nothing is replaced, so the commit applies only the transition and
		// the current fragment stays.
		fragmentManager.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		fragmentManager.commit();
	}
}
