// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the voice recorder's view; nothing is recorded here.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EaseVoiceRecorderView extends View {
    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
