/*
 * Bottom sheet listing the user's patient cards for a single choice, with an add-patient link.
 * setPatients refills the adapter's list and resets the selection. It shows the add link for fewer
 * than five cards, hides it for five or more, and puts in one placeholder add-card row when there
 * are none. Choosing the placeholder or the add link opens the bind-remind dialog through
 * DialogUtils with the stored request type and dismisses this sheet; confirm passes the selected
 * card to the listener. addRequested records whether the add link was used during the current
 * showing.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import app.helper.DialogUtils;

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
import com.share.kouxiaoer.adapter.dialog.ChoosePatientAdapter;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;
import app.util.ViewClickGuard;

public class ChoosePatientDialog extends BaseDialog {
	@BindView(R.id.tv_title) public TextView tv_title;
	@BindView(R.id.listView) public ListView listView;
	@BindView(R.id.tv_add_patient) public TextView tv_add_patient;
	/**
	 * Backing list created in initAdapter and given to the adapter; setPatients clears and refills
	 * this same instance.
	 */
	public List<ValvoBex> patients;
	public Context context;
	public ChoosePatientAdapter adapter;
	public OnPatientChosenListener listener;
	/**
	 * -1 means that nothing is selected; setPatients resets it to -1 each time.
	 */
	public int selectedPosition = -1;
	/**
	 * Set to true only by a click on the add link, and reset to false after each show.
	 */
	public boolean addRequested = false;
	/**
	 * Stays -1 unless setRequestType is called, and is passed unchanged to
	 * DialogUtils.showBindRemindDialog.
	 */
	public int requestType = -1;

	public ChoosePatientDialog(@NonNull Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//参数设置
		final Window window = this.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setWindowAnimations(R.style.TranslateBottomAnimation);
		window.getDecorView().setBackgroundResource(android.R.color.transparent);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setGravity(Gravity.BOTTOM);
		this.setContentView(R.layout.dialog_choose_patient);
		// 根据代码设置 (全屏宽度)
		int screenWidth = window.getContext().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setLayout(screenWidth, height);
		bindViews();
		// initAdapter needs listView bound, and setPatients must not run before onCreate because
		// patients is created here.
		initAdapter();
		initData();
	}

	public final void initAdapter() {
		patients = new ArrayList<>();
		adapter = new ChoosePatientAdapter(getContext(), patients);
		listView.setAdapter(adapter);
	}

	public final void bindViews() {
		ButterKnife.bind(this);
	}

	public final void initData() {

	}

	@Override
	public void show() {
		this.setCancelable(true);// 按返回键消失
		this.setCanceledOnTouchOutside(true);// 点空白处消失
		super.show();
		// Reset after super.show so that the flag reflects only what happens during this showing.
		addRequested = false;
	}

	public void setListener(OnPatientChosenListener listener) {
		this.listener = listener;
	}

	public void setPatients(List<ValvoBex> items) {
		// The old selection is unchecked before the clear, while the index still points into the
		// old list, so that cards passed in again do not arrive already checked.
		if(selectedPosition != -1) {
			patients.get(selectedPosition).setLocalChecked(false);
		}
		selectedPosition = -1;
		patients.clear();
		if (items != null && items.size() > 0) {
			patients.addAll(items);
			// Example: five cards hide the add link and four show it.
			if(patients.size() >= 5) {//最多绑定五个就诊人
				tv_add_patient.setVisibility(View.GONE);
			} else {
				tv_add_patient.setVisibility(View.VISIBLE);
			}
		} else {
			// For a null or empty list, one placeholder card marked showAddCard becomes the only
			// row. The add link is hidden because tapping that row opens the same bind-remind
			// dialog.
			ValvoBex card = new ValvoBex();
			card.setShowAddCard(true);
			patients.add(card);
			tv_add_patient.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
	}

	@OnItemClick(R.id.listView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap on the placeholder row opens the bind-remind dialog and closes this sheet without
		// changing the selection.
		if(patients.get(position).isShowAddCard()) {
			DialogUtils.showBindRemindDialog(context, requestType);
			dismiss();
		} else {
			// Ordinary rows follow the same rule as single selection elsewhere: the old row is
			// unchecked and the tapped row is checked, and tapping the selected row leaves it
			// selected.
			if(selectedPosition != -1) {
				patients.get(selectedPosition).setLocalChecked(false);
			}
			if(!patients.get(position).isLocalChecked()) {
				patients.get(position).setLocalChecked(true);
				selectedPosition = position;
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	@OnClick({R.id.btn_confirm, R.id.tv_add_patient})
	public void onClick(View v) {
		ViewClickGuard.disableTemporarily(v);
		switch (v.getId()) {
			case R.id.btn_confirm:
				// With no selection the sheet stays open and a toast asks the user to pick a
				// patient.
				if(selectedPosition != -1) {
					if(listener != null) {
						listener.onPatientChosen(patients.get(selectedPosition));
					}
					dismiss();
				} else {
					ToastUtil.showToast(getContext(), "请选择就诊人");
				}
				break;
			case R.id.tv_add_patient:
				// The flag is set before the remind dialog opens and is reported by isAddRequested
				// until the next show.
				addRequested = true;
				DialogUtils.showBindRemindDialog(context, requestType);
				dismiss();
				break;
		}
	}

	public boolean isAddRequested() {
		return addRequested;
	}

	/**
	 * Callback given the chosen card when confirm succeeds; it is skipped if no listener is set.
	 */
	public interface OnPatientChosenListener {
		void onPatientChosen(ValvoBex card);
	}
}
