/*
 * Forwards clicks on the condition feedback screen to the activity's onClick. Extending
 * ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package app.medicalrecord;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity_ViewBinding;

public class ConditionFeedbackClickListener extends DebouncingOnClickListener
{
	public final ConditionFeedbackActivity_ViewBinding binding;
	public final ConditionFeedbackActivity activity;

	public ConditionFeedbackClickListener(ConditionFeedbackActivity_ViewBinding binding, ConditionFeedbackActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	/**
	 * Runs only for clicks the debouncing base class lets through. The tapped view is passed on so
	 * onClick can tell which control was used.
	 */
	@Override
	public void doClick(View view)
	{
		this.activity.onClick(view);
	}
}
