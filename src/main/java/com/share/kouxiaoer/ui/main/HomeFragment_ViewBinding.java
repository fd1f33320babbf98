/*
 * Connects a HomeFragment to the views of its inflated layout and later undoes that connection.
 * The constructor finds each required view by id in the source view, casts it to the field's
 * declared type and stores it in the fragment. For six views (three lists and three clickable
 * views) it also keeps its own reference and installs a listener that receives both this binding
 * and the fragment. unbind may run only once, after the constructor: it nulls every fragment
 * field, removes each listener it installed and drops its own references, so the fragment no
 * longer holds views from a layout that is gone.
 */
package com.share.kouxiaoer.ui.main;

import app.appointment.HomeActionClickListener;
import app.appointment.HomeFooterItemClickListener;
import app.appointment.HomeHeaderItemClickListener;
import app.appointment.HomeItemClickListener;
import app.appointment.HomeTabClickListener;
import app.appointment.HomeViewClickListener;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldevex.lib_common.view.MyScrollView;
import com.peldevex.lib_common.view.NotScrollGridView;
import com.share.kouxiaoer.view.NotScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * 首页
 */
public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Fragment that receives the views; set to null by unbind, and that null is how a second
     * unbind is detected.
     */
    public HomeFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still reach this view to remove its item
     * listener after the fragment fields have been nulled.
     */
    public View medicalTeamGridView;

    public View menuGridView;

    /**
     * Holds the ad image so unbind can clear its plain click listener.
     */
    public View adView;

    public View healthHeadlinesListView;

    /**
     * The fragment has no field for this view, so this reference is the only way unbind can reach
     * it to clear its click listener.
     */
    public View contentSugarView;

    /**
     * Like contentSugarView, this view is bound only for its click listener and is reachable only
     * through this field.
     */
    public View healthHeadlinesMoreView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.layout_titlebar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'layout_titlebar'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView_root = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView_root'", MyScrollView.class);
        target.layout_banner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layout_banner'", LinearLayout.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        // Looked up untyped first so the same view can be cast into the field and also given a
        // listener; the description names both the field and the handler for the error raised when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.gv_menu, "field 'gv_menu' and method 'onItemClick'");
        target.gv_menu = Utils.castView(view, R.id.gv_menu, "field 'gv_menu'", NotScrollGridView.class);
        menuGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new HomeItemClickListener(this, target));
        target.layout_today_recommend = Utils.findRequiredViewAsType(source, R.id.layout_today_recommend, "field 'layout_today_recommend'", LinearLayout.class);
        target.tv_today_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_today_recommend_title, "field 'tv_today_recommend_title'", TextView.class);
        target.tv_today_recommend_content = Utils.findRequiredViewAsType(source, R.id.tv_today_recommend_content, "field 'tv_today_recommend_content'", TextView.class);
        target.iv_today_recommend_icon = Utils.findRequiredViewAsType(source, R.id.iv_today_recommend_icon, "field 'iv_today_recommend_icon'", ImageView.class);
        target.layout_medical_team = Utils.findRequiredViewAsType(source, R.id.layout_medical_team, "field 'layout_medical_team'", LinearLayout.class);
        // Same pattern as the menu grid, but item clicks go to HomeHeaderItemClickListener
        // instead.
        view = Utils.findRequiredView(source, R.id.gv_medical_team, "field 'gv_medical_team' and method 'onItemClick'");
        target.gv_medical_team = Utils.castView(view, R.id.gv_medical_team, "field 'gv_medical_team'", NotScrollGridView.class);
        medicalTeamGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new HomeHeaderItemClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
        target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        adView = view;
        // The image is not an adapter view, so it takes a plain click listener rather than an item
        // listener.
        view.setOnClickListener(new HomeViewClickListener(this, target));
        target.layout_health_headlines = Utils.findRequiredViewAsType(source, R.id.layout_health_headlines, "field 'layout_health_headlines'", LinearLayout.class);
        target.tab_layout_health_headlines = Utils.findRequiredViewAsType(source, R.id.tab_layout_health_headlines, "field 'tab_layout_health_headlines'", TabLayout.class);
        // Headline rows report item clicks through HomeFooterItemClickListener, which also
        // receives this binding and the fragment.
        view = Utils.findRequiredView(source, R.id.lv_health_headlines, "field 'lv_health_headlines' and method 'onItemClick'");
        target.lv_health_headlines = Utils.castView(view, R.id.lv_health_headlines, "field 'lv_health_headlines'", NotScrollListView.class);
        healthHeadlinesListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new HomeFooterItemClickListener(this, target));
        // Found only to attach a listener, so the view is not written into any fragment field.
        view = Utils.findRequiredView(source, R.id.layout_content_sugar, "method 'onClick'");
        contentSugarView = view;
        view.setOnClickListener(new HomeActionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_health_headlines_more, "method 'onClick'");
        healthHeadlinesMoreView = view;
        view.setOnClickListener(new HomeTabClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Rejects a repeated unbind, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind fails fast at the check above.
        this.target = null;

        target.refresh_layout = null;
        target.layout_titlebar = null;
        target.toolbar = null;
        target.scrollView_root = null;
        target.layout_banner = null;
        target.xbanner = null;
        target.gv_menu = null;
        target.layout_today_recommend = null;
        target.tv_today_recommend_title = null;
        target.tv_today_recommend_content = null;
        target.iv_today_recommend_icon = null;
        target.layout_medical_team = null;
        target.gv_medical_team = null;
        target.iv_ad = null;
        target.layout_health_headlines = null;
        target.tab_layout_health_headlines = null;
        target.lv_health_headlines = null;

        ((AdapterView<?>) menuGridView).setOnItemClickListener(null);
        // Dropped only after its listener is removed above, because this field is the binding's
        // only remaining handle on the view.
        menuGridView = null;
        ((AdapterView<?>) medicalTeamGridView).setOnItemClickListener(null);
        medicalTeamGridView = null;
        // Plain click listeners are removed with setOnClickListener(null), matching how they were
        // installed.
        adView.setOnClickListener(null);
        adView = null;
        ((AdapterView<?>) healthHeadlinesListView).setOnItemClickListener(null);
        healthHeadlinesListView = null;
        contentSugarView.setOnClickListener(null);
        contentSugarView = null;
        healthHeadlinesMoreView.setOnClickListener(null);
        healthHeadlinesMoreView = null;
    }
}
