/*
 * Supplies the default pull-to-refresh header for SmartRefreshLayout, built as a ClassicsHeader
 * with a fixed primary color resource and a white accent.
 */
package app.messaging;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.share.kouxiaoer.KXEApplication;

public class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    public final KXEApplication application;

    public RefreshHeaderCreator(KXEApplication application) {
        this.application = application;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new header is built on every call because an Android view can belong to only one
        // parent layout.
        ClassicsHeader header = new ClassicsHeader(context);

        header.setPrimaryColorId(2131099725);
        header.setAccentColorId(android.R.color.white);

        return header;
    }
}
