/*
 * Receives the outcome of the code-bitmap Maybe that ClinicalLabPresenter.createBitmap builds, on
 * the main thread, and passes it to the presenter's JianchaView. A bitmap goes to showQrCode and
 * an error goes to showFailure. Both paths read the view through the presenter's static accessors
 * and skip the call when the view is null.
 */
package app.order.detail;

import android.graphics.Bitmap;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public class BitmapCallback implements MaybeObserver<Bitmap> {
    public final ClinicalLabPresenter presenter;

    public BitmapCallback(ClinicalLabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (ClinicalLabPresenter.getBitmapView(presenter) != null) {
            ((JianchaView) ClinicalLabPresenter.getBitmapSuccessView(presenter)).showQrCode(bitmap);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (ClinicalLabPresenter.getBitmapErrorCheckView(presenter) != null) {
            ((JianchaView) ClinicalLabPresenter.getBitmapErrorView(presenter)).showFailure(e);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
