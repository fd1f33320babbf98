/*
 * Finds, depth first, the first choice group in the condition-collection form that has check or
 * radio options but no settling selection, and reports it as a single Flowable item. A level is
 * entered only through a selected option whose isend is "0"; other selections answer their group
 * outright. On a hit, the shared hint gets a name-based message, a child flag and an x/y offset
 * built by walking the activity's nested views in step with the data indexes. The hint is then
 * emitted and the walk stops. If no group is missing a selection, the hint is emitted untouched.
 */
package app.consultation;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import app.util.ObjectUtils;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.home.ConDitionCollectUnCheckedHint;
import com.share.kouxiaoer.ui.main.home.consultation.ConditionCollectActivity;

/**
 * Walks the collected questions (up to four nested levels) and emits a hint for the first
 * check/radio group that has no selected option, together with the scroll offset of its view.
 */
public class UncheckedHintEmitter implements FlowableOnSubscribe<ConDitionCollectUnCheckedHint> {
    /**
     * Output object. subscribe changes it in place and never resets it, so a hint reused across
     * subscriptions keeps haveUnCheck, child and the offsets from an earlier run unless the caller
     * clears them first.
     */
    public final ConDitionCollectUnCheckedHint hint;
    /**
     * Source of both the question tree, through ConditionCollectActivity.getQuestions, and the
     * view tree, through recyclerview_condition_title; both are read during subscribe, so the walk
     * sees the selections and layout as they stand at subscription time.
     */
    public final ConditionCollectActivity activity;

    /**
     * Only stores the two references; no traversal happens until a subscriber arrives, so
     * selections made before subscribing are taken into account.
     */
    public UncheckedHintEmitter(
            final ConditionCollectActivity activity,
            final ConDitionCollectUnCheckedHint hint) {
        this.activity = activity;
        this.hint = hint;
    }

    /**
     * The questions are read from the activity and positions from its attached views. Offsets are
     * therefore only meaningful while those views are laid out. Every path that gets past the
     * question list calls emitter.onNext exactly once.
     */
    @Override
    public void subscribe(final FlowableEmitter<ConDitionCollectUnCheckedHint> emitter) {
        // The question list is fetched through getQuestions on every access. An empty list skips
        // the loop and reaches the final onNext with the hint unchanged.
        for (int iOne = 0; iOne < ConditionCollectActivity.getQuestions(activity).size(); iOne++) {
            // Per-question flags: haveOneInput turns true once an option with editType check or
            // radio is seen, haveOneChecked once the question counts as answered; a question is
            // reported only when the first is true and the second false, so a question made only
            // of other edit types is never reported.
            boolean haveOneInput = false;
            boolean haveOneChecked = false;
            // Only this top-level list is null-checked; every deeper getList() is dereferenced
            // directly, so nested questions and options must carry non-null, possibly empty, lists
            // or the walk throws outside any try block.
            if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList() == null) continue;

            for (int iTow = 0; iTow < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().size(); iTow++) {

                // Once one choice-type option has been seen the type test is skipped. If the loop
                // breaks at a selected ending option, later options are never type-tested, which
                // has no effect because the question is already answered.
                if (!haveOneInput) {
                    if (ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getEditType(), "check")
                            || ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getEditType(), "radio")) {
                        haveOneInput = true;
                    }
                }


