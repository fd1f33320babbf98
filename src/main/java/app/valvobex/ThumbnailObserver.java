/*
 * Delivers the bitmap built by ThumbnailSource, or its error, to the presenter's ThumbnailView on
 * the thread the Maybe observes on.
 */
package app.valvobex;

import android.graphics.Bitmap;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public class ThumbnailObserver implements MaybeObserver<Bitmap> {
    public final ThumbnailPresenter presenter;

    public ThumbnailObserver(ThumbnailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // The view is checked for null first, so when it is missing the result is silently
        // dropped.
        if (ThumbnailPresenter.getViewIfSuccess(presenter) != null) {
            ((ThumbnailView) ThumbnailPresenter.getViewForSuccess(presenter)).showThumbnail(bitmap);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Same rule as onSuccess: an error with no view goes nowhere.
        if (ThumbnailPresenter.getViewIfError(presenter) != null) {
            ((ThumbnailView) ThumbnailPresenter.getViewForError(presenter)).showError(throwable);
        }
    }

    @Override
    public void onComplete() {
    }
}
