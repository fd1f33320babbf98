/*
 * Renders Order entities as selectable rows for combined payment. Each row shows a checked or
 * unchecked image, patient, creation time, type, contents, amount and payment state. Rows are
 * recycled through a ViewHolder stored in the view tag, and every field is reset on each call so a
 * reused row shows nothing of its previous order. The amount is the total price plus, for child
 * medicine orders, the child order price; both are formatted to two decimals first, and the sum is
 * rounded to two places. Unlike the plain order list, this adapter attaches no click listeners and
 * shows the contents unchanged.
 */
package com.share.kouxiaoer.adapter.my;

import android.support.v4.content.res.ResourcesCompat;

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
import com.share.kouxiaoer.entity.resp.main.my.Order;

import java.math.BigDecimal;
import java.util.List;

import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;

public class MyOrderMergePayContentAdapter extends BaseAdapter<Order> {

    public MyOrderMergePayContentAdapter(Context context, List<Order> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated, bound once and then tagged. Recycled rows reuse the holder from
        // the tag, so binding and setTag must stay together.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493143, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selection lives on the Order itself, so the image follows the checked flag only when
        // getView runs again. Both branches set the image because rows are reused.
        if (getItem(position).isChecked()) {
            holder.iv_checked.setImageResource(2131624068);
        } else {
            holder.iv_checked.setImageResource(2131624069);
        }

        // An empty name clears the text, so a recycled row does not show the previous patient.
        if (TextFormatUtils.isEmptyString(getItem(position).getPatientName())) {
            holder.tv_patient_name.setText("");
        } else {
            holder.tv_patient_name.setText("患者：" + getItem(position).getPatientName());
        }

        // The date is parsed with the date-time pattern into milliseconds and shown with the
        // month-day-time pattern. An empty date clears the field.
        if (!TextFormatUtils.isEmpty((CharSequence) getItem(position).getCreateDate())) {
            holder.tv_time.setText(DateUtil.formatMillis(
                    DateUtil.parseMillis(getItem(position).getCreateDate(), DateUtil.dateTimeFormat),
                    DateUtil.chineseMonthDayTimeFormat));
        } else {
            holder.tv_time.setText("");
        }

        // The total goes through the two-decimal formatter before the BigDecimal constructor,
        // which throws on text it cannot parse.
        String price = TextFormatUtils.formatTwoDecimalString(getItem(position).getTotalPrice());
        BigDecimal amount = new BigDecimal(price);

        String typeName = "";
        // The type id must be non-null for a String switch. Unknown ids leave the label empty.
        switch (getItem(position).getTypeId()) {
            case "2":
                typeName = "挂号";
                break;
            case "3":
                if (getItem(position).isChild()) {
                    // Here the child price is formatted like the total before parsing. For
                    // example, a total of 20 and a child price of 4.5 sum to 24.5, which setScale
                    // shows as 24.50.
                    String childOrderPriceString = TextFormatUtils.formatTwoDecimalString(getItem(position).getChildOrderPrice());
                    BigDecimal childOrderPrice = new BigDecimal(childOrderPriceString);
                    amount = amount.add(childOrderPrice);
                }
                typeName = "药品";
                break;
            case "4":
                typeName = "理疗";
                break;
            case "6":
                typeName = "物流";
                break;
            case "7":
                typeName = "检查";
                break;
            case "8":
                typeName = "咨询";
                break;
            // Type 10 keeps its own label here, while the plain order list folds it into the
            // consultation label.
            case "10":
                typeName = "复诊";
                break;
            case "11":
                typeName = "育保";
                break;
            case "12":
                typeName = "套餐";
                break;
            default:
                break;
        }

        holder.tv_start_date_time.setText(getItem(position).getContents());
        holder.tv_type_name.setText(typeName);
        holder.tv_type_name_tag.setText(typeName);

        String amountText = "";
        if (amount != null) {
            // HALF_DOWN sends an exact half toward zero, so 9.125 becomes 9.12. Values already at
            // two places pass through unchanged.
            amountText = amount.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        }

        // The default tag background, amount colours and status colour are set first for every
        // row, and state 0 then overrides them. Without this reset, a recycled unpaid row's
        // highlight would stay.
        holder.tv_type_name_tag.setBackgroundResource(2131230926);
        SpanText.SpanBuilder amountSpanBuilder = SpanText.create(getContext(), TextFormatUtils.formatTwoDecimalString(amountText));
        amountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099734, null));
        amountSpanBuilder.append("    元");
        amountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
        amountSpanBuilder.setRelativeSize(0.55f);
        amountSpanBuilder.into(holder.tv_amount);

        String status = "";
        holder.tv_status.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
        // Unlisted states leave the status empty, in the default colour.
        switch (getItem(position).getState()) {
            case 0:
                // Unpaid orders get the highlighted tag and colours
                holder.tv_type_name_tag.setBackgroundResource(2131230927);
                // The amount span is rebuilt in the highlight colour and replaces the one set
                // above on the same view.
                SpanText.SpanBuilder notPayAmountSpanBuilder = SpanText.create(getContext(), TextFormatUtils.formatTwoDecimalString(amountText));
                notPayAmountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099755, null));
                notPayAmountSpanBuilder.append("    元");
                notPayAmountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
                notPayAmountSpanBuilder.setRelativeSize(0.55f);
                notPayAmountSpanBuilder.into(holder.tv_amount);
                holder.tv_status.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099755, null));
                status = "未支付";
                break;
            case 1:
                status = "已支付";
                break;
            case -1:
                status = "支付失败";
                break;
            case -3:
                status = "已取消";
                break;
            case -8:
                status = "退费中";
                break;
            case -9:
                status = "已退费";
                break;
            default:
                break;
        }
        holder.tv_status.setText(status);

        return convertView;
    }

    /**
     * Its fields are filled by MyOrderMergePayContentAdapter$ViewHolder_ViewBinding when a new row
     * is bound.
     */
    static class ViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

        @BindView(R.id.iv_checked)
        public ImageView iv_checked;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;

        @BindView(R.id.tv_type_name)
        public TextView tv_type_name;

        @BindView(R.id.tv_type_name_tag)
        public TextView tv_type_name_tag;

        @BindView(R.id.tv_start_date_time)
        public TextView tv_start_date_time;

        @BindView(R.id.tv_amount)
        public TextView tv_amount;

        @BindView(R.id.tv_status)
        public TextView tv_status;

        public ViewHolder() {}

    }

}
