/*
 * A ListView measured with an effectively unlimited height, so it lays out every row at once
 * instead of scrolling inside a bounded height.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NotScrollListView extends ListView {

    public NotScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs,android.R.attr.listViewStyle);
    }

    public NotScrollListView(Context context) {
        this(context,null);
    }

    public NotScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
  // 高度不受限制，让列表完整展开
  @Override 
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
   
    // The size is shifted right by two because the top two bits of a MeasureSpec hold the mode;
    // AT_MOST with this size makes ListView add up all its rows' heights.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec( 
      Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST); 
    super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
  }

}
