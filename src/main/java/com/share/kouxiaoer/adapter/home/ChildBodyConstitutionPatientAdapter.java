/*
 * Fills each row of the constitution test patient list with a name, an age and one of three looks,
 * chosen by the item's status and local checked flags. Rows are reused: a row is inflated and
 * bound to a ViewHolder only when convertView is null, and otherwise the holder is read back from
 * the row's tag. Each call sets every styled property in every branch, so a recycled row never
 * keeps another patient's look. Clicks on the content area go to a
 * ConstitutionPatientClickListener built with this adapter and the row position. The caller's own
 * listener is stored separately and read through getItemClickListener.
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
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestPatient;

import java.util.List;

import app.adapter.listener.ConstitutionPatientClickListener;

/**
 * description: {体质检测}关联就诊人适配器
 */
public class ChildBodyConstitutionPatientAdapter extends BaseAdapter<ConstitutionTestPatient> {

    /**
     * Null until setItemClickListener is called.
     */
    public PatientItemClickListener itemClickListener;

    public ChildBodyConstitutionPatientAdapter(Context context, List<ConstitutionTestPatient> patients) {
        super(context, patients);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493071, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            // The tag is what the reuse branch reads back; a row without it would give a null
            // holder there.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The age color does not depend on the item, so every row gets the same one.
        holder.tv_age.setTextColor(getContext().getResources().getColor(2131099739));
        holder.tv_name.setText(getItem(position).getPatientName());
        holder.tv_age.setText(getItem(position).getAge());

        // Status true and checked gives the highlight color, a visible tick and the checked
        // background. Status true and unchecked gives the plain color, no tick and the plain
        // background. Status false gives the plain look at half opacity and disabled.
        if (getItem(position).isStatus()) {
            if (getItem(position).isLocalChecked()) {
                holder.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.iv_checked.setVisibility(View.VISIBLE);
                holder.rlayout_content.setBackgroundResource(2131230985);
            } else {
                holder.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
                holder.iv_checked.setVisibility(View.GONE);
                holder.rlayout_content.setBackgroundResource(2131230980);
            }
            // Opacity and enabled state are restored here because a recycled row may come from a
            // disabled item.
            holder.rlayout_content.setAlpha(1.0f);
            holder.rlayout_content.setEnabled(true);
        } else {
            holder.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
            holder.iv_checked.setVisibility(View.GONE);
            holder.rlayout_content.setBackgroundResource(2131230980);
            holder.rlayout_content.setAlpha(0.5f);
            holder.rlayout_content.setEnabled(false);
        }

        // A new listener is made on every bind so it carries this row's position, not the one the
        // reused row had before.
        holder.rlayout_content.setOnClickListener(new ConstitutionPatientClickListener(this, position));//选择就诊人列表项

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.rlayout_content)
        public RelativeLayout rlayout_content;
        @BindView(R.id.iv_checked)
        public ImageView iv_checked;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_age)
        public TextView tv_age;

        public ViewHolder() {}
    }

    public void setItemClickListener(PatientItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface PatientItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns the listener given to setItemClickListener, or null if none was set.
     */
    public static PatientItemClickListener getItemClickListener(ChildBodyConstitutionPatientAdapter adapter) {
        return adapter.itemClickListener;
    }

}
