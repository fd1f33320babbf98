/*
 * Builds each patient row in code: a name line, then one clickable line for each entry of the
 * patient's service list. A tap on a service line passes the patient's position and the service's
 * index to the ProjectActionListener held by the adapter. The listener can be set at any time,
 * because the click handler reads the field only when it fires. External code can also reach it
 * through the static getter.
 */
package com.share.kouxiaoer.adapter.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatient;
import com.share.kouxiaoer.entity.resp.main.my.AlreadySigningPatientProject;

import java.util.List;

/**
 * One row per signed patient: the patient's name, then one line per signed service. Tapping a
 * service reports the patient's and the service's positions to the listener.
 */
public class AlreadySigningPatientAdapter extends BaseAdapter<AlreadySigningPatient> {
    /**
     * Null until setListener is called, and public, so callers may also assign it directly.
     */
    public ProjectActionListener listener;

    public AlreadySigningPatientAdapter(Context context, List<AlreadySigningPatient> list) {
        super(context, list);
    }

    // Used by AlreadySigningPatientClickListener to reach the adapter's callback.
    public static ProjectActionListener getListener(AlreadySigningPatientAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ProjectActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row is built anew on every call and convertView is not reused, so patients with
        // different numbers of services never share stale lines.
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(getContext());
        name.setText(getItem(position).getPatientName());
        row.addView(name);
        List<AlreadySigningPatientProject> projects = getItem(position).getList();
        // A null service list yields a row with only the patient's name.
        if (projects != null) {
            for (int i = 0; i < projects.size(); i++) {
                // The loop index is copied into a final local because the anonymous listener can
                // only capture final values, as with the final position parameter.
                final int child = i;
                TextView project = new TextView(getContext());
                project.setText(projects.get(i).getServiceName());
                project.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before any listener is set does nothing.
                        if (listener != null) {
                            listener.onProjectAction(position, child);
                        }
                    }
                });
                row.addView(project);
            }
        }
        return row;
    }

    /**
     * patientPosition indexes this adapter's list, and childProjectPos indexes that patient's
     * getList().
     */
    public interface ProjectActionListener {
        void onProjectAction(int patientPosition, int childProjectPos);
    }
}
