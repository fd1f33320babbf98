/*
 * Draws the rows of a constitution result list, each with a type name, a colored score bar and a
 * score label. getView reuses a tagged holder and picks the bar's progress drawable from the
 * item's physique type code. It pads the first and last rows to give the list outer top and bottom
 * space, then sets the bar from the item score measured against maxScore. maxScore starts at zero,
 * which gives every bar a maximum of 2 until setMaxScore is called.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionType;

import java.util.List;

import app.util.TextFormatUtils;
import app.util.DensityUtils;

/**
 * 体质辨识 子项
 */

public class ConstitutionTypeAdapter extends BaseAdapter<ConstitutionType> {
    /**
     * Row padding in pixels, converted from 20dp once in the constructor and reused for every row.
     */
    public int padding;
    /**
     * Score that fills the bar; getView uses maxScore + 2 as the bar maximum.
     */
    public int maxScore;
    public int selectedIndex;
    public ConstitutionTypeAdapter(Context context, List<ConstitutionType> list) {
        super(context, list);
        padding= DensityUtils.dpToPx(context, 20.0F);
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493093, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_constitution_type_name.setText(getItem(position).getName());

        // A null or empty code skips the switch, and a code outside type1 to type16 matches no
        // case; either way the bar keeps the drawable it already had.
        if (!TextFormatUtils.isEmpty(getItem(position).getPhysiqueType())) {
            switch (getItem(position).getPhysiqueType()) {
                case "type1":
                    // Each case loads its drawable through ResourcesCompat with a null theme, so
                    // the drawable is resolved without a theme.
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230955, null));
                    break;

                case "type2":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230906, null));
                    break;

                case "type3":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231145, null));
                    break;

                case "type4":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230961, null));
                    break;

                case "type5":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231117, null));
                    break;


                case "type6":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231031, null));
                    break;


                case "type7":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231118, null));
                    break;


                case "type8":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230956, null));
                    break;


                case "type9":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230881, null));
                    break;


                case "type10":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131231030, null));
                    break;


                case "type11":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230958, null));
                    break;


                case "type12":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230959, null));
                    break;


                case "type13":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230960, null));
                    break;


                case "type14":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230882, null));
                    break;


                case "type15":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230880, null));
                    break;


                case "type16":
                    holder.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131230957, null));
                    break;

            }
        }

        // Example: with padding of 40px and five rows, row 0 gets 40 on the left, top and right,
        // row 4 gets 40 on the left, right and bottom, and rows 1 to 3 get only side padding. A
        // single-row list takes the first branch, so it has no bottom padding.
        if (position == 0) {
            holder.layout_content.setPadding(padding, padding, padding, 0);
        } else if (position == getCount() - 1) {
            holder.layout_content.setPadding(padding, 0, padding, padding);
        } else {
            holder.layout_content.setPadding(padding, 0, padding, 0);
        }


        // Progress and maximum are both shifted by 2 so a zero score still draws part of the bar:
        // with maxScore 10, score 0 fills 2 of 12 and score 10 fills 12 of 12.
        holder.progressBar.setProgress(getItem(position).getScore() + 2);
        holder.progressBar.setMax(maxScore + 2);
        // The label is the score followed by the character 分, so a score of 7 shows as "7分".
        holder.tv_score.setText(getItem(position).getScore() + "分");

        return convertView;
    }

    /**
     * Holder for one row's four views, filled by ButterKnife.bind in getView and kept in the row
     * view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_constitution_type_name)
        public TextView tv_constitution_type_name;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.tv_score)
        public TextView tv_score;

        public ViewHolder() {}
    }


}
