package app.appointment;

import android.view.View;

import com.share.kouxiaoer.entity.resp.main.my.ValvoBex;
import com.share.kouxiaoer.ui.main.MyFragment;
import com.stx.xhb.xbanner.XBanner;

/*
 * 就诊卡条幅的点击事件处理器
 */
public class ValvoBexItemClickListener implements XBanner.OnItemClickListener {
    public final MyFragment fragment;

    public ValvoBexItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // Casts the banner model to ValvoBex. A model of any other type throws
        // ClassCastException.
        ValvoBex valvoBex = (ValvoBex) model;
    }

}
