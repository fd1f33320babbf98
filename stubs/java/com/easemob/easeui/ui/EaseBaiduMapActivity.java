// Stand-in for the EaseUI module of Easemob IM 2.x (not served by any registry): the map screen that picks a location to send; maps are a host service not rebuilt here, so it returns no location.
package com.easemob.easeui.ui;

import android.app.Activity;
import android.os.Bundle;

public class EaseBaiduMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
