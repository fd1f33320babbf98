// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry; IM is a host service not rebuilt here): the body of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
