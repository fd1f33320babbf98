/*
 * Hosts one of three patient card fragments in regist_card_container, chosen by the KeySelectType
 * extra: 1 adult, 2 child and 3 infant. All three fragments are created with the activity and
 * swapped in with replace. resetToAdult can later switch to the adult form and hide the protocol
 * container.
 */
package com.share.kouxiaoer.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.share.kouxiaoer.R;

/**
 * 就诊人信息Activity
 * 
 * 
 */
public class ActRegistCard extends FragmentActivity implements View.OnClickListener {

	/**
	 * Card type read from the intent; it is 1 when the extra is missing.
	 */
	private int selectType;
	private ImageView leftButton;
	FragRegistCardChengRen adultFragment = new FragRegistCardChengRen();
	FragRegistCardErTong childFragment = new FragRegistCardErTong();
	FragRegistCardYingEr infantFragment = new FragRegistCardYingEr();
	FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_regist_card);
		fragmentManager = getSupportFragmentManager();

		readIntent();
		showSelectedFragment();

		initViews();
	}

	/**
	 * init Views
	 */
	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.title_left_img);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
	}

	/**
	 * get card type intent extra
	 */
	private void readIntent() {
		selectType = getIntent().getIntExtra("KeySelectType", 1);
	}

	/**
	 * Any type outside 1 to 3 commits an empty transaction, which leaves the container unchanged.
	 */
	private void showFragment(int type) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (type) {
		case 1:
			transaction.replace(R.id.regist_card_container,
					adultFragment);
			break;
		case 2:
			transaction.replace(R.id.regist_card_container,
					childFragment);
			break;
		case 3:
			transaction.replace(R.id.regist_card_container,
					infantFragment);
			break;

		default:
			break;
		}

		transaction.commit();

	}

	public void showSelectedFragment() {
		showFragment(selectType);
	}

	public void resetToAdult() {
		// The protocol area is hidden before the adult form replaces whatever fragment is showing.
		findViewById(R.id.regist_card_protocol_container).setVisibility(
				View.GONE);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.regist_card_container,
				adultFragment);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_img:

			// The back arrow behaves like the system back key.
			this.onBackPressed();
			break;
		}
	}

}
