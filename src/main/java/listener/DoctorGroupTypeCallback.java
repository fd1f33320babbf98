/*
 * Relays a type adapter's events to the enclosing group adapter's listener and puts this group row
 * first. A click goes to onGroupChildClick and a check to onGroupChildChanged, both as (group row,
 * type index), so the outer listener knows which row the type belongs to.
 */
package listener;

import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupAdapter;
import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupTypeAdapter;

public class DoctorGroupTypeCallback implements AppointmentDoctorGroupTypeAdapter.TypeClickListener {

    public final AppointmentDoctorGroupAdapter adapter;
    public final int position;

    public DoctorGroupTypeCallback(AppointmentDoctorGroupAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onTypeClick(int typePosition) {
        // With no listener set, the event is dropped. Example: group row 3 with type 1 becomes
        // onGroupChildClick(3, 1).
        if (AppointmentDoctorGroupAdapter.getListener(adapter) != null) {
            AppointmentDoctorGroupAdapter.getListener(adapter).onGroupChildClick(position, typePosition);
        }
    }

    @Override
    public void onTypeChecked(int typePosition) {
        // A check follows the same argument order as a click.
        if(AppointmentDoctorGroupAdapter.getListener(adapter) != null) {
            AppointmentDoctorGroupAdapter.getListener(adapter).onGroupChildChanged(position,typePosition);
        }
    }
}
