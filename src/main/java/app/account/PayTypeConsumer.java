/*
 * Hands the pay-type list to the presenter's view, after the list has been read from assets and
 * observed on the main thread.
 */
package app.account;

import com.share.kouxiaoer.entity.resp.main.PayType;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PayTypeConsumer implements Consumer<List<PayType>> {

    public final PayTypePresenter presenter;

    public PayTypeConsumer(PayTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<PayType> payTypes) {
        // Delivery is skipped when the presenter holds no view, so a list that arrives with no
        // view attached is dropped.
        if (PayTypePresenter.viewForPayTypes(presenter) != null) {
            ((PayTypeView) PayTypePresenter.viewForPayTypeError(presenter)).showPayTypes(payTypes);
        }
    }
}
