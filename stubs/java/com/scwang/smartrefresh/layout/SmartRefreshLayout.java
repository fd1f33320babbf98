/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no served registry has.
 * Only the members the app calls. Pulling the content down past the header's height and letting
 * go refreshes (the refresh listener is called); pulling it up at its end loads more; the screen
 * ends either with finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean enableLoadMore = true, enableAutoLoadMore = true, noMoreData;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private int spinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
        ensureParts();
    }

    private void ensureParts() {
        if (header == null) {
            // With no creator set, the stub falls back to ClassicsHeader and ClassicsFooter. The
            // real layout's defaults are BezierRadarHeader and BallPulseFooter.
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) content = child;
    }

    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (enableAutoLoadMore && loadMoreListener != null && state == RefreshState.None && canPullUp()
                    && content.canScrollVertically(-1)) {
                startLoadMore();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) height = child.getMeasuredHeight();
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) child.layout(0, -h, child.getMeasuredWidth(), 0);
            else if (footer != null && child == footer.getView()) child.layout(0, height, child.getMeasuredWidth(), height + h);
            else child.layout(0, 0, child.getMeasuredWidth(), h);
        }
    }

    private int headerHeight() {
        return Math.max(header.getView().getHeight(), 1);
    }

    private int footerHeight() {
        return Math.max(footer.getView().getHeight(), 1);
    }

    /**
     * Sets the offset of every child at once, with no animation. The real layout animates the
     * spinner to its new height when the content is released, when a refresh or load starts, and
     * when it finishes, so here finishRefresh and finishLoadMore snap the content back within the
     * same call.
     */
    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(value);
        if (multiPurposeListener == null) return;
        if (value > 0 || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            multiPurposeListener.onHeaderMoving(header, isDragging, value / (float) headerHeight(), value, headerHeight(), headerHeight() * 3);
        } else if (value < 0) {
            multiPurposeListener.onFooterMoving(footer, isDragging, -value / (float) footerHeight(), -value, footerHeight(), footerHeight() * 3);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        header.onStateChanged(newState);
        footer.onStateChanged(newState);
        if (multiPurposeListener != null) multiPurposeListener.onStateChanged(this, old, newState);
    }

    private boolean canPullDown() {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled() || (state != RefreshState.None && !dragging)) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
                    dragging = true;
                    setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // The offset grows linearly at half the finger's travel and has no upper
                    // bound. For example, a 300 px drag gives 150 px. The real layout damps the
                    // pull so that it tends toward a maximum drag height.
                    int offset = (int) (dy / 2);
                    if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                        offset = Math.max(offset, 0);
                        setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        offset = Math.min(offset, 0);
                        setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                    moveSpinner(offset, true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (multiPurposeListener != null) multiPurposeListener.onHeaderReleased(header, headerHeight(), headerHeight() * 3);
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            if (multiPurposeListener != null) multiPurposeListener.onFooterReleased(footer, footerHeight(), footerHeight() * 3);
            startLoadMore();
        } else {
            setState(state == RefreshState.PullDownToRefresh ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        moveSpinner(headerHeight(), false);
        setState(RefreshState.Refreshing);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header, headerHeight(), headerHeight() * 3);
            multiPurposeListener.onRefresh(this);
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        moveSpinner(-footerHeight(), false);
        setState(RefreshState.Loading);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterStartAnimator(footer, footerHeight(), footerHeight() * 3);
            multiPurposeListener.onLoadMore(this);
        }
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /**
     * Refreshes as a pull would, once the current message is done (the real layout animates the
     * header first, so a listener set right after this call still hears the refresh): true when a
     * refresh was started.
     */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            noMoreData = false;
            setState(RefreshState.RefreshFinish);
            if (multiPurposeListener != null) multiPurposeListener.onHeaderFinish(header, success);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(true);
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            if (multiPurposeListener != null) multiPurposeListener.onFooterFinish(footer, success);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        // Only the flag is set here, which stops pulling up and auto loading. The footer is never
        // told, whereas the real layout passes the flag to the footer so that it can show its
        // no-more-data state.
        noMoreData = true;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Loads more by itself once the content is scrolled to its end. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
}
