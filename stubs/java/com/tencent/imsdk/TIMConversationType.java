// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): the conversation kinds.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group, System
}
