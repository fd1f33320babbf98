/*
 * Shows selectable entries for a dialog list, where an item can instead stand for an add-card row.
 * getView reuses rows through a tagged ViewHolder. It then either shows only the add view, or
 * shows the name, a sex label mapped from a code, an age worked out from the birth value, and a
 * checked or unchecked look. Items not flagged as enabled are drawn unchecked and dimmed to 70%
 * opacity.
 */
package com.share.kouxiaoer.adapter.dialog;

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
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;

public class ChoosePatientAdapter extends BaseAdapter<ValvoBex> {
    public ChoosePatientAdapter(Context context, List<ValvoBex> list) {
        super(context, list);
    }

    class ViewHolder {
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_sex)
        public TextView tv_sex;
        @BindView(R.id.tv_age)
        public TextView tv_age;
        @BindView(R.id.tv_add)
        public TextView tv_add;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(getContext(), 2131493099, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An add-card item hides the whole content block. Its text fields are not refilled, so a
        // recycled row keeps stale values there, but they are hidden.
        if (getItem(position).isShowAddCard()) {
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.layout_content.setVisibility(View.GONE);
        } else {
            holder.layout_content.setVisibility(View.VISIBLE);
            holder.tv_add.setVisibility(View.GONE);
            holder.tv_name.setText(getItem(position).getXm());
            String sex = "";
            // Code "1" maps to male and "2" to female. Any other value, including an empty string,
            // gives the unknown label. A null code throws here, because a switch on a String
            // dereferences it.
            switch (getItem(position).getXb()) {
                case "1":
                    sex = "男";
                    break;
                case "2":
                    sex = "女";
                    break;
                default:
                    sex = "未知";
                    break;
            }
            holder.tv_sex.setText(sex);
            // Only the part before the first space is kept, so a date followed by a time becomes
            // just the date. A value that TextFormatUtils reports as empty passes an empty string
            // to formatAge.
            String birthday = TextFormatUtils.isEmpty(getItem(position).getCsrq()) ? "" : getItem(position).getCsrq().split(" ")[0];
            String age = DateUtil.formatAge(birthday);
            holder.tv_age.setText(age);
            // Enabled items take their icon and background from the local checked flag. The alpha
            // is set in both branches because a recycled row may still carry 0.7 from a disabled
            // item.
            if (getItem(position).isLocalEnable()) {
                if (getItem(position).isLocalChecked()) {
                    holder.iv_checked.setImageResource(2131624068);
                    holder.layout_content.setBackgroundResource(2131230861);
                } else {
                    holder.iv_checked.setImageResource(2131624069);
                    holder.layout_content.setBackgroundResource(2131230967);
                }
                holder.layout_content.setAlpha(1f);
            } else {
                holder.iv_checked.setImageResource(2131624069);
                holder.layout_content.setBackgroundResource(2131230967);
                holder.layout_content.setAlpha(0.7f);
            }
        }

        return convertView;
    }
}
