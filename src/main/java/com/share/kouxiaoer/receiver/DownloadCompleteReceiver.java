/*
 * Handles the download-complete broadcast by looking up the finished download's row in
 * DownloadManager and showing a short toast with its title and either 下载完成 or 下载失败.
 */
package com.share.kouxiaoer.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

/**
 * Told by DownloadManager when a download ends; tells the user whether the file was saved.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, so only the end of a download raises a toast.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Defaults for when there is no manager or no matching row: the toast then reports failure
        // with an empty title.
        int status = DownloadManager.STATUS_FAILED;
        String title = "";
        Cursor cursor = manager == null ? null : manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            }
            cursor.close();
        }
        Toast.makeText(context, status == DownloadManager.STATUS_SUCCESSFUL
                ? title + " 下载完成" : title + " 下载失败", Toast.LENGTH_SHORT).show();
    }
}
