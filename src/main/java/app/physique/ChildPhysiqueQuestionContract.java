package app.physique;

import android.content.Context;

import java.util.Map;

/**
 * The requests of the child physique questionnaire.
 */
public interface ChildPhysiqueQuestionContract {

    void loadQuestionList(Context context, String userId);

    void submitAnswers(Context context, String userId, String userName, Map<String, Integer> map);
}
