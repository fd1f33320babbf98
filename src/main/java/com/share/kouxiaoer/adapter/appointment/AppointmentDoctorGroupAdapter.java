/*
 * Shows each DoctorGroup as a row holding its own horizontal RecyclerView of type chips. Each bind
 * creates a fresh AppointmentDoctorGroupTypeAdapter for the group's type list and pairs it with a
 * DoctorGroupTypeCallback given this adapter and the group's position. GroupChildListener takes
 * group and child positions.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;

import java.util.List;

import listener.DoctorGroupTypeCallback;

/**
 * Doctor groups of the appointment page, each a row of type chips; choosing a type is reported to
 * the group listener with the group and type positions.
 */
public class AppointmentDoctorGroupAdapter extends RecyclerView.Adapter<AppointmentDoctorGroupAdapter.Holder> {

    public interface GroupChildListener {
        void onGroupChildChanged(int groupPosition, int childPosition);

        void onGroupChildClick(int groupPosition, int childPosition);
    }

    public final Context context;
    public final List<DoctorGroup> groups;
    /**
     * Never read inside this class except through getListener, and null until setListener is
     * called.
     */
    public GroupChildListener listener;

    public AppointmentDoctorGroupAdapter(Context context, List<DoctorGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Static accessor for code that holds only the adapter, such as the DoctorGroupTypeCallback
     * that onBindViewHolder creates with this adapter.
     */
    public static GroupChildListener getListener(AppointmentDoctorGroupAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(GroupChildListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_appointment_doctor_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A new horizontal layout manager and child adapter are set on every bind, so a recycled
        // holder never keeps the previous group's chips.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerview.setAdapter(new AppointmentDoctorGroupTypeAdapter(groups.get(position).getTypeList(),
                new DoctorGroupTypeCallback(this, position)));
    }

    @Override
    public int getItemCount() {
        // A null group list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerview;

        public Holder(View itemView) {
            super(itemView);
            recyclerview = itemView.findViewById(R.id.recyclerview);
        }
    }
}
