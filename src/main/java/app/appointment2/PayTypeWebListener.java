/*
 * Opens a pay type's H5 page in WebActivity when that item is chosen in ChoosePayTypeDialog. The
 * bundle carries the item's URL under "url" and a true "isShowClose" flag.
 */
package app.appointment2;

import android.os.Bundle;

import app.util.ActivityNavigator;

import com.share.kouxiaoer.entity.resp.main.PayType;
import com.share.kouxiaoer.ui.main.appointment.TipGuahaoDetailActivity;
import com.share.kouxiaoer.ui.web.WebActivity;
import com.share.kouxiaoer.view.dialog.ChoosePayTypeDialog;

public class PayTypeWebListener
        implements ChoosePayTypeDialog.PayTypeItemListener {
    public final TipGuahaoDetailActivity activity;

    public PayTypeWebListener(TipGuahaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(PayType payTypeItem) {
        // A new Bundle is built for each choice, so no extras carry over from an earlier item.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowClose", true);
        bundle.putString("url", payTypeItem.getH5Url());
        // payRequestCode comes back with the web page's result to the activity.
        ActivityNavigator
                .startActivityForResult(activity, WebActivity.class,
                        activity.payRequestCode, bundle);
    }
}
