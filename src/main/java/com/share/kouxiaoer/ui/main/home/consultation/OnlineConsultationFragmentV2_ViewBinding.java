/*
 * Wires the views of an OnlineConsultationFragmentV2 layout into four fields of the fragment and
 * clears them again. The constructor looks up each view by id under the given root and assigns it.
 * unbind then drops the link to the fragment and nulls the same four fields. A binding can be
 * unbound only once.
 */
package com.share.kouxiaoer.ui.main.home.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.share.kouxiaoer.R;

public class OnlineConsultationFragmentV2_ViewBinding implements Unbinder {

    public OnlineConsultationFragmentV2 target;

    @UiThread
    public OnlineConsultationFragmentV2_ViewBinding(OnlineConsultationFragmentV2 target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated class under source; the quoted text names the
        // field in the failure message.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.lv_remote_consultation = Utils.findRequiredViewAsType(source, R.id.lv_remote_consultation, "field 'lv_remote_consultation'", ListView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineConsultationFragmentV2 target = this.target;
        // A second unbind call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same four fields the constructor set, so the fragment keeps no view
        // references after unbinding.
        target.refresh_layout = null;
        target.lv_remote_consultation = null;
        target.layout_empty = null;
        target.tv_empty = null;
    }
}
