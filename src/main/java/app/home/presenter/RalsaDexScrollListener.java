/*
 * Fades in the title bar as the page scrolls. y minus oldx is divided by the title bar height to
 * give a ratio, which is clamped to 0..1 and used as the alpha for the status bar color. The title
 * hides at 0 and shows above it.
 */
package app.home.presenter;

import com.peldevex.lib_common.view.MyScrollView;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.ui.main.home.RalsaDexActivity;

public class RalsaDexScrollListener implements MyScrollView.OnScrollChangedListener {
   public final RalsaDexActivity activity;

   public RalsaDexScrollListener(RalsaDexActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollChanged(int x, int y, int oldx, int oldy) {
      int height = RalsaDexActivity.getTitleBarHeight(activity);
      // With a height of 100 and oldx of 0, y 40 gives 0.4, and y 150 gives 1.5, which is clamped
      // to 1.
      float scale = (float) (y - oldx) / height;

      if (scale <= 0) {
         activity.getTitleBar().setTitleVisibility(false);
         scale = 0;//避免出现负数
      } else if (scale > 1) {
         scale = 1;//避免出现大于1的透明度
         activity.getTitleBar().setTitleVisibility(true);
      } else {
         activity.getTitleBar().setTitleVisibility(true);
      }

      RalsaDexActivity.applyStatusBarColor(activity, R.color.theme_color, true, scale, activity.layout_titlebar);
   }
}
