package app.account;

import com.share.kouxiaoer.common.IBaseView;
import com.share.kouxiaoer.entity.resp.Menu;

import java.util.List;

/**
 * Receives the menus of one page, or the failing status and message.
 */
public interface MenuView extends IBaseView {
    void showMenus(List<Menu> menus);

    void onMenuError(String code, String message);
}
