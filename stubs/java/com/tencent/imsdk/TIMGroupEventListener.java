// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): group tips events.
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
