/*
 * Binds a list of NewsBean items into list rows. Each row shows a cover image loaded from a URL, a
 * title, a summary, a time and source label, read and comment counts, and a hot marker. A row
 * layout is inflated only when no recycled view is offered, and its child views are cached in a
 * ViewHolder stored as the row's tag. updateNewId lets a caller change one item's comment count
 * and redraw the list. The list is kept by reference, so a caller's later changes to it appear
 * after notifyDataSetChanged.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.NewsBean;
import com.share.kouxiaoer.widdget.AngleTextView;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NewsBean> mlist;
	private LayoutInflater inflater;
	private Drawable drawable;

	public NewsAdapter(Context context, ArrayList<NewsBean> list) {
		this.context = context;
		this.mlist = list;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Finds the first item whose id equals newsId, sets its comment count and refreshes the list.
	 * Items after the first match are left alone. Nothing happens when no item matches. newsId
	 * must not be null, because equals is called on it.
	 */
	public void updateNewId(String newsId, int  comments) {
		for (NewsBean newsBean: mlist) {
			if (newsId.equals(newsBean.getNewsId())) {
				newsBean.setComments(comments);
				notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position as a boxed Integer, not the NewsBean, so callers must index the
		// list themselves to get the item.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no recycled row to reuse. The layout is inflated with
		// attachToRoot false so the parent's layout params apply while the list adds the view
		// itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_publiclist_linear,
					parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_img);
			holder.titleTv = (TextView) convertView.findViewById(R.id.item_title);
			holder.contentTv = (TextView) convertView.findViewById(R.id.item_content);
			holder.timeTv = (AngleTextView) convertView.findViewById(R.id.item_time);
			holder.mReadCounts = (TextView) convertView.findViewById(R.id.read_count);
			holder.mCommentCounts = (TextView) convertView.findViewById(R.id.comments_count);
			holder.isHotTv = (TextView) convertView.findViewById(R.id.tv_isHot);
			holder.mDate = (TextView) convertView.findViewById(R.id.news_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The drawable is fetched again on every call into the shared field, so all hot rows use
		// the instance loaded last.
		drawable = context.getResources().getDrawable(R.drawable.fire);
		String imgUrl = mlist.get(i).getTopPic();
		UrlImageViewHelper.setUrlDrawable(holder.imageView, UrlConstants.getImgUrl(imgUrl), R.drawable.default_pic_home,
				new UrlImageViewCallback() {
					@Override
					public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {

					}
				});
		NewsBean newsBean = mlist.get(i);
		holder.contentTv.setText(newsBean.getNewsInfo());
		holder.titleTv.setText(newsBean.getNewsTitle());
		holder.timeTv.setText(newsBean.getAddtime() + "至" + newsBean.getNewsfrom());
		// Alternates the label background: positions 0, 2, 4 get the "a" background and positions
		// 1, 3, 5 get the "b" background.
		if (i % 2== 0) {
			holder.timeTv.setBackgroundResource(R.drawable.bg_angle_tva);
		} else {
			holder.timeTv.setBackgroundResource(R.drawable.bg_angle_tvb);
		}
		holder.mReadCounts.setText(String.format(context.getString(R.string.read_count), newsBean.getReads()));
		holder.mCommentCounts.setText(String.format(context.getString(R.string.comment_sum), newsBean.getComments()));

		// Visibility is set in both branches because a recycled row may come from a hot item.
		// INVISIBLE keeps the badge's space so the layout does not shift.
		if (newsBean.isHotspot()) {
			holder.isHotTv.setVisibility(View.VISIBLE);
		} else {
			holder.isHotTv.setVisibility(View.INVISIBLE);
		}
		holder.mDate.setText(newsBean.getAddtime());
		if (newsBean.isHotspot()) {
			// setCompoundDrawables draws nothing unless bounds are set, so the bounds are sized to
			// the drawable's minimum size. The else branch clears the icon so a recycled row does
			// not keep it.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.titleTv.setCompoundDrawables(null, null, drawable, null);
		} else {
				holder.titleTv.setCompoundDrawables(null, null, null, null);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Caches the views found once per inflated row, so later binds avoid repeated findViewById
	 * calls.
	 */
	class ViewHolder {
		ImageView imageView;
		TextView titleTv;
		TextView contentTv;
		TextView countTv;
		TextView mReadCounts;
		TextView mCommentCounts;
		AngleTextView timeTv;
		TextView isHotTv;
		TextView mDate;
	}
}
