// Stand-in for EaseUI's EaseBaseActivity (Easemob IM 2.x EaseUI module, not served by any registry):
// the screen base class of the chat UI. The app only needs it as a FragmentActivity.
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
