/*
 * Dialog button listener that passes its permission activity to the static
 * AMapPermissionActivity.a; any Throwable from that call is printed rather than escaping the click
 * handler.
 */
package map.offline;

import android.content.DialogInterface;

import com.amap.api.offlineservice.AMapPermissionActivity;

public class PermissionSettingsListener implements DialogInterface.OnClickListener{
    public final AMapPermissionActivity activity;
    public PermissionSettingsListener(AMapPermissionActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            AMapPermissionActivity.a(this.activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
