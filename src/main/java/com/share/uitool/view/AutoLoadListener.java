package com.share.uitool.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * ListView滑动到底部加载数据
 */


public class AutoLoadListener implements OnScrollListener {

    /**
     * Set by onScroll while the end of the list is in view, and cleared when it leaves view or once
     * a load has been started.
     */
    private boolean isLastRow = false;

    private boolean mBusy = false;

    public interface AutoLoadCallBack {
        // let the listener know the data has been all loaded
        public void loadDataOver();

        // execute the task
        public void execute();

        // show the loading view
        public void showLoadingView();

        public void stopLoadMore();

        public void showLoadMoreView();

        // the list size equals zero
        public void noData();
    }

    private AutoLoadCallBack mCallback;

    public AutoLoadListener(AutoLoadCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // if scrollState equals SCROLL_STATE_IDLE
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            mBusy = false;

            // if the last visible item is the last of the data items
            if (isLastRow && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // Loading starts only when scrolling stops after the end was reached. The flag is
                // then cleared, so another load needs another scroll to the end.
                mCallback.showLoadingView();
                mCallback.execute();
                isLastRow = false;
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

        int lastItem = firstVisibleItem + visibleItemCount;
        // Example: first 10, 5 visible, total 15 gives lastItem 15, so the end is reached.
        // totalItemCount > 0 keeps an empty list from triggering a load.
        if (lastItem == totalItemCount && totalItemCount > 0) {
            isLastRow = true;
        } else {
            isLastRow = false;
        }
    }

}
