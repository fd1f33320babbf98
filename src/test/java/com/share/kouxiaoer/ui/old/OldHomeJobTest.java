package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.ActHome;
import com.share.uitool.view.ShareListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

/** The older home screen (J13) lists the hospital's news from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeJobTest {

    @Test
    public void theOldHomeListsTheNewsFromTheServer() throws Exception {
        BackendServer.shared();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().visible().get();
        StartApp.settle();
        ShareListView list = home.findViewById(R.id.listview);
        assertEquals(Arrays.asList("春季儿童过敏防护讲座", "宝宝疫苗接种开放日"), ActivityJobsTest.texts(list));
    }
}
