/*
 * Converts a tap on a menu grid item into a numeric menu type and hands it to the chat input
 * menu's item listener.
 */
package chat.input.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.share.kouxiaoer.entity.resp.main.home.ChatMenu;
import com.share.kouxiaoer.view.ChatInputMenu;

import java.util.List;

import app.util.TextFormatUtils;

/**
 * 菜单项点击处理器
 */
public class MenuItemClickHandler implements AdapterView.OnItemClickListener {
    public final MenuBannerAdapter host;
    public final List menuList;

    public MenuItemClickHandler(MenuBannerAdapter host, List menuList) {
        this.host = host;
        this.menuList = menuList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ChatInputMenu.getMenuListener(host.menu) != null) {
            // The item's type string is turned into an int by TextFormatUtils.parseIntSafe before
            // it is sent. Taps are dropped when no menu listener is set.
            ChatInputMenu.getMenuListener(host.menu).onMenuItemClick(TextFormatUtils.parseIntSafe(((ChatMenu) menuList.get(position)).getType()));
        }
    }
}
