/*
 * Adapts a CompatSubMenu to the platform SubMenu interface by forwarding each header, icon and
 * item call to the instance kept by the superclass.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.RestrictTo;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import app.compat.CompatSubMenu;

/**
 * Wraps the {@link SubMenu} interface and forwards related method calls to an inner
 * {@link CompatSubMenu} instance.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SubMenuWrapper extends MenuWrapper implements SubMenu {
    public SubMenuWrapper(Context context, CompatSubMenu subMenu) {
        super(context, subMenu);
    }

    /**
     * The cast holds because the constructor hands the superclass a CompatSubMenu as the wrapped
     * object.
     */
    public CompatSubMenu getWrapped() {
        return (CompatSubMenu) wrapped;
    }

    @Override
    public MenuItem getItem() {
        // The inner item goes through the inherited wrapMenuItem, so callers get a MenuItem from
        // the wrapper instead of the inner item itself.
        return wrapMenuItem(getWrapped().getItem());
    }

    @Override
    public void clearHeader() {
        getWrapped().clearHeader();
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        getWrapped().setHeaderIcon(iconRes);
        // Each setter returns this wrapper and ignores whatever the inner call returns, so chained
        // calls keep going through the wrapper and its forwarding.
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        getWrapped().setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        getWrapped().setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        getWrapped().setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        getWrapped().setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        getWrapped().setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        getWrapped().setIcon(icon);
        return this;
    }
}
