/*
 * Dialog button listener that finishes the permission activity; any Throwable from finish is
 * printed to the stack trace instead of escaping the click handler.
 */
package map.offline;

import android.content.DialogInterface;

import com.amap.api.offlineservice.AMapPermissionActivity;

public class PermissionFinishListener implements DialogInterface.OnClickListener{
    public final AMapPermissionActivity activity;
    public PermissionFinishListener(AMapPermissionActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            this.activity.finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
