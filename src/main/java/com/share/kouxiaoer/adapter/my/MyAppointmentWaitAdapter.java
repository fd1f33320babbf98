/*
 * Shows one row per patient, with that patient's projects listed beneath it in a nested list.
 * Whether the list is open comes from the patient's isLocalShowProjectList flag, which also picks
 * the arrow icon. The arrow's click listener and the nested adapter's detail listener are both
 * built from this adapter and the row position. Outside code registers ExpandListener and
 * ChildClickListener through the setters, and the static getters read them back.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitPatient;
import com.share.kouxiaoer.entity.resp.main.my.AppointmentWaitProject;

import java.util.ArrayList;
import java.util.List;

import app.click.listeners.ProjectItemListener;
import app.click.listeners.WaitProjectToggleClickListener;

public class MyAppointmentWaitAdapter extends BaseAdapter<AppointmentWaitPatient> {

    /**
     * Both listeners stay null until their setters run, so anything reading them must allow for
     * null.
     */
    public ExpandListener expandListener;
    public ChildClickListener childClickListener;

    public MyAppointmentWaitAdapter(Context context, List<AppointmentWaitPatient> data) {
        super(context, data);
    }

    public static ChildClickListener getChildClickListener(MyAppointmentWaitAdapter adapter) {
        return adapter.childClickListener;
    }

    public static ExpandListener getExpandListener(MyAppointmentWaitAdapter adapter) {
        return adapter.expandListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493136, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_patient_name.setText(getItem(position).getPatientName());
        // Expanded rows show the list with one arrow image. Collapsed rows swap the image and hide
        // the list with GONE, so it takes no space.
        if (getItem(position).isLocalShowProjectList()) {
            holder.iv_arrow_up_or_down.setImageResource(2131624043);
            holder.lv_project.setVisibility(View.VISIBLE);
        } else {
            holder.iv_arrow_up_or_down.setImageResource(2131624042);
            holder.lv_project.setVisibility(View.GONE);
        }
        // Copying means the nested adapter never holds the patient's own list object. A null list
        // yields an empty copy rather than null.
        List<AppointmentWaitProject> projects = new ArrayList<>();
        if (getItem(position).getList() != null) {
            projects.addAll(getItem(position).getList());
        }
        // A new nested adapter is built on every call, recycled rows included, so the list always
        // matches the patient now at this position.
        MyAppointmentContentProjectAdapter projectAdapter = new MyAppointmentContentProjectAdapter(getContext(), projects);
        holder.lv_project.setAdapter(projectAdapter);
        // This listener is built with the outer row position, which the nested adapter's own
        // project positions do not include.
        projectAdapter.setDetailListener(new ProjectItemListener(this, position));
        holder.iv_arrow_up_or_down.setOnClickListener(new WaitProjectToggleClickListener(this, position));
        return convertView;
    }
    public void setProjectListener(ChildClickListener projectListener) {
        this.childClickListener = projectListener;
    }

    public interface ChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }
    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface ExpandListener {
        void onExpandChanged(int position, boolean model);
    }
    static class ViewHolder {
        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;
        @BindView(R.id.tv_number)
        public TextView tv_number;
        @BindView(R.id.iv_arrow_up_or_down)
        public ImageView iv_arrow_up_or_down;
        @BindView(R.id.lv_project)
        public NotScrollListView lv_project;
        public ViewHolder() {
        }
    }
}
