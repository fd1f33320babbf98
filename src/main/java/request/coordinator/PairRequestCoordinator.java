/*
 * Joins two requests into one Request2 and also acts as their RequestParent, so the pair can be
 * nested under an outer parent. The first request is primary: only it may set an image, report
 * success upward or be cleared. Its failed, running and cancelled states are the pair's. Each
 * permission check asks the outer parent first, and a null parent counts as granting.
 */
package request.coordinator;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

/**
 * Coordinates a first and a second request on behalf of an optional parent.
 */
public class PairRequestCoordinator implements RequestParent, Request2 {
    @Nullable
    public final RequestParent parent;
    public Request2 firstRequest;
    public Request2 secondRequest;
    public boolean isStarted;

    @VisibleForTesting
    public PairRequestCoordinator() {
        this(null);
    }

    public PairRequestCoordinator(@Nullable RequestParent parent) {
        this.parent = parent;
    }

    /**
     * Call this before begin or any check, because most methods dereference both requests without
     * a null test.
     */
    public void setRequests(Request2 first, Request2 second) {
        this.firstRequest = first;
        this.secondRequest = second;
    }

    @Override
    public boolean canSetImage(Request2 request) {
        return parentCanSetImage() && request.equals(firstRequest);
    }

    public final boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }

    @Override
    public boolean canNotifyStatusChanged(Request2 request) {
        // The second request may notify only while the first has no resource set.
        return parentCanNotifyStatusChanged()
                && (request.equals(firstRequest) || !firstRequest.isResourceSet());
    }

    public final boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @Override
    public boolean canNotifyCleared(Request2 request) {
        // Clearing is allowed only for the first request, and only when neither this pair nor any
        // ancestor holds a resource.
        return parentCanNotifyCleared() && request.equals(firstRequest) && !isAnyResourceSet();
    }

    public final boolean parentCanNotifyCleared() {
        return parent == null || parent.canNotifyCleared(this);
    }

    @Override
    public void onRequestSuccess(Request2 request) {
        // Success of the second request is not passed up; only the first request counts.
        if (!request.equals(firstRequest)) {
            return;
        }
        if (parent != null) {
            parent.onRequestSuccess(this);
        }
    }

    @Override
    public void onRequestFailed(Request2 request) {
        // Any request other than the second reports failure upward and clears the second unless it
        // has already completed.
        if (!request.equals(secondRequest)) {
            if (parent != null) {
                parent.onRequestFailed(this);
            }

            if (!secondRequest.isComplete()) {
                secondRequest.clear();
            }
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        // True if an ancestor or either request of this pair holds a resource.
        return parentIsAnyResourceSet() || isResourceSet();
    }

    public final boolean parentIsAnyResourceSet() {
        return parent != null && parent.isAnyResourceSet();
    }

    @Override
    public boolean isResourceSet() {
        return firstRequest.isResourceSet() || secondRequest.isResourceSet();
    }

    @Override
    public boolean isEquivalentTo(Request2 o) {
        // Only another coordinator can match; both slots are compared with isEquivalentTo, and a
        // null slot matches only a null slot.
        if (o instanceof PairRequestCoordinator) {
            PairRequestCoordinator that = (PairRequestCoordinator) o;
            return (this.firstRequest == null ? that.firstRequest == null : this.firstRequest.isEquivalentTo(that.firstRequest))
                    && (this.secondRequest == null ? that.secondRequest == null : this.secondRequest.isEquivalentTo(that.secondRequest));
        }
        return false;
    }

    @Override
    public void begin() {
        isStarted = true;
        // The second request starts before the first, and only while the first is incomplete and
        // the second is not already running.
        if (!firstRequest.isComplete() && !secondRequest.isRunning()) {
            secondRequest.begin();
        }
        if (isStarted && !firstRequest.isRunning()) {
            firstRequest.begin();
        }
    }

    @Override
    public void clear() {
        isStarted = false;
        secondRequest.clear();
        firstRequest.clear();
    }

    @Override
    public boolean isFailed() {
        return firstRequest.isFailed();
    }

    /**
     * @return {@code true} if either request is complete.
     */
    @Override
    public boolean isComplete() {
        return firstRequest.isComplete() || secondRequest.isComplete();
    }

    @Override
    public boolean isRunning() {
        return firstRequest.isRunning();
    }

    @Override
    public boolean isCancelled() {
        return firstRequest.isCancelled();
    }

    @Override
    public void recycle() {
        firstRequest.recycle();
        secondRequest.recycle();
    }

}
