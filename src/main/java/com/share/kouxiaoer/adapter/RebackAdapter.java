/*
 * Lists RebackBean entries. Each row shows a message with its time, an optional answer with its
 * time, and an optional image. For each block, getView shows or hides the views based on whether
 * the bean has text for them, so a recycled row never keeps stale content visible. Time strings
 * are cut at the first '.' when one appears after position 0. Views are cached in a static
 * ViewHolder stored as the row's tag.
 */
package com.share.kouxiaoer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.model.RebackBean;
import com.share.uitool.view.urlimage.UrlImageViewCallback;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.util.ArrayList;

public class RebackAdapter extends BaseAdapter
{

	private LayoutInflater inflater;
	private ArrayList<RebackBean> mlist;
	private Context mContext;

	public RebackAdapter(Context context, ArrayList<RebackBean> list)
	{
		this.mlist = list;
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return mlist.size();
	}

	@Override
	public RebackBean getItem(int item)
	{
		return mlist.get(item);
	}

	@Override
	public long getItemId(int id)
	{
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			// With a null root, the layout_ attributes on the layout's root are not applied, and
			// the list gives the row default params.
			convertView = inflater.inflate(R.layout.item_reback_list, null);
			holder = new ViewHolder();
			holder.llReback = (LinearLayout) convertView
					.findViewById(R.id.ll_reback);
			holder.llAnswer = (LinearLayout) convertView
					.findViewById(R.id.ll_answer);
			holder.tvReback = (TextView) convertView
					.findViewById(R.id.tv_reback);
			holder.tvAnswer = (TextView) convertView
					.findViewById(R.id.tv_answer);
			holder.tvRebackTime = (TextView) convertView
					.findViewById(R.id.tv_reback_time);
			holder.tvAnswerTime = (TextView) convertView
					.findViewById(R.id.tv_answer_time);
			holder.imgReback = (ImageView) convertView
					.findViewById(R.id.img_reback);

			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		RebackBean bean = mlist.get(position);
		// A null or empty message hides both the message block and its time.
		if (!TextUtils.isEmpty(bean.getFknr()))
		{
			holder.llReback.setVisibility(View.VISIBLE);
			holder.tvRebackTime.setVisibility(View.VISIBLE);
			holder.tvReback.setText(bean.getFknr());
			// The text is cut before the first '.' only when that index is above 0. For example,
			// "12:30:45.0" becomes "12:30:45". A string with no '.', or with '.' at index 0, is
			// shown unchanged, and an empty one shows "".
			holder.tvRebackTime.setText(TextUtils.isEmpty(bean.getRq()) ? ""
					: bean.getRq().indexOf(".") > 0 ? bean.getRq().substring(0,
							bean.getRq().indexOf(".")) : bean.getRq());
		} else
		{
			holder.llReback.setVisibility(View.GONE);
			holder.tvRebackTime.setVisibility(View.GONE);
		}
		// The answer appears only when the status equals "1" and answer text is present. The call
		// "1".equals(...) also copes with a null status.
		if ("1".equals(bean.getFkzt()) && !TextUtils.isEmpty(bean.getClqk()))
		{
			holder.llAnswer.setVisibility(View.VISIBLE);
			holder.tvAnswerTime.setVisibility(View.VISIBLE);
			holder.tvAnswer.setText(bean.getClqk());
			holder.tvAnswerTime.setText(TextUtils.isEmpty(bean.getClsj()) ? ""
					: bean.getClsj().indexOf(".") > 0 ? bean.getClsj()
							.substring(0, bean.getClsj().indexOf(".")) : bean
							.getClsj());
		} else
		{
			holder.llAnswer.setVisibility(View.GONE);
			holder.tvAnswerTime.setVisibility(View.GONE);
		}
		// The image is loaded from its URL only when a path is present, with no placeholder.
		// Otherwise the view is hidden.
		if (!TextUtils.isEmpty(bean.getTp()))
		{
			holder.imgReback.setVisibility(View.VISIBLE);
			UrlImageViewHelper.setUrlDrawable(holder.imgReback, UrlConstants.getImgUrl(bean.getTp()), null, new UrlImageViewCallback() {

				@Override
				public void onLoaded(ImageView imageView, Bitmap loadedBitmap,
									 String url, boolean loadedFromCache) {

				}
			});
		} else
		{
			holder.imgReback.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	/**
	 * A static nested class, so each holder carries no reference to the adapter.
	 */
	static class ViewHolder
	{
		LinearLayout llReback, llAnswer;
		TextView tvReback, tvAnswer, tvRebackTime, tvAnswerTime;
		ImageView imgReback;
	}
}
