/*
 * Fastjson TypeReference that keeps the full generic type RespData<List<ConstitutionTestResult>>
 * at runtime, so the callback's JSON string parses into typed results.
 */
package app.home.presenter;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.ConstitutionTestResult;

import java.util.List;

public class ConstitutionListTypeRef extends TypeReference<RespData<List<ConstitutionTestResult>>> {
   public final ConstitutionResultCallback callback;

   public ConstitutionListTypeRef(ConstitutionResultCallback callback) {
      this.callback = callback;
   }
}
