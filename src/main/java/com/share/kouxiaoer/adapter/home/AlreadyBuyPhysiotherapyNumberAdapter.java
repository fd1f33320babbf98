/*
 * Builds each list row for physiotherapy ticket items that were already bought, using the
 * recycled-view-holder pattern. getView() inflates a row only when none is supplied for reuse,
 * binds its views through ButterKnife, and stores the holder in the view's tag. It fills in the
 * title, remaining count, remark and validity period. The item's isUse() and isLocalEnable() flags
 * choose the label text, the colours, the row background and the content opacity.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.AlreadyBuyPhysiotherapyNumber;
import com.share.kouxiaoer.view.LabelTextView;

import java.util.List;

import app.util.TextFormatUtils;

public class AlreadyBuyPhysiotherapyNumberAdapter extends BaseAdapter<AlreadyBuyPhysiotherapyNumber> {

    public AlreadyBuyPhysiotherapyNumberAdapter(Context context, List<AlreadyBuyPhysiotherapyNumber> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated and bound;
        // otherwise the holder saved in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493047, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The title is getFymc() followed by the ticket name in full-width parentheses.
        viewHolder.tv_title.setText(getItem(position).getFymc()+"（"+getItem(position).getTicketName()+"）");
        viewHolder.tv_remainder.setText("剩"+getItem(position).getSurplusCount()+"次");//剩余数量
        // An empty message gives an empty remark rather than a bare "备注：" prefix.
        viewHolder.tv_remark.setText(TextFormatUtils.isEmpty(getItem(position).getMsg())?"":"备注："+getItem(position).getMsg());//备注
        String value = "";
        // The period start is useStartTime, falling back to buyTime when that is empty; if both
        // are empty, value stays "".
        if (TextFormatUtils.isEmpty(getItem(position).getUseStartTime())){
            if (!TextFormatUtils.isEmpty(getItem(position).getBuyTime())){
                value = getItem(position).getBuyTime();
            }
        }else {
            value = getItem(position).getUseStartTime();
        }
        String value1 = "";
        // An empty end time is shown as permanently valid ("永久有效").
        if (TextFormatUtils.isEmpty(getItem(position).getUseEndTime())){
            value1 = "永久有效";
        }else {
            value1 = getItem(position).getUseEndTime();
        }
        // With start "S" and end "E" this gives "有效期：S~E"; with no start and no end time it gives
        // "有效期：永久有效".
        String time = TextFormatUtils.isEmpty(value) ? "有效期：" + value1 : "有效期：" + value + "~" + value1;
        viewHolder.tv_validity_date.setText(time);

        // Every field below is set in both branches, so a recycled row never keeps the label,
        // colours or alpha of its previous item.
        if (getItem(position).isUse()){
            viewHolder.labeltv_right.setLabelText("可使用");
            // The background depends on local availability only when the item is usable; unusable
            // items always get the same background as non-local ones.
            if (getItem(position).isLocalEnable()){
                // 本地可用 。不是非本地
                viewHolder.layout_item.setBackgroundResource(2131230985);
            }else {
                // 非本地
                viewHolder.layout_item.setBackgroundResource(2131230980);
            }
            viewHolder.labeltv_right.setLabelBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
            viewHolder.labeltv_right.setLabelStrokeColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
            viewHolder.layout_content.setAlpha(1);
        }else {
            viewHolder.labeltv_right.setLabelText("不可使用");
            viewHolder.layout_item.setBackgroundResource(2131230980);
            viewHolder.labeltv_right.setLabelBackgroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099719, null));
            viewHolder.labeltv_right.setLabelStrokeColor(ResourcesCompat.getColor(getContext().getResources(), 2131099719, null));
            // Unusable items have their content dimmed to 70% opacity, while usable ones are reset
            // to full opacity.
            viewHolder.layout_content.setAlpha(0.7f);
        }

        return convertView;
    }

    /**
     * Holds the views of one row; ButterKnife fills its fields by id when getView() binds a newly
     * inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.layout_item)
        public LinearLayout layout_item;
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_remainder)
        public TextView tv_remainder;
        @BindView(R.id.tv_remark)
        public TextView tv_remark;
        @BindView(R.id.tv_validity_date)
        public TextView tv_validity_date;
        @BindView(R.id.labeltv_right)
        public LabelTextView labeltv_right;

        public ViewHolder() {}
    }
}
