/*
 * Sheet anchored to the bottom of the screen and as wide as it, listing physiotherapy advice items
 * for a single choice. onCreate binds the views and then creates one backing list that is handed
 * to the adapter. setAdvices refills that same list, item taps move a local check flag, and the
 * confirm button passes the selected item to the listener and dismisses the sheet, or shows a
 * toast when nothing is selected.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChooseAdviceAdapter;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;
import app.util.ViewClickGuard;

public class ChooseAdviceDialog extends BaseDialog {
	@BindView(R.id.tv_title) public TextView tv_title;
	@BindView(R.id.listView) public ListView listView;
	/**
	 * Created in initAdapter and handed to the adapter; setAdvices clears and refills this same
	 * instance instead of replacing it.
	 */
	public List<PhysiotherapyAdvice> advices;
	public ChooseAdviceAdapter adapter;
	public OnAdviceChosenListener listener;
	/**
	 * -1 means that no item is selected; otherwise it holds the index of the one item whose local
	 * check flag is set.
	 */
	public int selectedPosition = -1;

	public ChooseAdviceDialog(@NonNull Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//参数设置
		final Window window = this.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Slides the sheet in and out, while the gravity set below pins it to the bottom edge.
		window.setWindowAnimations(R.style.TranslateBottomAnimation);
		window.getDecorView().setBackgroundResource(android.R.color.transparent);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setGravity(Gravity.BOTTOM);
		this.setContentView(R.layout.dialog_choose_advice);
		// 根据代码设置 (全屏宽度)
		int screenWidth = window.getContext().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setLayout(screenWidth, height);
		bindViews();
		// initAdapter must follow bindViews because it sets the adapter on listView; setAdvices
		// must not be called before onCreate, because advices is created here.
		initAdapter();
		initData();
	}

	public final void initAdapter() {
		advices = new ArrayList<>();
		adapter = new ChooseAdviceAdapter(getContext(), advices);
		listView.setAdapter(adapter);
	}

	public final void bindViews() {
		ButterKnife.bind(this);
	}

	public final void initData() {

	}

	/**
	 * The back key and outside taps are re-enabled on every show, before the window appears.
	 */
	@Override
	public void show() {
		this.setCancelable(true);// 按返回键消失
		this.setCanceledOnTouchOutside(true);// 点空白处消失
		super.show();
	}

	public void setListener(OnAdviceChosenListener listener) {
		this.listener = listener;
	}

	public void setAdvices(List<PhysiotherapyAdvice> items) {
		// A null or empty argument leaves the list empty, and the adapter is still told to
		// refresh.
		advices.clear();
		if (items != null && items.size() > 0) {
			advices.addAll(items);
		}
		adapter.notifyDataSetChanged();
	}

	@OnItemClick(R.id.listView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(selectedPosition != -1) {
			advices.get(selectedPosition).setLocalChecked(false);
		}
		if(!advices.get(position).isLocalChecked()) {
			advices.get(position).setLocalChecked(true);
			selectedPosition = position;
			adapter.notifyDataSetChanged();
		}
	}

	@OnClick(R.id.btn_confirm)
	public void onClick(View v) {
		ViewClickGuard.disableTemporarily(v);
		switch (v.getId()) {
			case R.id.btn_confirm:
				// Confirm reports the item at selectedPosition; with no selection the sheet stays
				// open and a toast asks the user to choose an advice.
				if(selectedPosition != -1) {
					if(listener != null) {
						listener.onAdviceChosen(advices.get(selectedPosition));
					}
					dismiss();
				} else {
					ToastUtil.showToast(getContext(), "请选择执行医嘱");
				}
				break;
		}
	}

	/**
	 * Callback given the single chosen advice item when confirm succeeds; it is skipped if no
	 * listener is set.
	 */
	public interface OnAdviceChosenListener {
		void onAdviceChosen(PhysiotherapyAdvice advice);
	}
}
