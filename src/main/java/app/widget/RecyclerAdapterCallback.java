/*
 * Connects adapter update handling to a RecyclerView. Lookups return a view holder for a position,
 * offset calls shift positions on the view and raise a flag on it, and each dispatched update op
 * is routed by its cmd code to a call on the view's w object.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;

public class RecyclerAdapterCallback implements AdapterHelper.Callback {
    public final RecyclerView recyclerView;

    public RecyclerAdapterCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder findViewHolder(int position) {
        // Passing true as the second argument to a is fixed for this lookup; a null result ends it
        // at once.
        final RecyclerView.ViewHolder vh
                = recyclerView.a(position, true);
        if (vh == null) {
            return null;
        }
        // skip holders whose view is flagged by the child helper
        if (recyclerView.o.d(vh.itemView)) {
            return null;
        }
        return vh;
    }

    @Override
    public void offsetPositionsForRemovingInvisible(int positionStart, int itemCount) {
        // Same call as the laid-out removal path except that the third argument is true.
        recyclerView.a(positionStart, itemCount, true);
        recyclerView.ua = true;
        // Only this removal path adds itemCount to ra.d. The laid-out removal path leaves it
        // untouched.
        recyclerView.ra.d += itemCount;
    }

    @Override
    public void offsetPositionsForRemovingLaidOutOrNewView(
            int positionStart, int itemCount) {
        // Passes false where the invisible-removal path passes true, and does not touch ra.d.
        recyclerView.a(positionStart, itemCount, false);
        recyclerView.ua = true;
    }

    @Override
    public void markViewHoldersUpdated(int positionStart, int itemCount, Object payload) {
        // Updates raise va rather than ua, the flag that the add, move and removal paths set.
        recyclerView.a(positionStart, itemCount, payload);
        recyclerView.va = true;
    }

    @Override
    public void onDispatchFirstPass(AdapterHelper.UpdateOp updateOp) {
        // Both passes go through dispatchUpdate, so first-pass and second-pass handling is
        // identical.
        dispatchUpdate(updateOp);
    }

    @Override
    public void onDispatchSecondPass(AdapterHelper.UpdateOp updateOp) {
        dispatchUpdate(updateOp);
    }

    public void dispatchUpdate(AdapterHelper.UpdateOp op) {
        // Codes 1, 2, 4 and 8 each reach a w call; any other cmd is ignored. Only code 4 forwards
        // the op's payload, while code 8 passes the constant 1 in its place.
        switch (op.cmd) {
            case 1:
                recyclerView.w.b(recyclerView, op.positionStart, op.itemCount);
                break;
            case 2:
                recyclerView.w.c(recyclerView, op.positionStart, op.itemCount);
                break;
            case 4:
                recyclerView.w.a(recyclerView, op.positionStart, op.itemCount, op.payload);
                break;
            case 8:
                recyclerView.w.a(recyclerView, op.positionStart, op.itemCount, 1);
                break;
        }
    }

    @Override
    public void offsetPositionsForAdd(int positionStart, int itemCount) {
        // Insertions shift positions through h, then raise the same ua flag as removals and moves.
        recyclerView.h(positionStart, itemCount);
        recyclerView.ua = true;
    }

    @Override
    public void offsetPositionsForMove(int from, int to) {
        // Moves pass the from and to positions to g, then raise ua.
        recyclerView.g(from, to);
        recyclerView.ua = true;
    }
}