                // A selected option either ends the question (isend other than "0", handled just
                // below) or opens follow-up groups (isend "0"), which must all be answered before
                // this question counts as answered.
                if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).isLocalChecked()) {
                    // a checked option that ends the question settles this level
                    if (!ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getIsend(), "0")) {
                        haveOneChecked = true;
                        break;
                    }

                    // Selected option with isend "0": each of its child groups is tested like a
                    // top-level question. Example: option B (check, isend "0") is selected and
                    // holds sub-question S whose check options are all unselected; haveTowInput
                    // ends true, haveTowChecked false, and the hint names S.
                    for (int iThree = 0; iThree < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().size(); iThree++) {

                        // Reset for every sub-question, so one answered sub-question cannot hide a
                        // later unanswered one.
                        boolean haveTowInput = false;
                        boolean haveTowChecked = false;


                        // Options of sub-question iThree; the two flags follow the same rules as
                        // the top-level ones.
                        for (int iFour = 0; iFour < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().size(); iFour++) {

                            if (!haveTowInput) {
                                if (ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getEditType(), "check")
                                        || ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getEditType(), "radio")) {
                                    haveTowInput = true;
                                }
                            }
                            // Same rule one level down: an ending selection settles the
                            // sub-question, a selection with isend "0" opens its own child groups.
                            if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).isLocalChecked()) {
                                if (!ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getIsend(), "0")) {
                                    haveTowChecked = true;
                                    break;
                                }

                                // Third level, reached only through selected isend-"0" options at
                                // levels one and two.
                                for (int iFive = 0; iFive < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().size(); iFive++) {

                                    boolean haveThreeInput = false;
                                    boolean haveThreeChecked = false;

                                    // Options of the third-level group at iFive.
                                    for (int iSix = 0; iSix < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().size(); iSix++) {


                                        if (!haveThreeInput) {
                                            if (ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getEditType(), "check")
                                                    || ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getEditType(), "radio")) {
                                                haveThreeInput = true;
                                            }
                                        }
                                        if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).isLocalChecked()) {

                                            // A selected option here with isend other than "0"
                                            // settles the group; with "0" the loop below walks the
                                            // fourth level.
                                            if (!ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getIsend(), "0")) {
                                                haveThreeChecked = true;
                                                break;
                                            }
                                            // Reached only when isend is "0", which opens the
                                            // fourth and deepest level.
                                            if (ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getIsend(), "0")) {

                                                // Fourth level: the deepest one walked; its options
                                                // are never descended into.
                                                for (int iSeven = 0; iSeven < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().size(); iSeven++) {

                                                    boolean haveFourInput = false;
                                                    boolean haveFourChecked = false;

                                                    // Options of the fourth-level group at iSeven; type
                                                    // test and selection test run until the first
                                                    // selection breaks the loop.
                                                    for (int iEight = 0; iEight < ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().get(iSeven).getList().size(); iEight++) {
                                                        if (!haveFourInput) {
                                                            if (ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().get(iSeven).getList().get(iEight).getEditType(), "check")
                                                                    || ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().get(iSeven).getList().get(iEight).getEditType(), "radio")) {
                                                                haveFourInput = true;
                                                            }
                                                        }
                                                        // At this depth any selected option settles the
                                                        // group whatever its isend, since nothing below it
                                                        // is inspected.
                                                        if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().get(iSeven).getList().get(iEight).isLocalChecked()) {
                                                            haveFourChecked = true;
                                                            break;
                                                        }
                                                    }

                                                    // A fourth-level group is reported only if it has a
                                                    // check or radio option and no selection; the
                                                    // message names the group at iSeven.
                                                    if (haveFourInput) {
                                                        if (!haveFourChecked) {
                                                            hint.setHaveUnCheck(true);
                                                            // Message is a fixed prefix followed by the group's
                                                            // name.
                                                            hint.setHintContent("未选中项：" + ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getList().get(iSeven).getName());

                                                            // Offset starts at the question card's position in
                                                            // recyclerview_condition_title and adds child
                                                            // positions level by level. Any exception here, such
                                                            // as a missing child or an unexpected view type, is
                                                            // caught and printed, and the hint is still emitted
                                                            // with whatever offset was set before the failure.
                                                            try {
                                                                // ViewGroup.getChildAt indexes currently attached
                                                                // children, so this relies on the card for question
                                                                // iOne sitting at child index iOne; if the index is
                                                                // out of range getChildAt returns null and the
                                                                // resulting exception lands in the catch.
                                                                hint.setScrollX((int) activity.recyclerview_condition_title.getChildAt(iOne).getX());
                                                                hint.setScrollY((int) activity.recyclerview_condition_title.getChildAt(iOne).getY());


                                                                // Enter the card only when option iTow opened
                                                                // sub-questions; each deeper step applies the same
                                                                // test at its own level.
                                                                if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).isLocalChecked() &&
                                                                        ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getIsend(), "0")) {

                                                                    // Card shape relied on: children 0 and 1 sit above
                                                                    // child 2, which holds one view per option indexed
                                                                    // by iTow; the casts throw into the catch if the
                                                                    // layout differs.
                                                                    LinearLayout cardLayout = (LinearLayout) activity.recyclerview_condition_title.getChildAt(iOne);

                                                                    LinearLayout timeLayout = (LinearLayout) cardLayout.getChildAt(2);

                                                                    if (timeLayout != null) {
                                                                        hint.setScrollX(hint.getScrollX() + (int) timeLayout.getChildAt(iTow).getX());
                                                                        // The option view's Y is relative to child 2, so the
                                                                        // heights of children 0 and 1 are added to place it
                                                                        // within the card; X adds only the option view's x.
                                                                        // Example: card at y 400, heights 60 and 40, option
                                                                        // view at y 120 gives 620.
                                                                        hint.setScrollY(hint.getScrollY() + cardLayout.getChildAt(0).getHeight() + cardLayout.getChildAt(1).getHeight() + (int) timeLayout.getChildAt(iTow).getY());

                                                                        // The option view at iTow is itself a RecyclerView
                                                                        // whose children are the sub-question views, indexed
                                                                        // by iThree.
                                                                        RecyclerView layoutSelect2RecyclerView = (RecyclerView) timeLayout.getChildAt(iTow);
                                                                        if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).isLocalChecked() &&
                                                                                ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getIsend(), "0")) {

                                                                            // Same card shape one level down: child 2 of the
                                                                            // sub-question view holds one view per option,
                                                                            // indexed by iFour.
                                                                            LinearLayout subLayout = (LinearLayout) layoutSelect2RecyclerView.getChildAt(iThree);

                                                                            LinearLayout subTimeLayout = (LinearLayout) subLayout.getChildAt(2);

                                                                            if (subTimeLayout != null) {
                                                                                hint.setScrollX(hint.getScrollX() + (int) subTimeLayout.getChildAt(iFour).getX());
                                                                                hint.setScrollY(hint.getScrollY() + subLayout.getChildAt(0).getHeight() + subLayout.getChildAt(1).getHeight() + (int) subTimeLayout.getChildAt(iFour).getY());

                                                                                // Each option view here is a RecyclerView of
                                                                                // third-level group views, indexed by iFive.
                                                                                RecyclerView subRecyclerView = (RecyclerView) subTimeLayout.getChildAt(iFour);
                                                                                if (subRecyclerView != null) {
                                                                                    if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).isLocalChecked() &&
                                                                                            ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getList().get(iSix).getIsend(), "0")) {

                                                                                        // Third-level group view with the same shape again;
                                                                                        // its child 2 holds option views indexed by iSix.
                                                                                        LinearLayout deepLayout = (LinearLayout) subRecyclerView.getChildAt(iFive);

                                                                                        LinearLayout deepTimeLayout = (LinearLayout) deepLayout.getChildAt(2);

                                                                                        if (deepTimeLayout != null) {
                                                                                            hint.setScrollX(hint.getScrollX() + (int) deepTimeLayout.getChildAt(iSix).getX());
                                                                                            hint.setScrollY(hint.getScrollY() + deepLayout.getChildAt(0).getHeight() + deepLayout.getChildAt(1).getHeight() + (int) deepTimeLayout.getChildAt(iSix).getY());

                                                                                            RecyclerView deepRecyclerView = (RecyclerView) deepTimeLayout.getChildAt(iSix);
                                                                                            if (deepRecyclerView != null) {
                                                                                                // Last step adds the position of the fourth-level
                                                                                                // group view at iSeven inside the option
                                                                                                // RecyclerView.
                                                                                                hint.setScrollX((int) (hint.getScrollX() + deepRecyclerView.getChildAt(iSeven).getX()));
                                                                                                hint.setScrollY((int) (hint.getScrollY() + deepRecyclerView.getChildAt(iSeven).getY()));
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // Other branch: the group views are found in the
                                                                                        // view with id R.id.edit_et inside the third-level
                                                                                        // group view, cast to RecyclerView, and the iSeven
                                                                                        // child's position is added.
                                                                                        RecyclerView editRecyclerView = (RecyclerView) ((LinearLayout) subRecyclerView.getChildAt(iFive)).findViewById(R.id.edit_et);
                                                                                        if (editRecyclerView != null) {
                                                                                            hint.setScrollX((int) (hint.getScrollX() + editRecyclerView.getChildAt(iSeven).getX()));
                                                                                            hint.setScrollY((int) (hint.getScrollY() + editRecyclerView.getChildAt(iSeven).getY()));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                }


                                                            } catch (Exception e) {
                                                                // The exception is printed and swallowed, so
                                                                // flagging and emitting below still happen.
                                                                e.printStackTrace();
                                                            }


                                                            // child true marks a nested group and is set after
                                                            // the try block, so an exception in the offset code
                                                            // cannot skip it; the return stops the walk so only
                                                            // the first unanswered group is reported.
                                                            hint.setChild(true);
                                                            emitter.onNext(hint);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // A selected isend-"0" option whose child groups are
                                            // all answered answers its own group. There is no
                                            // break, so later selected options in the same group
                                            // are walked too.
                                            haveThreeChecked = true;
                                        }
                                    }
                                    // Third-level report: same test as at the other levels, naming
                                    // the group at iFive.
                                    if (haveThreeInput) {
                                        if (!haveThreeChecked) {
                                            hint.setHaveUnCheck(true);
                                            hint.setHintContent("未选中项：" + ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getList().get(iFive).getName());

                                            try {
                                                // Offset chain is the fourth-level one cut short:
                                                // card, option iTow, sub-question iThree, option
                                                // iFour, then group iFive.
                                                hint.setScrollX((int) activity.recyclerview_condition_title.getChildAt(iOne).getX());
                                                hint.setScrollY((int) activity.recyclerview_condition_title.getChildAt(iOne).getY());


                                                if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).isLocalChecked() &&
                                                        ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getIsend(), "0")) {



                                                    LinearLayout cardLayout = (LinearLayout) activity.recyclerview_condition_title.getChildAt(iOne);

                                                    LinearLayout timeLayout = (LinearLayout) cardLayout.getChildAt(2);

                                                    if (timeLayout != null) {
                                                        hint.setScrollX(hint.getScrollX() + (int) timeLayout.getChildAt(iTow).getX());
                                                        hint.setScrollY(hint.getScrollY() + cardLayout.getChildAt(0).getHeight() + cardLayout.getChildAt(1).getHeight() + (int) timeLayout.getChildAt(iTow).getY());

                                                        RecyclerView layoutSelect2RecyclerView = (RecyclerView) timeLayout.getChildAt(iTow);
                                                        if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).isLocalChecked() &&
                                                                ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getList().get(iFour).getIsend(), "0")) {

                                                            LinearLayout subLayout = (LinearLayout) layoutSelect2RecyclerView.getChildAt(iThree);

                                                            LinearLayout subTimeLayout = (LinearLayout) subLayout.getChildAt(2);

                                                            if (subTimeLayout != null) {
                                                                hint.setScrollX(hint.getScrollX() + (int) subTimeLayout.getChildAt(iFour).getX());
                                                                hint.setScrollY(hint.getScrollY() + subLayout.getChildAt(0).getHeight() + subLayout.getChildAt(1).getHeight() + (int) subTimeLayout.getChildAt(iFour).getY());

                                                                RecyclerView subRecyclerView = (RecyclerView) subTimeLayout.getChildAt(iFour);
                                                                if (subRecyclerView != null) {
                                                                    // Final step adds the third-level group view's
                                                                    // position inside the option RecyclerView of iFour.
                                                                    hint.setScrollX((int) (hint.getScrollX() + subRecyclerView.getChildAt(iFive).getX()));
                                                                    hint.setScrollY((int) (hint.getScrollY() + subRecyclerView.getChildAt(iFive).getY()));
                                                                }
                                                            }

                                                        } else {
                                                            // Alternative path through the R.id.edit_et view
                                                            // inside the sub-question view, adding the iFive
                                                            // child's position.
                                                            RecyclerView editRecyclerView = (RecyclerView) ((LinearLayout) layoutSelect2RecyclerView.getChildAt(iThree)).findViewById(R.id.edit_et);
                                                            if (editRecyclerView != null) {
                                                                hint.setScrollX((int) (hint.getScrollX() + editRecyclerView.getChildAt(iFive).getX()));
                                                                hint.setScrollY((int) (hint.getScrollY() + editRecyclerView.getChildAt(iFive).getY()));
                                                            }
                                                        }
                                                    }

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Flag, emit and stop, as at the fourth level.
                                            hint.setChild(true);
                                            emitter.onNext(hint);
                                            return;
                                        }
                                    }
                                }
                                // Answered through its children, as one level deeper; an
                                // unanswered child group would already have returned.
                                haveTowChecked = true;
                            }
                        }
                        // Second-level report, naming the sub-question at iThree.
                        if (haveTowInput) {
                            if (!haveTowChecked) {

                                hint.setHaveUnCheck(true);
                                hint.setHintContent("未选中项：" + ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getList().get(iThree).getName());


                                try {

                                    hint.setScrollX((int) activity.recyclerview_condition_title.getChildAt(iOne).getX());
                                    hint.setScrollY((int) activity.recyclerview_condition_title.getChildAt(iOne).getY());

                                    if (ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).isLocalChecked() &&
                                            ObjectUtils.equals(ConditionCollectActivity.getQuestions(activity).get(iOne).getList().get(iTow).getIsend(), "0")) {


                                        LinearLayout cardLayout = (LinearLayout) activity.recyclerview_condition_title.getChildAt(iOne);

                                        // Child 2 reached again straight from the RecyclerView; it
                                        // is the same view as cardLayout's child 2.
                                        LinearLayout timeLayout = (LinearLayout) ((LinearLayout) activity.recyclerview_condition_title.getChildAt(iOne)).getChildAt(2);

                                        if (timeLayout != null) {


                                            hint.setScrollX(hint.getScrollX() + (int) timeLayout.getChildAt(iTow).getX());
                                            hint.setScrollY(hint.getScrollY() + cardLayout.getChildAt(0).getHeight() + cardLayout.getChildAt(1).getHeight() + (int) timeLayout.getChildAt(iTow).getY());


                                            RecyclerView layoutSelect2RecyclerView = (RecyclerView) timeLayout.getChildAt(iTow);
                                            if (layoutSelect2RecyclerView != null) {
                                                // Worked example: card at (0, 400), card children 0
                                                // and 1 of heights 60 and 40, option view at (16,
                                                // 120) and sub-question view at (0, 80) give scrollX
                                                // 0 + 16 + 0 = 16 and scrollY 400 + 60 + 40 + 120 +
                                                // 80 = 700.
                                                hint.setScrollX((int) (hint.getScrollX() + layoutSelect2RecyclerView.getChildAt(iThree).getX()));
                                                hint.setScrollY((int) (hint.getScrollY() + layoutSelect2RecyclerView.getChildAt(iThree).getY()));
                                            }

                                        }

                                    } else {
                                        // When option iTow did not open sub-questions, the
                                        // sub-question views are looked up through the
                                        // R.id.edit_et view inside the card and the iThree child's
                                        // position is added.
                                        RecyclerView layoutSelectRecyclerView = (RecyclerView) ((LinearLayout) activity.recyclerview_condition_title.getChildAt(iOne)).findViewById(R.id.edit_et);
                                        if (layoutSelectRecyclerView != null) {
                                            hint.setScrollX((int) (hint.getScrollX() + layoutSelectRecyclerView.getChildAt(iThree).getX()));
                                            hint.setScrollY((int) (hint.getScrollY() + layoutSelectRecyclerView.getChildAt(iThree).getY()));
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Set after the try block, so it holds even when the offset
                                // calculation threw.
                                hint.setChild(true);
                                emitter.onNext(hint);
                                return;
                            }
                        }
                    }
                    // Every sub-question under this selected option was answered, so the question
                    // counts as answered; the option loop still continues.
                    haveOneChecked = true;
                }
            }
            // Top-level report: the question has a choice-type option and no settling selection.
            if (haveOneInput) {
                if (!haveOneChecked) {

                    hint.setHaveUnCheck(true);
                    hint.setHintContent("未选中项：" + ConditionCollectActivity.getQuestions(activity).get(iOne).getName());
                    // child false tells the consumer the hint is for a top-level question; here it
                    // is set before the try, and nothing in the try touches it.
                    hint.setChild(false);


                    try {

                        // Only the card position is used at this level; if the card is missing,
                        // the offsets keep the values they had on entry, possibly from an earlier
                        // run.
                        hint.setScrollX((int) activity.recyclerview_condition_title.getChildAt(iOne).getX());
                        hint.setScrollY((int) activity.recyclerview_condition_title.getChildAt(iOne).getY());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Return after the first report, so later questions are never inspected.
                    emitter.onNext(hint);
                    return;
                }
            }
        }
        // No unanswered group found: the hint goes out without changes, so haveUnCheck keeps
        // whatever value it had on entry.
        emitter.onNext(hint);
    }
}
