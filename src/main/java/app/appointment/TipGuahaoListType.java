/*
 * Type token so fastjson keeps the full type RespData<List<TipGuahao>> when parsing, making each
 * list element a TipGuahao rather than a plain JSON object.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.TipGuahao;

import java.util.List;

public class TipGuahaoListType extends TypeReference<RespData<List<TipGuahao>>>{
    public final TipGuahaoCallback callback;

    public TipGuahaoListType(TipGuahaoCallback callback){
        this.callback = callback;
    }
}
