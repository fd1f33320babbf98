/*
 * Shows each family package in the platform's two-line layout. The first line is the item name.
 * The second counts the completed uses against the bought count, and appends the free count only
 * when it is above zero. Both lines are rewritten on every bind, so recycled rows never keep an
 * old count.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.FamilyPackage;

import java.util.List;

/**
 * The user's family packages: item name, and the times used of the times bought (with free ones).
 */
public class MyFamilyPackageAdapter extends BaseAdapter<FamilyPackage> {

    public MyFamilyPackageAdapter(Context context, List<FamilyPackage> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // With completeCount 3, count 10 and freeCount 2 the second line reads "已使用3/10次（赠送2次）".
        // With freeCount 0 the bracketed part is left off.
        FamilyPackage item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getItemName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("已使用" + item.getCompleteCount() + "/" + item.getCount() + "次"
                + (item.getFreeCount() > 0 ? "（赠送" + item.getFreeCount() + "次）" : ""));
        return convertView;
    }
}
