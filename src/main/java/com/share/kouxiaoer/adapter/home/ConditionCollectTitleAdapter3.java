/*
 * Renders the third level of questions with the same row layout as the two levels above. Each row
 * shows a title and a two-column grid of options through ConditionCollectTitleContentAdapter3.
 * Under the grid, each option that is locally checked, has isend "0" and has a non-empty sub-list
 * adds a vertical ConditionCollectTitleAdapter4 list. Selection events go to
 * ConditionCollectTitle3ContentListener and ConditionCollectTitleTagListener3, each built with
 * this adapter.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.listener.ConditionCollectTitle3ContentListener;
import app.adapter.listener.ConditionCollectTitleTagListener3;
import app.decoration.GridSpacingDecoration;
import app.decoration.SpaceItemDecoration;
import app.util.ObjectUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ConditionConllectPageQuestion;

import java.util.List;

public class ConditionCollectTitleAdapter3 extends BaseRecyclerViewAdapter<ConditionConllectPageQuestion> {

    /**
     * Null until setListener is called; getListener returns it as is.
     */
    public OnSelectListener listener;
    /**
     * Shared by every row's grid in this adapter.
     */
    public GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(2, 10, false);

    public ConditionCollectTitleAdapter3(Context context, List<ConditionConllectPageQuestion> list) {
        super(context, list);
    }

    public static OnSelectListener getListener(ConditionCollectTitleAdapter3 adapter) {
        return adapter.listener;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // remove first so a recycled holder does not collect duplicate decorations
        viewHolder.recyclerview_content.removeItemDecoration(spacingDecoration);

        viewHolder.tv_title.setText(getData().get(position).getName());



        // A null or empty option list sends the row to the else branch, which hides the grid and
        // empties the child container.
        if (getData().get(position).getList()!=null&&getData().get(position).getList().size()>0){
            viewHolder.recyclerview_content.setVisibility(View.VISIBLE);
            viewHolder.recyclerview_content.setLayoutManager(new GridLayoutManager(getContext(), 2));
            viewHolder.recyclerview_content.addItemDecoration(spacingDecoration);
            ConditionCollectTitleContentAdapter3 adapter = new ConditionCollectTitleContentAdapter3(getContext(), getData().get(position).getList());
            viewHolder.recyclerview_content.setAdapter(adapter);
            adapter.setListener(new ConditionCollectTitle3ContentListener(this,position));
            // Without this call, each rebind of a recycled holder would add its nested lists under
            // those already present.
            viewHolder.layout_add_child.removeAllViews();

            for (int x=0;x<getData().get(position).getList().size();x++){

                // Example: with options A (checked, isend "0", three sub-questions) and B
                // (checked, isend "1"), only A adds a nested list, and that list has three rows.
                if (getData().get(position).getList().get(x).isLocalChecked()&& ObjectUtils.isEqual(getData().get(position).getList().get(x).getIsend(),"0")){
                    if (getData().get(position).getList().get(x).getList()!=null&&getData().get(position).getList().get(x).getList().size()>0){
                        RecyclerView recyclerView=new RecyclerView(getContext());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL ,false));
                        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
                        ConditionCollectTitleAdapter4 adapter1 = new ConditionCollectTitleAdapter4(getContext(), getData().get(position).getList().get(x).getList());
                        recyclerView.setAdapter(adapter1);
                        // tag holds "question,option" indices for the nested listener
                        recyclerView.setTag(position+","+x);
                        adapter1.setListener(new ConditionCollectTitleTagListener3(this,recyclerView));
                        viewHolder.layout_add_child.addView(recyclerView);
                    }

                }

            }

        }else {
            viewHolder.recyclerview_content.setVisibility(View.GONE);
            viewHolder.layout_add_child.removeAllViews();
        }


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.condition_collect_title_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The two methods take two and four int indices.
     */
    public interface OnSelectListener {

        void onSelect(int id, int sub_id);

        void onSelectRange(int id, int sub_id,int child_id,int sub_child_id);

    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ConditionCollectTitleAdapter3$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.layout_content)
        public LinearLayout layout_content;
        @BindView(R.id.recyclerview_content)
        public RecyclerView recyclerview_content;
        @BindView(R.id.layout_add_child)
        public LinearLayout layout_add_child;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
