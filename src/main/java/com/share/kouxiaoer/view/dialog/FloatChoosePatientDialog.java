/*
 * A bottom-anchored, full-width dialog that shows patients in a grid and, on confirm, passes the
 * chosen patients' ylzh and xm values to a PatientSelectListener as two strings. onCreate sets up
 * the window, binds the views and then builds the adapter over the dialog's own patients list;
 * setPatients later refills that list and refreshes the grid. Selection is held in two places:
 * each ValvoBex's local checked flag, which multi mode reads, and selectedIndex, which single mode
 * reads. The static accessors expose selectedIndex and selectMode to the PatientSelectionCallback
 * that is installed on the adapter. The clear button resets whichever of the two the current mode
 * uses.
 */
package com.share.kouxiaoer.view.dialog;

import android.support.v4.content.res.ResourcesCompat;

import app.base.BaseDialog;

import app.dialog.PatientItemClickListener;
import app.dialog.PatientSelectionCallback;

import app.util.DateUtil;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:FloatChoosePatientDialog</p >
 * <p>Description: 底部弹出列表选择医院绑定就诊人dialog</p >
 *
 */

public class FloatChoosePatientDialog extends BaseDialog {
  /**
   * Kept so that initAdapter can hand it to the adapter, which inflates the rows.
   */
  public Context context;
  public static final int SELECT_MODE_SINGEL = 1;
  public static final int SELECT_MODE_MULTI = 2;

  @BindView(2131296509) public GridView gv_patient;

  public List<ValvoBex> patients;

  public DialogOrderChoosePatientAdapter adapter;
  /**
   * Selects which selection state onClick and clearSelection read. With SELECT_MODE_SINGEL they
   * read selectedIndex, and with SELECT_MODE_MULTI they read the per-patient checked flags. Any
   * other value makes confirm report two empty strings and makes clear do nothing.
   */
  public int selectMode = SELECT_MODE_MULTI;
  /**
   * Starts at -1, so in single mode nothing is reported on confirm until a listener changes it.
   */
  public int selectedIndex = -1;

  public FloatChoosePatientDialog(@NonNull Context context) {
    super(context);
    this.context = context;
  }

  // Accessors used by the item selection listeners
  public static int getSelectedIndex(FloatChoosePatientDialog dialog) {
    return dialog.selectedIndex;
  }

  public static int getSelectMode(FloatChoosePatientDialog dialog) {
    return dialog.selectMode;
  }

  /**
   * Returns the index it stored, so a caller can assign the value and use it in one expression.
   */
  public static int setSelectedIndex(FloatChoosePatientDialog dialog, int index) {
    dialog.selectedIndex = index;
    return index;
  }

  public void setSelectMode(int mode) {
    selectMode = mode;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.setWindowAnimations(2131820550);
    window.getDecorView().setBackgroundResource(android.R.color.transparent);
    window.getDecorView().setPadding(0, 0, 0, 0);
    window.setGravity(Gravity.BOTTOM);
    setContentView(2131493009);
    // The window width is the display width in pixels and its height wraps the content. Together
    // with the zero decor padding set above, this makes the sheet span the screen.
    window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    // Must run before initAdapter, because initAdapter calls setAdapter on gv_patient, which stays
    // null until ButterKnife binds it.
    bindViews();
    initAdapter();
  }

  @Override public void show() {
    // Reapplied on every show, so back presses and touches outside the sheet always dismiss it.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    super.show();
  }

  public final void initAdapter() {
    patients = new ArrayList<>();
    adapter = new DialogOrderChoosePatientAdapter(context, patients);
    adapter.dialog = this;
    gv_patient.setAdapter(adapter);
    // The adapter gets its back-reference to this dialog and its item listener only here. Row
    // clicks therefore have no listener to reach before onCreate has run.
    adapter.setItemListener(new PatientSelectionCallback(this));
  }

  public final void bindViews() {
    ButterKnife.bind(this);
  }

