/*
 * Flowable source that stores the selections for the activity's current page, using its page index
 * and questions, and then emits true. Because the emit comes after the save, a subscriber only
 * acts once the selection is stored.
 */
package app.consultation;

import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

public class SaveConditionSubscribeAction implements FlowableOnSubscribe<Boolean> {
  public final ConditionCollectActivity activity;

  public SaveConditionSubscribeAction(ConditionCollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void subscribe(FlowableEmitter<Boolean> emitter) {
    ConditionCollectActivity.saveSelectionFor(activity, ConditionCollectActivity.getPageIndex(activity),
        ConditionCollectActivity.getQuestions(activity));
    emitter.onNext(true);
  }
}
