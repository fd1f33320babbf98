/*
 * Shows each constitution test question with its options as a nested list. Each bind sets the
 * question text. It then either builds a fresh option adapter over the item's temporary option
 * list or hides the nested list. Option clicks are wired to a ConstitutionQuestionOptionListener
 * made with this adapter and the question position. The caller's QuestionOptionSelectListener
 * takes a question position and an option position, and is read back through
 * getOptionSelectListener.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ChildBodyConstitutionQuestion;

import java.util.List;

import app.adapter.listener.ConstitutionQuestionOptionListener;

/**
 * description: {体质检测}问题列表适配器
 */
public class ChildBodyConstitutionQuestionAdapter2 extends BaseAdapter<ChildBodyConstitutionQuestion> {

    /**
     * Null until setOptionSelectListener is called.
     */
    public QuestionOptionSelectListener optionSelectListener;

    public ChildBodyConstitutionQuestionAdapter2(Context context, List<ChildBodyConstitutionQuestion> patients) {
        super(context, patients);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493072, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_question.setText(getItem(position).getName());

        // A null option list and an empty one are both treated as having no options.
        if (getItem(position).getTempOptionList() != null && getItem(position).getTempOptionList().size() > 0) {
            // A new option adapter is made on every bind, so a reused row never shows the previous
            // question's options.
            ChildBodyConstitutionQuestionOptionAdapter2 optionAdapter =
                    new ChildBodyConstitutionQuestionOptionAdapter2(getContext(), getItem(position).getTempOptionList());
            holder.lv_option.setAdapter(optionAdapter);
            // The listener is created per bind so it carries this row's question position.
            optionAdapter.setItemClickListener(new ConstitutionQuestionOptionListener(this, position));
            holder.lv_option.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because a reused row may still hold the previous question's option
            // adapter.
            holder.lv_option.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setOptionSelectListener(QuestionOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    /**
     * Returns the registered listener, or null if none was set.
     */
    public static QuestionOptionSelectListener getOptionSelectListener(ChildBodyConstitutionQuestionAdapter2 adapter) {
        return adapter.optionSelectListener;
    }

    public interface QuestionOptionSelectListener {
        void onOptionSelected(int questionPosition, int optionPosition);
    }

    static class ViewHolder {
        @BindView(R.id.tv_question)
        public TextView tv_question;
        @BindView(R.id.lv_option)
        public NotScrollListView lv_option;

        public ViewHolder() {}
    }
}
