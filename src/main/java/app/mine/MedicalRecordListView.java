package app.mine;

import app.account.ValvoBexView;

import com.share.kouxiaoer.entity.resp.main.my.MedicalRecordTime;

import java.util.List;

/**
 * The visit records screen: one page of visits grouped by date, or the failure; the patient cards.
 */
public interface MedicalRecordListView extends ValvoBexView {
    void showRecords(List<MedicalRecordTime> list);

    void showLoadError(String code, String msg);
}
