/*
 * On each global layout pass it re-checks the spinner that owns the dropdown. If b returns false
 * for that spinner, the dropdown is dismissed; otherwise n is called on it and then the static a.
 */
package app.widget;

import android.support.v7.widget.AppCompatSpinner;
import android.view.ViewTreeObserver;

public class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final AppCompatSpinner.DropdownPopup dropdown;

    @Override
    public void onGlobalLayout()
    {
        if (!dropdown.b(dropdown.this$0))
        {
            dropdown.dismiss();
        } else
        {
            dropdown.n();
            AppCompatSpinner.DropdownPopup.a(dropdown);
        }
    }

    public SpinnerLayoutListener(AppCompatSpinner.DropdownPopup popup)
    {
        dropdown = popup;
    }
}
