/*
 * Binds each banner page of the appointment fragment to the entry at the same index in the
 * fragment's tipGuahaoList and the countdown at that index in countdownList. The view holder is
 * cached on the page view's tag. Each bind fills the doctor photo, names, visit date, queue number
 * and prices, then attaches fresh pay and cancel click listeners that carry this adapter and the
 * position. The matching countdown is started and reports to an AppointmentReminderCallback.
 * Position must be valid for both lists.
 */
package app.appointment;

import android.view.View;

import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.TextFormatUtils;
import butterknife.ButterKnife;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2_Appbar;
import com.stx.xhb.xbanner.XBanner;

public class AppointmentBannerAdapter2 implements XBanner.XBannerAdapter{
    public final AppointmentFragment_V2_Appbar fragment;

    public AppointmentBannerAdapter2(AppointmentFragment_V2_Appbar fragment){
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position){
        // The first bind of a page view finds no tag, so it creates an inner ViewHolder of the
        // fragment, binds its fields with ButterKnife and stores it on the view; later binds of
        // the same view reuse it.
        AppointmentFragment_V2_Appbar.ViewHolder holder = (AppointmentFragment_V2_Appbar.ViewHolder) view.getTag();
        if(holder == null){
            holder = fragment.new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        ImageLoader.loadImage(fragment.getContext(), fragment.tipGuahaoList.get(position).getDoctorPhoto(), holder.iv_doctor_head);
        holder.tv_doctor_yuyue_info.setText(fragment.tipGuahaoList.get(position).getRecommendDoctorName() + "医生已为" +
                fragment.tipGuahaoList.get(position).getPatientName() + "预订");
        // The visit time string is parsed with DateUtil.dateFormat into millis and reformatted
        // with chineseDayWeekFormat, then the show name and "复诊" are appended.
        holder.tv_date.setText(DateUtil.formatMillis(DateUtil.parseMillis(fragment.tipGuahaoList.get(position).getSeeDoctorTime(), DateUtil.dateFormat),
                DateUtil.chineseDayWeekFormat)
                + fragment.tipGuahaoList.get(position).getShowName() + "复诊");
        holder.tv_doctor.setText(fragment.tipGuahaoList.get(position).getDoctorName());
        holder.tv_hospital.setText(fragment.tipGuahaoList.get(position).getOrgName());
        holder.tv_period.setText(fragment.tipGuahaoList.get(position).getSeeDoctorShortTime());
        holder.tv_sort.setText(fragment.tipGuahaoList.get(position).getRegistrationSeq());
        holder.tv_original_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(fragment.tipGuahaoList.get(position).getOriginAmount()));
        TextFormatUtils.setStrikeThrough(holder.tv_original_price);
        holder.tv_appointment_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(fragment.tipGuahaoList.get(position).getAmount()));

        holder.btn_to_pay.setOnClickListener(new AppbarDetailClickListener(this, position));

        holder.tv_cancel.setOnClickListener(new CancelClickListener(this, position));

        // The countdown is started before its listener is set, and every bind replaces that
        // listener with one holding this page's holder and position.
        fragment.countdownList.get(position).start();
        fragment.countdownList.get(position).setListener(new AppointmentReminderCallback(this, holder, position));

    }
}
