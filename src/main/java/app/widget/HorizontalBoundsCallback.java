/*
 * Supplies a horizontal bounds check with child views and edge positions taken from a RecyclerView
 * layout manager. Child edges are widened by the child's left and right margins, so margins count
 * as part of the child.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewBoundsCheck;
import android.view.View;

/**
 * Represents a callback object for the {@link ViewBoundsCheck} utility.
 */
public class HorizontalBoundsCallback implements ViewBoundsCheck.Callback {
    public final RecyclerView.LayoutManager layoutManager;

    public HorizontalBoundsCallback(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public View getChildAt(int index) {
        return layoutManager.c(index);
    }

    @Override
    public int getParentEnd() {
        // The parent end is one layout-manager value minus another; the start comes from a third,
        // read separately.
        return layoutManager.q() - layoutManager
                .o();
    }

    @Override
    public int getParentStart() {
        return layoutManager.n();
    }

    @Override
    public int getChildEnd(View view) {
        // The cast assumes the child carries RecyclerView.LayoutParams; any other params type
        // throws ClassCastException.
        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adding rightMargin pushes the end outward: an edge of 300 with rightMargin 8 gives 308.
        return layoutManager.i(view) + params.rightMargin;
    }

    @Override
    public int getChildStart(View view) {
        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Subtracting leftMargin pulls the start outward: an edge of 100 with leftMargin 8 gives
        // 92.
        return layoutManager.f(view) - params.leftMargin;
    }
}
