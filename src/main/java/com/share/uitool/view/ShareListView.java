/*
 * Adds pull-to-refresh and load-more to a ListView, using a text header and a text footer.
 * onTouchEvent resizes the header while the list is dragged down at the top, and on release either
 * starts a refresh or collapses the header. Load-more starts on a tap on the footer or when
 * scrolling stops at the last row. refreshing and loading block a new load from starting until
 * stopRefresh or stopLoadMore clears them. The listener is notified once each time one of them
 * starts.
 */
package com.share.uitool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh (pull the top of the list down and let go) and load-more (tap the
 * footer, or scroll to the end). The listener is told which; stopRefresh / stopLoadMore end them.
 */
public class ShareListView extends ListView implements AbsListView.OnScrollListener {

    public interface ShareListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView headerView, footerView;
    /**
     * The threshold is 60 dp in pixels. For example, at density 2 it is 120 px, which gives the
     * footer 30 px of padding above and below.
     */
    private final int threshold;
    private ShareListViewListener listener;
    private boolean pullRefreshEnable = true, pullLoadEnable;
    private boolean refreshing, loading;
    /**
     * A value of -1 means no gesture is being tracked yet.
     */
    private float lastY = -1;
    private String refreshTime;
    /**
     * pulled always holds the header's current height, as set through showHeader.
     */
    private int pulled;

    public ShareListView(Context context) {
        this(context, null);
    }

    public ShareListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ShareListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(0xFF666666);
        showHeader(0);
        // The header is added as non-selectable and without data, so it is not treated as an item.
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(0xFF666666);
        footerView.setPadding(0, threshold / 4, 0, threshold / 4);
        footerView.setText("查看更多");
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The list installs itself as its own scroll listener, which lets onScrollStateChanged
        // detect reaching the end.
        super.setOnScrollListener(this);
    }

    public void setShareListViewListener(ShareListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Turning pull-to-refresh off also collapses any header that has been pulled open.
        if (!enable) showHeader(0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // The footer is removed first, so enabling load-more twice never adds it twice.
        removeFooterView(footerView);
        if (enable) {
            addFooterView(footerView, null, false);
            footerView.setText("查看更多");
        }
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        showHeader(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setText("查看更多");
    }

    private void startLoadMore() {
        // A load does not start while refreshing, while already loading, or when load-more is
        // disabled.
        if (!pullLoadEnable || loading || refreshing) return;
        loading = true;
        footerView.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private void showHeader(int height) {
        pulled = height;
        headerView.setHeight(height);
        // While refreshing, the refresh text shows. Otherwise the text depends on whether the
        // height has reached the threshold.
        String text = refreshing ? "正在刷新..." : height >= threshold ? "松开刷新数据" : "下拉刷新";
        headerView.setText(refreshTime == null ? text : text + "\n最后更新: " + refreshTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the DOWN event was missed, this takes the current position, so the first MOVE has a
        // dy of 0 instead of a jump.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (pulled > 0 || dy > 0)) {
                    // The header grows by half of the finger's movement; for example, a 100 px
                    // drag adds 50 px. It never goes below 0, and because pulled is greater than
                    // 0, dragging back up shrinks it.
                    showHeader(Math.max(0, pulled + (int) (dy / 2)));
                    setSelection(0);
                    // The event is consumed so the list does not scroll while the header is being
                    // pulled.
                    return true;
                }
                break;
            // Up, cancel and any other action end the gesture.
            default:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && pulled > 0) {
                    // A release at or beyond the threshold starts a refresh, and the header stays
                    // at the threshold height until stopRefresh. A shorter pull collapses the
                    // header.
                    if (pulled >= threshold) {
                        refreshing = true;
                        showHeader(threshold);
                        if (listener != null) listener.onRefresh();
                    } else {
                        showHeader(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and the footer, so this fires when the last row, which is
        // the footer when it is shown, is visible. startLoadMore applies its own guards.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) startLoadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
