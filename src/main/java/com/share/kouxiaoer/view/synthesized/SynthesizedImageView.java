/*
 * An ImageView with rounded corners whose content is handled by an ImageHelper built with this
 * view. Size, placeholder, stroke color and border width start at field defaults and may be
 * overridden from XML attributes. They are then passed to the helper once at construction, and
 * setImageId forwards an id to it.
 */
package com.share.kouxiaoer.view.synthesized;

import image.ImageHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.share.kouxiaoer.R;

public class SynthesizedImageView extends ShadeImageView {

    public ImageHelper imageHelper;

    /**
     * Field defaults are in place before the constructor body runs, so readAttributes falls back
     * to them when an attribute is absent; 100 and 6 are taken as raw pixels.
     */
    public int imageSize = 100; //头像尺寸
    public int strokeColor = Color.parseColor("#cfd3d8"); //边缘线颜色
    public int placeholderRes = 0; //默认占位图
    public int borderWidth = 6; //外边界宽度
    public SynthesizedImageView(Context context) {
        super(context);
        initHelper(context);
    }

    public SynthesizedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initHelper, so the helper receives the XML values rather than
        // the defaults.
        readAttributes(attrs);
        initHelper(context);
    }

    public SynthesizedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initHelper(context);
    }

    public final void initHelper(Context context) {
        imageHelper = new ImageHelper(context, this);
        imageHelper.setSize(imageSize, imageSize);
        imageHelper.setPlaceholder(placeholderRes);
        imageHelper.setStrokeColor(strokeColor);
        imageHelper.setBorderWidth(borderWidth);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Reads by index: 0 is the placeholder, 1 the stroke color, 2 the border width and 3 the
        // image size, which must match the attribute order in the styleable. A dimension such as
        // 40dp at density 2 becomes 80 px.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SynthesizedImageView);
        if (typedArray != null) {
            strokeColor = typedArray.getColor(1, strokeColor);
            placeholderRes = typedArray.getResourceId(0, placeholderRes);
            imageSize = typedArray.getDimensionPixelSize(3, imageSize);
            borderWidth = typedArray.getDimensionPixelSize(2, borderWidth);
            typedArray.recycle();
        }
    }

    public void setImageId(String id) {
        imageHelper.setImageId(id);
    }
}
