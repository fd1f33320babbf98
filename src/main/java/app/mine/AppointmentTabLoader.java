/*
 * Emission source for AppointmentTabPresenter's Flowable. It reads the asset file
 * my_appointment_status.json and parses it as a JSON array of MyAppointmentTab. It then emits the
 * list once.
 */
package app.mine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.main.my.MyAppointmentTab;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.FileHelper;

import java.util.List;

public class AppointmentTabLoader implements FlowableOnSubscribe<List<MyAppointmentTab>> {

    public final AppointmentTabPresenter presenter;
    public final Context context;

    public AppointmentTabLoader(AppointmentTabPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void subscribe(FlowableEmitter<List<MyAppointmentTab>> emitter) throws Exception {
        // Runs on the io scheduler chosen by the presenter, so the file read stays off the main
        // thread.
        String jsonString = FileHelper.readAssetFile(context,"my_appointment_status.json");
        List<MyAppointmentTab> tabs = JSON.parseArray(jsonString, MyAppointmentTab.class);
        // Only onNext is called, once; no onComplete follows. A read or parse exception thrown
        // here propagates out of subscribe.
        emitter.onNext(tabs);
    }
}
