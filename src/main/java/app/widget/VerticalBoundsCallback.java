/*
 * Supplies a vertical bounds check with child views and edge positions taken from a RecyclerView
 * layout manager. Child edges are widened by the child's top and bottom margins, so margins count
 * as part of the child.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewBoundsCheck;
import android.view.View;

/**
 * Represents a callback object for the {@link ViewBoundsCheck} utility.
 */
public class VerticalBoundsCallback implements ViewBoundsCheck.Callback {
    public final RecyclerView.LayoutManager layoutManager;

    public VerticalBoundsCallback(RecyclerView.LayoutManager layoutManager) {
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
        return layoutManager.h() - layoutManager
                .m();
    }

    @Override
    public int getParentStart() {
        return layoutManager.p();
    }

    @Override
    public int getChildEnd(View view) {
        // The cast assumes the child carries RecyclerView.LayoutParams; any other params type
        // throws ClassCastException.
        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adding bottomMargin pushes the end outward: an edge of 400 with bottomMargin 12 gives
        // 412.
        return layoutManager.e(view) + params.bottomMargin;
    }

    @Override
    public int getChildStart(View view) {
        final RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Subtracting topMargin pulls the start outward: an edge of 50 with topMargin 12 gives 38.
        return layoutManager.j(view) - params.topMargin;
    }
}
