/*
 * Fills each page view of the menu XBanner with a grid of that page's menu items. The page data
 * comes from the menu's page list, indexed by banner position. Each page gets its own
 * ChatMenuAdapter and a MenuItemClickHandler holding the same item list.
 */
package chat.input.listeners;

import android.view.View;

import butterknife.ButterKnife;

import com.share.kouxiaoer.adapter.home.ChatMenuAdapter;
import com.share.kouxiaoer.entity.resp.main.home.ChatPageMenu;
import com.share.kouxiaoer.view.ChatInputMenu;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * 菜单 Banner 适配器
 */
public class MenuBannerAdapter implements XBanner.XBannerAdapter {
    public final ChatInputMenu menu;

    public MenuBannerAdapter(ChatInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The holder is kept in the view's tag, so ButterKnife binds a recycled page view only
        // once, on first use.
        ChatInputMenu.ViewHolder holder = (ChatInputMenu.ViewHolder) view.getTag();
        if (holder == null) {
            holder = menu.new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }

        // The banner position must be a valid index into the menu pages, and each entry must be a
        // ChatPageMenu, or the cast fails.
        List menuList = ((ChatPageMenu) ChatInputMenu.getMenuPages(menu).get(position)).getMenuList();
        if (menuList != null) {
            holder.adapter = new ChatMenuAdapter(ChatInputMenu.getActivity(menu), menuList);
            holder.gv_menu.setAdapter(holder.adapter);
            // The click handler gets the same list the adapter shows, so a grid position points to
            // the item the user tapped.
            holder.gv_menu.setOnItemClickListener(new MenuItemClickHandler(this, menuList));
        }
    }
}
