/*
 * Renders each answer option of a constitution test question as a text row, styled by its local
 * checked flag. Rows are reused through the ViewHolder kept in the row's tag. A
 * ConstitutionQuestionOptionClickListener made with this adapter and the position is attached to
 * the whole row. The caller's OptionItemClickListener is stored separately and read through
 * getItemClickListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestionOption;

import java.util.List;

import app.adapter.listener.ConstitutionQuestionOptionClickListener;

/**
 * description: {体质检测}问题选项列表适配器
 */
public class ChildBodyConstitutionQuestionOptionAdapter2 extends BaseAdapter<ChildBodyConstitutionQuestionOption> {

    /**
     * Null until setItemClickListener is called.
     */
    public OptionItemClickListener itemClickListener;

    public ChildBodyConstitutionQuestionOptionAdapter2(Context context, List<ChildBodyConstitutionQuestionOption> patients) {
        super(context, patients);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493073, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (getItem(position).isLocalChecked()) {
            // A checked option gets its own background and one text color for all touch states.
            holder.tv_option.setBackgroundResource(2131231002);
            holder.tv_option.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099762, null));
        } else {
            holder.tv_option.setBackgroundResource(2131230841);
            // ColorStateList uses the first state set that matches, in order. A pressed row takes
            // the first color, and the empty set matches anything else, so it must stay last.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };
            // For example, while pressed the unchecked text shows the same color as a checked
            // option; when released it falls back to the second color.
            int[] colors = new int[]{
                    ResourcesCompat.getColor(getContext().getResources(), 2131099762, null)  ,
                    ResourcesCompat.getColor(getContext().getResources(), 2131099733, null)
            };
            holder.tv_option.setTextColor(new ColorStateList(states, colors));
        }

        holder.tv_option.setText(getItem(position).getName());

        // The listener goes on the whole row and is rebuilt on every bind so it holds the current
        // position.
        convertView.setOnClickListener(new ConstitutionQuestionOptionClickListener(this, position));//选择选项列表项

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_option)
        public TextView tv_option;

        public ViewHolder() {}
    }

    public void setItemClickListener(OptionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OptionItemClickListener {
        void onItemClick(int position);
    }

    public static OptionItemClickListener getItemClickListener(ChildBodyConstitutionQuestionOptionAdapter2 adapter) {
        return adapter.itemClickListener;
    }

}
