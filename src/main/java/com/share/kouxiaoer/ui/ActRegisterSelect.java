/*
 * Lets the user pick a patient type and opens ActRegistCard with the matching KeySelectType value.
 * The three tiles map to 1, 2 and 3, the values ActRegistCard's switch handles. The back arrow
 * acts as the system back key.
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;

public class ActRegisterSelect extends ShareBaseActivity implements View.OnClickListener{
    private ImageView leftButton ;
    private TextView titleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_selector);
        initViews();
        bindClicks();
    }

    private void bindClicks() {
        findViewById(R.id.type_adult).setOnClickListener(this);
        findViewById(R.id.type_children).setOnClickListener(this);
        findViewById(R.id.type_no_name).setOnClickListener(this);
    }

    private void initViews() {
        leftButton = (ImageView)findViewById(R.id.title_left_img);
        titleText = (TextView)findViewById(R.id.title_tv);
        titleText.setText(R.string.patient_type);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.type_adult:
                // These numbers must stay in step with the cases in ActRegistCard.showFragment,
                // which does nothing for any other value.
                startCardActivity(1);
                break;
            case R.id.type_children:
                startCardActivity(2);
                break;
            case R.id.type_no_name:
                startCardActivity(3);
                break;
            case R.id.title_left_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void startCardActivity(int type){
        Intent cardInfo = new Intent(this, ActRegistCard.class);
        // The key must match the one ActRegistCard.readIntent reads; otherwise the card screen
        // falls back to type 1.
        cardInfo.putExtra("KeySelectType",type);
        startActivity(cardInfo);
    }
}
