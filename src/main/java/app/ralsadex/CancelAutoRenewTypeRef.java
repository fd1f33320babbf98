/*
 * Named fastjson type token for RespData<String>. Because it extends TypeReference, parseObject
 * keeps the String type argument.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * 取消自动续费
 */
public class CancelAutoRenewTypeRef extends TypeReference<RespData<String>> {
    public final CancelAutoRenewCallback callback;

    public CancelAutoRenewTypeRef(CancelAutoRenewCallback callback){
        this.callback=callback;
    }
}
