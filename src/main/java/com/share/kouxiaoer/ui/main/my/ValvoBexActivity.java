/*
 * Loads the cards into a pull-to-refresh list and lets the user add, edit, choose or unbind them.
 * initList connects the adapter and calls autoRefresh. Results arrive in onHospitalCardsLoaded or
 * onHospitalCardsFailed, and updateAddButton then shows how many of at most 5 cards can still be
 * added. A long press asks for confirmation through DeleteCardConfirmListener. The presenter
 * reports back through onUnbindSuccess, onUnbindFailed or onCardNotFound. Screens opened with
 * request codes 1 and 2 trigger a reload when they return with RESULT_OK.
 */
package com.share.kouxiaoer.ui.main.my;

import android.support.v4.content.res.ResourcesCompat;

import app.account.ValvoBexView;

import app.mine.ValvoBexRefreshListener;
import app.mine.DeleteCardConfirmListener;
import app.mine.UnbindCardView;
import app.mine.UnbindCardPresenter;
import app.mine.ValvoBexConfirmListener;

import app.helper.HospitalUtils;
import app.helper.DialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.my.ValvoBexAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.event.AppEvent;
import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.SpanText;
import app.util.ViewClickGuard;
import app.util.ActivityNavigator;

import app.event.EventBusHelper;

/**
 * Lists the user's hospital cards. When started with "isChooseValvoBexType", tapping a card
 * returns it to the caller instead.
 */
