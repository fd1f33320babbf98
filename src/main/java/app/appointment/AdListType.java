/*
 * Fastjson type token that keeps the full generic type of a response wrapping a list of ads, so
 * parsing keeps the element type.
 */
package app.appointment;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.AdInfo;

import java.util.List;

public class AdListType extends TypeReference<RespData<List<AdInfo>>> {
    public final AdBannerCallback callback;

    public AdListType(AdBannerCallback callback) {
        this.callback = callback;
    }
}
