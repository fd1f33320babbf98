/*
 * Binds NewsBean items to RecyclerView rows that show only a cover image and a title. The layout
 * manager calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it from the list
 * at a given position. Each holder registers itself as the click listener of its row. A click is
 * forwarded with the row's position to the listener set through setOnItemClickListener, if one is
 * set.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.NewsBean;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<NewsRecyclerViewAdapter.ViewHolder>
{

    private ArrayList<NewsBean> mlist;
    private Context context;

    public NewsRecyclerViewAdapter(Context context, ArrayList<NewsBean> news){
        this.context = context;
        this.mlist=news;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_recylerview, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The position comes from the layout manager and lies within 0 to getItemCount() - 1.
        NewsBean newsBean = mlist.get(position);
        viewHolder.setImage(newsBean.getTopPic());
        viewHolder.setTitle(newsBean.getNewsTitle());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Holds one row's image and title views, and acts as that row's click handler for the
     * adapter's shared listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ImageView imageView;
        private TextView item_title;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.item_img);
            item_title= (TextView) itemView.findViewById(R.id.item_title);
            itemView.setOnClickListener(this);
        }

        public void setImage(String imgUrl){
            // Each setter checks its view for null, so a layout without that id skips the field
            // instead of throwing.
            if(imageView!=null){
				UrlImageViewHelper.setUrlDrawable(imageView, UrlConstants.getImgUrl(imgUrl), R.drawable.default_pic_home,
						new UrlImageViewCallback() {
							@Override
							public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {

							}
						});
            }
        }

        public void setTitle(String info){
            if(item_title!=null){
                item_title.setText(info);
            }
        }

        @Override
        public void onClick(View view) {
            // The listener is optional, and clicks are ignored until one is set. getPosition gives
            // the holder's position at the time of the click, not at bind time.
            if(mItemClickListener!=null){
                    mItemClickListener.onItemClick(view,getPosition());
            }
        }
    }

    //添加点击事件
    private MyItemClickListener mItemClickListener;

    /**
     * Replaces any earlier listener. Passing null stops clicks from being forwarded.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
