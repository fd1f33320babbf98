// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): conversation refresh.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
