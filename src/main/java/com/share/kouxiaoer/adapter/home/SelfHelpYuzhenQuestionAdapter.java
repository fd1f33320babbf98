/*
 * Shows a list of self-help questions, each row a title above a two-column grid of that question's
 * answers. getView reuses the row view and its ViewHolder through the view tag. When the question
 * has answers, it rebuilds the nested grid, with a fresh answers adapter and a click listener tied
 * to the row position, on every call. The OnAnswerSelectListener passed to setListener is kept in
 * a public field and exposed through a static accessor.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenQuestion;

import java.util.List;

import app.decoration.GridSpacingDecoration;

import app.adapter.listener.SelfHelpAnswerItemListener;

public class SelfHelpYuzhenQuestionAdapter extends BaseAdapter<SelfHelpYuzhenQuestion> {
    /**
     * 答案的间隔
     */
    public GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(2,10,false);

    public SelfHelpYuzhenQuestionAdapter(Context context, List<SelfHelpYuzhenQuestion> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(getContext(), 2131493163, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row may already carry the shared decoration. Removing it first keeps at most
        // one copy after the add below, and leaves none when the question has no answers.
        holder.recyclerview_answers.removeItemDecoration(spacingDecoration);

        holder.tv_title.setText(getData().get(position).getShowTitle());

        // Null or empty answers hide the grid. Otherwise, for example, four answers fill two rows
        // of two columns.
        if (getItem(position).getAnswers() != null && getItem(position).getAnswers().size() > 0){
            holder.recyclerview_answers.setVisibility(View.VISIBLE);
            holder.recyclerview_answers.setLayoutManager(new GridLayoutManager(getContext(),2));
            holder.recyclerview_answers.addItemDecoration(spacingDecoration);
            SelfHelpYuzhenAnswersAdapter mAdapter = new SelfHelpYuzhenAnswersAdapter(getContext(), getItem(position).getAnswers());
            holder.recyclerview_answers.setAdapter(mAdapter);
            // The answers adapter's listener is built from this adapter and the question's
            // position, the same index getView used for the title and answers.
            mAdapter.setListener(new SelfHelpAnswerItemListener(this,position));
            holder.recyclerview_answers.setVisibility(View.VISIBLE);
        }else {
            holder.recyclerview_answers.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.recyclerview_answers)
        public RecyclerView recyclerview_answers;

        public ViewHolder() {}
    }

    public OnAnswerSelectListener listener;

    public void setListener(OnAnswerSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAnswerSelectListener {
        /**
         * @param current 问题序号
         * @param select  答案序号
         */
        void onAnswerSelect(int current, int select);
    }

    // Accessors for the split-out listeners.
    public static OnAnswerSelectListener getListener(SelfHelpYuzhenQuestionAdapter a) { return a.listener; }
}
