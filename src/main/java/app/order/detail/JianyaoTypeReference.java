/*
 * Gives fastjson the full generic type RespData<ChooseJianyao> through its superclass; the stored
 * callback does not affect the captured type.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.ChooseJianyao;

/**
 * 煎药选择数据类型
 */
public class JianyaoTypeReference extends TypeReference<RespData<ChooseJianyao>> {
    public final JianyaoCallback callback;

    public JianyaoTypeReference(JianyaoCallback callback) {
        this.callback = callback;
    }
}
