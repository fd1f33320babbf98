/*
 * Shows a list of Tip reminders as pages of an XBanner in a full-width, centered dialog hosted by
 * a fragment. loadTips replaces the page list, builds one Countdown per type-1 tip with parseable
 * data, and resets the banner. The remove and discard methods drop the tip at currentPosition and
 * reload a copy of the rest, dismissing the dialog once nothing is left. The host must forward
 * onActivityResult, whose request codes are selectedIndex plus a fixed offset per action.
 * Dismissing the dialog stops all countdowns.
 */
package com.share.kouxiaoer.view.dialog;

import app.base.BaseDialog;

import app.helper.Countdown;

import app.dialog.TipBannerItemClickListener;
import app.dialog.TipBannerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.entity.resp.main.appointment.Hospital;
import com.share.kouxiaoer.entity.resp.main.home.Tip;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.entity.resp.main.home.TipYuBao;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.DateUtil;
import app.util.TextFormatUtils;
import app.util.ObjectUtils;

/**
 * onCreate registers the dialog as its own OnDismissListener, so onDismiss runs on every
 * dismissal, including cancels by back press.
 */
public class TipDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Bound by bindViews through TipDialog_ViewBinding and null until onCreate has run, so
     * loadTips, startAutoPlay and stopAutoPlay need the dialog created first.
     */
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    public Activity hostActivity;
    public Fragment hostFragment;
    /**
     * Always the same object as hostActivity; both come from fragment.getActivity() at
     * construction.
     */
    public Context hostContext;
    /**
     * Base added to each request offset to form the codes that onActivityResult checks. With the
     * default -1 the codes are 9, 19, 29 and 39; with 2 they are 12, 22, 32 and 42.
     */
    public int selectedIndex = -1;
    /**
     * May stay null; the one call made on it from this class, in onActivityResult, is
     * null-checked.
     */
    public TipActionListener listener;
    /**
     * The offsets sit 10 apart, so the four request codes stay distinct for any single
     * selectedIndex.
     */
    public final int guahaoRequestOffset = 10;//挂号请求
    public final int signRequestOffset = 20;
    public final int yubaoRequestOffset = 30;//预报请求
    public final int hospitalRequestOffset = 40;//预报选择医院
    /**
     * Pending hospital choice: the hospital branch of onActivityResult writes it, and
     * updateCurrentOrg copies it into the current tip.
     */
    public String orgId;//患者预报医院id
    public String orgName;//患者预报医院名称

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    /**
     * 已加载的提醒列表
     */
    public List<Tip> tips = new ArrayList<>();
    /**
     * 操作提醒的索引
     */
    public int currentPosition = -1;
    /**
     * 挂号提醒的倒计时任务
     */
    public List<Countdown> countdownTasks = new ArrayList<>();
    /**
     * Uses the corner_dialog style.
     */
    public TipDialog(@NonNull Fragment fragment) {
        this(fragment, R.style.corner_dialog);
    }

    public TipDialog(@NonNull Fragment fragment,
                     @StyleRes int themeResId) {
        // The fragment must already be attached, because its activity becomes the dialog's context
        // and is kept as hostActivity and hostContext.
        super(fragment.getActivity(), themeResId);
        hostActivity = fragment.getActivity();
        hostFragment = fragment;
        hostContext = hostActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A back press cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        // A transparent background and zero decor padding let the layout's own shape reach the
        // window edges.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getDecorView().setBackgroundResource(android.R.color.transparent);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.dialog_tip);
        dialogWindow.setGravity(Gravity.CENTER);//居中
        // The width is the full screen width in pixels, and the height wraps the content.
        dialogWindow.setLayout(dialogWindow.getContext().getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        // ButterKnife binds a dialog against its window's decor view, so this must follow
        // setContentView. setUpBanner then needs the bound xbanner.
        bindViews();
        setUpBanner();
        setOnDismissListener(this);
    }

    public final void setUpBanner() {
        bindBannerCallbacks();
    }

    public void bindBannerCallbacks() {
        // Click handling and page filling go to helpers that are each given this dialog.
        xbanner.setOnItemClickListener(new TipBannerItemClickListener(this));
        xbanner.loadImage(new TipBannerAdapter(this));
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    public void setTips(List<Tip> tips) {
        // Always starts on the first page.
        loadTips(tips, 0);
    }

    /**
     * Replaces the whole page list: old tips and countdowns are dropped before the new ones are
     * added. A position at or beyond the new size requests no page change.
     */
    public void loadTips(List<Tip> tips, int position) {
        // this.tips is cleared first, so a caller must never pass this.tips itself; the remove
        // methods pass a copy for this reason.
        this.tips.clear();
        cancelCountdowns();
        if (tips != null) {
            for (int i = 0; i < tips.size(); i++) {
                // Type-1 tips with non-empty data get a Countdown; every tip, whatever its type or
                // data, is still added below.
                if (tips.get(i).getType() == 1) {
                    //1、挂号支付提醒
                    if (!TextFormatUtils.isEmpty(tips.get(i).getData())) {
                        TipGuahao guahao = JSON.parseObject(tips.get(i).getData(), TipGuahao.class);
                        if (guahao != null) {
                            Countdown countdown = new Countdown();
                            // Remaining whole seconds until the discount end time. An end time
                            // 90,500 ms ahead gives 90, because long division truncates; a past
                            // end time gives a negative value.
                            countdown.setRemaining((DateUtil.parseDateTimeMillis(guahao.getDiscountendtime()) - DateUtil.currentMillis()) / 1000);
                            // Stores the tip's list index, not a time.
                            // removeCurrentTipWithCountdown matches countdowns to a tip by
                            // comparing this value with currentPosition.
                            countdown.setSeconds(i);
                            countdownTasks.add(countdown);
                        }
                    }
                }
                this.tips.add(tips.get(i));
            }
            if (tips.size() > 0) {
                // Clip-children mode is turned on only for a non-empty list and is never turned
                // off here.
                xbanner.setIsClipChildrenMode(true);
            }
        }
        // Runs even for null or empty input, so the banner is emptied when there is nothing to
        // show. For a non-empty list, the pager then keeps every page alive at once.
        xbanner.setBannerData(R.layout.xbanner_tip_item, this.tips);

        if (this.tips != null && this.tips.size() > 0) {
            //设置预加载界面数量
            xbanner.getViewPager().setOffscreenPageLimit(this.tips.size());

            // With three tips, position 3 requests no jump, while position 2 moves to the last
            // page.
            if (this.tips.size() > position) {
                //跳转其他位置
                xbanner.getViewPager().setCurrentItem(position);
            }
        }
    }

    /**
     * First drops the countdowns tied to the current index, then removes the tip. Does nothing
     * while currentPosition is -1.
     */
    public final void removeCurrentTipWithCountdown() {
        if (currentPosition != -1) {
            if (countdownTasks != null && countdownTasks.size() > 0) {
                // Deleting through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                for (Iterator<Countdown> it = countdownTasks.iterator(); it.hasNext(); ) {
                    Countdown countdown = it.next();
                    if (countdown.getSeconds() == currentPosition) {
                        it.remove();
                    }
                }
            }
            if (tips != null && tips.size() > currentPosition) {
                // currentPosition is an int, so List.remove(int) removes by index, not by value.
                tips.remove(currentPosition);
            }
            // Reset so that a repeated call or a late activity result cannot remove a second tip.
            currentPosition = -1;
            if (tips == null || tips.size() == 0) {
                // Dismissing triggers onDismiss, which stops the remaining countdowns.
                dismiss();
            } else {
                // A copy is passed because loadTips clears this.tips before reading its argument.
                // The reload rebuilds every countdown with shifted indices and returns to the
                // first page; after removing index 1 of three tips, the old index-2 tip becomes
                // index 1.
                List<Tip> list = new ArrayList<>();
                if (tips != null) {
                    list.addAll(tips);
                }
                setTips(list);
            }
        }
    }

    /**
     * Same removal and reload as removeCurrentTip. Countdowns are left to the reload, which
     * cancels and rebuilds them all; onActivityResult uses this for type-4 tips.
     */
    public void discardCurrentTip() {
        if (currentPosition != -1) {
            if (tips != null && tips.size() > currentPosition) {
                tips.remove(currentPosition);
            }
            currentPosition = -1;
            if (tips == null || tips.size() == 0) {
                dismiss();
            } else {
                List<Tip> list = new ArrayList<>();
                if (tips != null) {
                    list.addAll(tips);
                }
                setTips(list);
            }
        }
    }

    /**
     * Used for type-2 results. Countdowns are not searched here, but setTips cancels and recreates
     * them whenever tips remain.
     */
    public void removeCurrentTip() {
        if (currentPosition != -1) {
            if (tips != null && tips.size() > currentPosition) {
                tips.remove(currentPosition);
            }
            currentPosition = -1;
            if (tips == null || tips.size() == 0) {
                dismiss();
            } else {
                List<Tip> list = new ArrayList<>();
                if (tips != null) {
                    list.addAll(tips);
                }
                setTips(list);
            }
        }
    }

    public void startAutoPlay() {
        xbanner.startAutoPlay();
    }

    public void stopAutoPlay() {
        xbanner.stopAutoPlay();
    }

    /**
     * Dialog has no result callback of its own, so this runs only when the host forwards its
     * results. The branch is chosen by requestCode minus selectedIndex: 10, 20, 30 or 40. Every
     * branch except the hospital one requires currentPosition to point at an existing tip.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == selectedIndex + guahaoRequestOffset) {
            //挂号支付提醒
            if (tips != null && tips.size() > 0 && currentPosition != -1 && tips.size() > currentPosition) {
                if (tips.get(currentPosition).getType() == 1) {
                    if (resultCode == Activity.RESULT_OK) {
                        // RESULT_OK removes the tip together with its countdown.
                        removeCurrentTipWithCountdown();
                    } else if (resultCode == Activity.RESULT_FIRST_USER) {
                        //刷新数据（by result data）
                        if (!TextFormatUtils.isEmpty(tips.get(currentPosition).getData())) {
                            // RESULT_FIRST_USER keeps the tip and rewrites its JSON with the
                            // returned orderNo. A null intent leaves orderNo as stored, and a
                            // missing extra sets it to null. The banner is not redrawn here.
                            TipGuahao guahao = JSON.parseObject(tips.get(currentPosition).getData(), TipGuahao.class);
                            if (guahao != null) {
                                if (data != null) {
                                    guahao.setOrderNo(data.getStringExtra("orderNo"));
                                }
                                tips.get(currentPosition).setData(JSON.toJSONString(guahao));
                            }
                        }
                    }
                }
            }
        } else if (requestCode == selectedIndex + signRequestOffset) {
            if (tips != null && tips.size() > 0 && currentPosition != -1 && tips.size() > currentPosition) {
                // On RESULT_OK, a type-2 tip is removed and a type-4 tip is discarded; other types
                // and result codes are ignored.
                switch (tips.get(currentPosition).getType()) {
                    case 2:
                        if (resultCode == Activity.RESULT_OK) {
                            removeCurrentTip();
                        }
                        break;
                    case 4:
                        //患者预报
                        if (resultCode == Activity.RESULT_OK) {
                            discardCurrentTip();
                        }
                        break;
                }
            }
        } else if (requestCode == selectedIndex + yubaoRequestOffset) {
            //患者预报
            if (tips != null && tips.size() > 0 && currentPosition != -1 && tips.size() > currentPosition) {
                if (tips.get(currentPosition).getType() == 4) {
                    if (resultCode == Activity.RESULT_OK) {
                        discardCurrentTip();
                    }
                }
            }
        } else if (requestCode == selectedIndex + hospitalRequestOffset) {
            //患者预报切换医院
            if (data != null) {
                // resultCode is not examined; a Hospital parcel returned under "data" is enough.
                Hospital hospital = data.getParcelableExtra("data");
                if (hospital != null) {
                    if (tips != null && tips.size() > 0 && currentPosition != -1 && tips.size() > currentPosition) {
                        if (tips.get(currentPosition).getType() == 4) {
                            TipYuBao yuBao = JSON.parseObject(tips.get(currentPosition).getData(), TipYuBao.class);
                            // Acts only when ObjectUtils.isEqual reports a different hospital id
                            // and the tip holds at least one id. Only the first id is passed on.
                            if (yuBao != null && !ObjectUtils.isEqual(hospital.getId(), yuBao.getOrgId())) {
                                if (yuBao.getIds() != null && yuBao.getIds().size() > 0) {
                                    //通知父ui，不改动数据
                                    orgId = hospital.getId();
                                    orgName = hospital.getName();
                                    if (listener != null) {
                                        listener.onHospitalSelected(yuBao.getIds().get(0), orgId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the pending orgId and orgName into the current tip's TipYuBao JSON, redraws the pages
     * and clears currentPosition. The tip's type is not checked, and calling this before the
     * hospital branch has run writes the initial null values.
     */
    public void updateCurrentOrg() {
        if (currentPosition != -1) {
            if (tips != null && tips.size() > currentPosition) {
                TipYuBao yuBao = JSON.parseObject(tips.get(currentPosition).getData(), TipYuBao.class);

                if (yuBao != null) {
                    yuBao.setOrgId(orgId);
                    yuBao.setOrgName(orgName);
                    tips.get(currentPosition).setData(JSON.toJSONString(yuBao));
                }
                if (xbanner != null) {
                    // Redraws through the pager adapter, so the new hospital appears without
                    // reloading the tips or their countdowns.
                    xbanner.getViewPager().getAdapter().notifyDataSetChanged();
                }
                currentPosition = -1;
            }
        }
    }

    /**
     * Each countdown is stopped before the list is cleared, so none of the dropped countdowns
     * keeps running.
     */
    public final void cancelCountdowns() {
        if (countdownTasks != null && countdownTasks.size() > 0) {
            for (int i = 0; i < countdownTasks.size(); i++) {
                countdownTasks.get(i).stop();
            }
            countdownTasks.clear();
        }
    }

    /**
     * Runs for every dismissal, because onCreate registers this dialog as its own listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        //弹框解散停止倒计时
        cancelCountdowns();
    }

    public void setListener(TipActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host; of these three callbacks, this class itself calls only
     * onHospitalSelected.
     */
    public interface TipActionListener {
        void onIdsSelected(List<String> idsList);

        void onIdSelected(String id);

        void onHospitalSelected(String id, String orgId);
    }

    /**
     * Holds the views of one banner page in four groups, each under its own container, and is
     * bound by TipDialog$ViewHolder_ViewBinding. As a non-static inner class, each holder keeps a
     * reference to its TipDialog.
     */
    public class ViewHolder {
        @BindView(R.id.layout_tip_guahao_info)
        public LinearLayout layout_tip_guahao_info;
        @BindView(R.id.iv_doctor_head)
        public ImageView iv_doctor_head;
        @BindView(R.id.tv_guahao_doctor_yuyue_info)
        public TextView tv_guahao_doctor_yuyue_info;
        @BindView(R.id.tv_guahao_date)
        public TextView tv_guahao_date;
        @BindView(R.id.tv_guahao_doctor)
        public TextView tv_guahao_doctor;
        @BindView(R.id.tv_guahao_hospital)
        public TextView tv_guahao_hospital;
        @BindView(R.id.tv_guahao_period)
        public TextView tv_guahao_period;
        @BindView(R.id.tv_guahao_sort)
        public TextView tv_guahao_sort;
        @BindView(R.id.tv_guahao_original_price)
        public TextView tv_guahao_original_price;
        @BindView(R.id.tv_guahao_appointment_price)
        public TextView tv_guahao_appointment_price;
        @BindView(R.id.tv_guahao_remainder_time)
        public TextView tv_guahao_remainder_time;
        @BindView(R.id.btn_guahao_to_pay)
        public Button btn_guahao_to_pay;
        @BindView(R.id.btn_guahao_cancel)
        public TextView btn_guahao_cancel;
        @BindView(R.id.flayout_tip_signing_product_info)
        public FrameLayout flayout_tip_signing_product_info;
        @BindView(R.id.tv_sign_product_price)
        public TextView tv_sign_product_price;
        @BindView(R.id.tv_sign_product_hospital)
        public TextView tv_sign_product_hospital;
        @BindView(R.id.tv_sign_product_all_patient)
        public TextView tv_sign_product_all_patient;
        @BindView(R.id.btn_sign_product_to_sign)
        public Button btn_sign_product_to_sign;
        @BindView(R.id.btn_sign_product_cancel)
        public TextView btn_sign_product_cancel;
        @BindView(R.id.tv_sign_product_close)
        public TextView tv_sign_product_close;
        @BindView(R.id.layout_tip_ad_info)
        public LinearLayout layout_tip_ad_info;
        @BindView(R.id.iv_ad)
        public ImageView iv_ad;
        @BindView(R.id.flayout_tip_yubao_info)
        public FrameLayout flayout_tip_yubao_info;
        @BindView(R.id.tv_tip_yubao_hospital)
        public TextView tv_tip_yubao_hospital;
        @BindView(R.id.tv_tip_yubao_change_hospital)
        public TextView tv_tip_yubao_change_hospital;
        @BindView(R.id.tv_tip_yubao_price)
        public TextView tv_tip_yubao_price;
        @BindView(R.id.tv_tip_yubao_patient)
        public TextView tv_tip_yubao_patient;
        @BindView(R.id.btn_tip_yubao_to_detail)
        public Button btn_tip_yubao_to_detail;
        @BindView(R.id.btn_tip_yubao_to_sign)
        public Button btn_tip_yubao_to_sign;
        @BindView(R.id.tv_tip_yubao_close)
        public TextView tv_tip_yubao_close;
    }

    // Accessors for the split-out classes (app.dialog).
    public static Activity getHostActivity(TipDialog d) { return d.hostActivity; }
    public static Fragment getHostFragment(TipDialog d) { return d.hostFragment; }
    public static Context getHostContext(TipDialog d) { return d.hostContext; }
    public static TipActionListener getListener(TipDialog d) { return d.listener; }
    public static int getSelectedIndex(TipDialog d) { return d.selectedIndex; }
    /**
     * Sets the index that onActivityResult, updateCurrentOrg and the remove methods act on; -1
     * means no tip is selected.
     */
    public static void setCurrentPosition(TipDialog d, int position) { d.currentPosition = position; }
    public static void removeCurrentTipWithCountdownFor(TipDialog d) { d.removeCurrentTipWithCountdown(); }
}