public class ValvoBexActivity extends BaseActivity<UnbindCardPresenter> implements UnbindCardView, ValvoBexView, ValvoBexAdapter.OnCheckedListener {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_hospital_card_number)
    public TextView tv_hospital_card_number;
    @BindView(R.id.lv_hospital_card)
    public ListView lv_hospital_card;
    @BindView(R.id.layout_add)
    public LinearLayout layout_add;
    @BindView(R.id.scrollView_root)
    public ScrollView scrollView_root;

    /**
     * The adapter shares this list, and onItemClick, onItemLongClick and removeCard all index into
     * it by row position.
     */
    public List<ValvoBex> cards;
    public ValvoBexAdapter adapter;
    /**
     * Set once in initData, where it also chooses the title.
     */
    public boolean chooseMode = false;

    @Override
    public void initData() {
        chooseMode = getIntent().getBooleanExtra("isChooseValvoBexType", false);
        if (chooseMode) {
            getTitleBar().setTitle("就诊人");
        } else {
            getTitleBar().setTitle(2131755855);
        }

        initList();
    }


    public final void initList() {
        cards = new ArrayList<>();
        adapter = new ValvoBexAdapter(this, cards);
        lv_hospital_card.setAdapter(adapter);
        adapter.setListener(this);

        // Starts the first load. Its result reaches onHospitalCardsLoaded or
        // onHospitalCardsFailed.
        refresh_layout.autoRefresh();
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshLoadMoreListener(new ValvoBexRefreshListener(ValvoBexActivity.this));
    }

    @Override
    public Class<UnbindCardPresenter> initPresenter() {
        return UnbindCardPresenter.class;
    }

    @OnItemClick(R.id.lv_hospital_card)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewClickGuard.disableTemporarily(parent);
        // In choose mode, the Intent that started this screen is reused to carry the picked card
        // back as "data" before the screen closes.
        if (chooseMode) {
            Intent intent = getIntent();
            intent.putExtra("data", cards.get(position));
            setResult(RESULT_OK, intent);
            finishActivity();
        } else if (HospitalUtils.isLetterCode(cards.get(position).getCardno())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", cards.get(position));
            ActivityNavigator.startActivityForResult(this, UpdateValvoBexActivity.class, 2, bundle);
        }
    }

    @OnClick(R.id.layout_add)
    public void onClick(View v) {
        ViewClickGuard.disableTemporarily(v);
        if (v.getId() == R.id.layout_add) {
            // Passes 1, the same request code that onActivityResult handles for reloading.
            DialogUtils.showBindRemindDialog2(this, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // setResult receives the request code itself as the result code, so the caller
                // gets 1 or 2 whether or not the child screen succeeded.
                setResult(requestCode);
                if (resultCode == RESULT_OK) {
                    refresh_layout.autoRefresh();//重新加载
                }
                break;
            case 2:
                setResult(requestCode);
                if (resultCode == RESULT_OK) {
                    refresh_layout.autoRefresh();//重新加载
                }
                break;
        }
    }

    @OnItemLongClick(R.id.lv_hospital_card)
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The message names the card holder through getXm. The confirm listener receives this
        // activity and the row position.
        DialogUtils.showYesNoDialog(ValvoBexActivity.this,
                "提示",
                "你确定要解除与" + cards.get(position).getXm() + "的绑定吗？",
                "取消", "确定", new DeleteCardConfirmListener(ValvoBexActivity.this, position));
        // Returning true consumes the long press so the row click does not also fire.
        return true;
    }

    /**
     * Static entry point that lets code outside the class remove a card by its ylzh value.
     */
    public static void deleteCardByYlzh(ValvoBexActivity valvoBexActivity, String ylzh) {
        valvoBexActivity.removeCard(ylzh);
    }

    public final void removeCard(String ylzh) {
        // Only the first card whose getYlzh equals ylzh is removed. A ylzh of null matches
        // nothing. The add button count is recomputed even when nothing was removed.
        if (cards != null && cards.size() > 0) {
            Iterator<ValvoBex> iterator = cards.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getYlzh().equals(ylzh)) {
                    iterator.remove();
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateAddButton(cards.size());
    }

    @Override
    public void onHospitalCardsLoaded(List<ValvoBex> list) {
        // The refresh is ended before the list changes. A null list leaves cards empty and does
        // not touch the application-wide list.
        refresh_layout.finishRefresh(true);

        cards.clear();
        if (list != null) {
            cards.addAll(list);
            // The loaded list is also stored on the application object through setValvoBexList.
            getApp().setValvoBexList(list);
        }
        adapter.notifyDataSetChanged();
        updateAddButton(cards.size());
        scrollView_root.setVisibility(View.VISIBLE);
    }


    @Override
    public void onHospitalCardsFailed(String errorCode, String errorMsg) {
        refresh_layout.finishRefresh(false);
        showErrorMsg(errorMsg);
    }

    public void updateAddButton(int cardCount) {
        // Example: 3 cards gives 5 - 3 = 2 remaining. 5 or more cards gives 0, which hides
        // layout_add.
        int leftCount = cardCount < 5 ? 5 - cardCount : 0;
        // The text is built in three spans: the prefix and suffix use one color resource, and the
        // count uses another.
        SpanText.SpanBuilder builder = SpanText.create(this, "还可绑定");
        builder.setForegroundColor(ResourcesCompat.getColor(getResources(), 2131099739, null));
        builder.append(String.valueOf(leftCount));
        builder.setForegroundColor(ResourcesCompat.getColor(getResources(), 2131099722, null));
        builder.append("张");
        builder.setForegroundColor(ResourcesCompat.getColor(getResources(), 2131099739, null));
        builder.into(tv_hospital_card_number);
        if (leftCount != 0) {
            layout_add.setVisibility(View.VISIBLE);
        } else {
            layout_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnbindSuccess(String cardNo) {
        // RESULT_OK is set and a hospital_card_refresh event is posted before the dialog opens, so
        // others learn of the unbind even if the dialog is never confirmed.
        setResult(RESULT_OK);
        EventBusHelper.getInstance().post(new AppEvent("hospital_card_refresh"));
        // The card number is handed to the dialog's confirm listener rather than acted on here.
        DialogUtils.showYesDialog(this, 2131624073, "解绑成功！", new ValvoBexConfirmListener(ValvoBexActivity.this, cardNo));
    }


    @Override
    public void onUnbindFailed(String errorCode, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    @Override
    public void onCardNotFound() {
        // Tells the user that the patient still has services in a signed state and must cancel
        // them before the card can be unbound.
        DialogUtils.showMessageDialog(this, "温馨提示", "该患者还有正处于签约状态中的服务，因此不能解绑就诊卡。如需解绑就诊卡，请先解约服务。", 3, "我知道了", null);
    }

    @Override
    public void onLeftBackClick(View v) {
        super.onLeftBackClick(v);
    }

    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    /**
     * Stores the checkbox state on the card itself, so it survives the adapter redraw that
     * follows.
     */
    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        //将选中的赋值
        cards.get(position).setLocalChecked(isChecked);
        adapter.notifyDataSetChanged();
    }


}
