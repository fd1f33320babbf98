/*
 * Opens the image preview screen when a photo in a feedback entry is tapped, starting at the
 * tapped image. It then hides the activity's photo list and the soft keyboard.
 */
package app.medicalrecord;

import android.os.Bundle;

import com.share.kouxiaoer.adapter.home.ConditionFeedbackAdapter;
import com.share.kouxiaoer.ui.main.ShowPreviewImageActivity;
import com.share.kouxiaoer.ui.main.my.medical_record.ConditionFeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.KeyboardUtils;

public class ConditionFeedbackPhotoClickListener  implements ConditionFeedbackAdapter.PhotoClickListener {
	public final ConditionFeedbackActivity activity;

	public ConditionFeedbackPhotoClickListener(ConditionFeedbackActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPhotoClick(int feedbackPosition, int imagePosition, List<String> urls) {
		Bundle bundle = new Bundle();
		// The preview screen receives the tapped image index under "position".
		bundle.putInt("position", imagePosition);
		// A null or empty list leaves out the "data" key, so the preview gets only the position. A
		// non-empty list must be an ArrayList at runtime, or the cast throws ClassCastException.
		if (urls != null && urls.size() > 0) {
			bundle.putStringArrayList("data",
					(ArrayList<String>) urls);
		}
		ActivityNavigator.startActivity(activity,
				ShowPreviewImageActivity.class, bundle);
		// The photo list and keyboard are closed only after the preview has been launched.
		ConditionFeedbackActivity.hidePhotoListOf(activity);
		KeyboardUtils.hideKeyboard(activity);
	}
}
