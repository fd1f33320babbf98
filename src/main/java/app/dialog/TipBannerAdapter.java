/*
 * Fills each page of an XBanner with the tip at the same position in the dialog's tips list. A
 * ViewHolder created through the TipDialog instance and bound by ButterKnife is cached in the
 * view's tag, so a recycled page skips rebinding. The tip's type picks one of four panels. For
 * types 1, 2 and 4, the tip's data string is parsed with fastjson into a type-specific object
 * whose fields fill the panel. Buttons get listeners carrying this adapter and the position, and
 * type 1 also restarts the countdown task stored at the same index.
 */
package app.dialog;

import android.graphics.Paint;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;
import com.share.kouxiaoer.entity.resp.main.home.TipProduct;
import com.share.kouxiaoer.entity.resp.main.home.TipYuBao;
import com.share.kouxiaoer.view.dialog.TipDialog;
import com.stx.xhb.xbanner.XBanner;

import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.SpanText;
import app.util.TextFormatUtils;

public class TipBannerAdapter implements XBanner.XBannerAdapter{

    public final TipDialog dialog;

    public TipBannerAdapter(TipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        TipDialog.ViewHolder viewHolder = (TipDialog.ViewHolder) view.getTag();

        // A fresh page view has no tag yet; binding happens once per view and is reused on every
        // later call for that view.
        if (viewHolder == null){
            viewHolder = dialog.new ViewHolder();

            ButterKnife.bind(viewHolder, view);

            view.setTag(viewHolder);
        }

        // Page views are reused across positions, so the TipGuahao, product, ad and TipYuBao panels
        // are hidden first and only the matching one is shown again.
        viewHolder.layout_tip_guahao_info.setVisibility(View.GONE);
        viewHolder.flayout_tip_signing_product_info.setVisibility(View.GONE);
        viewHolder.layout_tip_ad_info.setVisibility(View.GONE);
        viewHolder.flayout_tip_yubao_info.setVisibility(View.GONE);

        // 1 is TipGuahao, 2 TipProduct, 3 the ad, 4 TipYuBao. Any other type leaves the four
        // panels above hidden.
        switch (dialog.tips.get(position).getType()){
            case 1:

                // Empty data skips the filling, but the type 1 panel below is made visible even
                // then, and also when parsing returns null.
                if (!TextFormatUtils.isEmpty(dialog.tips.get(position).getData())){
                    TipGuahao tipGuahao = JSON.parseObject(dialog.tips.get(position).getData(), TipGuahao.class);

                    if (tipGuahao != null){
                        ImageLoader.loadImage(dialog.getContext(), tipGuahao.getDoctorPhoto(), viewHolder.iv_doctor_head);

                        viewHolder.tv_guahao_doctor_yuyue_info.setText(tipGuahao.getRecommendDoctorName() + "医生已为" + tipGuahao.getPatientName() + "预订");
                        // The visit time is parsed with DateUtil.dateFormat and reformatted with
                        // chineseDayWeekFormat, then showName and "复诊" are appended.
                        viewHolder.tv_guahao_date.setText(DateUtil.formatMillis(DateUtil.parseMillis(tipGuahao.getSeeDoctorTime(), DateUtil.dateFormat), DateUtil.chineseDayWeekFormat) + tipGuahao.getShowName() + "复诊");
                        viewHolder.tv_guahao_doctor.setText(tipGuahao.getDoctorName());
                        viewHolder.tv_guahao_hospital.setText(tipGuahao.getOrgName());
                        viewHolder.tv_guahao_period.setText(tipGuahao.getSeeDoctorShortTime());
                        viewHolder.tv_guahao_sort.setText(tipGuahao.getRegistrationSeq());
                        viewHolder.tv_guahao_original_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(tipGuahao.getOriginAmount()));
                        // Paint.setFlags replaces all paint flags, so anti-aliasing is switched
                        // back on in the next line after strike-through is set.
                        viewHolder.tv_guahao_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.tv_guahao_original_price.getPaint().setAntiAlias(true);
                        viewHolder.tv_guahao_appointment_price.setText("¥" + TextFormatUtils.formatTwoDecimalString(tipGuahao.getAmount()));

                        viewHolder.btn_guahao_to_pay.setOnClickListener(new TipGuahaoDetailClickListener(this, position));
                        viewHolder.btn_guahao_cancel.setOnClickListener(new TipItemDismissClickListener(this));

                        // The countdown task at this position is stopped, given a listener bound
                        // to the current holder, and started again, so its updates target the view
                        // now showing this tip. countdownTasks must have an entry for every tips
                        // position.
                        dialog.countdownTasks.get(position).stop();
                        dialog.countdownTasks.get(position).setListener(new TipGuahaoCountdownListener(this, viewHolder, position));
                        dialog.countdownTasks.get(position).start();
                    }
                }

                viewHolder.layout_tip_guahao_info.setVisibility(View.VISIBLE);

                break;
            case 2:
                // For types 2 and 4, the panel becomes visible only when the data string is
                // non-empty; otherwise the page shows none of the four panels.
                if (!TextFormatUtils.isEmpty(dialog.tips.get(position).getData())) {
                    TipProduct tipProduct = JSON.parseObject(dialog.tips.get(position).getData(), TipProduct.class);

                    if (tipProduct != null) {
                        // The price is built as "¥", then the two-decimal amount, then "/月/人", and
                        // written into the price view by into.
                        SpanText.SpanBuilder builder = SpanText.create(dialog.getContext(), "¥");
                        builder.append(TextFormatUtils.formatTwoDecimalString(tipProduct.getAmount()));
                        builder.setRelativeSize(2.5F);
                        builder.append("/月/人");
                        builder.into(viewHolder.tv_sign_product_price);

                        viewHolder.tv_sign_product_hospital.setText(tipProduct.getOrgName());

                        // The click listeners for this panel are attached only inside this null
                        // check; with no patient names, its buttons get no new listeners.
                        if (tipProduct.getPatientNames() != null){
                            String allPatientNames = "";
                            for(int i = 0; i < tipProduct.getPatientNames().size(); ++i){
                                // Names are laid out two per line: the first name stands alone,
                                // odd indexes follow after spaces, and even indexes start a new
                                // line. ["A","B","C"] gives "A        B\nC". An empty first name
                                // keeps the result empty, so the next name takes its place.
                                if (TextFormatUtils.isEmpty(allPatientNames)){
                                    allPatientNames = tipProduct.getPatientNames().get(i);
                                } else {
                                    if (i % 2 == 0){
                                        allPatientNames = allPatientNames + "\n" + tipProduct.getPatientNames().get(i);
                                    } else {
                                        allPatientNames = allPatientNames + "        " + tipProduct.getPatientNames().get(i);
                                    }
                                }
                            }

                            viewHolder.tv_sign_product_all_patient.setText(allPatientNames);

                            viewHolder.tv_sign_product_close.setOnClickListener(new TipProductIdsClickListener(this, position, tipProduct));
                            viewHolder.btn_sign_product_cancel.setOnClickListener(new TipItemCancelClickListener(this));
                            viewHolder.btn_sign_product_to_sign.setOnClickListener(new TipProductSigningClickListener(this, position));
                        }
                    }

                    viewHolder.flayout_tip_signing_product_info.setVisibility(View.VISIBLE);
                }

                break;
            case 3:

                // The ad panel needs no parsed data; only the image click listener is set before
                // showing it.
                viewHolder.iv_ad.setOnClickListener(new TipItemEmptyClickListener(this));

                viewHolder.layout_tip_ad_info.setVisibility(View.VISIBLE);

                break;
            case 4:

                if (!TextFormatUtils.isEmpty(dialog.tips.get(position).getData())) {
                    TipYuBao tipYuBao = JSON.parseObject(dialog.tips.get(position).getData(), TipYuBao.class);

                    if (tipYuBao != null){
                        viewHolder.tv_tip_yubao_hospital.setText(tipYuBao.getOrgName());

                        SpanText.SpanBuilder builder = SpanText.create(dialog.getContext(), "¥");
                        builder.append(TextFormatUtils.formatTwoDecimalString(tipYuBao.getAmount()));
                        builder.setRelativeSize(2.5F);
                        builder.append("/月/人");
                        builder.into(viewHolder.tv_tip_yubao_price);

                        // Both the name list and the number list must be non-empty. Only the first
                        // name is displayed, and the four listeners are wired only in that case.
                        if (tipYuBao.getPatientNames() != null && tipYuBao.getPatientNames().size() > 0
                                && tipYuBao.getPatientNos() != null && tipYuBao.getPatientNos().size() > 0){
                            viewHolder.tv_tip_yubao_patient.setText(tipYuBao.getPatientNames().get(0));

                            viewHolder.tv_tip_yubao_close.setOnClickListener(new TipYuBaoOrderClickListener(this, position, tipYuBao));
                            viewHolder.tv_tip_yubao_change_hospital.setOnClickListener(new TipChooseHospitalClickListener(this, position));
                            viewHolder.btn_tip_yubao_to_sign.setOnClickListener(new TipYuBaoSigningClickListener(this, position, tipYuBao));
                            viewHolder.btn_tip_yubao_to_detail.setOnClickListener(new TipYuBaoOrderDetailClickListener(this, position, tipYuBao));
                        }
                    }

                    viewHolder.flayout_tip_yubao_info.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

}
