/*
 * Type token that lets fastjson parse the cancel data string into RespData<String> while keeping
 * its generic argument.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class CancelResultType extends TypeReference<RespData<String>>{
    public final CancelOrderCallback callback;

    public CancelResultType(CancelOrderCallback callback){
        this.callback = callback;
    }
}
