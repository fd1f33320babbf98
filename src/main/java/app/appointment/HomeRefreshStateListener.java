/*
 * Watches the refresh layout's header, footer and state events and logs each one under a tag taken
 * from the fragment. It also uses some of them to hide or show the fragment's toolbar. The toolbar
 * is hidden while the header is dragged, when the header finishes, and when the state moves from
 * None to PullDownToRefresh. It is shown again when the state returns to None after a cancelled
 * pull, a finished refresh or ReleaseToRefresh. The footer, load-more and refresh callbacks only
 * log.
 */
package app.appointment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.share.kouxiaoer.ui.main.HomeFragment;

import app.util.LogUtils;

public class HomeRefreshStateListener implements OnMultiPurposeListener {

    public final HomeFragment fragment;

    public HomeRefreshStateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.headerMovingTag(fragment), "onHeaderMoving()");
        // Only a finger drag hides the toolbar; header movement while isDragging is false, such as
        // the rebound after release, leaves it alone.
        if (isDragging) HomeFragment.applyToolbarVisibility(fragment, false);
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.headerReleasedTag(fragment), "onHeaderReleased()");
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.headerStartAnimatorTag(fragment), "onHeaderStartAnimator()");
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
        LogUtils.log(HomeFragment.headerFinishTag(fragment), "onHeaderFinish()");
        // The toolbar is hidden again when the header finishes, so it stays hidden until the state
        // listener sees the layout return to None.
        HomeFragment.applyToolbarVisibility(fragment, false);
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.footerMovingTag(fragment), "onFooterMoving()");
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.footerReleasedTag(fragment), "onFooterReleased()");
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        LogUtils.log(HomeFragment.footerStartAnimatorTag(fragment), "onFooterStartAnimator()");
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        LogUtils.log(HomeFragment.footerFinishTag(fragment), "onFooterFinish()");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.log(HomeFragment.loadMoreTag(fragment), "onLoadMore()");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LogUtils.log(HomeFragment.refreshTag(fragment), "onRefresh()");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        LogUtils.log(HomeFragment.stateChangedTag(fragment), "onStateChanged()-oldState:" + oldState.toString() + ",newState:" + newState.toString());
        // Checking both the old and the new state picks out only the first step of a pull from
        // rest.
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            HomeFragment.applyToolbarVisibility(fragment, false);
        } else if (oldState == RefreshState.PullDownCanceled && newState == RefreshState.None ||
                oldState == RefreshState.RefreshFinish && newState == RefreshState.None ||
                oldState == RefreshState.ReleaseToRefresh && newState == RefreshState.None) {
            HomeFragment.applyToolbarVisibility(fragment, true);
        }
    }
}
