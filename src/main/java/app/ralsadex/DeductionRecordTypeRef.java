/*
 * fastjson type token for RespData<DeductionRecord>, so that parseObject fills the nested data
 * field as a DeductionRecord.
 */
package app.ralsadex;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.DeductionRecord;

/**
 * 查询扣费记录
 */
public class DeductionRecordTypeRef extends TypeReference<RespData<DeductionRecord>> {
     public final  DeductionRecordDetailCallback callback;
     public DeductionRecordTypeRef(DeductionRecordDetailCallback callback){
         this.callback=callback;
     }
}
