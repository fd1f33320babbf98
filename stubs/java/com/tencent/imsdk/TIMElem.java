// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): one element of a message.
package com.tencent.imsdk;

public class TIMElem {
    public TIMElemType getType() {
        return TIMElemType.Invalid;
    }
}
