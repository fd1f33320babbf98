/*
 * Second debounced click handler for AppointmentStartDatetimeActivity. Only a tap that passes
 * DebouncingOnClickListener's repeat filter reaches doClick, which hands the clicked view straight
 * to the activity's single onClick method.
 */
package app.physiotherapy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity;
import com.share.kouxiaoer.ui.main.home.physiotherapy.AppointmentStartDatetimeActivity_ViewBinding;

public class AppointmentStartDatetimeSecondClickListener extends DebouncingOnClickListener {
  public final AppointmentStartDatetimeActivity_ViewBinding binding;
  public final AppointmentStartDatetimeActivity activity;

  public AppointmentStartDatetimeSecondClickListener(final AppointmentStartDatetimeActivity_ViewBinding binding, final AppointmentStartDatetimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    this.activity.onClick(view);
  }
}
