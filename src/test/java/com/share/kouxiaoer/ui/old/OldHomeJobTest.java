/*
 * Exercises the older home screens with Robolectric against the backend server: the news list, the
 * tab bar, an advert, the list header, and the common-questions screen reached from a home button.
 * The two tests that add entries to the server's store remove that same object in a finally block.
 * The entry is gone afterwards whether the assertions pass or not. Screens opened by a click are
 * built from the intent StartApp.started() returns.
 */
package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;

import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.ui.ActCommonQuestion;
import com.share.kouxiaoer.ui.ActHome;
import com.share.kouxiaoer.ui.HomeActivity;
import com.share.uitool.view.ShareListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.BackendServer;

/** The older home screen lists the hospital's news from the server; a link advert opens its page. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeJobTest {

    @Test
    public void theOldHomeListsTheNewsFromTheServer() throws Exception {
        BackendServer.shared();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().visible().get();
        StartApp.settle();
        ShareListView list = home.findViewById(R.id.listview);
        // The titles are compared in order, so the list must keep the server's order.
        assertEquals(Arrays.asList("春季儿童过敏防护讲座", "宝宝疫苗接种开放日"), ActivityJobsTest.texts(list));
    }

    @Test
    public void eachTabShownOnTheOldHomeShowsItsPage() throws Exception {
        BackendServer.shared();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        StartApp.settle();
        RadioGroup tabs = home.findViewById(R.id.rgroup);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A hidden tab is skipped but keeps its child index. The checks below therefore expect
            // page i to belong to child i, even when an earlier child is hidden.
            if (tabs.getChildAt(i).getVisibility() != View.VISIBLE) continue;
            tabs.getChildAt(i).performClick();
            StartApp.settle();
            assertEquals(i, home.getViewPager().getCurrentItem());
            // The clicked child must also be the group's checked button, not just the page shown.
            assertEquals(tabs.getChildAt(i).getId(), tabs.getCheckedRadioButtonId());
        }
    }

    @Test
    public void aLinkAdvertOnTheOldHomeOpensItsPage() throws Exception {
        BackendServer server = BackendServer.shared();
        JsonObject link = new JsonObject();
        link.addProperty("id", "105");
        link.addProperty("pageid", 1);
        link.addProperty("imgurl", "");
        // The link points at a page on the same test server, built from its own url().
        link.addProperty("url", server.url() + "/page/ad/1.html");
        link.addProperty("type", 1);
        // This summary is the text the detail page is later searched for.
        link.addProperty("summary", "冬季儿童保健");
        server.store.array("oldAdverts").add(link);
        try {
            // The activity is built inside the try, so the advert is removed even if building or
            // clicking fails.
            ActHome home = Robolectric.buildActivity(ActHome.class).setup().visible().get();
            StartApp.settle();
            ((AdapterView<?>) home.findViewById(R.id.viewFlingLayout)).performItemClick(null, 1, 1);
            ActActivityDetail detail = Robolectric.buildActivity(ActActivityDetail.class, StartApp.started()).setup().visible().get();
            StartApp.settle();
            // The advert detail puts its page in with loadDataWithBaseURL, so the HTML is read
            // from data. The knowledge detail instead loads a URL. The page is also the failure
            // message.
            String page = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains("冬季儿童保健"));
        } finally {
            // The same JsonObject instance is removed, leaving the oldAdverts array as it was.
            server.store.array("oldAdverts").remove(link);
        }
    }

    @Test
    public void tappingTheOldHomesHeaderOpensNoArticle() throws Exception {
        BackendServer.shared();
        ActivityController<ActHome> controller = Robolectric.buildActivity(ActHome.class).setup().visible();
        ActHome home = controller.get();
        StartApp.settle();
        ShareListView list = home.findViewById(R.id.listview);
        // Row 1 is the header with the adverts and the four buttons.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // No activity was started by the click, and the home screen stays open.
        assertNull(StartApp.started());
        assertFalse(home.isFinishing());
        // The home activity is run through to destroy once the checks are done.
        controller.pause().stop().destroy();
    }

    @Test
    public void pullingTheCommonQuestionsReloadsTheirFirstPage() throws Exception {
        BackendServer server = BackendServer.shared();
        ActivityController<ActHome> controller = Robolectric.buildActivity(ActHome.class).setup().visible();
        StartApp.settle();
        // This button opens the common questions; the next screen is built from the intent it
        // started.
        controller.get().findViewById(R.id.img_home_center4).performClick();
        // The home activity is closed before the questions screen is built.
        controller.pause().stop().destroy();
        ActCommonQuestion faq = Robolectric.buildActivity(ActCommonQuestion.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ShareListView list = faq.findViewById(R.id.listview);
        // Before the store changes, the list holds a single question.
        assertEquals(Arrays.asList("宝宝发烧怎么办"), ActivityJobsTest.texts(list));
        JsonObject question = new JsonObject();
        question.addProperty("newsId", "190");
        question.addProperty("type", 3);
        question.addProperty("newsTitle", "宝宝咳嗽怎么办");
        question.addProperty("addtime", "2026-03-01");
        question.addProperty("isComment", "true");
        question.addProperty("comments", 0);
        server.store.array("oldNews").add(question);
        try {
            // onRefresh is called directly, in place of a pull gesture on the list.
            faq.onRefresh();
            StartApp.settle();
            // The added question follows the existing one after the reload.
            assertEquals(Arrays.asList("宝宝发烧怎么办", "宝宝咳嗽怎么办"), ActivityJobsTest.texts(list));
        } finally {
            // The same instance is removed, so oldNews goes back to its one question.
            server.store.array("oldNews").remove(question);
        }
    }
}
