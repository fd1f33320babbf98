/*
 * Binds the shopping-cart item list to rows that show a picture, title, description, quantity,
 * checkbox and line price, and lets the user tick, re-count or delete items. Each inflated row
 * registers its listeners once and reads the row's current index from its ViewHolder, which
 * getView refreshes on every bind. Every change writes to the shared bean list and, for count and
 * delete, also to DBUnit. It then calls shopcartSum.sum() so the host screen recomputes its total.
 */
package com.share.kouxiaoer.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.UrlConstants;
import com.share.kouxiaoer.db.DBUnit;
import com.share.kouxiaoer.model.PersonalOrderDetailBean;
import com.share.kouxiaoer.ui.ActShopCart;
import com.share.kouxiaoer.ui.IShopCartSum;
import com.share.uitool.base.StringUtil;
import com.share.uitool.base.Log;
import com.share.uitool.view.urlimage.UrlImageViewHelper;

import java.math.BigDecimal;
import java.util.List;

public class ShopCartAdapter extends BaseAdapter {

	private ActShopCart context;
	/**
	 * Shared with the caller, not copied: ticks, count edits and deletions change this list in
	 * place, and the host's total reads from it.
	 */
	private List<PersonalOrderDetailBean> mlist;
	private LayoutInflater inflater;
	private IShopCartSum shopcartSum;
	private int tempCount = 0;
	private EditText et_search;
	/**
	 * Holds the count of the last row bound or the last count accepted in changeCount; getView
	 * overwrites it on every bind before using it for the price.
	 */
	private int productNum = 0;

	public ShopCartAdapter(ActShopCart context,
			List<PersonalOrderDetailBean> list, IShopCartSum shopcartSum) {
		this.context = context;
		this.mlist = list;
		this.shopcartSum = shopcartSum;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int item) {
		// Returns the position itself, boxed, rather than the bean; the listeners here look beans
		// up in mlist directly.
		return item;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_shop_cart, parent,
					false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.img);
			holder.countTv = (TextView) convertView
					.findViewById(R.id.tv_count);
			holder.infoTv = (TextView) convertView
					.findViewById(R.id.tv_info);
			holder.priceTv = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.cBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			holder.descTv = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.delImg = (ImageView) convertView.findViewById(R.id.img_del);
			// Effectively-final copy so the anonymous listeners can reach the holder; they read
			// its position field at event time, not the position of the first bind.
			final ViewHolder holder1 = holder;
			/**
			 * 给CheckBox加点击事件
			 */
			holder.cBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					
					// Also fires when getView calls setChecked on a reused row whose state
					// differs; position is updated first, so the tick lands on the bean now shown.
					mlist.get(holder1.position).setChecked(isChecked);
					
					shopcartSum.sum();
				}
			});
			
			holder.countTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// Passes the text currently shown, so the dialog opens pre-filled with the
					// row's count.
					changeCount(mlist.get(holder1.position), holder1.countTv.getText()
							.toString());
					
					Log.e("=======================================");

				}
			});
			holder.delImg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The index is read at click time, so after an earlier deletion and redraw it
					// matches the row's current place in mlist.
					showDelDialog(mlist.get(holder1.position), holder1.position);
				}
			});

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// 复用的视图需对应当前位置，监听器据此取数据
		holder.position = position;

		PersonalOrderDetailBean bean = mlist.get(position);

		productNum = bean.getCount();
		
		Log.e(""+bean);
		// 图片显示
		String  imgUrl = mlist.get(position).getTopPic();
		UrlImageViewHelper.setUrlDrawable(holder.imageView,
				UrlConstants.getImgUrl(imgUrl), R.drawable.default_pic_home);

		// Must follow the position update, because a changed check state runs the listener, which
		// writes to mlist at holder.position and recalculates the sum.
		holder.cBox.setChecked(bean.isChecked());
		holder.infoTv.setText(bean.getNewsTitle());
		holder.descTv.setText(bean.getNewsInfo());
		// 商品数量
		holder.countTv.setText(bean.getCount() + "");
		// 单个商品优惠价格
		
		Log.i(bean.getPreferentialPrice()+"");
		// Line price is the preferential price times the count in BigDecimal; going through
		// String.valueOf keeps the decimal form, so 19.9 × 3 gives 59.7.
		holder.priceTv.setText(new BigDecimal(String.valueOf(bean.getPreferentialPrice()))
				.multiply(BigDecimal.valueOf(productNum)).doubleValue() + "");

		return convertView;
	}

	
	protected void showDelDialog(final PersonalOrderDetailBean bean, final int pos) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage("确定要删除商品" + bean.getNewsTitle() + "吗？");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Removes the stored row by the bean's ID, then the in-memory entry at pos, so the
				// list, the view and the recomputed sum all drop the item together.
				DBUnit.getInstance().delete(bean.getID());
				mlist.remove(pos);
				ShopCartAdapter.this.notifyDataSetChanged();
				shopcartSum.sum();
				
			}
		});
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
		
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	static class ViewHolder {
		ImageView imageView;
		TextView countTv;
		public TextView infoTv; // 商品名称
		TextView descTv;
		TextView priceTv;
		CheckBox cBox;
		ImageView delImg; // 删除键
		int position; // 当前显示的列表位置

	}

	/**
	 * Opens a bottom-styled dialog to edit a bean's count. Dialog show() does not block, so the
	 * returned value is productNum as it is when the dialog opens; the entered count takes effect
	 * only in the OK handler.
	 */
	public int changeCount(final PersonalOrderDetailBean bean, String count) {

		final Dialog adialog = new Dialog(context, R.style.MyDialogStyleBottom);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.shopcart_dialog, null);
		adialog.setContentView(layout);
		Button okBtn = (Button) layout.findViewById(R.id.btn_ok);
		Button cancelBtn = (Button) layout.findViewById(R.id.btn_cancel);
		et_search = (EditText) layout.findViewById(R.id.et_count1);
		et_search.setText(count);
		
		// EditText keeps editing this same Editable, so reading it inside the OK handler sees what
		// the user typed, not the initial text.
		final CharSequence countStr = et_search.getText();
		if (countStr instanceof Spannable) {
			Spannable spanText = (Spannable) countStr;
			// Puts the cursor after the pre-filled digits so typing continues from the end.
			Selection.setSelection(spanText, countStr.length());
		}
		okBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str = countStr.toString().trim();
				// Empty or non-digit input is rejected with a toast, and the dialog stays open.
				if (StringUtil.isNullOrEmpty(str)
						|| !StringUtil.isDigit(str)) {
					Toast.makeText(context, "亲，请输入合法数量！", Toast.LENGTH_SHORT)
							.show();
				} else {
					int i;
					try {
						// A digit-only string can still exceed int range, such as eleven nines, so
						// parseInt may throw; that case gets the same toast.
						i = Integer.parseInt(str);
					} catch (NumberFormatException e) {
						Toast.makeText(context, "亲，请输入合法数量！", Toast.LENGTH_SHORT)
								.show();
						return;
					}
					// Zero is rejected separately, so an accepted count is always at least one.
					if (i <= 0) {
						Toast.makeText(context, "亲，请选择一件商品哦！",
								Toast.LENGTH_SHORT).show();
					} else {
						//更新数据库
						DBUnit.getInstance().update(bean, i);
						
						// The database is updated before the bean; then the list redraws and the
						// total is recomputed before the dialog closes.
						bean.setCount(i);
						productNum = i;
						notifyDataSetChanged();

						shopcartSum.sum();

						adialog.dismiss();
					}
				}
			}
		});

		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adialog.dismiss();

			}

		});

		adialog.show();
		return productNum;
	}

	
}
