package app.valvobex;

import android.content.Context;

import app.rx.schedulers.Schedulers;

import reactivex.Maybe;

import com.share.kouxiaoer.common.BasePresenter;

import rxandroid.AndroidSchedulers;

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
     * The decode runs on the scheduler from Schedulers.a(). Results arrive on the Android main
     * thread, where view calls must happen. No disposable is returned, so the caller cannot
     * cancel.
     */
    public void loadThumbnail(Context context, String path) {
        Maybe.create(new ThumbnailSource(this, path, context))
                .subscribeOn(Schedulers.a())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThumbnailObserver(this));
    }
}
