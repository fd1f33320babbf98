package app.dialog;

import android.content.Context;

import com.share.kouxiaoer.entity.resp.datetime.Year;
import com.share.kouxiaoer.view.dialog.DateTimePeriodDialog;

import io.reactivex.functions.Consumer;
import app.helper.DialogUtils;
import app.base.BaseDialog;

import java.util.List;

public class DateTimeLoadCallback implements Consumer<List<Year>> {

    public final DateTimePeriodLoader loader;
    public final Context context;
    public final DateTimePeriodDialog.DateTimePeriodListener callback;

    public DateTimeLoadCallback(DateTimePeriodLoader loader, Context context, DateTimePeriodDialog.DateTimePeriodListener callback) {
        this.loader = loader;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void accept(List<Year> years) {
        // The loading dialog that the loader showed before starting the build is closed first; the
        // null check covers a loader whose loading dialog was never set.
        if(DateTimePeriodLoader.getLoadingDialog(loader) != null){
            DateTimePeriodLoader.getLoadingDialog(loader).dismiss();
        }

        // Stores the new picker dialog on the loader. Later loadDateTimes calls then see a
        // non-null dialog and re-show it instead of rebuilding the tree.
        DateTimePeriodLoader.setDialog(loader, (BaseDialog) DialogUtils.showDateTimePeriodDialog(context, years, callback));
    }
}
