/*
 * Loads the appointment status tabs from a bundled asset and shows them on the view.
 * loadAppointmentTabs builds a Flowable from AppointmentTabLoader. It subscribes
 * AppointmentTabConsumer to it. The static accessors let that consumer read the protected mView.
 */
package app.mine;

import android.content.Context;

import com.share.kouxiaoer.common.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.BackpressureStrategy;

public class AppointmentTabPresenter extends BasePresenter<AppointmentTabView> implements AppointmentContract2 {

    // Static access to the protected view for the listener classes.
    public static Object viewToCheck(AppointmentTabPresenter presenter) {
        return presenter.mView;
    }

    public static Object viewToUpdate(AppointmentTabPresenter presenter) {
        return presenter.mView;
    }

    public void loadAppointmentTabs(Context context){
        // The loader runs on the io scheduler and the consumer on the main thread because it
        // updates the view; BUFFER queues emissions the consumer has not yet taken.
        Flowable.create
                (new AppointmentTabLoader(this,context) , BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentTabConsumer(this));
    }
}
