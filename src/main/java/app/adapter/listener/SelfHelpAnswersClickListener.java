/*
 * Reports a tap on one answer row to the SelfHelpYuzhenAnswersAdapter AnswerClickListener with the
 * row's position; SelfHelpAnswerItemListener implements that interface and forwards the index with
 * the question's position.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.SelfHelpYuzhenAnswersAdapter;

public class SelfHelpAnswersClickListener implements View.OnClickListener {

    private final SelfHelpYuzhenAnswersAdapter adapter;
    private final int position;

    public SelfHelpAnswersClickListener(SelfHelpYuzhenAnswersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is looked up per tap; when it is null, only the ViewClickGuard call takes
        // effect.
        SelfHelpYuzhenAnswersAdapter.AnswerClickListener listener = SelfHelpYuzhenAnswersAdapter.getListener(adapter);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
