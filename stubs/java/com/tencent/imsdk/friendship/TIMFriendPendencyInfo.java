// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): a friend request.
package com.tencent.imsdk.friendship;

public class TIMFriendPendencyInfo {
}
