/*
 * Reacts to a doctor-type chip being checked in the app-bar variant of the doctor list. It
 * rewrites the check flags across the fragment's group list, redraws the group adapter, then
 * reloads doctors for the checked types. The group list, the adapter and the checked-id string all
 * come from static accessors on AppointmentDoctorFragment_Appbar. The fragment therefore owns that
 * state, and this listener only changes it.
 */
package app.appointment2;

import com.share.kouxiaoer.adapter.appointment.AppointmentDoctorGroupAdapter;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroupType;
import com.share.kouxiaoer.ui.main.appointment.AppointmentDoctorFragment_Appbar;

public class AppointmentDoctorAppbarGroupListener implements AppointmentDoctorGroupAdapter.GroupChildListener {
    public final AppointmentDoctorFragment_Appbar appbar;

    public AppointmentDoctorAppbarGroupListener(AppointmentDoctorFragment_Appbar appbar) {
        this.appbar = appbar;
    }

    @Override
    public void onGroupChildChanged(int groupPosition, int childPosition) {
        DoctorGroup doctorGroup = AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(groupPosition);
        // Group id 1 is the "All" group. Choosing it clears every checked type in every group, so
        // only the chosen entry ends up checked.
        if (doctorGroup.getGroupId() == 1) {
            // 全部
            for (int i = 0; i < AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).size(); i++) {
                if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList() != null) {
                    for (int j = 0; j < AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().size(); j++) {
                        if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).isLocalChecked()) {
                            AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).setLocalChecked(false);
                        }
                    }
                }
            }
        } else {
            // 具体分类
            for (int i = 0; i < AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).size(); i++) {
                // For a specific type, the entries of the All group are unchecked, and so are the
                // types of any group sharing the clicked group's id. Groups with other ids keep
                // their choices. With the default groups, tapping 二级专家 (group id 3) unchecks 全部
                // and 一级专家 before 二级专家 is checked below.
                if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getGroupId() == 1) {
                    //全部
                    for (int j = 0; j < AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().size(); j++) {
                        if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).isLocalChecked()) {
                            AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).setLocalChecked(false);
                        }
                    }
                } else {
                    // 其他分组
                    if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getGroupId() == AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(groupPosition).getGroupId()) {
                        if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList() != null) {
                            for (int j = 0; j < AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().size(); j++) {
                                if (AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).isLocalChecked()) {
                                    AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(i).getTypeList().get(j).setLocalChecked(false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // After the clearing above, the clicked entry is unchecked, so this makes it the only
        // checked type in its group.
        DoctorGroupType key = AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(groupPosition).getTypeList().get(childPosition);
        if (!key.isLocalChecked()) {
            AppointmentDoctorFragment_Appbar.gDoctorGroups(appbar).get(groupPosition).getTypeList().get(childPosition).setLocalChecked(true);
        }

        // Redraws the chips from the updated flags before the reload starts.
        AppointmentDoctorFragment_Appbar.gGroupAdapter(appbar).notifyDataSetChanged();

        // loadDoctors shows the loading dialog and requests doctors filtered by the string from
        // gCheckedTypeIds.
        appbar.getPresenter().loadDoctors(appbar.getContext(),
                AppointmentDoctorFragment_Appbar.gCheckedTypeIds(appbar));
    }

    @Override
    public void onGroupChildClick(int groupPosition, int childPosition) {
        // ignore
    }
}
