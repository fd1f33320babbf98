/*
 * Holder for a today's-hot-spot item. Its icon and content layout fields are filled by
 * HomeTodayHotSpotAdapter$ViewHolder_ViewBinding, and its constructor hands a null item view to
 * the base holder.
 */
package com.share.kouxiaoer.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseRecyclerViewAdapter;
import com.share.kouxiaoer.entity.resp.main.home.HomeTodayHotSpot;

/**
 * 它将数据和将要显示的控件对应起来
 */
public class HomeTodayHotSpotAdapter$ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.layout_content)
    public LinearLayout layout_content;

    protected HomeTodayHotSpotAdapter$ViewHolder() {
        super((View) null);
    }
}
