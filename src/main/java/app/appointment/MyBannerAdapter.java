/*
 * Binds each page of MyFragment's card XBanner to the hospitalCards entry at the same position.
 * Each page shows the photo, name, sex and age, plus a background and label chosen from getZfbz,
 * and gets a member-code click handler. The ViewHolder is created and ButterKnife-bound once per
 * view, then cached in the view's tag.
 */
package app.appointment;

import android.view.View;

import butterknife.ButterKnife;

import com.share.kouxiaoer.ui.main.MyFragment;
import com.stx.xhb.xbanner.XBanner;

import app.helper.ImageLoader;
import app.util.DateUtil;
import app.util.ObjectUtils;
import app.util.TextFormatUtils;

/*
 * 就诊卡条幅适配器
 */
public class MyBannerAdapter implements XBanner.XBannerAdapter {
    public final MyFragment fragment;

    public MyBannerAdapter(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        MyFragment.ViewHolder holder = (MyFragment.ViewHolder)view.getTag();
        if (holder == null) {
            holder = fragment.new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }

        // 展示内容
        ImageLoader.loadImage(fragment.getContext(), Integer.valueOf(fragment.hospitalCards.get(position).getPatientImageUrl()), 2131231016, true, true, holder.iv_head);
        holder.tv_name.setText(fragment.hospitalCards.get(position).getXm());
        // getXb "1" shows 男, "2" shows 女, and any other value shows 未知; a null value throws,
        // because Java's switch on a String does not accept null.
        switch (fragment.hospitalCards.get(position).getXb()) {
            case "1":
                holder.tv_sex.setText("男");
                break;

            case "2":
                holder.tv_sex.setText("女");
                break;

            default:
                holder.tv_sex.setText("未知");
                break;

        }
        // Only the text of getCsrq before the first space goes to formatAge, so a value with a
        // time suffix keeps just its date part; an empty value passes an empty string.
        holder.tv_age.setText(DateUtil.formatAge(TextFormatUtils.isEmpty(fragment.hospitalCards.get(position).getCsrq()) ? "" : fragment.hospitalCards.get(position).getCsrq().split(" ")[0]));
        // Each bind first resets the background and hides the label, because a reused page view
        // may still show the other state; only getZfbz equal to "1" switches both.
        holder.rlayout_content.setBackgroundResource(2131623946);
        holder.iv_label.setVisibility(View.GONE);
        if (ObjectUtils.isEqual(fragment.hospitalCards.get(position).getZfbz(), "1")) {
            holder.rlayout_content.setBackgroundResource(2131623945);
            holder.iv_label.setVisibility(View.VISIBLE);
        }

        // 点击事件
        holder.iv_member_code.setOnClickListener(new MemberCodeClickListener(this, position));
    }

}
