/*
 * Runnable that opens the order detail screen matching an order type code. It passes the order
 * number in a Bundle under "orderNo" and starts the screen for result with request code 2. Types 8
 * and 10 both open the Zixun screen, and any code without a case, such as 1, 5 or 9, opens
 * nothing.
 */
package app.detail;

import android.os.Bundle;

import com.share.kouxiaoer.ui.main.my.order.OrderDetailGuahaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailJianchaActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailTaocanActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailWuliuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYanghuActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailYaopinActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailZixunActivity;
import com.share.kouxiaoer.ui.web.WebActivity;

import app.util.ActivityNavigator;

public class OrderDetailNavigator implements Runnable {
    public final WebActivity.JsBridge owner;
    /**
     * Order number, forwarded unchanged in the Bundle.
     */
    public final String orderNo;
    /**
     * Type code that picks the target screen in run's switch.
     */
    public final int orderType;

    public OrderDetailNavigator(WebActivity.JsBridge owner, String orderNo, int orderType) {
        this.owner = owner;
        this.orderNo = orderNo;
        this.orderType = orderType;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        // Every branch uses request code 2, so a result cannot tell which detail screen returned
        // by its code alone.
        switch (orderType) {
            case 2:
                // For example, orderType 2 opens OrderDetailGuahaoActivity with the same Bundle.
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailGuahaoActivity.class, 2, bundle);
                break;
            case 3:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailYaopinActivity.class, 2, bundle);
                break;
            case 4:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailLiliaoActivity.class, 2, bundle);
                break;
            case 6:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailWuliuActivity.class, 2, bundle);
                break;
            case 7:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailJianchaActivity.class, 2, bundle);
                break;
            case 8:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailZixunActivity.class, 2, bundle);
                break;
            // Code 10 shares the Zixun screen with code 8.
            case 10:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailZixunActivity.class, 2, bundle);
                break;
            case 11:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailYanghuActivity.class, 2, bundle);
                break;
            case 12:
                ActivityNavigator.startActivityForResult(owner.activity, OrderDetailTaocanActivity.class, 2, bundle);
                break;
        }
    }
}
