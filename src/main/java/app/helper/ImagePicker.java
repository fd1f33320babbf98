/*
 * Gets an image from the camera or the gallery, optionally chains a 1:1 crop, and turns the
 * activity results into PickListener calls. A launch method first records pickSource, cropEnabled
 * and the target URIs in fields. The hosting Activity (or Fragment) must then forward its
 * onActivityResult to handleActivityResult. That method reads those fields to decide between
 * starting the crop request and reporting to the listener. Both pick routes share request code
 * requestPick, and cropping uses requestCrop.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

import app.config.AgreementUrls;
import app.util.FileHelper;
import app.util.TextFormatUtils;
import app.util.ToastUtil;

public class ImagePicker {
    // 默认使用的是Activity模式，因此context通常是Activity对象
    public Context context;
    /**
     * Starts every intent while fromFragment is false. The constructor sets it and context to the
     * same Activity.
     */
    public Activity activity;
    //是否使用了Fragment模式
    public boolean fromFragment = false;
    public Fragment fragment;

    /**
     * Labels of the choice dialog's two buttons. PhotoChoiceListener maps the first to the camera
     * and the second to the album, both with cropping.
     */
    public String cameraOption = "拍照";
    public String albumOption = "从相册中选取";

    /**
     * handleActivityResult compares incoming request codes against these two values to tell a pick
     * result from a crop result.
     */
    public final int requestPick = 1004, requestCrop = 1005;

    //是否启用图片裁剪
    public boolean cropEnabled = false;
    /**
     * Destination for the crop activity's output. Each crop-enabled launch sets a fresh value, and
     * this URI is what onPicked receives after a successful crop.
     */
    public Uri cropUri;
    /**
     * File the camera writes to. On Android 7+ with cropping, it is replaced by the FileProvider
     * content URI, so the crop activity receives that instead.
     */
    public Uri cameraUri;
    //图片获取的方式，1为拍照，2为从相册中选取
    public int pickSource = -1;

    // 图片被返回，或出错，或取消时回调
    public PickListener listener;

    public void setCropUri(Uri uri) {
        cropUri = uri;
    }

    public Uri getCropUri() {
        return cropUri;
    }

    public int getPickSource() {
        return pickSource;
    }

    public interface PickListener {
        void onPicked(Uri uri);

        void onFailed(Uri uri, String reason);

        void onCancelled();
    }

    /**
     * 弹出对话框让用户选择
     */
    public void showPickDialog() {
        // Whichever button is chosen, cropping is enabled.
        DialogUtils.showButtonDialog(activity, cameraOption, albumOption, new PhotoChoiceListener(this));
    }

    /**
     * 直接从相册中选取，并返回
     * 注意，requestCode必须为1004
     */
    public void pickFromAlbum() {
        // Cropping is off, so a successful gallery result goes straight to onPicked.
        pickFromAlbumWithCrop(false);
    }

    /**
     * 直接通过照相获得，注意，requestCodde必须为1004
     */
    public void takePhoto() {
        takePhotoWithCrop(false);
    }

    public Uri getCameraUri() {
        return cameraUri;
    }

    /**
     * 拍照，crop为true时拍照后进行裁剪
     */
    public void takePhotoWithCrop(boolean crop) {
        // cropEnabled and cropUri are stored now because handleActivityResult only reads them
        // after the camera returns.
        cropEnabled = crop;
        if (crop) {
            setCropUri(createCacheUri("crop"));
        }
        launchCamera(requestPick);
    }

    /**
     * 从相册选取，crop为true时选取后进行裁剪
     */
    public void pickFromAlbumWithCrop(boolean crop) {
        cropEnabled = crop;
        if (crop) {
            setCropUri(createCacheUri("crop"));
        }
        launchAlbum(requestPick);
    }

    /**
     * 从照相加拍照，并将其存储在外部存储器中，保存路径cameraUri中
     *
     * @param requestCode 请求码
     */
    public final void launchCamera(int requestCode) {
        // Set before any check, so a launch that shows an error toast still changes how the next
        // requestPick result is read.
        pickSource = 1;
        if (FileHelper.isSdCardMounted()) {
            //判断是否具有响应的程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // A new timestamped file under the cache photo/camera folder for each shot.
                cameraUri = createCacheUri("camera");
                Log.i("调试", cameraUri.getPath());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //安卓7上使用FileProvider来处理
                    Uri uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.share.kouxiaoer.fileprovider", new File(cameraUri.getPath()));
                    Log.i("调试", uri.getPath());
                    // Without cropping, cameraUri keeps the plain file URI, which is then reported
                    // to onPicked.
                    if (cropEnabled) {
                        cameraUri = uri;
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    //设置允许第三方应用写Uri
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    //设置允许第三方应用读Uri
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                }
                // The component that starts the intent receives the result, so that component must
                // forward it to handleActivityResult.
                if (fromFragment) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            } else {
                ToastUtil.showToast(context, "没有合适的相机应用程序！");
            }
        } else {
            ToastUtil.showToast(context, "SD卡不可用！");
        }
    }

    public final void launchAlbum(int requestCode) {
        pickSource = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (fromFragment) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void startCrop(Uri srcUri, Uri destUri, int requestCode) {
        // Requests a 1:1 crop scaled to 200×200, saved as JPEG into destUri rather than returned
        // inline as bitmap data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
        intent.putExtra("return-data", false);

        // Both branches set the same source. On Android 7+ the flags also grant the crop app read
        // and write access to content URIs such as the FileProvider one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(srcUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(srcUri, "image/*");
        }
        if (fromFragment) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static Uri createCacheUri(String name) {
        String cacheDir = null;
        // Example: name "crop" gives a file crop_<millis>.jpg in the cache/photo/crop folder under
        // APP_DIR. An empty name puts the file directly in cache/photo.
        if (TextFormatUtils.isEmptyString(name)) {
            cacheDir = FileHelper.resolvePath(AgreementUrls.APP_DIR + File.separator + "cache" + File.separator + "photo");
        } else {
            cacheDir = FileHelper.resolvePath(AgreementUrls.APP_DIR + File.separator + "cache" + File.separator + "photo" + File.separator + name);
        }
        if (!FileHelper.exists(cacheDir)) {
            FileHelper.mkdirs(cacheDir);
        }
        // Only the folder is created; the camera or crop activity writes the file itself.
        return Uri.fromFile(new File(cacheDir, name + "_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 基于Activity的实例化
     */
    public ImagePicker(Activity activity) {
        // fromFragment stays false, so fragment goes unused unless both fields are set directly
        // later.
        this.activity = activity;
        fromFragment = false;
        context = activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestPick) {
            Uri pickUri = null;
            String what = "";
            // Camera results are read from cameraUri, because a camera given EXTRA_OUTPUT may
            // return no data intent. Album results come from the returned intent's data.
            if (getPickSource() == 1) {
                pickUri = getCameraUri();
                what = "拍照";
            } else if (getPickSource() == 2) {
                if (data != null) {
                    pickUri = data.getData();
                }
                what = "从相册中选取";
            }
            if (resultCode == Activity.RESULT_OK) {
                if (pickUri != null) {
                    // Example: an album pick with cropEnabled true and a returned URI starts
                    // request requestCrop, and the listener hears nothing until that crop result
                    // arrives.
                    if (cropEnabled) {
                        //如果未裁剪，就传递去裁剪
                        startCrop(pickUri, getCropUri(), requestCrop);
                    } else {
                        if (listener != null) {
                            listener.onPicked(pickUri);
                        }
                        return;
                    }
                } else {
                    if (listener != null) {
                        // A success code without a URI is reported as a failure named after the
                        // source, for example the camera label followed by "失败".
                        listener.onFailed(pickUri, what + "失败");
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (listener != null) {
                    listener.onCancelled();
                }
            } else {
                if (listener != null) {
                    // Any other result code reports cropUri, which is null or left over from an
                    // earlier crop-enabled launch.
                    listener.onFailed(getCropUri(), "失败");
                }
            }
        } else if (requestCode == requestCrop) {
            if (resultCode == Activity.RESULT_OK) {
                if (listener != null) {
                    // The crop wrote to cropUri because return-data was false, so that URI is what
                    // gets reported.
                    listener.onPicked(getCropUri());
                }
                return;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (listener != null) {
                    listener.onCancelled();
                }
            } else {
                if (listener != null) {
                    listener.onFailed(getCropUri(), "裁剪失败");
                }
            }
        }
    }

    /**
     * 设置PickListener
     */
    public void setPickListener(PickListener listener) {
        this.listener = listener;
    }
}
