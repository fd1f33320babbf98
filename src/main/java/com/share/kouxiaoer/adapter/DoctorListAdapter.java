/*
 * Shows the caller's list of online doctors in the platform's two-line row. The name goes on the
 * first line and the duty on the second, and a recycled row is reused when the list view passes
 * one.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.kouxiaoer.model.OnlineDoctorInfoBean;

import java.util.ArrayList;

/** The doctors open for online consultation (OnlineDoctorPickActivity): name and duty a row. */
public class DoctorListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference, so the caller's changes show after the adapter is notified.
     */
    private final ArrayList<OnlineDoctorInfoBean> doctors;

    public DoctorListAdapter(Context context, ArrayList<OnlineDoctorInfoBean> doctors) {
        inflater = LayoutInflater.from(context);
        this.doctors = doctors;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    /**
     * The typed return lets a tap handler take the doctor without a cast.
     */
    @Override
    public OnlineDoctorInfoBean getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // text1 and text2 are both rewritten on every call, so a recycled row never keeps
            // another doctor's lines.
            view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        OnlineDoctorInfoBean doctor = doctors.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(doctor.getDoctorName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(doctor.getDuty());
        return view;
    }
}
