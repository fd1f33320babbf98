// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the chat's extend menu; its items' click listener.
package com.easemob.easeui.widget;

import android.view.View;

public class EaseChatExtendMenu {
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
