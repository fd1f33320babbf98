/*
 * Handles a row click in the spinner's dropdown: it selects that position on the spinner that owns
 * the popup, fires that spinner's item-click listener when one is set, and closes the popup.
 */
package app.widget;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener
{
    public final AppCompatSpinner.DropdownPopup dropdownListener;
    public final AppCompatSpinner spinner;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long j)
    {
        dropdownListener.this$0.setSelection(i);
        if (dropdownListener.this$0.getOnItemClickListener() != null)
        {
            AppCompatSpinner.DropdownPopup popup = dropdownListener;
            // The item id passed along comes from getItemId on the popup's L for the clicked
            // position.
            popup.this$0.performItemClick(view, i, popup.L.getItemId(i));
        }
        // Dismissal runs whether or not a listener was notified.
        dropdownListener.dismiss();
    }

    public SpinnerItemClickListener(AppCompatSpinner.DropdownPopup popup, AppCompatSpinner appcompatspinner)
    {
        dropdownListener = popup;
        spinner = appcompatspinner;
    }
}
