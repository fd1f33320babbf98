package app.physique;

import android.content.Context;

/**
 * The request of the child physique basic-info form.
 */
public interface ChildPhysiqueTableContract {

    void submitBasicInfo(Context context, String patientId, String birthday, String birthAddress, String birthInfoName,
                         String birthWeekName, String birthHeight, String height, String birthWeight, String weight);
}
