/*
 * Fills each page of the appointment XBanner from the fragment's tipGuahaoList. The same position
 * indexes both that list and countdownList, so the two lists must share order and length. Each
 * bound page gets new pay and cancel click listeners and starts its countdown. Its
 * CountdownCallback updates the remaining-time text and removes the tip when time runs out.
 */
package app.appointment;

import android.view.View;

import butterknife.ButterKnife;

import com.share.kouxiaoer.ui.main.AppointmentFragment_V2;
import com.stx.xhb.xbanner.XBanner;

import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.TextFormatUtils;

/*
 * 预约引导条幅适配器
 */
public class AppointmentBannerAdapter implements XBanner.XBannerAdapter {
    public final AppointmentFragment_V2 fragment;

    public AppointmentBannerAdapter(AppointmentFragment_V2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The ViewHolder is cached in the view's tag, so ButterKnife binds a page view only the
        // first time it is used and later binds reuse the holder.
        AppointmentFragment_V2.ViewHolder holder = (AppointmentFragment_V2.ViewHolder) view.getTag();
        if (holder == null) {
            holder = fragment.new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }

        // 展示内容
        ImageLoader.loadImage(fragment.getContext(),
                fragment.tipGuahaoList.get(position).getDoctorPhoto(), holder.iv_doctor_head);
        holder.tv_doctor_yuyue_info.setText(fragment.tipGuahaoList.get(position).getRecommendDoctorName() +
                "医生已为" + fragment.tipGuahaoList.get(position).getPatientName() + "预订");
        // seeDoctorTime is parsed with DateUtil.dateFormat into millis, reformatted as a Chinese
        // day-and-week string, and then followed by the show name and 复诊.
        holder.tv_date.setText(DateUtil.formatMillis(
                DateUtil.parseMillis(fragment.tipGuahaoList.get(position).getSeeDoctorTime(),
                        DateUtil.dateFormat), DateUtil.chineseDayWeekFormat)
                + fragment.tipGuahaoList.get(position).getShowName() + "复诊");
        holder.tv_doctor.setText(fragment.tipGuahaoList.get(position).getDoctorName());
        holder.tv_hospital.setText(fragment.tipGuahaoList.get(position).getOrgName());
        holder.tv_period.setText(fragment.tipGuahaoList.get(position).getSeeDoctorShortTime());
        holder.tv_sort.setText(fragment.tipGuahaoList.get(position).getRegistrationSeq());
        holder.tv_original_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(fragment.tipGuahaoList.get(position).getOriginAmount()));
        // The original amount is struck through so it reads as the pre-discount price beside the
        // appointment amount; both use formatTwoDecimalString with a ¥ prefix.
        TextFormatUtils.setStrikeThrough(holder.tv_original_price);
        holder.tv_appointment_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(fragment.tipGuahaoList.get(position).getAmount()));

        // 点击事件
        holder.btn_to_pay.setOnClickListener(new PayButtonClickListener(this, position));

        // 点击事件
        holder.tv_cancel.setOnClickListener(new CancelAppointmentClickListener(this, position));

        // 启动倒计时
        fragment.countdownList.get(position).start();

        // 倒计时处理器
        fragment.countdownList.get(position).setListener(new CountdownCallback(this, holder, position));
    }

}
