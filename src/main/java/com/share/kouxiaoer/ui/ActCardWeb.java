/*
 * Shows the card-application terms in a fragment and lets the user go on to ActRegisterSelect only
 * after ticking the agree box. onCreate places FragCardProtocal in the content frame and wires
 * three controls. The back image goes back, and the agree image toggles agreed together with the
 * continue button's look and whether it can be clicked. The continue button opens registration and
 * finishes this screen.
 */
package com.share.kouxiaoer.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;

/**
 * 办卡网页
 */
public class ActCardWeb extends FragmentActivity {
	private FrameLayout contentLayout;
	private View backView;
	private ImageView agreeImage;
	private Context context;
	private String protocolText = "";
	@SuppressLint("SetJavaScriptEnabled") private boolean agreed = false;
	private TextView titleText;
	private Button rightButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_card_protocol);
		rightButton = (Button)findViewById(R.id.title_b_right_btn);
		titleText = (TextView)findViewById(R.id.title_tv);
		context = this;
		contentLayout = (FrameLayout)findViewById(R.id.content);
		titleText.setText("办卡条款");
		rightButton.setBackgroundColor(getResources().getColor(R.color.gray));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.content, new FragCardProtocal());
        // 设置转场动画
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
		backView = findViewById(R.id.title_left_img);
		backView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
		agreeImage = (ImageView)findViewById(R.id.title_b_left_img);
		agreeImage.setOnClickListener(new OnClickListener() {
			
			@SuppressLint("NewApi") @Override
			public void onClick(View v) {
				// Each tap flips agreed. Unticking greys out and disables the continue button,
				// while ticking restores its style and enables it.
				if(agreed) {
					agreed = false;
					agreeImage.setBackgroundResource(R.drawable.nocheck);
					rightButton.setBackgroundColor(getResources().getColor(R.color.gray));
					rightButton.setClickable(false);
				} else {
					agreed = true;
					agreeImage.setBackgroundResource(R.drawable.check);
					rightButton.setBackgroundResource(R.drawable.btn_style_1);
					rightButton.setClickable(true);
				}
			}
		});

		rightButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActCardWeb.this, ActRegisterSelect.class);
				startActivity(intent);
				finish();
			}
		});
		// This has to come after setOnClickListener, because registering a listener makes the view
		// clickable again. The button therefore starts disabled until the box is ticked.
		rightButton.setClickable(false);

	}
}
