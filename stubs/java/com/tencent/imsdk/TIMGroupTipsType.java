// Stand-in for the Tencent IM SDK 4.x (com.tencent.imsdk, not served by any registry): the group tips kinds.
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit, Kick, SetAdmin, CancelAdmin, ModifyGroupInfo, ModifyMemberInfo
}
