/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no served registry has. Only the
 * members the app calls.
 * Picking goes through the system's content picker (ACTION_GET_CONTENT); the result keeps the media
 * that were selected before (selectionMedia) and adds the new picks, up to maxSelectNum. With
 * compress(true) each new pick gets a compressed copy in the app's cache (its longer side at most
 * 1280 px, JPEG; a file that is no image is copied as it is): LocalMedia.getCompressPath().
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static List<LocalMedia> previousSelection = new ArrayList<>();
    private static int maxCount = Integer.MAX_VALUE;
    /** The app's context and whether the last pick asked for compressed copies. */
    private static android.content.Context context;
    private static boolean compress;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(mimeType);
    }

    /** Shows the medium at the position with the system's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) return;
        String path = medias.get(position).getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The media of a picker result: the earlier selection followed by the new picks. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The real library reads the picks from the result intent's extras. Here the earlier
        // selection, the limit and the compress flag come from the static fields that the most
        // recent forResult stored, so they follow that last pick whichever request produced this
        // intent.
        List<LocalMedia> result = new ArrayList<>(previousSelection);
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) add(result, clip.getItemAt(i).getUri());
            } else {
                add(result, data.getData());
            }
        }
        while (result.size() > maxCount) result.remove(result.size() - 1);
        return result;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        if (uri == null) return;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        for (LocalMedia media : list) if (media.getPath().equals(path)) return;
        LocalMedia media = new LocalMedia(path);
        if (compress && context != null) media.setCompressPath(compressed(uri));
        list.add(media);
    }

    /** A compressed copy of the picked file in the cache, or null when it can't be read. */
    private static String compressed(Uri uri) {
        try {
            java.io.InputStream in = context.getContentResolver().openInputStream(uri);
            byte[] bytes;
            try {
                java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                bytes = buf.toByteArray();
            } finally {
                in.close();
            }
            java.io.File out = new java.io.File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            java.io.FileOutputStream stream = new java.io.FileOutputStream(out);
            try {
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    stream.write(bytes);
                } else {
                    float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    android.graphics.Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true)
                            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, stream);
                }
            } finally {
                stream.close();
            }
            return out.getPath();
        } catch (java.io.IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The options of one pick; only the kind of media, the counts and the earlier selection act here. */
    public class SelectionModel {
        private final int mimeType;
        private int maxSelectNum = 9;
        private int selectionMode = PictureConfig.MULTIPLE;
        private List<LocalMedia> selection = new ArrayList<>();

        SelectionModel(int mimeType) {
            this.mimeType = mimeType;
        }

        public SelectionModel theme(int themeStyleId) { return this; }

        public SelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public SelectionModel minSelectNum(int minSelectNum) { return this; }

        public SelectionModel imageSpanCount(int imageSpanCount) { return this; }

        public SelectionModel selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public SelectionModel previewImage(boolean enable) { return this; }

        public SelectionModel previewVideo(boolean enable) { return this; }

        public SelectionModel enablePreviewAudio(boolean enable) { return this; }

        public SelectionModel isCamera(boolean isCamera) { return this; }

        public SelectionModel isZoomAnim(boolean zoomAnim) { return this; }

        public SelectionModel enableCrop(boolean enableCrop) { return this; }

        private boolean compressCopies;

        public SelectionModel compress(boolean compress) {
            compressCopies = compress;
            return this;
        }

        public SelectionModel synOrAsy(boolean synOrAsy) { return this; }

        public SelectionModel glideOverride(int width, int height) { return this; }

        public SelectionModel withAspectRatio(int x, int y) { return this; }

        public SelectionModel hideBottomControls(boolean hide) { return this; }

        public SelectionModel isGif(boolean isGif) { return this; }

        public SelectionModel freeStyleCropEnabled(boolean enabled) { return this; }

        public SelectionModel circleDimmedLayer(boolean circle) { return this; }

        public SelectionModel showCropFrame(boolean show) { return this; }

        public SelectionModel showCropGrid(boolean show) { return this; }

        public SelectionModel openClickSound(boolean open) { return this; }

        public SelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
            selection = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
            return this;
        }

        public SelectionModel minimumCompressSize(int kb) { return this; }

        public void forResult(int requestCode) {
            previousSelection = selection;
            maxCount = maxSelectNum;
            compress = compressCopies;
            context = activity.getApplicationContext();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == 1 ? "image/*" : "*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
