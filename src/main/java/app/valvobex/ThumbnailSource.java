/*
 * Builds the code bitmap for the given path when the Maybe is subscribed, on whichever thread
 * subscribeOn chose.
 */
package app.valvobex;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.DensityUtils;

import app.code.CodeImageUtils;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public class ThumbnailSource implements MaybeOnSubscribe<Bitmap> {
    public final ThumbnailPresenter presenter;
    public final String path;
    public final Context context;

    public ThumbnailSource(ThumbnailPresenter presenter, String path, Context context) {
        this.presenter = presenter;
        this.path = path;
        this.context = context;
    }

    @Override
    public void subscribe(MaybeEmitter<Bitmap> e) throws Exception {
        // Width is the screen width minus 60dp and height is 100dp; on a 1080px screen where 60dp
        // is 180px, the bitmap is 900px wide. An exception thrown here reaches onError.
        Bitmap bitmap = CodeImageUtils.createCodeBitmap(path, DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 60.0F), DensityUtils.dpToPx(context, 100.0F), 0);
        e.onSuccess(bitmap);
    }
}
