/*
 * Captures RespData<String> as a fastjson TypeReference and keeps the CancelServiceCallback passed
 * in.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

public class StringTypeReference extends TypeReference<RespData<String>> {
    public final CancelServiceCallback callback;

    public StringTypeReference(CancelServiceCallback callback) {
        this.callback = callback;
    }

}
