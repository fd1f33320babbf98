/*
 * Builds the code image for a given path as the source of a Maybe, off the main thread. subscribe
 * sizes the bitmap from the screen and emits it once through onSuccess.
 */
package app.order.detail;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import android.content.Context;
import android.graphics.Bitmap;

import app.code.CodeImageUtils;
import app.util.DensityUtils;

public class BitmapLoader implements MaybeOnSubscribe<Bitmap> {
    public final Context context;
    public final String path;
    public final ClinicalLabPresenter presenter;

    public BitmapLoader(ClinicalLabPresenter presenter, String path, Context context) {
        this.presenter = presenter;
        this.path = path;
        this.context = context;
    }

    /**
     * As a worked case, with a screen width of 1080 px and dp2px(60) returning 180, the bitmap is
     * 900 px wide, and its height is whatever dp2px(100) returns.
     */
    @Override
    public void subscribe(MaybeEmitter<Bitmap> emitter) throws Exception {
        // Width is the screen width less 60dp, height is 100dp
        Bitmap qrBmp = CodeImageUtils.createCodeBitmap(path, DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60f), DensityUtils.dp2px(context, 100f), 0);
        // One value is emitted. If building the bitmap throws, the exception leaves subscribe and
        // Maybe.create routes it to onError, which BitmapCallback shows as a failure.
        emitter.onSuccess(qrBmp);
    }
}
