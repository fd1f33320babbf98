/*
 * Fastjson type token for a RespData wrapping a list of OnlineConsultation, built by
 * ConsultationListCallback. The subclass fixes the nested generic type for parsing and keeps the
 * creating callback in a public field.
 */
package app.consultation;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.OnlineConsultation;

import java.util.List;

public class OnlineConsultationTypeRef extends TypeReference<RespData<List<OnlineConsultation>>> {


    public final ConsultationListCallback callback;

    public OnlineConsultationTypeRef(ConsultationListCallback callback) {
        this.callback = callback;
    }
}
