/*
 * Fills each list row of an order's fee items with three parts: a styled title (name, unit price
 * and quantity), the computed amount, and an optional hint. The hint collects notes on gift count,
 * discount and remaining uses. Whether the remaining count appears depends on orderStatus, which
 * the caller must set with setOrderStatus before the list draws rows. useTotalCount selects which
 * quantity the title shows.
 */
package com.share.kouxiaoer.adapter.my.order;

import app.helper.HospitalUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.OrderDetailLiliaoContent;

import java.math.BigDecimal;
import java.util.List;

import app.util.SpanText;
import app.util.TextFormatUtils;

public class OrderDetailLiliaoContentAdapter extends BaseAdapter<OrderDetailLiliaoContent> {

    /**
     * Set to true by order status 7 or 8 in getView and never set back, so every row drawn
     * afterwards by this adapter shows a remaining count of 0.
     */
    public boolean surCountHidden = false;

    public void setUseTotalCount(boolean useTotalCount) {
        this.useTotalCount = useTotalCount;
    }

    /**
     * When true, the title shows getTotalCount(); otherwise it shows getCount(). The amount always
     * uses getCount().
     */
    public boolean useTotalCount = false;

    public OrderDetailLiliaoContentAdapter(Context context, List<OrderDetailLiliaoContent> data) {
        super(context, data);
    }


    /**
     * Read by the switch in getView; a null value makes a switch on String throw
     * NullPointerException.
     */
    public String orderStatus;

    public void setOrderStatus(String status) {
        this.orderStatus = status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Recycled rows carry their holder in the view tag, so inflating and binding happen only
        // for new rows.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order_detail_liliao_content, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (useTotalCount) {
            SpanText.SpanBuilder builder = SpanText.create(getContext(), getItem(position).getFeeName());
            builder.append("    ¥");
            builder.setRelativeSize(0.8f);
            builder.append(TextFormatUtils.formatTwoDecimalString(getItem(position).getUnitPrice()));
            builder.append(" x");
            builder.setRelativeSize(0.8f);
            builder.append(String.valueOf(getItem(position).getTotalCount()));
            builder.into(holder.tv_title);
        } else {
            SpanText.SpanBuilder builder = SpanText.create(getContext(), getItem(position).getFeeName());
            builder.append("    ¥");
            builder.setRelativeSize(0.8f);
            builder.append(TextFormatUtils.formatTwoDecimalString(getItem(position).getUnitPrice()));
            builder.append(" x");
            builder.setRelativeSize(0.8f);
            builder.append(String.valueOf(getItem(position).getCount()));
            builder.into(holder.tv_title);
        }
        // The amount is unit price × count × discount, each taken through the two-decimal
        // formatters and rounded to 2 places half-down. For example, 50.00 × 3 × 0.8 gives 120.00,
        // and an exact 12.345 would round to 12.34.
        SpanText.SpanBuilder amountBuilder = SpanText.create(getContext(), "¥");
        amountBuilder.setRelativeSize(0.8f);
        amountBuilder.append(new BigDecimal(TextFormatUtils.formatTwoDecimalString(getItem(position).getUnitPrice())).multiply(new BigDecimal(TextFormatUtils.formatTwoDecimals(getItem(position).getCount()))).multiply(new BigDecimal(TextFormatUtils.formatTwoDecimalString(getItem(position).getDiscount()))).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        amountBuilder.into(holder.tv_amount);

        String result = "";
        // The gift note is added only for a positive give count, e.g. 2 gives "（含赠送2次）".
        if (getItem(position).getGiveCount() > 0) {
            result = "（含赠送" + getItem(position).getGiveCount() + "次）";
        }

        // A discount that parses below 1 adds an activity-discount note. A second or third note
        // goes on a new line after the existing text.
        if (TextFormatUtils.parseFloatSafe(getItem(position).getDiscount()) < 1) {
            if (TextFormatUtils.isEmpty(result)) {
                result = "（活动" + HospitalUtils.formatDistance(getItem(position).getDiscount()) + "折）";
            } else {
                result += "\n（活动" + HospitalUtils.formatDistance(getItem(position).getDiscount()) + "折）";
            }
        }

        // 根据订单状态来显示剩余数量
        boolean canDisplaySurCount = false;
        // Statuses 2, 3 and 9 show the real remaining count; 7 and 8 also show it, but forced to 0
        // through surCountHidden. Any other status shows no remaining note.
        switch (this.orderStatus) {
            case "2":
            case "3":
            case "9":
                canDisplaySurCount = true;
                break;
            case "7":
            case "8":
                canDisplaySurCount = true;
                surCountHidden = true;
                break;
            default:
                break;
        }

        // Rows with a remaining count of zero or less never get the remaining note, even when the
        // status allows it.
        if (canDisplaySurCount && getItem(position).getSurCount() > 0) {
            if (TextFormatUtils.isEmpty(result)) {
                result = "（剩余" + (surCountHidden ? "0" : getItem(position).getSurCount()) + "次）";
            } else {
                result += "\n（剩余" + (surCountHidden ? "0" : getItem(position).getSurCount()) + "次）";
            }
        }

        // With no notes collected, the hint view is hidden so that an empty line does not take up
        // space in the row.
        if (TextFormatUtils.isEmpty(result)) {
            holder.tv_hint.setVisibility(View.GONE);
        } else {
            holder.tv_hint.setText(result);
            holder.tv_hint.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_amount)
        public TextView tv_amount;
        @BindView(R.id.tv_hint)
        public TextView tv_hint;

        public ViewHolder() {}
    }
}
