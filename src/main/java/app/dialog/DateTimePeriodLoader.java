/*
 * Shows a date-time period picker and caches it. On the first request, it shows a loading dialog
 * and builds the time tree on an io thread with CalendarSlotSource. The tree is delivered on the
 * Android main thread to DateTimeLoadCallback, which closes the loading dialog and stores the
 * picker back into the dialog field. Once a picker is cached, later requests only call show on it.
 */
package app.dialog;

import android.content.Context;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;
import com.share.kouxiaoer.view.dialog.LoadingDialog;

import io.reactivex.BackpressureStrategy;

import io.reactivex.schedulers.Schedulers;
import app.base.BaseDialog;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DateTimePeriodLoader {

    /**
     * Set before each build starts and read back by DateTimeLoadCallback so it can dismiss the
     * loading dialog when the tree arrives.
     */
    public LoadingDialog loadingDialog;
    public BaseDialog dialog;

    public static LoadingDialog getLoadingDialog(DateTimePeriodLoader dateTimePeriodLoader) {
        return dateTimePeriodLoader.loadingDialog;
    }

    /**
     * Returns the same dialog it stores.
     */
    public static BaseDialog setDialog(DateTimePeriodLoader dateTimePeriodLoader, BaseDialog baseDialog) {
        dateTimePeriodLoader.dialog = baseDialog;
        return baseDialog;
    }

    public void loadDateTimes(Context context, int days,String startHour ,String startMinute,String endHour, String endMinute,DateTimePeriodDialog.DateTimePeriodListener callback){
        // Passes null for weekdays; that value reaches the day filter's TextFormatUtils.isEmpty
        // check.
        loadDateTimes(context, days, startHour, startMinute, endHour, endMinute, null, callback);
    }

    public void loadDateTimes(Context context, int days,String startHour ,String startMinute,String endHour, String endMinute, String weekdays, DateTimePeriodDialog.DateTimePeriodListener callback) {
        BaseDialog baseDialog = dialog;
        // Only a null cached dialog triggers a build. After a picker exists, the days, clock
        // window, weekdays and callback of later calls are not applied to it.
        if (baseDialog == null) {
            this.loadingDialog = new LoadingDialog(context, R.style.MaterialDialogSheet);
            this.loadingDialog.setContent("加载中...");
            this.loadingDialog.show();
            // BUFFER keeps the single emitted tree until the main thread takes it. subscribeOn
            // moves the minute-by-minute scan off the UI thread, and observeOn returns to the main
            // thread to show dialogs.
            Flowable.create(new CalendarSlotSource(this, days, startHour, startMinute, endHour, endMinute, weekdays), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DateTimeLoadCallback(this, context, callback));
            return;
        }
        // The existing picker is shown again with the tree it was built from.
        baseDialog.show();
    }
}
