/*
 * Named fastjson TypeReference whose generic superclass carries
 * RespData<List<PhysiotherapyAdvice>>, which the library reads to deserialize typed lists; it also
 * stores the callback that creates it.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyAdvice;

import java.util.List;

public class PhysiotherapyAdviceTypeReference
        extends TypeReference<RespData<List<PhysiotherapyAdvice>>> {

    public final PhysiotherapyAdviceCallback callback;

    public PhysiotherapyAdviceTypeReference(PhysiotherapyAdviceCallback callback) {
        this.callback = callback;
    }
}
