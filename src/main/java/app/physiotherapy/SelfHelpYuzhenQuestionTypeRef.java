/*
 * Supplies RespData<List<SelfHelpYuzhenQuestion>> to JSON.parseObject for
 * SelfHelpQuestionListCallback, so every question is built as its entity type.
 */
package app.physiotherapy;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.home.SelfHelpYuzhenQuestion;

import java.util.List;

public class SelfHelpYuzhenQuestionTypeRef extends TypeReference<RespData<List<SelfHelpYuzhenQuestion>>> {
  public final SelfHelpQuestionListCallback callback;

  public SelfHelpYuzhenQuestionTypeRef(final SelfHelpQuestionListCallback callback) {
    this.callback = callback;
  }
}
