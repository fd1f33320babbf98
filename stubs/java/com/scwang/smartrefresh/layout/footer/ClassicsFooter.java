/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no served registry has.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Text footer: tells the user to pull up, to release, that it loads and that it is done. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setTextColor(0xFF666666);
        onStateChanged(RefreshState.None);
    }

    public ClassicsFooter setPrimaryColorId(int colorId) {
        setBackgroundColor(getResources().getColor(colorId));
        return this;
    }

    public ClassicsFooter setAccentColorId(int colorId) {
        setTextColor(getResources().getColor(colorId));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case LoadFinish:
                setText("加载完成");
                break;
            default:
                setText("上拉加载更多");
        }
    }
}
