/*
 * Forwarding-touch listener for a spinner's dropdown popup. It reports that popup as the
 * forwarding target, and on a forwarded tap makes a call on the spinner's g object depending on
 * its state.
 */
package app.widget;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import app.menu.ShowablePopup;

public class SpinnerForwardingListener extends ForwardingListener
{
    public final AppCompatSpinner.DropdownPopup listener;
    public final AppCompatSpinner spinner;

    @Override
    public ShowablePopup getPopup()
    {
        return listener;
    }

    @Override
    public boolean onForwardingTap()
    {
        // d() runs only when c() returns false; either way the tap is reported as handled by
        // returning true.
        if (!spinner.g.c())
        {
            spinner.g.d();
        }
        return true;
    }

    public SpinnerForwardingListener(AppCompatSpinner appcompatspinner, View view, AppCompatSpinner.DropdownPopup popup)
    {
        super(view);
        spinner = appcompatspinner;
        listener = popup;
    }
}
