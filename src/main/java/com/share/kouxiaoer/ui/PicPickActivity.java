/*
 * Opens the system picker for gallery images as soon as it is created and finishes when the picker
 * returns. A picked image's Uri is resolved to a file path through the MediaStore DATA column,
 * falling back to the Uri's own path when no row is found. Only then is RESULT_OK set with the
 * path under "photo".
 */
package com.share.kouxiaoer.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.share.kouxiaoer.ShareBaseActivity;

/**
 * Picks one picture from the gallery and hands its file path back under "photo"
 * (ConsultationCenterActivity); a cancelled pick returns no data.
 */
public class PicPickActivity extends ShareBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing Uri skips setResult, so the caller sees the default
        // cancelled result with no data.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (uri != null) {
            String path = uri.getPath();
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            setResult(RESULT_OK, new Intent().putExtra("photo", path));
        }
        finish();
    }
}
