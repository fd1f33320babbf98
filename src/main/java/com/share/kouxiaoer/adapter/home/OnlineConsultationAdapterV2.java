/*
 * Renders each OnlineConsultation item as a row with a patient header, two tabs (quick
 * consultation and famous doctor) and a panel under each tab for choosing a doctor. getView takes
 * a new or recycled row with its ViewHolder, resets every view it changes to a default, then
 * applies the item's names, subtitles, doctor lists and local selection state. It only reads that
 * state (the checked tab type and the two current positions) and never writes it. Every click,
 * touch, editor action and text change goes to a listener object from app.adapter.listener that is
 * created with this adapter and the row position. The host's three callbacks, stored through the
 * setters, are exposed to those objects by the static accessors at the end.
 */
package com.share.kouxiaoer.adapter.home;

import android.support.v4.content.res.ResourcesCompat;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lid.lib.LabelTextView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.common.BaseAdapter;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultation;

import java.util.List;

import app.util.TextFormatUtils;

import app.adapter.listener.OnlineConsultationCloseClickListener;
import app.adapter.listener.OnlineConsultationSearchTextWatcher;
import app.adapter.listener.OnlineConsultationFastConsultClickListener;
import app.adapter.listener.OnlineConsultationConsultClickListener;
import app.adapter.listener.OnlineConsultationQuickDoctorCheckListener;
import app.adapter.listener.OnlineConsultationRemoveClickListener;
import app.adapter.listener.OnlineConsultationFamousDoctorRecordClickListener;
import app.adapter.listener.OnlineConsultationSearchTouchListener;
import app.adapter.listener.OnlineConsultationSearchEditorActionListener;
import app.adapter.listener.OnlineConsultationSearchClickListener;
import app.adapter.listener.OnlineConsultationFamousDoctorCheckListener;

public class OnlineConsultationAdapterV2 extends BaseAdapter<OnlineConsultation> {

    /**
     * The three callbacks are public and stay null until their setters run; the listener objects
     * created in getView reach them through the static accessors below.
     */
    public SearchListener searchListener;
    public DoctorSelectListener doctorSelectListener;
    public ConsultationListener consultListener;

    public OnlineConsultationAdapterV2(Context context, List<OnlineConsultation> data) {
        super(context, data);
    }

