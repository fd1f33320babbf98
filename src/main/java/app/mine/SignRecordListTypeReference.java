/*
 * Fastjson type token keeping RespData<List<SignRecord>> for parsing the sign record response; it
 * holds the SignRecordListCallback that creates it.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.SignRecord;

import java.util.List;

public class SignRecordListTypeReference extends TypeReference<RespData<List<SignRecord>>> {

    public final SignRecordListCallback listener;

    public SignRecordListTypeReference(SignRecordListCallback listener) {
        this.listener = listener;
    }

}
