/*
 * Chooses where the condition-collection flow goes after a step. In modify mode, it returns
 * RESULT_OK and closes the activity. On the last page, it opens ConditionSummaryActivity for a
 * result with request code 1 and passes on the current intent's extras. Otherwise, it moves to the
 * next page and refreshes it.
 */
package app.consultation;

import android.app.Activity;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionSummaryActivity;

import io.reactivex.functions.Consumer;
import app.util.ActivityNavigator;

public class NextStepConsumer implements Consumer<Boolean> {
  public final ConditionCollectActivity activity;

  public NextStepConsumer(ConditionCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Boolean isReady) {
    if (ConditionCollectActivity.isModifyMode(activity)) {
      activity.setResult(Activity.RESULT_OK);
      ConditionCollectActivity.finishSelf(activity);
    } else if (ConditionCollectActivity.getPageIndex(activity) == ConditionCollectActivity.getPageTypes(activity).size() - 1) {
      ActivityNavigator.startActivityForResult(activity, ConditionSummaryActivity.class, 1, activity.getIntent().getExtras());
    } else {
      ConditionCollectActivity.nextPageIndex(activity);
      // Advancing the page index before refreshPage makes the refresh show the new page.
      activity.refreshPage(false);
    }
  }
}
