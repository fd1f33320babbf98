/*
 * On the first b_2 callback, moves the object from VerticalTabLayout.e to the tapped position. The
 * second callback does nothing.
 */
package app.tablayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class ViewPagerTabListener implements VerticalTabLayout.b_2 {
  public final VerticalTabLayout layout;

  public ViewPagerTabListener(VerticalTabLayout layout) {

    this.layout = layout;
  }

  @Override
  public void a(TabView tab, int position) {
    // With five pages, a tap on position 2 passes this check and calls setCurrentItem(2).
    if (VerticalTabLayout.e(this.layout) != null && VerticalTabLayout.e(this.layout).getAdapter().getCount() >= position) {
      VerticalTabLayout.e(this.layout).setCurrentItem(position);
    }
  }

  @Override
  public void b(TabView tab, int position) {
  }
}
