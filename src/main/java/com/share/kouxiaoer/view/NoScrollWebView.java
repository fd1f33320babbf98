/*
 * Plain WebView counterpart of the DWebView subclass: it measures to its full content height and
 * intercepts touches only when the gesture is judged vertical. All five constructors repeat the
 * same setup, creating the gesture detector and turning off the fading edge, so any new
 * constructor needs both lines too.
 */
package com.share.kouxiaoer.view;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NoScrollWebView extends WebView {
    public GestureDetector gestureDetector;

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new NoScrollWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    public NoScrollWebView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new NoScrollWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    /**
     * Both tests must pass, and the detector sees the event only when the superclass already wants
     * it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 仅在纵向滑动时拦截事件
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height limit is replaced by AT_MOST 536870911 (Integer.MAX_VALUE >> 2), so
        // the view grows to fit its page.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    class NoScrollWebViewScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Vertical wins only when strictly larger: distanceX 3 with distanceY 10 gives true,
            // while equal distances give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new NoScrollWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    /**
     * Needs API 21 because the WebView constructor taking defStyleRes exists only from that level.
     */
    @RequiresApi(api = 21)
    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        gestureDetector = new GestureDetector(context, new NoScrollWebViewScrollListener());
        setFadingEdgeLength(0);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        gestureDetector = new GestureDetector(context, new NoScrollWebViewScrollListener());
        setFadingEdgeLength(0);
    }
}
