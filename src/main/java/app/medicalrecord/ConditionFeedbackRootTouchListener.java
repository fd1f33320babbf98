/*
 * Routes touch events on the screen's root view to the activity's onTouch. This is the same
 * handler the input and list touch listeners use, so onTouch must check which view it was given.
 */
package app.medicalrecord;

import android.view.MotionEvent;
import android.view.View;

import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity_ViewBinding;

public class ConditionFeedbackRootTouchListener implements View.OnTouchListener
{
	public final ConditionFeedbackActivity_ViewBinding binding;
	public final ConditionFeedbackActivity activity;

	public ConditionFeedbackRootTouchListener(ConditionFeedbackActivity_ViewBinding binding, ConditionFeedbackActivity activity)
	{
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// The activity's result is returned unchanged; true means the root view does not handle
		// the event itself.
		return this.activity.onTouch(view, motionEvent);
	}
}
