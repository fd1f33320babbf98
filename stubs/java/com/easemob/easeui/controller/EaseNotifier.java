// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the new-message notifier; sounds and notifications of the IM host are not rebuilt here, so it tells nothing.
package com.easemob.easeui.controller;

import com.easemob.chat.EMMessage;

public class EaseNotifier {
    public void onNewMsg(EMMessage message) {
    }

    public void viberateAndPlayTone(EMMessage message) {
    }
}