    /**
     * Binds a row position to a view in three parts: header and tabs, the quick-consultation
     * panel, and the famous-doctor panel. Each part first resets the views it touches to a default
     * and then overrides them from the item, because the same row view is reused for other
     * positions.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // Inflation and binding happen only for a fresh row; the holder is kept in the view's tag,
        // so a recycled convertView skips both.
        if (convertView == null) {
            view = View.inflate(getContext(), 2131493149, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_patient_name.setText(getItem(position).getPatientName());
        // The age text is the fixed prefix followed by the item's age, with "--" passed to
        // trimOrDefault as the fallback; the same pattern builds both service-time lines below.
        holder.tv_age.setText("年龄：" + TextFormatUtils.trimOrDefault(getItem(position).getAge(), "--"));
        holder.tv_quick_consultation.setText(getItem(position).getFastConsultName());
        holder.tv_quick_consultation_tip.setText(getItem(position).getFastConsultSubtitle());
        holder.tv_famous_doctor.setText(getItem(position).getConsultName());
        holder.tv_famous_doctor_tip.setText(getItem(position).getConsultSubtitle());
        // label is made visible on every bind, and nothing in this method hides it.
        holder.label.setVisibility(View.VISIBLE);
        // Every branch sets both tabs and both panels, so a recycled row cannot keep another
        // item's highlight. Type 1 gives the quick tab the highlight colour and background, shows
        // clayout_quick and hides clayout_famous_doctor. Type 2 mirrors that for the famous tab.
        // Any other value, for example 0, leaves both tabs plain, shows both tab subtitles and
        // hides both panels.
        switch (getItem(position).getLocalCheckedRemoteConsultationType()) {
            case 1://选中快诊
                holder.tv_quick_consultation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099757, null));
                holder.tv_quick_consultation.setBackgroundResource(2131231005);
                holder.tv_famous_doctor.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.tv_famous_doctor.setBackgroundResource(2131230985);
                holder.tv_famous_doctor_tip.setVisibility(View.GONE);
                holder.tv_quick_consultation_tip.setVisibility(View.GONE);
                holder.clayout_quick.setVisibility(View.VISIBLE);
                holder.clayout_famous_doctor.setVisibility(View.GONE);
                break;
            case 2://选中名医
                holder.tv_quick_consultation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.tv_quick_consultation.setBackgroundResource(2131230985);
                holder.tv_famous_doctor.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099757, null));
                holder.tv_famous_doctor.setBackgroundResource(2131231005);
                holder.tv_famous_doctor_tip.setVisibility(View.GONE);
                holder.tv_quick_consultation_tip.setVisibility(View.GONE);
                holder.clayout_quick.setVisibility(View.GONE);
                holder.clayout_famous_doctor.setVisibility(View.VISIBLE);

                break;
            default://未选中
                holder.tv_quick_consultation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.tv_quick_consultation.setBackgroundResource(2131230985);
                holder.tv_famous_doctor.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
                holder.tv_famous_doctor.setBackgroundResource(2131230985);
                holder.tv_famous_doctor_tip.setVisibility(View.VISIBLE);
                holder.tv_quick_consultation_tip.setVisibility(View.VISIBLE);
                holder.clayout_quick.setVisibility(View.GONE);
                holder.clayout_famous_doctor.setVisibility(View.GONE);
                break;
        }

        // New listener objects are built on every bind with this adapter and the current position,
        // replacing the ones set for whatever position the view showed before.
        holder.tv_quick_consultation.setOnClickListener(new OnlineConsultationFastConsultClickListener(this, position));

        holder.tv_famous_doctor.setOnClickListener(new OnlineConsultationConsultClickListener(this, position));

        //快诊
        holder.gv_quick_doctor.setVisibility(View.GONE);
        // Quick panel defaults are: doctor grid hidden, both texts empty, and the button enabled
        // with the start text, plain colour and background. These stay when the item has no fast
        // consult or no history doctors.
        holder.tv_start_quick_consultation.setText("开始快诊");
        holder.tv_start_quick_consultation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099746, null));
        holder.tv_start_quick_consultation.setBackgroundResource(2131230983);
        holder.tv_start_quick_consultation.setEnabled(true);
        holder.tv_quick_consultation_tip_1.setText("");
        holder.tv_quick_consultation_service_time.setText("");
        if (getItem(position).getFastConsult() != null) {
            holder.tv_quick_consultation_tip_1.setText(getItem(position).getFastConsult().getDesc());
            holder.tv_quick_consultation_service_time.setText("服务时间：" + TextFormatUtils.trimOrDefault(getItem(position).getFastConsult().getWorkingHours(), "--"));
            // A non-empty history list gets a fresh OnlineConsultationQuickDoctorAdapter on each
            // bind and switches the button to the highlight colour; a null or empty list leaves
            // the grid hidden.
            if (getItem(position).getFastConsult().getHistoryDoctor() != null && getItem(position).getFastConsult().getHistoryDoctor().size() > 0) {
                OnlineConsultationQuickDoctorAdapter adapter = new OnlineConsultationQuickDoctorAdapter(getContext(), getItem(position).getFastConsult().getHistoryDoctor());
                holder.gv_quick_doctor.setAdapter(adapter);
                holder.gv_quick_doctor.setVisibility(View.VISIBLE);
                adapter.setListener(new OnlineConsultationQuickDoctorCheckListener(this, position));
                holder.tv_start_quick_consultation.setTextColor(ResourcesCompat.getColor(getContext().getResources(), 2131099757, null));
                // A local position of -1 is treated as no doctor chosen, so the button reads
                // "请选择医生" and is disabled; any other value, for example 0, gives an enabled
                // confirm button.
                if (getItem(position).getFastConsult().getLocalCurrentPosition() != -1) {
                    holder.tv_start_quick_consultation.setText("确认选择");
                    holder.tv_start_quick_consultation.setBackgroundResource(2131231002);
                    holder.tv_start_quick_consultation.setEnabled(true);
                } else {
                    holder.tv_start_quick_consultation.setText("请选择医生");
                    holder.tv_start_quick_consultation.setBackgroundResource(2131230991);
                    holder.tv_start_quick_consultation.setEnabled(false);
                }
            }
        }
        // The click listener is attached in every case, including while the button is disabled,
        // since a disabled view does not deliver clicks to it.
        holder.tv_start_quick_consultation.setOnClickListener(new OnlineConsultationRemoveClickListener(this, position));

        //名医
        holder.tv_famous_doctor_record_doctor_subtitle.setVisibility(View.GONE);
        holder.lv_famous_doctor_record_doctor.setVisibility(View.GONE);
        holder.gv_famous_doctor.setVisibility(View.GONE);
        holder.tv_choose_famous_doctor_consultation.setText("请选择医生");
        holder.tv_choose_famous_doctor_consultation.setBackgroundResource(2131230991);
        holder.tv_choose_famous_doctor_consultation.setEnabled(false);
        holder.tv_famous_doctor_consultation_tip_1.setText("");
        holder.tv_famous_doctor_consultation_service_time.setText("");
        // The search listeners are cleared here and set again only when the item has a consult, so
        // a recycled row whose item has none cannot fire callbacks for the position it showed
        // before.
        holder.et_famous_doctor_search.setOnTouchListener(null);
        holder.et_famous_doctor_search.setOnEditorActionListener(null);
        holder.iv_famous_doctor_search.setOnClickListener(null);
        if (getItem(position).getConsult() != null) {
            holder.tv_famous_doctor_consultation_tip_1.setText(getItem(position).getConsult().getDesc());
            holder.tv_famous_doctor_consultation_service_time.setText("服务时间：" + TextFormatUtils.trimOrDefault(getItem(position).getConsult().getWorkingHours(), "--"));
            //患者历史医生
            if (getItem(position).getConsult().getHistoryDoctor() != null && getItem(position).getConsult().getHistoryDoctor().size() > 0) {
                // The history list is built only when it is non-empty, and the subtitle is shown
                // together with it, so neither appears alone.
                OnlineConsultationFamousDoctorRecordDoctorAdapter adapter = new OnlineConsultationFamousDoctorRecordDoctorAdapter(getContext(), getItem(position).getConsult().getHistoryDoctor());
                holder.lv_famous_doctor_record_doctor.setAdapter(adapter);
                holder.lv_famous_doctor_record_doctor.setVisibility(View.VISIBLE);
                adapter.setListener(new OnlineConsultationFamousDoctorRecordClickListener(this, position));
                holder.tv_famous_doctor_record_doctor_subtitle.setVisibility(View.VISIBLE);
            }
            //搜索栏
            holder.et_famous_doctor_search.setOnTouchListener(new OnlineConsultationSearchTouchListener(this, holder));
            //搜索动作
            holder.et_famous_doctor_search.setOnEditorActionListener(new OnlineConsultationSearchEditorActionListener(this, holder, position));
            // Like the editor-action listener above, the icon listener receives the holder as well
            // as the position, while the tab and button listeners receive only the position.
            holder.iv_famous_doctor_search.setOnClickListener(new OnlineConsultationSearchClickListener(this, holder, position));
            //展示医生
            if (getItem(position).getConsult().getShowDoctor() != null && getItem(position).getConsult().getShowDoctor().size() > 0) {
                // A non-empty show-doctor list gets a new OnlineConsultationFamousDoctorAdapter on
                // each bind; if the list is null or empty, the grid stays hidden and the button
                // stays disabled whatever the local position is.
                OnlineConsultationFamousDoctorAdapter adapter = new OnlineConsultationFamousDoctorAdapter(getContext(), getItem(position).getConsult().getShowDoctor());
                holder.gv_famous_doctor.setAdapter(adapter);
                holder.gv_famous_doctor.setVisibility(View.VISIBLE);
                adapter.setListener(new OnlineConsultationFamousDoctorCheckListener(this, position));

                // Unlike the quick panel, there is no else branch here: -1 keeps the disabled
                // defaults set above, and any other value enables the confirm button.
                if (getItem(position).getConsult().getLocalCurrentPosition() != -1) {
                    holder.tv_choose_famous_doctor_consultation.setText("确认选择");
                    holder.tv_choose_famous_doctor_consultation.setBackgroundResource(2131231002);
                    holder.tv_choose_famous_doctor_consultation.setEnabled(true);
                }
            }
        }
        // The listener is attached regardless of state; given the defaults above, the button only
        // takes clicks once the confirm branch has enabled it.
        holder.tv_choose_famous_doctor_consultation.setOnClickListener(new OnlineConsultationCloseClickListener(this, position));

        // addTextChangedListener adds to the EditText's list of watchers instead of replacing it,
        // so the watcher from this view's previous bind is removed first; otherwise typing would
        // fire one watcher for each position the view had shown.
        if (holder.searchTextWatcher != null) {
            holder.et_famous_doctor_search.removeTextChangedListener(holder.searchTextWatcher);
        }
        // A watcher is attached for every item, including items with no consult, and it is tied to
        // the current position.
        holder.searchTextWatcher = new OnlineConsultationSearchTextWatcher(this, position);
        holder.et_famous_doctor_search.addTextChangedListener(holder.searchTextWatcher);

        return view;
    }

    /**
     * Only stores the reference, replacing any earlier one; passing null clears it.
     */
    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void setDoctorSelectListener(DoctorSelectListener doctorSelectListener) {
        this.doctorSelectListener = doctorSelectListener;
    }

