/*
 * Fills each row from a ValvoBex: the head image, xm, the sex from xb, and an age from the date
 * part of csrq. It also shows the masked sfzh and lxdh, a second background and a label when zfbz
 * is "1", and an arrow when HospitalUtils.isLetterCode accepts cardno. A row view is inflated
 * once, tagged with its ViewHolder and reused. The check state, background, label and arrow are
 * set on every bind, so recycled rows carry none of them over.
 */
package com.share.kouxiaoer.adapter.my;

import app.helper.HospitalUtils;
import app.helper.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.List;

import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

import app.click.listeners.ValvoBexCheckListener;
import app.click.listeners.MemberCodeClickListener;

/**
 * Each row shows one ValvoBex. Check-box and member-code clicks go through listener objects
 * created in getView.
 */
public class ValvoBexAdapter extends BaseAdapter<ValvoBex> {

    public OnCheckedListener listener;

    // Used by the click listeners to reach the adapter's callback.
    public static OnCheckedListener getListener(ValvoBexAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public ValvoBexAdapter(Context context, List<ValvoBex> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ValvoBexAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493128, null);
            viewHolder = new ValvoBexAdapter.ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ValvoBexAdapter.ViewHolder) convertView.getTag();
        }

        // The value of getPatientImageUrl is converted with Integer.valueOf before it reaches
        // ImageLoader, along with a fixed number and two true flags.
        ImageLoader.loadImage(getContext(), Integer.valueOf(getItem(position).getPatientImageUrl()),
                2131231016, true,
                true, viewHolder.iv_head);
        // The check state is restored from isLocalChecked on each bind, so a recycled row does not
        // keep another item's state, even though the box is then hidden.
        viewHolder.cbox_checked.setChecked(getItem(position).isLocalChecked());
        viewHolder.cbox_checked.setVisibility(View.GONE);

        // The default background and hidden label are set before the zfbz test. A recycled row
        // that was highlighted returns to normal unless this item also has zfbz "1".
        viewHolder.rlayout_content.setBackgroundResource(2131623946);
        viewHolder.iv_label.setVisibility(View.GONE);
        if (ObjectUtils.isEqual(getItem(position).getZfbz(), "1")) {
            viewHolder.rlayout_content.setBackgroundResource(2131623945);
            viewHolder.iv_label.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_name.setText(getItem(position).getXm());
        String patientSex;
        // An xb of "1" shows 男 (male) and "2" shows 女 (female); any other value shows 未知
        // (unknown).
        switch (getItem(position).getXb()) {
            case "1":
                patientSex = "男";
                break;
            case "2":
                patientSex = "女";
                break;
            default:
                patientSex = "未知";
        }
        viewHolder.tv_sex.setText(patientSex);

        // Only the part before the first space is kept, e.g. "1990-05-01 00:00:00" becomes
        // "1990-05-01". A value without a space is kept whole, and an empty csrq passes an empty
        // string to formatAge.
        String birthday = TextFormatUtils.isEmpty(getItem(position).getCsrq()) ? "" : getItem(position).getCsrq().split(" ")[0];
        viewHolder.tv_age.setText(DateUtil.formatAge(birthday));

        String idcard;
        if (!TextFormatUtils.isEmpty(getItem(position).getSfzh())) {
            // A non-empty sfzh is masked with maskBankCard; an empty one shows 未知 (unknown).
            idcard = TextFormatUtils.maskBankCard(getItem(position).getSfzh());
        } else {
            idcard = "未知";
        }
        viewHolder.tv_id_card_no.setText(idcard);

        String phone = TextFormatUtils.maskPhone(getItem(position).getLxdh());
        viewHolder.tv_phone.setText(phone);
        // Both listeners are replaced on each bind with the current position; the check listener
        // also receives the holder.
        viewHolder.cbox_checked.setOnClickListener(new ValvoBexCheckListener(this, position, viewHolder));
        viewHolder.tv_member_code.setOnClickListener(new MemberCodeClickListener(this, position));

        if (HospitalUtils.isLetterCode(getItem(position).getCardno())) {
            viewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_right_arrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    public interface OnCheckedListener {

        void onCheckedChanged(int position, boolean isChecked);

    }

    /**
     * Public, unlike the other adapters' holders, so code outside this package can name it.
     */
    public static class ViewHolder {
        @BindView(R.id.rlayout_content)
        public RelativeLayout rlayout_content;
        @BindView(R.id.cbox_checked)
        public CheckBox cbox_checked;
        @BindView(R.id.iv_head)
        public ImageView iv_head;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_sex)
        public TextView tv_sex;
        @BindView(R.id.tv_age)
        public TextView tv_age;
        @BindView(R.id.tv_id_card_no)
        public TextView tv_id_card_no;
        @BindView(R.id.tv_member_code)
        public TextView tv_member_code;
        @BindView(R.id.tv_phone)
        public TextView tv_phone;
        @BindView(R.id.iv_label)
        public ImageView iv_label;
        @BindView(R.id.iv_right_arrow)
        public ImageView iv_right_arrow;
    }
}
