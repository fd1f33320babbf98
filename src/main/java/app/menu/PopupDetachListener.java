/*
 * When the watched view leaves its window, removes the anchor's global layout listener, then
 * unregisters itself.
 */
package app.menu;

import android.view.View;

public class PopupDetachListener implements View.OnAttachStateChangeListener {
  public final PopupAnchor anchor;

  public PopupDetachListener(PopupAnchor anchor) {
    this.anchor = anchor;
  }

  @Override
  public void onViewAttachedToWindow(View view) {

  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    if (anchor.viewTreeObserver != null) {
      // A dead observer throws on calls, so the view's current observer is fetched and stored on
      // the anchor first.
      if (!anchor.viewTreeObserver.isAlive()) {
        anchor.viewTreeObserver = view.getViewTreeObserver();
      }
      anchor.viewTreeObserver.removeGlobalOnLayoutListener(anchor.globalLayoutListener);
    }
    view.removeOnAttachStateChangeListener(this);
  }
}
