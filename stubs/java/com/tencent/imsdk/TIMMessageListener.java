// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): receives new messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
