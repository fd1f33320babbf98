/*
 * Presenter for the doctor list. It builds the default filter groups shown as chips and sends the
 * doctor-list request. DoctorListCallback passes the reply to the view through the static
 * accessors here. loadDoctors always shows a loading dialog, while fetchDoctors lets the caller
 * skip it, as the pull-to-refresh listener does.
 */
package app.appointment2;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.entity.req.GetDoctorListAllParam;
import com.share.kouxiaoer.entity.req.GetDoctorListParam;
import com.share.kouxiaoer.entity.resp.Resp;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroup;
import com.share.kouxiaoer.entity.resp.main.appointment.DoctorGroupType;

import java.util.ArrayList;
import java.util.List;

import app.util.TextFormatUtils;
import retrofit2.Response;
import io.reactivex.Observable;

public class DoctorListPresenter extends BasePresenter<AppointmentDoctorView> implements AppointmentContract {
    /**
     * Gives DoctorListCallback the attached view. The three accessors return the same object.
     */
    public static Object viewForSuccess(DoctorListPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFinish(DoctorListPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewForFailure(DoctorListPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Builds two groups. Group id 1 holds only the "全部" entry, which is checked and has an empty
     * type id. Group id 3 holds the two expert levels with type ids "1" and "2", both unchecked.
     * The group listeners treat id 1 as the All group.
     */
    public List<DoctorGroup> createDefaultGroups() {
        List<DoctorGroup> groups = new ArrayList<>();
        DoctorGroup all = new DoctorGroup();
        all.setGroupId(1);
        List<DoctorGroupType> types0 = new ArrayList<>();
        DoctorGroupType type = new DoctorGroupType();
        type.setTypeName("全部");
        type.setTypeId("");
        type.setLocalChecked(true);
        types0.add(type);
        all.setTypeList(types0);
        groups.add(all);

        DoctorGroup pzyszjzw = new DoctorGroup();
        pzyszjzw.setGroupId(3);
        List<DoctorGroupType> types2 = new ArrayList<>();
        DoctorGroupType pzys = new DoctorGroupType();
        pzys.setTypeName("一级专家");
        pzys.setTypeId("1");
        types2.add(pzys);
        DoctorGroupType zjzw = new DoctorGroupType();
        zjzw.setTypeName("二级专家");
        zjzw.setTypeId("2");
        types2.add(zjzw);
        pzyszjzw.setTypeList(types2);
        groups.add(pzyszjzw);
        return groups;
    }

    public void loadDoctors(Context context, String checkedTypeIds) {
        fetchDoctors(context, true, checkedTypeIds);
    }

    /**
     * Nothing is sent unless a view is attached.
     */
    public void fetchDoctors(Context context, boolean toShowDialog, String checkedTypeIds) {
        if (isViewAttached()) {
            if (toShowDialog)
                mView.showLoadingDialog();

            Observable<Response<Resp<String>>> observable;
            // With no checked ids, the unfiltered param is sent; otherwise the ids go in as the
            // search value. Both branches use the code "app.getAppointRegDoctorList" and the same
            // service method.
            if (TextFormatUtils.isEmpty(checkedTypeIds)) {
                GetDoctorListAllParam param = new GetDoctorListAllParam();
                param.setCode("app.getAppointRegDoctorList");
                observable = getApiService(context).getAppointmentGuahaoDoctorList(param);
            } else {
                GetDoctorListParam param = new GetDoctorListParam();
                param.setSearch(checkedTypeIds);
                param.setCode("app.getAppointRegDoctorList");
                observable = getApiService(context).getAppointmentGuahaoDoctorList(param);
            }
            addSubscription(observable, new DoctorListCallback(this));
        }
    }
}
