package app.valvobex;

import android.content.Context;

import app.rx.schedulers.Schedulers;

import io.reactivex.Maybe;

import com.share.kouxiaoer.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ThumbnailPresenter extends BasePresenter<ThumbnailView> implements ServiceDetailPresenter {
    public static Object getViewIfSuccess(ThumbnailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForSuccess(ThumbnailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewIfError(ThumbnailPresenter presenter) {
        return presenter.mView;
    }

    public static Object getViewForError(ThumbnailPresenter presenter) {
        return presenter.mView;
    }

    /**
     * The decode runs on the scheduler from Schedulers.getIo(). Results arrive on the Android main
     * thread, where view calls must happen. No disposable is returned, so the caller cannot
     * cancel.
     */
    public void loadThumbnail(Context context, String path) {
        Maybe.create(new ThumbnailSource(this, path, context))
                .subscribeOn(Schedulers.getIo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThumbnailObserver(this));
    }
}