    public void setConsultListener(ConsultationListener consultListener) {
        this.consultListener = consultListener;
    }

    /**
     * One instance exists per inflated row, kept in the row's tag. Its fields are public so the
     * binding class and the listener classes in other packages can reach them.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_patient_name)
        public TextView tv_patient_name;
        @BindView(R.id.tv_age_hint)
        public TextView tv_age_hint;
        @BindView(R.id.tv_age)
        public TextView tv_age;
        //快诊
        @BindView(R.id.tv_quick_consultation)
        public TextView tv_quick_consultation;
        @BindView(R.id.tv_quick_consultation_tip)
        public TextView tv_quick_consultation_tip;
        @BindView(R.id.clayout_quick)
        public ConstraintLayout clayout_quick;
        @BindView(R.id.label)
        public LabelTextView label;
        @BindView(R.id.tv_quick_consultation_tip_1)
        public TextView tv_quick_consultation_tip_1;
        @BindView(R.id.tv_quick_consultation_service_time)
        public TextView tv_quick_consultation_service_time;
        @BindView(R.id.gv_quick_doctor)
        public NotScrollGridView gv_quick_doctor;
        @BindView(R.id.tv_start_quick_consultation)
        public TextView tv_start_quick_consultation;
        //名医
        @BindView(R.id.tv_famous_doctor)
        public TextView tv_famous_doctor;
        @BindView(R.id.tv_famous_doctor_tip)
        public TextView tv_famous_doctor_tip;
        @BindView(R.id.clayout_famous_doctor)
        public ConstraintLayout clayout_famous_doctor;
        @BindView(R.id.tv_famous_doctor_consultation_tip_1)
        public TextView tv_famous_doctor_consultation_tip_1;
        @BindView(R.id.tv_famous_doctor_consultation_service_time)
        public TextView tv_famous_doctor_consultation_service_time;
        @BindView(R.id.tv_famous_doctor_record_doctor_subtitle)
        public TextView tv_famous_doctor_record_doctor_subtitle;
        @BindView(R.id.lv_famous_doctor_record_doctor)
        public NotScrollListView lv_famous_doctor_record_doctor;
        @BindView(R.id.tv_famous_doctor_recommend)
        public TextView tv_famous_doctor_recommend;
        @BindView(R.id.et_famous_doctor_search)
        public EditText et_famous_doctor_search;
        @BindView(R.id.iv_famous_doctor_search)
        public ImageView iv_famous_doctor_search;
        @BindView(R.id.gv_famous_doctor)
        public NotScrollGridView gv_famous_doctor;
        @BindView(R.id.tv_choose_famous_doctor_consultation)
        public TextView tv_choose_famous_doctor_consultation;
        // Text watcher currently attached to et_famous_doctor_search, if any.
        OnlineConsultationSearchTextWatcher searchTextWatcher;

    }

    public interface DoctorSelectListener {
        void onDoctorSelected(int itemPosition, int itemChildPosition);
    }

    /**
     * The three text callbacks mirror TextWatcher's methods with the row position added first, so
     * one listener can serve the search box of every row.
     */
    public interface SearchListener {
        void onSearch(int itemPosition, String keywords);

        void onTextChanged(int itemPosition, CharSequence charSequence, int start, int before, int count);

        void beforeTextChanged(int itemPosition, CharSequence charSequence, int start, int before, int count);

        void afterTextChanged(int itemPosition, Editable s);
    }

    public interface ConsultationListener {
        void onItemChecked(int itemPosition, int type, boolean isChecked);

        void onDoctorChecked(int itemPosition, int doctorPosition, boolean isChecked);

        void onMoreClick(int itemPosition);

        void onDoctorClick(int itemPosition, int doctorPosition);

        void onItemRemove(int itemPosition);

        void onDoctorRemove(int itemPosition, int doctorPosition);
    }

    // Accessors for the split-out listeners (app.adapter.listener).
    public static SearchListener getSearchListener(OnlineConsultationAdapterV2 a) { return a.searchListener; }
    /**
     * Each accessor returns the field as it is now, so it is null until the matching setter has
     * run.
     */
    public static DoctorSelectListener getDoctorSelectListener(OnlineConsultationAdapterV2 a) { return a.doctorSelectListener; }
    public static ConsultationListener getConsultListener(OnlineConsultationAdapterV2 a) { return a.consultListener; }
}
