// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): friendship changes.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMSNSChangeInfo;

import java.util.List;

public interface TIMFriendshipListener {
    void onAddFriends(List<String> users);

    void onDelFriends(List<String> users);

    void onFriendProfileUpdate(List<TIMSNSChangeInfo> changeInfos);

    void onAddFriendReqs(List<TIMFriendPendencyInfo> reqs);
}
