// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the provider of custom chat rows (only its type is used).
package com.easemob.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
