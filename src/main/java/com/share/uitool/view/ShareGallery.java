/*
 * Extends Gallery so that its selection advances on its own. A background thread started by
 * setIsAutoScorll wakes once autoScrollTime has passed since lastSetSelectionTime, and it posts
 * postViewRefresh to the UI thread, which selects the next position and wraps to 0 at MaxCount.
 * Every selection change and every scroll drag refreshes lastSetSelectionTime, so user interaction
 * puts off the next step. The visibility callbacks start the thread when the view becomes visible
 * and stop it otherwise, and a fling moves one item with wrap-around.
 */
package com.share.uitool.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;

import com.share.uitool.base.Log;

public class ShareGallery extends Gallery implements Runnable {

    Adapter myAdapter;

    volatile boolean isVisible = true;

    volatile Thread mThread;

    int selectTo = 0;

    long autoScrollTime = 4000L;

    private int MaxCount = 0;

    public ShareGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Written on the UI thread by setSelection and onScroll and read by the worker thread, hence
     * volatile.
     */
    volatile long lastSetSelectionTime = System.currentTimeMillis();

    /**
     * Runs on the thread started by setIsAutoScorll and loops while isVisible is true and it is
     * still the current mThread, so it ends only after its current sleep.
     */
    public void run() {
        while (isVisible && mThread == Thread.currentThread()) {
            // The thread sleeps only for the rest of the interval. With 4000 ms and the last
            // selection 1500 ms ago, it sleeps 2500 ms. If 5000 ms have passed, the negative
            // result becomes a full 4000 ms and a step is posted before sleeping.
            long l = autoScrollTime
                    - (System.currentTimeMillis() - lastSetSelectionTime);
            if (l <= 0)
                l = autoScrollTime;

            if (myAdapter == null) {
                // The adapter is fetched lazily so the thread can start before one is attached;
                // nothing is posted until an adapter exists.
                myAdapter = getAdapter();
            }

            if (myAdapter != null) {
                if (System.currentTimeMillis() - lastSetSelectionTime > autoScrollTime) {
                    // The selection is changed on the UI thread, so the step is posted rather than
                    // run here.
                    post(postViewRefresh);
                }
            }
            SystemClock.sleep(l);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == View.VISIBLE) {
            setIsAutoScorll(true);
        } else {
            setIsAutoScorll(false);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            setIsAutoScorll(true);
        } else {
            setIsAutoScorll(false);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        lastSetSelectionTime = System.currentTimeMillis();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        if (isScrollingLeft(e1, e2)) {
            // isScrollingLeft is true when the finger moved right, which selects the previous
            // item. With 5 items, a rightward fling at position 0 selects 4.
            selectTo = getSelectedItemPosition() - 1;
            if (selectTo < 0)
                selectTo = getAdapter().getCount() - 1;
        } else {
            selectTo = getSelectedItemPosition() + 1;
            if (selectTo >= getAdapter().getCount())
                selectTo = 0;
        }
        // The base Gallery fling is never called, so a fling moves exactly one item and restarts
        // the auto-scroll timer.
        setSelection(selectTo);
        return true;
    }

    Runnable postViewRefresh = new Runnable() {

        public void run() {
            selectTo = getSelectedItemPosition() + 1;

            // The wrap uses MaxCount, not the adapter count, so MaxCount has to be set. With its
            // default of 0, every step selects position 0.
            if (selectTo >= MaxCount)
                selectTo = 0;
            setSelection(selectTo);
        }

    };

    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        lastSetSelectionTime = System.currentTimeMillis();
        Log.e("lastSetSelectionTime:" + lastSetSelectionTime);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        lastSetSelectionTime = System.currentTimeMillis();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * 设置自动滑动
     * 
     * @param sig
     */
    public void setIsAutoScorll(boolean sig) {
        if (sig) {
            // If a stopped thread is still sleeping, mThread is already null, so a new thread
            // starts here; the old one sees that it is no longer mThread and exits when it wakes.
            if (mThread == null || !mThread.isAlive()) {
                isVisible = true;
                mThread = new Thread(this);
                mThread.start();
            }
        } else {
            isVisible = false;
            mThread = null;
        }
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    public long getAutoScrollTime() {
        return autoScrollTime;
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }
}
