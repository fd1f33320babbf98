/*
 * Fills each list row of an order's package items with the item name and quantity. When showNumber
 * is set, it also fills a second line with the number of completed uses. Rows are recycled through
 * a ButterKnife-bound holder stored in the view tag.
 */
package com.share.kouxiaoer.adapter.my.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailTaocanContent;

import java.util.List;

public class OrderDetailTaocanContentAdapter extends BaseAdapter<OrderDetailTaocanContent> {

    /**
     * Controls whether tv_number is shown with the used count or hidden; applies to rows drawn
     * after setShowNumber.
     */
    public boolean showNumber = false;

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public OrderDetailTaocanContentAdapter(Context context, List<OrderDetailTaocanContent> data) {
        super(context, data);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_detail_taocan_content, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shown quantity is paid plus free count, e.g. count 5 and free count 1 give "x6".
        holder.tv_title.setText(getItem(position).getItemName() + " x" + (getItem(position).getCount() + getItem(position).getFreeCount()));
        if (showNumber) {
            holder.tv_number.setText("已使用" + getItem(position).getCompleteCount() + "次");
            holder.tv_number.setVisibility(View.VISIBLE);
        } else {
            holder.tv_number.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_number)
        public TextView tv_number;

        public ViewHolder() {}
    }
}
