/*
 * Selects the clicked tab. The index that indexOfChild reports for the view on
 * VerticalTabLayout.a(layout) is passed to setTabSelected.
 */
package app.tablayout;

import android.view.View;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TabClickListener implements View.OnClickListener {
  public final VerticalTabLayout layout;

  public TabClickListener(VerticalTabLayout owner) {
    this.layout = owner;
  }

  @Override
  public void onClick(View v) {
    int i = VerticalTabLayout.a(this.layout).indexOfChild(v);
    this.layout.setTabSelected(i);
  }
}
