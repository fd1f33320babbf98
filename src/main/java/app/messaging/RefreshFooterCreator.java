/*
 * Supplies the default load-more footer for SmartRefreshLayout, built as a ClassicsFooter with a
 * fixed primary color resource and a white accent.
 */
package app.messaging;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.share.kouxiaoer.KXEApplication;

public class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    public final KXEApplication application;

    public RefreshFooterCreator(KXEApplication application) {
        this.application = application;
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new footer is built on every call because an Android view can belong to only one
        // parent layout.
        ClassicsFooter footer = new ClassicsFooter(context);

        footer.setPrimaryColorId(2131099725);
        footer.setAccentColorId(android.R.color.white);

        return footer;
    }
}
