/*
 * Reports a tap on an answer option to the ChildBodyConstitutionQuestionOptionAdapter2
 * OptionItemClickListener as onItemClick with the option's row position;
 * ConstitutionQuestionOptionListener implements that interface and pairs the index with its
 * question row.
 */
package app.adapter.listener;

import android.view.View;

import app.util.ViewClickGuard;
import com.share.kouxiaoer.adapter.home.ChildBodyConstitutionQuestionOptionAdapter2;

public class ConstitutionQuestionOptionClickListener implements View.OnClickListener {

    private final ChildBodyConstitutionQuestionOptionAdapter2 adapter;
    private final int position;

    public ConstitutionQuestionOptionClickListener(ChildBodyConstitutionQuestionOptionAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        // The listener is fetched per tap; when it is null, the tap has no effect beyond
        // ViewClickGuard.
        ChildBodyConstitutionQuestionOptionAdapter2.OptionItemClickListener listener = ChildBodyConstitutionQuestionOptionAdapter2.getItemClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
