// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): the message element kinds.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Custom, GroupTips
}
