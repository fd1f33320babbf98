/*
 * fastjson type token for RespData<String>, used by SigningProductCallback to parse its response
 * data.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;

/**
 * 签约服务
 */
public class SmsCodeTypeRef extends TypeReference<RespData<String>> {
    public  final SigningProductCallback callback;

    public SmsCodeTypeRef(SigningProductCallback callback){
        this.callback=callback;
    }
}
