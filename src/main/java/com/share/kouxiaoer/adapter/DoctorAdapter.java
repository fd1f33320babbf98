package com.share.kouxiaoer.adapter;

import android.content.Context;

import com.share.kouxiaoer.model.UserBean;

import com.share.kouxiaoer.model.ConsultDoctor;

import java.util.ArrayList;

/**
 * The older doctor lists (FindDoctorActivity, MyDoctorActivity): FindDoctorAdapter's rows under
 * the names these screens call.
 */
public class DoctorAdapter extends FindDoctorAdapter {

    /** Called with the doctor of the tapped row. */
    public interface OnDoctorClickListener {
        void onDoctorClick(ConsultDoctor doctor);
    }

    public DoctorAdapter(Context context, String patientNo, boolean showAttention) {
        super(context, showAttention);
        // The card picked on the way here is the one a followed doctor is added for.
        if (patientNo != null) {
            mUserBean = new UserBean();
            mUserBean.setYs_card_info_ylzh(patientNo);
        }
    }

    public void setDoctors(ArrayList<ConsultDoctor> doctors) {
        setConsultDoctors(doctors);
    }

    public void setData(ArrayList<ConsultDoctor> doctors) {
        setConsultDoctors(doctors);
    }

    public void setClickListener(final OnDoctorClickListener listener) {
        setListner(new doctorClickListner() {
            @Override
            public void itemClick(ConsultDoctor doctor) {
                listener.onDoctorClick(doctor);
            }
        });
    }
}
