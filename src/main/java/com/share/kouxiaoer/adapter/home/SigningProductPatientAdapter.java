/*
 * Shows patient cards for signing, plus an optional add-card entry. getView reuses each row's
 * ViewHolder through the view tag, then picks one of three looks: the add card, an unsigned
 * patient styled by its local checked flag, or an already signed patient with a badge. Every row,
 * the add card included, gets a PatientSigningClickListener built with this adapter and the
 * position. Callers receive events through the PatientActionListener passed to setListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.SigningProductPatient;

import java.util.List;

import app.util.DateUtil;

import app.adapter.listener.PatientSigningClickListener;

public class SigningProductPatientAdapter extends BaseAdapter<SigningProductPatient> {
    public PatientActionListener listener;
    /**
     * This flag is fixed at construction. When true, unchecked unsigned patients get a muted color
     * for both name and age.
     */
    public boolean dimUnchecked = false;

    public SigningProductPatientAdapter(Context context, List<SigningProductPatient> list, boolean dimUnchecked) {
        super(context, list);
        this.dimUnchecked = dimUnchecked;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493167, null);
            h = new ViewHolder();
            ButterKnife.bind(h, convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // The age color is reset first because a recycled row may still carry the dim color from
        // an unchecked patient shown before.
        h.tv_age.setTextColor(getContext().getResources().getColor(2131099739));
        // The add card hides every patient view and shows only the add label, on the plain
        // background.
        if (getItem(position).isShowAddCard()) {
            h.iv_checked.setVisibility(View.GONE);
            h.iv_already_signing.setVisibility(View.GONE);
            h.tv_name.setVisibility(View.GONE);
            h.tv_age.setVisibility(View.GONE);
            h.tv_add.setVisibility(View.VISIBLE);
            h.rlayout_content.setBackgroundResource(2131230980);
        } else {
            // These views are shown again because the recycled row may have been an add card.
            h.tv_name.setVisibility(View.VISIBLE);
            h.tv_age.setVisibility(View.VISIBLE);
            h.tv_add.setVisibility(View.GONE);

            h.tv_name.setText(getItem(position).getPatientName());
            h.tv_age.setText(DateUtil.formatAge(getItem(position).getBirthday()));
            // The signed badge is hidden for state 0 and shown for state 1.
            switch (getItem(position).getState()) {
                case 0://未签约：检查是否选中
                    h.iv_already_signing.setVisibility(View.GONE);
                    if (getItem(position).isLocalChecked()) {
                        h.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                        h.iv_checked.setVisibility(View.VISIBLE);
                        h.rlayout_content.setBackgroundResource(2131230985);
                    } else {
                        h.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
                        h.iv_checked.setVisibility(View.GONE);
                        h.rlayout_content.setBackgroundResource(2131230980);
                        // Example: with dimUnchecked true, an unchecked unsigned patient gets
                        // color 2131099741 on both name and age. With it false, the age keeps the
                        // color set at the top of getView.
                        if (dimUnchecked){
                            h.tv_name.setTextColor(getContext().getResources().getColor(2131099741));
                            h.tv_age.setTextColor(getContext().getResources().getColor(2131099741));
                        }
                    }
                    break;
                case 1://已经签约
                    h.iv_already_signing.setVisibility(View.VISIBLE);
                    // A signed patient is shown without the check mark, whatever its local checked
                    // flag.
                    h.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
                    h.iv_checked.setVisibility(View.GONE);
                    h.rlayout_content.setBackgroundResource(2131230980);
                    break;
            }
        }

        // The click listener is replaced on each call, so it is built with this row's position.
        h.rlayout_content.setOnClickListener(new PatientSigningClickListener(this,position));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.rlayout_content)
        public RelativeLayout rlayout_content;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.iv_already_signing)
        public ImageView iv_already_signing;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_age)
        public TextView tv_age;
        @BindView(R.id.tv_add)
        public TextView tv_add;

        public ViewHolder() {}
    }

    public void setListener(PatientActionListener listener) {
        this.listener = listener;
    }

    /**
     * These are callbacks for the three user actions on this list. The adapter only stores the
     * implementation, which stays null until setListener is called.
     */
    public interface PatientActionListener {
        /**
         * 点击患者名片
         *
         * @param position 条目ID
         */
        void onPatientClick(int position);

        /**
         * 点击添加按钮
         */
        void onAddCardClick();

        /**
         * 切换选中
         *
         * @param position 条目ID
         * @param checked  是否选中
         */
        void onCheckChanged(int position, boolean checked);
    }

    // Accessors for the split-out listeners.
    public static PatientActionListener getListener(SigningProductPatientAdapter a) { return a.listener; }
    public static boolean isDimUnchecked(SigningProductPatientAdapter a) { return a.dimUnchecked; }
}
