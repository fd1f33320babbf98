/*
 * Fastjson type token that lets JSON.parseObject build a RespData holding a List of Address.
 * AddressCallback creates one for each parse.
 */
package app.order.detail;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.Address;

import java.util.List;

public class AddressListType extends TypeReference<RespData<List<Address>>> {
    public final AddressCallback presenter;

    public AddressListType(AddressCallback presenter) {
        this.presenter = presenter;
    }
}
