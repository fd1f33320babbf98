/*
 * Shows each physiotherapy advice item as a row with its name and a checked or unchecked look,
 * taken from the item's local checked flag. Rows are reused through the ViewHolder kept in the
 * row's tag. No click handling is attached here.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;

import java.util.List;

/**
 * @Description 选择疗法适配器
 */
public class ChooseAdviceAdapter extends BaseAdapter<PhysiotherapyAdvice> {

    public ChooseAdviceAdapter(Context context, List<PhysiotherapyAdvice> physiotherapies) {
        super(context, physiotherapies);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493098, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            // The reuse branch depends on this tag to get the holder back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind, so a reused row is always shown.
        holder.layout_content.setVisibility(View.VISIBLE);
        holder.tv_title.setText(getItem(position).getSfmc());//疗法名称
        // Both the tick image and the background are set in each branch, so a reused row fully
        // takes on this item's state.
        if (getItem(position).isLocalChecked()) {//本地选中状态
            holder.iv_checked.setImageResource(2131624068);
            holder.layout_content.setBackgroundResource(2131230861);
        } else {
            holder.iv_checked.setImageResource(2131624069);
            holder.layout_content.setBackgroundResource(2131230967);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public ViewHolder() {}
    }

}
