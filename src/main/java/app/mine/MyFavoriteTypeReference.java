/*
 * Subclasses fastjson's TypeReference so that parsing keeps the full generic type
 * RespData<MyFavorite> rather than losing MyFavorite to erasure.
 */
package app.mine;

import com.alibaba.fastjson.TypeReference;
import com.share.kouxiaoer.entity.resp.RespData;
import com.share.kouxiaoer.entity.resp.main.my.MyFavorite;

public class MyFavoriteTypeReference extends TypeReference<RespData<MyFavorite>> {

    public final MyFavoriteCallback callback;

    public MyFavoriteTypeReference(MyFavoriteCallback callback) {
        this.callback = callback;
    }
}
