/*
 * Supplies RecyclerView rows for physiotherapy actions. onCreateViewHolder inflates a row and
 * builds a holder whose constructor binds its views. onBindViewHolder runs the base binding, sets
 * the title from the item's name and makes the whole row clickable through a listener that carries
 * the position.
 */
package com.share.kouxiaoer.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyActionContent;

import java.util.List;

import app.adapter.listener.PhysiotherapyActionPayClickListener;

public class PhysiotherapyActionAdapter extends BaseRecyclerViewAdapter<PhysiotherapyActionContent> {

    public PhysiotherapyActionAdapter(Context context, List<PhysiotherapyActionContent> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot set to false gives the row layout
        // parameters from the parent and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(2131493152, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder mHolder = (ViewHolder) holder;
        // Casting a null holder yields null, so this check skips binding for it instead of failing
        // on the field access.
        if (mHolder != null) {
            mHolder.tv_title.setText(getData().get(position).getName());
            // The listener goes on the whole content layout and is rebuilt on each bind so that it
            // carries the current position.
            mHolder.layout_content.setOnClickListener(new PhysiotherapyActionPayClickListener(this, position));
        }
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_go)
        public TextView tv_go;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are bound once, when the holder is created, so later binds only set content.
            ButterKnife.bind(this, itemView);
        }
    }
}
