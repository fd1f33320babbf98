/*
 * Shows each question as a title row with its options in a nested two-column grid.
 * onBindViewHolder writes the question name into tv_title. When the question has options, it
 * builds a ConditionCollectTitleContentAdapter4 for them and ties that adapter back to this one
 * through a ConditionCollectTitle4ContentListener made with the row position. setListener stores
 * the outer OnChildItemClickListener, which getListener hands back.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageQuestion;

import java.util.List;

import app.decoration.GridSpacingDecoration;
import app.adapter.listener.ConditionCollectTitle4ContentListener;

public class ConditionCollectTitleAdapter4 extends BaseRecyclerViewAdapter<ConditionConllectPageQuestion> {

    public ConditionCollectTitleAdapter4(Context context, List<ConditionConllectPageQuestion> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view =LayoutInflater.from(getContext()).inflate(2131493083, parent, false);
        return new ViewHolder(view);
    }

    public OnChildItemClickListener listener;
    /**
     * Static accessor for a given adapter's listener, which stays null until setListener is
     * called.
     */
    public static OnChildItemClickListener getListener(ConditionCollectTitleAdapter4 adapter) {
        return adapter.listener;
    }

    public void setListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildItemClickListener{
        /**
         * Takes two ints, named for the title row and the option inside it.
         */
        void onChildItemClick(int position,int positionContent);
    }
    /**
     * A single decoration instance is shared by the child lists of every row.
     */
    public GridSpacingDecoration spaceDecoration = new GridSpacingDecoration(2, 10, false);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Holders are recycled and addItemDecoration appends to a list, so the shared decoration
        // is removed first. Without this, each rebind of the same holder would add it again and
        // stack its spacing.
        viewHolder.recyclerview_child_content.removeItemDecoration(spaceDecoration);
        viewHolder.tv_title.setText(getData().get(position).getName());
        if(getData().get(position).getList() != null && getData().get(position).getList().size() > 0) {
            viewHolder.recyclerview_child_content.setVisibility(View.VISIBLE);
            viewHolder.recyclerview_child_content.setLayoutManager(new GridLayoutManager(this.getContext(),2));
            viewHolder.recyclerview_child_content.addItemDecoration(spaceDecoration);
            // A new grid layout manager and child adapter are created on every bind. The listener
            // keeps the position as it was at bind time.
            ConditionCollectTitleContentAdapter4 childAdapter = new ConditionCollectTitleContentAdapter4(getContext(), getData().get(position).getList());
            viewHolder.recyclerview_child_content.setAdapter(childAdapter);
            childAdapter.setListener(new ConditionCollectTitle4ContentListener(this, position));
            viewHolder.recyclerview_child_content.setVisibility(View.VISIBLE);
        }else{
            // A null or empty option list hides the grid; the previous child adapter stays
            // attached but unseen.
            viewHolder.recyclerview_child_content.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.recyclerview_child_content)
        public RecyclerView recyclerview_child_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
