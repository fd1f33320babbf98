/*
 * Bottom-sheet dialog that shows an amount and a list of payment types, keeps one entry checked
 * and reports choices through three optional callbacks. onCreate binds the views and builds an
 * adapter over the payTypes list, so that must have run before showPayTypes or addPayType, which
 * both use that list and adapter. showPayTypes replaces the list and checks the first entry,
 * onItemClick moves the check and reports it through selectListener, and the confirm button hands
 * the checked entry to confirmListener. The adapter's own click callback hands an entry to
 * itemListener and closes the dialog. selectedIndex is the shared state that ties the list, the
 * checked flags and the callbacks together.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.dialog.ChoosePayTypeAdapter;
import com.share.kouxiaoer.entity.resp.main.PayType;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class ChoosePayTypeDialog extends BaseDialog implements ChoosePayTypeAdapter.OnPayTypeClickListener{

    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.lv_pay_type)
    public ListView lv_pay_type;
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;

    public List<PayType> payTypes;
    /**
     * Index into payTypes of the checked entry, or -1 when none; the confirm button and both
     * selection callbacks read it.
     */
    public int selectedIndex = -1;
    public ChoosePayTypeAdapter adapter;
    public Context context;


    public ChoosePayTypeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    // 传递价格, 刷新患者支付费用
    public void showPayTypes(String payAmount, List<PayType> payTypes) {
        //  传递价格, 刷新患者支付费用
        tv_amount.setText("¥" + TextFormatUtils.formatTwoDecimalString(payAmount));

        // 初始化PayType, 刷新ListView
        this.payTypes.clear();
        // A null argument simply leaves the dialog with an empty list after the clear above.
        if (payTypes != null) {
            this.payTypes.addAll(payTypes);
        }

        // With three entries, entry 0 is checked and selectedIndex becomes 0; with none, it is
        // reset to -1 so that confirm later sends nothing.
        if (this.payTypes != null && this.payTypes.size() > 0) {
            selectedIndex = 0; // 默认选中第一
            this.payTypes.get(selectedIndex).setChecked(true);
        } else {
            selectedIndex = -1;
        }

        // The adapter holds this same list object, so it must be told that the contents and
        // checked flags changed.
        adapter.notifyDataSetChanged();

        // 回传默认选中的支付类型
        if (selectListener != null && !this.payTypes.isEmpty()) {
            selectListener.onSelected(this.payTypes.get(selectedIndex));
        }
    }

    /**
     * Creates the list once and gives that same instance to the adapter; showPayTypes and
     * addPayType change it in place rather than replacing it, which keeps the adapter in step.
     */
    public final void initAdapter () {
        payTypes = new ArrayList<>();
        adapter = new ChoosePayTypeAdapter(getContext(), payTypes);
        lv_pay_type.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Binding must come first because initAdapter sets the adapter on the bound lv_pay_type.
     */
    public final void initViews() {
        ButterKnife.bind(this);
        initAdapter();
    }

    @OnClick({R.id.tv_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        ViewClickGuard.disableTemporarily(view);

        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog without calling any listener.
                dismiss();
                break;

            case R.id.btn_confirm:
                // An empty list leaves selectedIndex at -1, so confirm then only dismisses.
                if (selectedIndex != -1) {
                    if (confirmListener != null) {
                        // 回传选中的支付类型
                        confirmListener.onConfirm(payTypes.get(selectedIndex));
                    }
                }
                dismiss();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // Transparent window and decor with no padding, anchored to the bottom, so the layout
        // draws as an edge-to-edge bottom sheet.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(2131820550);
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);

        setContentView(2131493005);

        DisplayMetrics dm = window.getContext().getResources().getDisplayMetrics();
        // Width is the full screen width in pixels and height wraps the content; this is set after
        // setContentView.
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Views are bound only after the content view exists.
        initViews();
    }

    /**
     * 点击花费item选中
     */
    @OnItemClick(R.id.lv_pay_type)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disabled entries are ignored entirely: no check change, no button text change and no
        // callback.
        if (!payTypes.get(position).isEnable()) {
            // 不可用的支付类型不能选中
            return;
        }

        // 取消之前选中
        if (selectedIndex != -1) {
            // 如果两次点击的是同同一个, 则直接return
            if (selectedIndex == position) return;

            payTypes.get(selectedIndex).setChecked(false);
        }

        // 新选中的设置选中
        if (!payTypes.get(position).isChecked()) {
            payTypes.get(position).setChecked(true);
        }
        // For example, with entry 0 checked and an enabled entry 2 tapped, entry 0 is unchecked,
        // entry 2 is checked and selectedIndex becomes 2.
        selectedIndex = position;

        adapter.notifyDataSetChanged();

        // 根据选中的类型改变按钮文字
        if (ObjectUtils.isEqual(payTypes.get(selectedIndex).getTypeName(), "familyPay")) {
            // Only the type name familyPay gets this label and every other type gets the pay
            // label; showPayTypes does not set this text.
            btn_confirm.setText("使用");
        } else {
            btn_confirm.setText("支付");
        }

        // 回传选中的支付类型
        if (selectListener != null) {
            selectListener.onSelected(payTypes.get(selectedIndex));
        }
    }

    @Override
    public void show() {
        // Both the back key and a tap outside close the dialog, and neither path calls a listener
        // here.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    public interface PayTypeSelectListener {
        void onSelected(PayType payType);
    }

    // 将选中回传支付类型
    public PayTypeSelectListener selectListener;

    public void setSelectListener(PayTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Entries with doctor level 1 and number 0 go to the front. An existing selection moves up by
     * one so it still points at the same item.
     */
    public void addPayType(PayType payType) {
        if (payTypes != null && payType != null) {
            if (payType.getDoctorLevel() == 1 && payType.getNumber() == 0) {
                payTypes.add(0, payType);
                if (selectedIndex >= 0) {
                    selectedIndex++;
                }
            } else {
                // Any other entry is appended at the end, so existing indices, including
                // selectedIndex, stay valid.
                payTypes.add(payType);
            }

        }

        adapter.notifyDataSetChanged();
    }

    public interface PayTypeConfirmListener {
        void onConfirm(PayType payType);
    }

    public PayTypeConfirmListener confirmListener;
    public void setConfirmListener(PayTypeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface PayTypeItemListener {
        void onItemChosen(PayType payType);
    }

    public PayTypeItemListener itemListener;

    @Override
    public void onPayTypeClick(int position) {
        if (itemListener != null) {
            itemListener.onItemChosen(payTypes.get(position));
        }
        dismiss();
    }

    public void setItemListener(PayTypeItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