  /**
   * Must be called after onCreate, because patients and adapter stay null until initAdapter runs.
   * A null or empty argument leaves the grid empty. A non-empty argument replaces the whole
   * content, and notifyDataSetChanged redraws it in both cases.
   */
  public void setPatients(List<ValvoBex> patientList) {
    patients.clear();
    if (patientList != null && patientList.size() > 0) {
      patients.addAll(patientList);
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick({ 2131296344, 2131296330 }) public void onClick(View view) {
    ViewClickGuard.disableTemporarily(view);
    switch (view.getId()) {
      // The clear button resets the selection but leaves the dialog open.
      case 2131296344:
        clearSelection();
        break;
      case 2131296330:
        String selectedId = "";
        String selectedName = "";
        switch (selectMode) {
          case SELECT_MODE_SINGEL:
            // When nothing is chosen (index -1) or the index is past the end of the list, the
            // listener receives two empty strings.
            if (selectedIndex != -1 && patients != null && patients.size() > selectedIndex) {
              selectedId = patients.get(selectedIndex).getYlzh();
              selectedName = patients.get(selectedIndex).getXm();
            }
            break;
          case SELECT_MODE_MULTI:
            // Joins the checked patients in list order. For example, if patients 0 and 2 are
            // checked with ylzh "11" and "33", the result is "11,33", and the names are joined the
            // same way.
            for (int i = 0; i < patients.size(); i++) {
              if (patients.get(i).isLocalChecked()) {
                if (TextFormatUtils.isEmpty(selectedId)) {
                  selectedId = patients.get(i).getYlzh();
                  selectedName = patients.get(i).getXm();
                } else {
                  selectedId += "," + patients.get(i).getYlzh();
                  selectedName += "," + patients.get(i).getXm();
                }
              }
            }
            break;
          default:
            break;
        }
        // The listener is called even when nothing is chosen. The dialog is dismissed whether or
        // not a listener is set.
        if (patientSelectListener != null) {
          patientSelectListener.onPatientSelected(selectedId, selectedName);
        }
        dismiss();
        break;
      default:
        break;
    }
  }

  /**
   * 清除选择
   */
  public final void clearSelection() {
    // In single mode only the one flag at selectedIndex is unchecked, and the index goes back to
    // -1. In multi mode every checked flag is unchecked, and the grid refreshes only when the list
    // is non-empty.
    switch (selectMode) {
      case SELECT_MODE_SINGEL:
        if (selectedIndex != -1) {
          if (patients != null && patients.size() > selectedIndex) {
            patients.get(selectedIndex).setLocalChecked(false);
          }
        }
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        selectedIndex = -1;
        break;
      case SELECT_MODE_MULTI:
        if (patients != null && patients.size() > 0) {
          for (int j = 0; j < patients.size(); j++) {
            if (patients.get(j).isLocalChecked()) {
              patients.get(j).setLocalChecked(false);
            }
          }
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Binds each ValvoBex to a grid row. A row view is inflated once and its ViewHolder is stored as
   * the view's tag, so recycled views skip both inflation and binding.
   */
  public static class DialogOrderChoosePatientAdapter extends BaseAdapter<ValvoBex> {
    public PatientItemListener itemListener;
    public FloatChoosePatientDialog dialog;

    public DialogOrderChoosePatientAdapter(Context context, List<ValvoBex> patients) {
      super(context, patients);
    }

    // Accessor used by the item click listener
    public static PatientItemListener getItemListener(DialogOrderChoosePatientAdapter adapter) {
      return adapter.itemListener;
    }

    public void setItemListener(PatientItemListener itemListener) {
      this.itemListener = itemListener;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        convertView = View.inflate(getContext(), 2131493100, null);
        holder = new ViewHolder();
        ButterKnife.bind(holder, convertView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // The age color and both texts are set on every bind, because a recycled row still carries
      // the values of the patient it showed before.
      holder.tv_age.setTextColor(getContext().getResources().getColor(2131099739));
      holder.tv_name.setText(((ValvoBex) getItem(position)).getXm());
      holder.tv_age.setText(DateUtil.formatAge(((ValvoBex) getItem(position)).getCsrq()));
      // Both branches set the name color, the tick visibility and the background, so a recycled
      // row never keeps the checked look of another patient.
      if (((ValvoBex) getItem(position)).isLocalChecked()) { //判断本地选中
        holder.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
        holder.iv_checked.setVisibility(View.VISIBLE);
        holder.rlayout_content.setBackgroundResource(2131230985);
      } else {
        holder.tv_name.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099733, null));
        holder.iv_checked.setVisibility(View.GONE);
        holder.rlayout_content.setBackgroundResource(2131230980);
      }
      // A new listener is created on every bind with the current position, so a reused row reports
      // the patient it now shows.
      holder.rlayout_content.setOnClickListener(new PatientItemClickListener(this, position));
      return convertView;
    }

    class ViewHolder {
      @BindView(2131296866) public RelativeLayout rlayout_content;
      @BindView(2131296560) public ImageView iv_checked;
      @BindView(2131297144) public TextView tv_name;
      @BindView(2131296999) public TextView tv_age;
    }
  }

  /**
   * Implemented by PatientSelectionCallback, which initAdapter installs on the adapter.
   */
  public interface PatientItemListener {

    void onItemClick(int index);

    void onItemChecked(int index, boolean updateAdapter);
  }

  public interface PatientSelectListener {
    /**
     * 选中
     * */
    void onPatientSelected(String selectId, String selectName);
  }

  /**
   * May stay null. In that case confirm only dismisses the dialog.
   */
  public PatientSelectListener patientSelectListener;

  public void setOnPatientSelectListener(PatientSelectListener patientSelectListener) {
    this.patientSelectListener = patientSelectListener;
  }
}
