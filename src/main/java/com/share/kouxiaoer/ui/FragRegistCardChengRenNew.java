/*
 * Shows a card registration form whose birthday button opens a date picker and writes the chosen
 * date onto the button as year-month-day text. The other form views are looked up in onCreate and
 * kept in fields.
 */
package com.share.kouxiaoer.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ShareBaseActivity;
import com.share.uitool.base.Log;

import java.util.Calendar;

public class FragRegistCardChengRenNew extends ShareBaseActivity {
    EditText nameEdit;
    EditText telEdit;
    EditText idCardEdit;
    EditText addressEdit;
    RadioButton boyRadio;
    RadioButton girlRadio;
    Button birthdayButton;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_info);
        nameEdit = (EditText) findViewById(R.id.et_name);
        birthdayButton = (Button) findViewById(R.id.et_birthday);
        telEdit = (EditText) findViewById(R.id.et_tel);
        idCardEdit = (EditText) findViewById(R.id.et_idcard);
        addressEdit = (EditText) findViewById(R.id.address2);
        boyRadio = (RadioButton) findViewById(R.id.rbtn_boy);
        girlRadio = (RadioButton) findViewById(R.id.rbtn_girl);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // Birthday is picked through a date picker rather than typed, so it is a Button, not an
        // EditText.
        birthdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on a date already shown on the
                // button.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(FragRegistCardChengRenNew.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from 0, so the shown month is monthOfYear+1 and
                        // gets a leading zero while monthOfYear is below 9. For example,
                        // monthOfYear 8 and day 5 give the month and day parts 09 and 05, while
                        // monthOfYear 9 gives 10.
                        birthdayButton.setText(year + "-" + (monthOfYear < 9 ? "0" : "") + (monthOfYear + 1) + "-" + (dayOfMonth < 10 ? "0" : "") + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                Log.e("生日单击事件执行！");
            }
        });
    }
}
