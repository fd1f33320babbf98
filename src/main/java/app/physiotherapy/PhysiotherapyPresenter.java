/*
 * Presenter that owns two sub-presenters, PayTypePresenter and RefundPresenter. Both are created
 * in attachView with the same view and detached in detachView. Each load method delegates to one
 * of them. Before attachView both fields are null, so every load method does nothing.
 */
package app.physiotherapy;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;
import com.share.kouxiaoer.common.IBaseView;

import app.account.PayTypePresenter;
import app.account.RefundPresenter;

public class PhysiotherapyPresenter extends BasePresenter<PhysiotherapyNumberView> implements PhysiotherapyContract {
  public PayTypePresenter firstPresenter;
  public RefundPresenter secondPresenter;

  public void loadFirstData(final Context context) {
    if (this.firstPresenter != null) {
      this.firstPresenter.loadPayTypes(context);
    }
  }

  @Override
  public void attachView(final IBaseView view) {
    // The superclass attach runs first, so this presenter's own view is set before the
    // sub-presenters receive the same view.
    super.attachView(view);
    this.firstPresenter = new PayTypePresenter();
    this.firstPresenter.attachView(view);
    this.secondPresenter = new RefundPresenter();
    this.secondPresenter.attachView(view);
  }

  public void loadSecondData(final Context context, final java.lang.String value) {
    if (this.firstPresenter != null) {
      // Passes the value to RefundPresenter.payWithAlipay; loadSecondExtra and loadExtra pass
      // theirs to queryPayResult and payWithWechat.
      this.secondPresenter.payWithAlipay(context, value);
    }
  }

  public void loadSecondExtra(final Context context, final java.lang.String value) {
    if (this.firstPresenter != null) {
      this.secondPresenter.queryPayResult(context, value);
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    if (this.firstPresenter != null) {
      this.firstPresenter.detachView();
    }

    if (this.secondPresenter != null) {
      this.secondPresenter.detachView();
    }
  }

  public void loadExtra(final Context context, final java.lang.String value) {
    if (this.secondPresenter != null) {
      this.secondPresenter.payWithWechat(context, value);
    }
  }
}
