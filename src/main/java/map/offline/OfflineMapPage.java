/*
 * Base for pages hosted by an OfflineMapActivity: subclasses build their views, bind them to a
 * root view, load data and expose a root layout, while the lifecycle hooks default to doing
 * nothing except onCreate.
 */
package map.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

/**
 * Description: 所有MapPage的基类
 */

public abstract class OfflineMapPage {
    /**
     * Must be set through setMapActivity before onCreate, which calls it without a null check;
     * dpToPx falls back when it is null.
     */
    public OfflineMapActivity mapActivity = null;

    public void setMapActivity(OfflineMapActivity mapActivity) {
        this.mapActivity = mapActivity;
    }

    /**
     * 是否可以后退
     */
    public boolean canGoBack() {
        return true;
    }

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 绑定View
     */
    public abstract void bindView(View root);


    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 获取根布局
     */
    public abstract RelativeLayout getRootLayout();

    /**
     * 当调用onCreate时回调
     */
    public void onCreate(Bundle bundle) {
        mapActivity.d();
    }

    /**
     * 当调用onResume时回调
     */
    public void onResume() {
    }

    /**
     * 当调用onPause时回调
     */
    public void onPause() {
    }

    /**
     * 当调用onStop时回调
     */
    public void onStop() {
    }

    /**
     * 当调用onDestroy时回调
     */
    public void onDestroy() {
    }

    public int dpToPx(float dpValue) {
        // Uses densityDpi/160 as the scale and adds 0.5 to round; e.g. 10dp at 480dpi gives
        // 10*3+0.5=30.5, cast to 30. Without an activity the dp value is returned truncated.
        return (mapActivity != null) ? (int) (dpValue * (mapActivity.getResources()
                .getDisplayMetrics().densityDpi / 160f) + 0.5f) : (int) dpValue;
    }
}
