/*
 * Lets the user pick a symptom item for a physiotherapy booking at two levels: a grid of symptom
 * types loaded through the presenter, and a list of symptoms for the checked type. When the types
 * load, the grid is filled and the first type is checked. Each check starts a fresh symptom load,
 * and its result replaces the list. Tapping a list row opens that item's detail page in a
 * WebActivity. The adapter's appointment callback forwards the chosen symptom and the incoming
 * extras to ChoosePatientActivity, and a RESULT_OK from that screen under request code 1 is passed
 * back to this activity's caller before it closes.
 */
package com.share.kouxiaoer.ui.main.home.physiotherapy;

import android.support.v4.content.res.ResourcesCompat;

import app.config.AgreementUrls;
import app.physiotherapy.SymptomPresenter;
import app.physiotherapy.SymptomView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.adapter.home.ChooseSymptomContentAdapter;
import com.share.kouxiaoer.adapter.home.ChooseSymptomTypeAdapter;
import com.share.kouxiaoer.common.BaseActivity;
import com.share.kouxiaoer.entity.resp.main.home.Symptom;
import com.share.kouxiaoer.entity.resp.main.home.SymptomType;
import com.share.kouxiaoer.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;
import app.util.ViewClickGuard;

public class ChooseSymptomActivity
        extends BaseActivity<SymptomPresenter>
        implements SymptomView, ChooseSymptomTypeAdapter.OnItemClickListener,
        ChooseSymptomContentAdapter.OnAppointmentClickListener {

    @BindView(R.id.scrollView_root) public MyScrollView scrollView_root;
    @BindView(R.id.gv_type)         public GridView     gv_type;
    @BindView(R.id.lv_content)      public NotScrollListView lv_content;

    public List<SymptomType>           symptomTypes;
    public ChooseSymptomTypeAdapter    typeAdapter;
    /**
     * Index into symptomTypes of the checked type, where -1 means no type has been checked yet.
     * selectSymptomType reads it to uncheck the previous type and to pick which type's symptoms to
     * load.
     */
    public int                         checkedTypePosition = -1;
    public List<Symptom>               symptoms;
    public ChooseSymptomContentAdapter contentAdapter;
    public Symptom                     selectedSymptom;
    /**
     * Read from the "fromType" extra and 2 when absent. Only the value 1 makes showSymptoms
     * disable items whose amount differs from price, and the value is passed on to
     * ChoosePatientActivity.
     */
    public int     fromType;
    /**
     * Price passed in by the caller; getStringExtra returns null when the extra is missing.
     */
    public String  price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_symptom;
    }

    @Override
    public Class<SymptomPresenter> initPresenter() {
        return SymptomPresenter.class;
    }

    @Override
    public void initData() {
        price = getIntent().getStringExtra("price");
        fromType = getIntent().getIntExtra("fromType", 2);
        getTitleBar().setTitle(R.string.title_choose_symptom);
        getTitleBar().setLeftIcon(R.mipmap.item_back_black);
        getTitleBar().setTitleColor(ResourcesCompat.getColor(getResources(), R.color.colorGrayBlack, null));
        getTitleBar().setBackgroundResource(R.color.colorWhite);
        setTitleBarLine(false);
        statusBarColor(R.color.colorWhite, false);
        // The adapters and their backing lists are created before the load request, so the show
        // callbacks always have lists to clear and fill.
        initTypeAdapter();
        initContentAdapter();
        gv_type.setFocusable(false);
        lv_content.setFocusable(false);
        scrollView_root.scrollTo(0, 0);
        // The type query is scoped by the "relationID" extra, and its result arrives in
        // showSymptomTypes or showError.
        getPresenter().loadSymptomTypes(this,
                "fylb3_class",
                "photo",
                getIntent().getStringExtra("relationID"),
                "0");
    }

    public final void initTypeAdapter() {
        symptomTypes = new ArrayList<>();
        typeAdapter = new ChooseSymptomTypeAdapter(this, symptomTypes);
        typeAdapter.setItemClickListener(this);
        gv_type.setAdapter(typeAdapter);
    }

    public final void initContentAdapter() {
        symptoms = new ArrayList<>();
        contentAdapter = new ChooseSymptomContentAdapter(this, symptoms);
        lv_content.setAdapter(contentAdapter);
    }

    @Override
    public void initEvent() {
        contentAdapter.setAppointmentListener(this);
    }

    /**
     * Called by the type adapter when a grid cell is tapped. The AdapterView overload below
     * handles list rows instead.
     */
    @Override
    public void onItemClick(int position) {
        selectSymptomType(position);
    }

    @OnItemClick(R.id.lv_content)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Briefly disables the list so repeated taps do not open several pages.
        ViewClickGuard.disableTemporarily(parent);
        if (parent.getId() == R.id.lv_content) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "项目详情");
            // The detail URL is built from the tapped symptom's id, so position must index into
            // symptoms as the adapter currently shows it.
            bundle.putString("url", AgreementUrls.BASE_URL + "/common/api/getSysDataclass/applet?id=" + symptoms.get(position).getId());
            ActivityNavigator.startActivity(this, WebActivity.class, bundle);
        }
    }

    @Override
    public void openPatientChoose(int position) {
        selectedSymptom = symptoms.get(position);
        // Starting from the incoming extras carries this activity's own arguments, such as
        // relationID, forward to ChoosePatientActivity. A new Bundle is used when the activity was
        // started without extras.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        if (selectedSymptom != null) {
            extras.putString("fyCode", selectedSymptom.getProject());
            extras.putString("symptomId", selectedSymptom.getId());
            extras.putString("projectName", selectedSymptom.getName());
        }
        extras.putInt("fromType", fromType);
        // Request code 1 is the value that onActivityResult checks for.
        ActivityNavigator.startActivityForResult(this, ChoosePatientActivity.class, 1, extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful patient choice closes this page; a cancel leaves the user here to pick
        // another symptom.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public void showSymptomTypes(List<SymptomType> datas) {
        symptomTypes.clear();
        if (datas != null) {
            symptomTypes.addAll(datas);
        }
        // The column count matches the number of types up to five. For example, 3 types give 3
        // columns, 8 types wrap into rows of 5, and an empty list also gets 5.
        if (symptomTypes.size() > 0 && symptomTypes.size() <= 5) {
            gv_type.setNumColumns(symptomTypes.size());
        } else {
            gv_type.setNumColumns(5);
        }
        typeAdapter.notifyDataSetChanged();
        // Checking index 0 loads the first type's symptoms; selectSymptomType does nothing when
        // the list is empty.
        selectSymptomType(0);
    }

    @Override
    public void showError(String api, String errorMsg) {
        showErrorMsg(errorMsg);
    }

    /**
     * When types exist, position must be a valid index. The previous type is unchecked first, so
     * selecting the same position again leaves it checked and just reloads. Each call requests
     * symptoms for the checked type, passing its type, status and id together with the relationID
     * extra.
     */
    public final void selectSymptomType(int position) {
        if (symptomTypes != null && symptomTypes.size() > 0) {
            if (checkedTypePosition != -1) {
                symptomTypes.get(checkedTypePosition).setChecked(false);
            }
            if (!symptomTypes.get(position).isChecked()) {
                symptomTypes.get(position).setChecked(true);
                checkedTypePosition = position;
            }
            typeAdapter.notifyDataSetChanged();
            // refresh
            getPresenter().loadSymptoms(this,
                    symptomTypes.get(checkedTypePosition).getType(),
                    "photo,time,project,projectAmount",
                    getIntent().getStringExtra("relationID"),
                    symptomTypes.get(checkedTypePosition).getStatus(),
                    symptomTypes.get(checkedTypePosition).getId());
        }
    }

    @Override
    public void showSymptoms(List<Symptom> datas) {
        // The list is replaced rather than appended to, so a null or empty result clears the rows
        // of the previous type.
        symptoms.clear();
        if (datas != null && datas.size() > 0) {
            // When fromType is 1, every item is still listed, but an item is marked locally
            // unavailable if its projectAmount does not equal price after both pass through
            // trimTrailingZeros. Any other fromType adds all items unchanged.
            if (fromType == 1) {
                for (Symptom symptom : datas) {
                    // 价格与传入价格不一致的项目置为不可用
                    if (!ObjectUtils.isEqual(TextFormatUtils.trimTrailingZeros(symptom.getProjectAmount()), TextFormatUtils.trimTrailingZeros(price))) {
                        symptom.setLocalEnable(false);
                    }
                    symptoms.add(symptom);
                }
            } else {
                symptoms.addAll(datas);
            }
        }
        contentAdapter.notifyDataSetChanged();
    }
}
