// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a friend profile change.
package com.tencent.imsdk;

public class TIMSNSChangeInfo {
}
