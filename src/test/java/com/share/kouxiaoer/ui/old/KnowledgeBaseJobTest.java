/*
 * Walks the knowledge base screens in order with Robolectric, against the backend server. It
 * switches body parts on the first screen, then builds the list screen from the intent the type
 * click started, then builds the detail screen the same way. Last, it fetches the URL the detail
 * web view last loaded and reads the page. Each next screen is built from StartApp.started(), so
 * the click that starts it must come first.
 */
package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.ActKownlegeCharacter;
import com.share.kouxiaoer.ui.ActKownlegeDetail;
import com.share.kouxiaoer.ui.ActKownlegeList;
import com.share.uitool.view.ShareListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import backend.BackendServer;

/** The knowledge base: body part, then its knowledge types, the articles of one, one article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseJobTest {

    @Test
    public void bodyPartToTypeToListToArticle() throws Exception {
        BackendServer.shared();
        ActKownlegeCharacter parts = Robolectric.buildActivity(ActKownlegeCharacter.class).setup().visible().get();
        StartApp.settle();
        ShareListView types = parts.findViewById(R.id.listview);
        // Before any body part is clicked, the types list already holds these two entries.
        assertEquals(Arrays.asList("头痛", "头皮湿疹"), ActivityJobsTest.texts(types));

        android.widget.ListView bodyParts = parts.findViewById(R.id.listview_type);
        shadowOf(bodyParts).performItemClick(2); // 眼部
        StartApp.settle();
        assertEquals(Arrays.asList("结膜炎"), ActivityJobsTest.texts(types));
        // Choosing position 0 again puts the types back, so position 1 below is the entry the list
        // screen is opened with.
        shadowOf(bodyParts).performItemClick(0); // 头部
        StartApp.settle();

        types.performItemClick(null, 1, 1); // below the pull header: 头痛
        Intent started = StartApp.started();
        ActKownlegeList list = Robolectric.buildActivity(ActKownlegeList.class, started).setup().visible().get();
        StartApp.settle();
        ShareListView articles = list.findViewById(R.id.listview);
        assertEquals(Arrays.asList("儿童头痛的常见原因", "头痛什么时候要就医"), ActivityJobsTest.texts(articles));

        // With the same header offset as the types click, position 2 is the second article. Its
        // page is read at the end.
        articles.performItemClick(null, 2, 2);
        started = StartApp.started();
        ActKownlegeDetail detail = Robolectric.buildActivity(ActKownlegeDetail.class, started).setup().visible().get();
        // The detail screen is not settled before this; only the URL it asked the web view to load
        // is taken.
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes the Scanner return the whole stream as one token, so the
            // check covers the full page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("伴呕吐、发热、嗜睡时"));
        }
    }
}
