/*
 * Supplies RecyclerView rows for self-help answer options, each with answer text and a checked
 * icon. onCreateViewHolder inflates a row, and the holder binds its views in its constructor.
 * onBindViewHolder sets the text from getShowTitle, attaches a click listener that carries the
 * position and picks the icon from isLocalChecked. The adapter's listener is set through
 * setListener and read back through the static getListener.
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
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenAnswers;

import java.util.List;

import app.adapter.listener.SelfHelpAnswersClickListener;

public class SelfHelpYuzhenAnswersAdapter extends BaseRecyclerViewAdapter<SelfHelpYuzhenAnswers> {

    /**
     * Null until setListener is called.
     */
    public AnswerClickListener listener;

    public SelfHelpYuzhenAnswersAdapter(Context context, List<SelfHelpYuzhenAnswers> list) {
        super(context, list);
    }

    public static AnswerClickListener getListener(SelfHelpYuzhenAnswersAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView itself adds the row while the parent still
        // supplies its layout parameters.
        View view = LayoutInflater.from(getContext()).inflate(2131493162, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_answer.setText(getData().get(position).getShowTitle());
        // The listener is rebuilt on each bind so that clicks on a recycled row report the
        // position it shows now.
        mHolder.layout_content.setOnClickListener(new SelfHelpAnswersClickListener(this, position));

        // One of two icons is set on every bind, so a recycled holder cannot keep the previous
        // item's checked look.
        if (getData().get(position).isLocalChecked())
            mHolder.iv_checked.setImageResource(2131624068);
        else
            mHolder.iv_checked.setImageResource(2131624069);
    }

    public void setListener(AnswerClickListener listener) {
        this.listener = listener;
    }

    public interface AnswerClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.layout_content)
        public LinearLayout layout_content;

        @BindView(R.id.iv_checked)
        public ImageView iv_checked;

        @BindView(R.id.tv_answer)
        public TextView tv_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each bind only updates content.
            ButterKnife.bind(this, itemView);
        }
    }
}
