/*
 * Draws an ImageView's content, then clips it to a rounded rectangle by painting an opaque
 * rounded-rect mask over it with DST_IN. Masks are cached in a static SparseArray shared by all
 * instances, keyed by measured width plus corner radius. A cached mask is rebuilt when its size
 * differs from the view's. The hardware layer set in initAttrs gives the blend the view's own
 * layer to work on.
 */
package com.share.kouxiaoer.view.synthesized;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;

import app.util.DensityUtils;

@SuppressLint("AppCompatCustomView")
public class ShadeImageView extends ImageView {

    public Paint paint;
    public int radius;



    /**
     * Shared by every instance. For example, a view 200 px wide with radius 10 uses key 210, and
     * the cached entry is reused only when its width and height also match the view.
     */
    public static SparseArray<Bitmap> bitmapCache = new SparseArray<>();
    public Bitmap maskBitmap;

    public ShadeImageView(Context context) {
        // Unlike the other two constructors this one skips initAttrs, so radius starts at 0 and
        // the layer type is left as it is.
        super(context);
        paint = new Paint();
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        initAttrs(attrs);
    }

    public ShadeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        initAttrs(attrs);
    }

    public final void initAttrs(AttributeSet attrs) {
        // The default radius is 5 dp converted to pixels by DensityUtils.
        radius = DensityUtils.dipToPx(getContext(), 5.0F); // 默认
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public int getRadius() {
        return radius;
    }

    /**
     * No redraw is requested; the new radius and its cache key take effect on the next onDraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.RED);
        // DST_IN keeps the image already drawn only where the mask has alpha, so the mask's color
        // does not matter, only its opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskBitmap = bitmapCache.get(getMeasuredWidth() + radius);
        // Builds a new mask when nothing is cached under the key or the cached mask was made for a
        // different size.
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
            maskBitmap = getRoundBitmap();
            bitmapCache.put(getMeasuredWidth() + radius, maskBitmap);
        }
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
    }


    /**
     * Builds a view-sized ARGB_8888 bitmap, clears it to transparent and fills an antialiased
     * rounded rectangle with the current radius. createBitmap throws if the width or height is 0.
     */
    private Bitmap getRoundBitmap() {
        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        //创建一个和bitmap关联的画布
        Canvas canvas = new Canvas(bitmap);

        int color = Color.parseColor("#cfd3d8");

        final Rect rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        final RectF rectF = new RectF(rect);
        Paint paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        //绘制透明色
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

}
