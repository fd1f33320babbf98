/*
 * Image view that clips its drawing to a rectangle with individually rounded corners. Radii are
 * read from XML attributes during construction, the view size is cached on each layout, and
 * drawing builds a clip path from both before the image is painted; when the corners would not
 * fit, the image is drawn unclipped.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.share.kouxiaoer.R;

//圆角图片
public class RoundedCornersImageView extends AppCompatImageView {

    public float viewWidth, viewHeight;
    public int cornerRadius;
    public int defaultValue = 0;
    public int topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    public RoundedCornersImageView(Context context) {
        this(context, null);
        // The chained constructor already ran initAttributes, so this path reads the attributes
        // three times and the two-argument path twice, each pass setting the same values.
        initAttributes(context, null);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Below API 18 clipPath is not supported on hardware-accelerated canvases, so the view
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rounded_cornersi_imageview);
        // The numbers are positions inside the styleable array; each value is read in pixels and
        // defaults to zero.
        cornerRadius = a.getDimensionPixelOffset(2, defaultValue);
        topLeftRadius = a.getDimensionPixelOffset(1, defaultValue);
        topRightRadius = a.getDimensionPixelOffset(4, defaultValue);
        bottomRightRadius = a.getDimensionPixelOffset(3, defaultValue);
        bottomLeftRadius = a.getDimensionPixelOffset(0, defaultValue);
        // A zero corner falls back to the shared radius: cornerRadius 8 with topLeft 12 gives
        // top-left 12 and the other three 8, so an explicit 0 cannot undo a nonzero cornerRadius.
        if (defaultValue == topLeftRadius) {
            topLeftRadius = cornerRadius;
        }
        if (defaultValue == topRightRadius) {
            topRightRadius = cornerRadius;
        }
        if (defaultValue == bottomRightRadius) {
            bottomRightRadius = cornerRadius;
        }
        if (defaultValue == bottomLeftRadius) {
            bottomLeftRadius = cornerRadius;
        }
        a.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw builds its path from these fields, which stay zero until the first layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int widthCornerTotal = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int heightCornerTotal = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        // Radii of 20 on a 30-pixel-wide view give a width total of 40, which exceeds 30, so the
        // image is drawn unclipped; a height equal to its total also skips clipping, an equal
        // width does not.
        if (viewWidth < widthCornerTotal || viewHeight <= heightCornerTotal) {
            super.onDraw(canvas);
            return;
        }
        Path path = new Path();
        // 从左上角右边开始顺时针绘制四条边和四个角
        path.moveTo(topLeftRadius, 0);
        path.lineTo(viewWidth - topRightRadius, 0);// 上边
        path.quadTo(viewWidth, 0, viewWidth, topRightRadius);// 右上角
        path.lineTo(viewWidth, viewHeight - bottomRightRadius);// 右边
        path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight); // 右下角
        path.lineTo(bottomLeftRadius, viewHeight);// 下边
        path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);// 左下角
        path.lineTo(0, topLeftRadius);// 左边
        path.quadTo(0, 0, topLeftRadius, 0);// 左上角
        // Clipping before super.onDraw confines the image to the outline; using the corner point
        // as the quadTo control point gives each corner a quadratic curve rather than a circular
        // arc.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
