/*
 * Lists the options of one question as rows showing a name and a check image chosen by
 * isLocalChecked. ConditionCollectTitleAdapter4 creates one of these per question as the child
 * grid's adapter. Each row's click goes to a ConditionCollectTitleContentClickListener made from
 * this adapter and the bound position. setListener stores the OnItemClickListener that getListener
 * returns.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageQuestionOption;

import java.util.List;

import app.adapter.listener.ConditionCollectTitleContentClickListener;

public class ConditionCollectTitleContentAdapter4 extends BaseRecyclerViewAdapter<ConditionConllectPageQuestionOption> {

    public ConditionCollectTitleContentAdapter4(Context context, List<ConditionConllectPageQuestionOption> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a different layout resource from the other three content adapters, though it
        // binds the same three view ids.
        View view =LayoutInflater.from(getContext()).inflate(2131493084, parent, false);
        return new ViewHolder(view);
    }

    public OnItemClickListener listener;

    /**
     * Static accessor for a given adapter's listener, which is null until setListener.
     */
    public static OnItemClickListener getListener(ConditionCollectTitleContentAdapter4 adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int positon);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tv_condition.setText(getData().get(position).getName());

        // The listener is replaced on every bind, so a recycled row reports the position of the
        // option it now shows.
        viewHolder.layout_content.setOnClickListener(new ConditionCollectTitleContentClickListener(this,position));
        // Setting an image in both branches keeps a recycled row from showing the previous
        // option's check state.
        if(getData().get(position).isLocalChecked()){
            viewHolder.iv_checked.setImageResource(2131624068);
        }else{
            viewHolder.iv_checked.setImageResource(2131624069);
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

        @BindView(R.id.iv_checked)
        public ImageView iv_checked;

        @BindView(R.id.tv_condition)
        public TextView tv_condition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
