/*
 * Reacts to a doctor-type chip being checked in the doctor list fragment. It updates the check
 * flags in the fragment's group list, refreshes the group adapter and reloads doctors for whatever
 * is checked. The list, adapter and checked-id string are read through static accessors on
 * AppointmentDoctorFragment, so the fragment owns that state and this listener only changes it.
 */
package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroupType;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment;

public class AppointmentDoctorGroupListener implements AppointmentDoctorGroupAdapter.GroupChildListener {
    public final AppointmentDoctorFragment fragment;

    public AppointmentDoctorGroupListener(AppointmentDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupChildChanged(int groupPosition, int childPosition) {
        DoctorGroup doctorGroup = AppointmentDoctorFragment.gDoctorGroups(fragment).get(groupPosition);
        // Group id 1 is "All". Picking it unchecks every type in every group, which leaves the
        // picked entry as the sole selection.
        if (doctorGroup.getGroupId() == 1) {
            // 全部
            for (int i = 0; i < AppointmentDoctorFragment.gDoctorGroups(fragment).size(); i++) {
                if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList() != null) {
                    for (int j = 0; j < AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().size(); j++) {
                        if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).isLocalChecked()) {
                            AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).setLocalChecked(false);
                        }
                    }
                }
            }
        } else {
            // 具体分类
            for (int i = 0; i < AppointmentDoctorFragment.gDoctorGroups(fragment).size(); i++) {
                // For a specific type, the All entries are cleared, along with the types of every
                // group whose id matches the clicked group's. Groups with other ids keep their
                // selection. For example, tapping 一级专家 in group 3 of the default groups unchecks
                // 全部 and 二级专家 before 一级专家 is checked below.
                if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getGroupId() == 1) {
                    //全部
                    for (int j = 0; j < AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().size(); j++) {
                        if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).isLocalChecked()) {
                            AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).setLocalChecked(false);
                        }
                    }
                } else {
                    // 其他分组
                    if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getGroupId() == AppointmentDoctorFragment.gDoctorGroups(fragment).get(groupPosition).getGroupId()) {
                        if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList() != null) {
                            for (int j = 0; j < AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().size(); j++) {
                                if (AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).isLocalChecked()) {
                                    AppointmentDoctorFragment.gDoctorGroups(fragment).get(i).getTypeList().get(j).setLocalChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The clearing above has already unchecked this entry in both branches, so this makes it
        // the single checked type of its group.
        DoctorGroupType key = AppointmentDoctorFragment.gDoctorGroups(fragment).get(groupPosition).getTypeList().get(childPosition);
        if (!key.isLocalChecked()) {
            AppointmentDoctorFragment.gDoctorGroups(fragment).get(groupPosition).getTypeList().get(childPosition).setLocalChecked(true);
        }

        // Refreshes the chips so they match the new flags.
        AppointmentDoctorFragment.gGroupAdapter(fragment).notifyDataSetChanged();

        // Reloads with the loading dialog shown, filtered by the string from gCheckedTypeIds.
        fragment.getPresenter().loadDoctors(fragment.getContext(),
                AppointmentDoctorFragment.gCheckedTypeIds(fragment));
    }

    @Override
    public void onGroupChildClick(int groupPosition, int childPosition) {
        // ignore
    }
}
