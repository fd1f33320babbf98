/*
 * Reacts to an option tap in the question adapter. It checks the tapped option, unchecks the
 * others, and does this in two lists the activity owns, refreshes the adapter, and then advances
 * to the next question.
 */
package app.physique;

import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionAdapter2;
import com.share.kouxiaoer.ui.main.home.physique_test.ChildPhysiqueTableQuestionActivity;

public class ChildPhysiqueQuestionOptionListener implements ChildBodyConstitutionQuestionAdapter2.QuestionOptionSelectListener {
    public final ChildPhysiqueTableQuestionActivity activity;

    public ChildPhysiqueQuestionOptionListener(ChildPhysiqueTableQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int questionIndex, int optionIndex) {

        // An option that is already checked is ignored, so tapping it again neither unchecks it
        // nor advances.
        if (!ChildPhysiqueTableQuestionActivity.getQuestionList(activity).get(questionIndex).getTempOptionList().get(optionIndex).isLocalChecked()) {
            // 1.选中选项
            ChildPhysiqueTableQuestionActivity.getQuestionList(activity).get(questionIndex).getTempOptionList().get(optionIndex).setLocalChecked(true);

            // The second list is indexed by the activity's current index, not questionIndex, so
            // both lists stay in step only while the tapped question is the current one.
            ChildPhysiqueTableQuestionActivity.getAllQuestions(activity).get(ChildPhysiqueTableQuestionActivity.getCurrentIndex(activity)).getTempOptionList().get(optionIndex).setLocalChecked(true);

            // 2.取消选中其他选项
            for (int i = 0; i < ChildPhysiqueTableQuestionActivity.getQuestionList(activity).get(questionIndex).getTempOptionList().size(); i++) {

                // Example: with four options, tapping option 2 while option 0 was checked clears
                // option 0 in both lists and leaves options 1 and 3 as they were.
                if (i != optionIndex && ChildPhysiqueTableQuestionActivity.getQuestionList(activity).get(questionIndex).getTempOptionList().get(i).isLocalChecked()) {
                    ChildPhysiqueTableQuestionActivity.getQuestionList(activity).get(questionIndex).getTempOptionList().get(i).setLocalChecked(false);

                    ChildPhysiqueTableQuestionActivity.getAllQuestions(activity).get(ChildPhysiqueTableQuestionActivity.getCurrentIndex(activity)).getTempOptionList().get(i).setLocalChecked(false);
                }
            }

            // The refresh runs once after all flags have changed, so the adapter redraws showing a
            // single checked option.
            ChildPhysiqueTableQuestionActivity.getAdapter(activity).notifyDataSetChanged();

            // 3.选中本题其他选项后、跳转到下一题
            ChildPhysiqueTableQuestionActivity.advanceQuestion(activity);
        }
    }
}
