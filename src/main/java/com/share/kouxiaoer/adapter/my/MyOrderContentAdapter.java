/*
 * Turns a list of Order entities into list rows showing patient, creation time, order type,
 * contents, amount and payment state. getView recycles rows through a ViewHolder kept in the
 * view's tag, and it resets every field on each call because a reused row still shows the previous
 * order. The amount is the total price, plus the child order price for child medicine orders,
 * rounded to two places before it is styled. Each row also gets fresh click listeners on its
 * status text and its body, carrying the adapter and the row position. An OnCheckChangedListener
 * is held in a public field and exposed through the static getListener.
 */
package com.share.kouxiaoer.adapter.my;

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
import com.share.kouxiaoer.entity.resp.main.my.Order;

import java.math.BigDecimal;
import java.util.List;

import app.click.listeners.MyOrderFalseClickListener;
import app.click.listeners.MyOrderTrueClickListener;
import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;

public class MyOrderContentAdapter extends BaseAdapter<Order> {

    /**
     * Null until setListener is called.
     */
    public OnCheckChangedListener listener;

    public MyOrderContentAdapter(Context context, List<Order> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row is bound. A recycled row already carries its holder in its
        // tag, so the tag must be set right after binding.
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493142, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty name clears the text explicitly; otherwise a recycled row would keep the
        // previous patient.
        if (TextFormatUtils.isEmptyString(getItem(position).getPatientName())) {
            holder.tv_patient_name.setText("");
        } else {
            holder.tv_patient_name.setText("患者：" + getItem(position).getPatientName());
        }

        if (!TextFormatUtils.isEmpty((CharSequence) getItem(position).getCreateDate())) {
            // The creation date is parsed with the date-time pattern into milliseconds and
            // reformatted with the month-day-time pattern.
            holder.tv_time.setText(DateUtil.formatMillis(
                    DateUtil.parseMillis(getItem(position).getCreateDate(), DateUtil.dateTimeFormat),
                    DateUtil.chineseMonthDayTimeFormat));
        } else {
            holder.tv_time.setText("");
        }

        // The total goes through the two-decimal formatter before the BigDecimal constructor,
        // which throws NumberFormatException on text it cannot parse.
        String price = TextFormatUtils.formatTwoDecimalString(getItem(position).getTotalPrice());
        BigDecimal amount = new BigDecimal(price);

        String time = getItem(position).getContents();
        String typeName = "";
        // A switch on a String needs a non-null type id, or it throws NullPointerException. An id
        // not listed leaves the type label empty.
        switch (getItem(position).getTypeId()) {
            case "2":
                typeName = "挂号";
                break;
            case "3":
                if (getItem(position).isChild()) {
                    // The child price string goes straight into BigDecimal without the formatting
                    // used for the total, so it must already be a valid decimal. For example, a
                    // total of 12.5 and a child price of 3.25 give 15.75.
                    BigDecimal childOrderPrice = new BigDecimal(getItem(position).getChildOrderPrice());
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
            case "10":
                // Both types are shown as consultations
                typeName = "咨询";
                if (!TextFormatUtils.isEmpty((CharSequence) time)) {
                    // replaceAll takes a regex, but this pattern has no special characters, so
                    // each literal occurrence in the contents is replaced before display.
                    time = time.replaceAll("复诊", "咨询");
                }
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

        holder.tv_start_date_time.setText(time);
        holder.tv_type_name.setText(typeName);
        // The same label fills both the type text and its tag.
        holder.tv_type_name_tag.setText(typeName);

        String amountText = "";
        if (amount != null) {
            // HALF_DOWN rounds an exact tie toward zero, so 15.755 becomes 15.75 while 15.756
            // becomes 15.76. A sum of two-decimal values already has scale 2 and passes through
            // unchanged.
            amountText = amount.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        }

        // The default tag background, amount colours and status colour are applied to every row
        // first, and state 0 overrides them. Without this reset a recycled row would keep an
        // unpaid row's highlight.
        holder.tv_type_name_tag.setBackgroundResource(2131230926);
        SpanText.SpanBuilder amountSpanBuilder = SpanText.create(getContext(), TextFormatUtils.formatTwoDecimalString(amountText));
        amountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099734, null));
        amountSpanBuilder.append("    元");
        amountSpanBuilder.setForegroundColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
        amountSpanBuilder.setRelativeSize(0.55f);
        amountSpanBuilder.into(holder.tv_amount);

        String status = "";
        holder.tv_status.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099739, null));
        // Any state not listed leaves the status text empty, in the default colour.
        switch (getItem(position).getState()) {
            case 0:
                // Unpaid orders get the highlighted tag and colours
                holder.tv_type_name_tag.setBackgroundResource(2131230927);
                // The whole amount span is rebuilt rather than recoloured, so the text set above
                // is replaced by the same amount in the highlight colour.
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

        // New listeners are created on every call, so a recycled row reports its current position
        // and not the one it was first built for.
        holder.tv_status.setOnClickListener(new MyOrderFalseClickListener(this, position));
        holder.layout_content.setOnClickListener(new MyOrderTrueClickListener(this, position));

        return convertView;
    }

    /**
     * Static accessor returning the adapter's callback, or null if none was set.
     */
    public static OnCheckChangedListener getListener(MyOrderContentAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by MyOrderContentAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs on a new row.
     */
    static class ViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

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

    /**
     * Callback taking a row position and a checked flag. This adapter only stores it.
     */
    public interface OnCheckChangedListener {

        void onCheckChanged(int position, boolean isChecked);

    }

}
