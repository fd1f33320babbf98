// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry): a chat room's change listener (only its type is used).
package com.easemob;

public interface EMChatRoomChangeListener {
}
