/*
 * Lets JSON.parseObject in ProjectPriceCallback build RespData<List<PhysiotherapyProject>> with
 * each element typed as PhysiotherapyProject.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.PhysiotherapyProject;

import java.util.List;

public class PhysiotherapyProjectListTypeRef extends TypeReference<RespData<List<PhysiotherapyProject>>> {
  public final ProjectPriceCallback callback;

  public PhysiotherapyProjectListTypeRef(final ProjectPriceCallback callback) {
    this.callback = callback;
  }
}
