/*
 * Produces the pay-type list for PayTypePresenter. It reads pay_type_list_data.json from assets,
 * parses the file as a PayType array with fastjson, and emits the result once. The read runs on
 * whichever scheduler the presenter subscribes on, which is io. The presenter field is not read
 * here.
 */
package app.account;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.share.kouxiaoer.entity.resp.main.PayType;

import java.util.List;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;
import app.util.FileHelper;

public class PayTypeSource implements FlowableOnSubscribe<List<PayType>> {

    public final PayTypePresenter presenter;
    public final Context context;

    public PayTypeSource(PayTypePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void subscribe(FlowableEmitter<List<PayType>> emitter) {
        String content = FileHelper.readAssetFile(context, "pay_type_list_data.json");
        List<PayType> data = JSON.parseArray(content, PayType.class);
        // A single onNext is the only emission; the result is then observed on the main thread and
        // passed to PayTypeConsumer.
        emitter.onNext(data);
    }
}
