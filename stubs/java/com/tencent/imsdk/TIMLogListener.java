// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): receives the SDK log.
package com.tencent.imsdk;

public interface TIMLogListener {
    void log(int level, String tag, String msg);
}
