/*
 * Shows the pay methods in a selection dialog. Each row has a title, icon, check mark,
 * remaining-count line and an optional recommendation hint with a buy button. getView reuses rows
 * through a tagged ViewHolder, hides the optional views first, then shows what the item's enabled
 * state and type name call for. For a disabled "familyPay" item whose doctor level is 1, the hint,
 * badge and buy button appear. The button then gets a listener built from this adapter and the row
 * position.
 */
package com.share.kouxiaoer.adapter.dialog;

import app.helper.ImageLoader;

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
import com.share.kouxiaoer.entity.resp.main.PayType;

import java.util.List;

import app.util.ObjectUtils;
import app.util.ResourceUtils;
import app.util.SpanText;
import app.adapter.listener.BuyClickListener;

public class ChoosePayTypeAdapter extends BaseAdapter<PayType> {

    /**
     * Receives pay-method taps; it is set through setListener and read through the static
     * getListener.
     */
    public OnPayTypeClickListener listener;

    // Lets the buy click listener reach the registered callback.
    public static OnPayTypeClickListener getListener(ChoosePayTypeAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnPayTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayTypeClickListener {
        void onPayTypeClick(int pos);
    }

    public ChoosePayTypeAdapter(Context context, List<PayType> list) {
        super(context, list);
    }

    static class ViewHolder {
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.tv_tuijian_hint)
        public TextView tv_tuijian_hint;
        @BindView(R.id.iv_tuijian)
        public ImageView iv_tuijian;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.tv_to_buy)
        public TextView tv_to_buy;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(getContext(), 2131493101, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(getItem(position).getTitle());
        // The hint, badge and buy button are hidden on every bind so a recycled row does not keep
        // them. Only the disabled familyPay case below shows them again.
        holder.tv_tuijian_hint.setVisibility(View.GONE);
        holder.iv_tuijian.setVisibility(View.GONE);
        holder.tv_to_buy.setVisibility(View.GONE);
        // The hint is the same fixed text for every row, built even when it stays hidden.
        // strikethrough is called after the second amount is appended.
        SpanText.SpanBuilder hintText = SpanText.create(getContext(), "实付仅需96元 ");
        hintText.append("160元");
        hintText.strikethrough();
        holder.tv_tuijian_hint.setText(hintText.build());
        if (getItem(position).isEnable()) {
            // The icon is resolved through ResourceUtils from the item's image URL string.
            // Disabled items use their separate disabled image string.
            ImageLoader.loadImageNoCrop(getContext(), ResourceUtils.getDrawableId(getContext(), getItem(position).getImgUrl()), holder.iv_icon);
            if (getItem(position).isChecked())
                holder.iv_checked.setImageResource(2131624068);
            else
                holder.iv_checked.setImageResource(2131624069);
            holder.iv_checked.setVisibility(View.VISIBLE);
            // Among enabled items, only the familyPay type shows the remaining-count line.
            if (ObjectUtils.isEqual(getItem(position).getTypeName(), "familyPay"))
                holder.tv_number.setVisibility(View.VISIBLE);
            else holder.tv_number.setVisibility(View.GONE);
            holder.tv_title.setAlpha(1f);
        } else {
            ImageLoader.loadImageNoCrop(getContext(), ResourceUtils.getDrawableId(getContext(), getItem(position).getDisableImgUrl()), holder.iv_icon);
            // INVISIBLE, not GONE, keeps the check mark's space, so disabled rows stay aligned
            // with enabled ones.
            holder.iv_checked.setVisibility(View.INVISIBLE);
            holder.tv_number.setVisibility(View.GONE);
            // The title is dimmed to half opacity; the enabled branch restores it to 1 because
            // rows are reused.
            holder.tv_title.setAlpha(0.5f);
            if (ObjectUtils.isEqual(getItem(position).getTypeName(), "familyPay")) {
                // The recommendation appears only when the level is exactly 1. Any other level
                // leaves the three views hidden from the reset above.
                if (getItem(position).getDoctorLevel() == 1) {
                    holder.tv_tuijian_hint.setVisibility(View.VISIBLE);
                    holder.iv_tuijian.setVisibility(View.VISIBLE);
                    holder.tv_to_buy.setVisibility(View.VISIBLE);
                    // A new listener is created on each bind, so it carries this row's current
                    // position.
                    holder.tv_to_buy.setOnClickListener(new BuyClickListener(this, position));
                }
            }
        }
        // The count text is set for every row, even when its view is hidden, so it is already
        // current whenever it is shown.
        holder.tv_number.setText("剩余次数：" + getItem(position).getNumber());

        return convertView;
    }
}
