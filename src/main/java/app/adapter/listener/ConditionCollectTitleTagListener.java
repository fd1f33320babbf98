/*
 * Adapts callbacks from a nested ConditionCollectTitleAdapter2 into the
 * ConditionCollectTitleAdapter listener by prefixing each one with two coordinates parsed from the
 * nested RecyclerView's tag. Each callback is forwarded to the next longer method: onSelect to
 * onSelectRange, onSelectRange to onSelectAll, and onSelectAll to onSelectDetail. If the tag is
 * not yet set on the RecyclerView when a selection arrives, that selection is dropped.
 */
package app.adapter.listener;

import android.support.v7.widget.RecyclerView;

import app.util.TextFormatUtils;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter;
import com.share.kouxiaoer.adapter.home.ConditionCollectTitleAdapter2;

public class ConditionCollectTitleTagListener implements ConditionCollectTitleAdapter2.OnSelectListener {

    private final ConditionCollectTitleAdapter adapter;
    private final RecyclerView recyclerView;

    public ConditionCollectTitleTagListener(ConditionCollectTitleAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSelect(int row, int column) {
        if (ConditionCollectTitleAdapter.getListener(adapter) != null) {
            // The tag must be a String of the form "row,column"; any other object type makes this
            // cast throw.
            String tag = (String) recyclerView.getTag();
            if (!TextFormatUtils.isEmpty(tag)) {
                String[] split = tag.split(",");
                // For example, tag "3,1" with onSelect(0, 2) gives onSelectRange(3, 1, 0, 2); "3,
                // 1" fails to parse because of the space, and a tag with fewer than two parts
                // throws.
                ConditionCollectTitleAdapter.getListener(adapter).onSelectRange(Integer.valueOf(split[0]), Integer.valueOf(split[1]), row, column);
            }
        }
    }

    @Override
    public void onSelectRange(int startRow, int startColumn, int endRow, int endColumn) {
        if (ConditionCollectTitleAdapter.getListener(adapter) != null) {
            String tag = (String) recyclerView.getTag();
            if (!TextFormatUtils.isEmpty(tag)) {
                String[] split = tag.split(",");
                ConditionCollectTitleAdapter.getListener(adapter).onSelectAll(Integer.valueOf(split[0]), Integer.valueOf(split[1]), startRow, startColumn, endRow, endColumn);
            }
        }
    }

    @Override
    public void onSelectAll(int startRow, int startColumn, int endRow, int endColumn, int topRow, int bottomRow) {
        if (ConditionCollectTitleAdapter.getListener(adapter) != null) {
            String tag = (String) recyclerView.getTag();
            if (!TextFormatUtils.isEmpty(tag)) {
                String[] split = tag.split(",");
                // For example, tag "0,2" with onSelectAll(a, b, c, d, e, f) becomes
                // onSelectDetail(0, 2, a, b, c, d, e, f); extra tag parts beyond two are ignored.
                ConditionCollectTitleAdapter.getListener(adapter).onSelectDetail(Integer.valueOf(split[0]), Integer.valueOf(split[1]), startRow, startColumn, endRow, endColumn, topRow, bottomRow);
            }
        }
    }
}
