package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.ConsultDoctor;

import java.util.ArrayList;

/** The revisit doctors (RevisitDoctorList): FindDoctorAdapter's rows under the names that screen calls. */
public class ConsultDoctorAdapter extends FindDoctorAdapter {

    /** Called with the doctor of the tapped row. */
    public interface OnDoctorItemClickListener {
        void onDoctorItemClick(ConsultDoctor doctor);
    }

    public ConsultDoctorAdapter(Context context) {
        super(context, false);
    }

    public void setData(ArrayList<ConsultDoctor> doctors) {
        setConsultDoctors(doctors);
    }

    public void setOnDoctorItemClickListener(final OnDoctorItemClickListener listener) {
        setListner(new doctorClickListner() {
            @Override
            public void itemClick(ConsultDoctor doctor) {
                listener.onDoctorItemClick(doctor);
            }
        });
    }
}
