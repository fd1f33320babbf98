/*
 * Builds each Symptom row in code: the name and projectAmount, joined by two spaces, beside a 预约
 * button. The button's click goes to a SymptomContentClickListener given this adapter and the
 * position. The registered OnAppointmentClickListener is reachable from outside through the static
 * getAppointmentListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.Symptom;

import java.util.List;

import app.adapter.listener.SymptomContentClickListener;

/**
 * The symptoms of the checked type: name, price and a book button. A symptom whose price does not
 * match (localEnable false) shows its button disabled.
 */
public class ChooseSymptomContentAdapter extends BaseAdapter<Symptom> {
    public OnAppointmentClickListener appointmentListener;

    public ChooseSymptomContentAdapter(Context context, List<Symptom> list) {
        super(context, list);
    }

    public void setAppointmentListener(OnAppointmentClickListener listener) {
        this.appointmentListener = listener;
    }

    /**
     * Static, so a handler that holds only the adapter can reach the listener; returns null if
     * none was set.
     */
    public static OnAppointmentClickListener getAppointmentListener(ChooseSymptomContentAdapter adapter) {
        return adapter.appointmentListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        TextView name = new TextView(getContext());
        name.setText(getItem(position).getName() + "  " + getItem(position).getProjectAmount());
        // Zero width with weight 1 makes the text take all the width the button leaves.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button appointment = new Button(getContext());
        appointment.setText("预约");
        // Non-focusable, so the surrounding list row can still receive its own clicks and focus.
        appointment.setFocusable(false);
        appointment.setEnabled(getItem(position).isLocalEnable());
        appointment.setOnClickListener(new SymptomContentClickListener(this, position));
        row.addView(appointment);
        return row;
    }

    public interface OnAppointmentClickListener {
        void openPatientChoose(int position);
    }
}
