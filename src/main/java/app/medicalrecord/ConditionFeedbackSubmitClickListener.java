/*
 * Debounced click listener for the submit control. Like ConditionFeedbackClickListener, it calls
 * the activity's single onClick, which tells the controls apart by the view passed in.
 */
package app.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity_ViewBinding;

public class ConditionFeedbackSubmitClickListener extends DebouncingOnClickListener
{
	public final ConditionFeedbackActivity_ViewBinding binding;
	public final ConditionFeedbackActivity activity;

	public ConditionFeedbackSubmitClickListener(ConditionFeedbackActivity_ViewBinding binding, ConditionFeedbackActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Runs only after the debouncing base class accepts the click.
	 */
	@Override
	public void doClick(View view)
	{
		this.activity.onClick(view);
	}
}
