/*
 * Binds DoctorGroupType entries as text chips whose selected state mirrors isLocalChecked. The
 * adapter only reports taps through TypeClickListener and never changes the checked flag itself,
 * so a chip's look changes only after the owner updates the types and rebinds.
 */
package com.share.kouxiaoer.adapter.appointment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroupType;

import java.util.List;

/**
 * The types of one doctor group as chips: a tap on an unchecked chip checks it, a tap on the
 * checked one is only a click.
 */
public class AppointmentDoctorGroupTypeAdapter extends RecyclerView.Adapter<AppointmentDoctorGroupTypeAdapter.Holder> {

    public interface TypeClickListener {
        void onTypeClick(int typePosition);

        void onTypeChecked(int typePosition);
    }

    public final List<DoctorGroupType> types;
    public TypeClickListener listener;

    public AppointmentDoctorGroupTypeAdapter(List<DoctorGroupType> types, TypeClickListener listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_doctor_group_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        DoctorGroupType type = types.get(position);
        holder.tv_type.setText(type.getTypeName());
        // Set on every bind, false as well as true, so a recycled chip drops the look of the type
        // it showed before.
        holder.tv_type.setSelected(type.isLocalChecked());
        holder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so the holder
                // reports the row it shows now even after items have moved.
                int typePosition = holder.getAdapterPosition();
                // Example: tapping the chip that is already checked calls onTypeClick; tapping any
                // other chip calls onTypeChecked with that chip's position.
                if (types.get(typePosition).isLocalChecked()) {
                    listener.onTypeClick(typePosition);
                } else {
                    listener.onTypeChecked(typePosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null type list counts as empty.
        return types == null ? 0 : types.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tv_type;

        public Holder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }
}
