/*
 * Drives the older hospital-activity screens as a logged-in account: detail page, comment list,
 * tag search, title search, sign-up and the older home page's advert. Each test checks list rows
 * and the records the server stores. setUp creates and logs in one account before every test. Its
 * card, P0142, is the value later looked up in the favourites and sign-up records. Comment,
 * collect and sign-up actions open a card-choice dialog whose first row the test picks. Two static
 * helpers are also used by BabyTestMapShopJobsTest: texts reads each row by building it through
 * the adapter, and find returns the first view of a class in a tree.
 */
package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.adapter.TagAdapter;
import com.share.kouxiaoer.model.CommentBean;
import com.share.kouxiaoer.ui.ActActivityDetail;
import com.share.kouxiaoer.ui.ActHome;
import com.share.kouxiaoer.ui.CommentsActivity;
import com.share.kouxiaoer.ui.EnterActivity;
import com.share.kouxiaoer.ui.OldAccountTest;
import com.share.kouxiaoer.ui.TitleSearchActivity;
import com.share.kouxiaoer.view.ValvoBexDialog;
import com.share.uitool.view.ShareListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.BackendServer;

/** Hospital activities: an activity takes a comment that then shows; its tag finds the news that carry it; sign-up. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        OldAccountTest.account("13900000142", "pw142", "P0142", "小红");
        StartApp.login("13900000142");
    }

    ActActivityDetail openActivity(String id) throws Exception {
        // isComment and EnableSign are passed as strings and commentsCount as an int. Intent's
        // getStringExtra returns null for an extra put as an int, so these types matter.
        Intent intent = new Intent(app, ActActivityDetail.class).putExtra("id", id)
                .putExtra("isComment", "true").putExtra("EnableSign", "1").putExtra("commentsCount", 1);
        ActActivityDetail detail = Robolectric.buildActivity(ActActivityDetail.class, intent).setup().visible().get();
        StartApp.settle();
        return detail;
    }

    @Test
    public void aCommentPostedShowsInTheActivitysComments() throws Exception {
        ActActivityDetail detail = openActivity("101");
        detail.findViewById(R.id.ll_post).performClick();
        // Tapping the post area starts CommentsActivity, and that same Intent is used to build the
        // comment screen so it sees the activity's extras.
        Intent started = StartApp.started();
        assertEquals(CommentsActivity.class.getName(), started.getComponent().getClassName());

        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, started).setup().visible().get();
        StartApp.settle();
        ShareListView list = comments.findViewById(R.id.listview_comments);
        assertEquals("讲得很实用", texts(list).get(0));

        ((android.widget.EditText) comments.findViewById(R.id.edit_comment)).setText("孩子很喜欢");
        comments.findViewById(R.id.buttom_send).performClick();
        StartApp.settle();
        // Sending opens a card-choice dialog, and picking row 0 posts the comment under that card.
        // The new comment then heads the list, carries the card's patient name, and raises the
        // activity's stored comment count from the seeded 1 to 2.
        ValvoBexDialog dialog = (ValvoBexDialog) ShadowDialog.getLatestDialog();
        ListView cards = find(dialog.getWindow().getDecorView(), ListView.class);
        shadowOf(cards).performItemClick(0);
        StartApp.settle();

        assertEquals("孩子很喜欢", texts(list).get(0));
        // The list wraps its adapter in a HeaderViewListAdapter, so the item is read from the
        // wrapped adapter to get the CommentBean.
        assertEquals("小红", ((CommentBean) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0)).getPatientName());
        assertEquals(2, server.store.find("oldNews", "newsId", "101").get("comments").getAsInt());
    }

    @Test
    public void moreCommentsLoadWhileTheServerHasMorePages() throws Exception {
        // Eleven comments are added for activity 104. The first page shows 10 rows, and the
        // footer's tap loads the eleventh. The row that comes last, at index 10, is the first one
        // added ("评论1").
        for (int i = 1; i <= 11; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("ID", "more" + i);
            c.addProperty("SourceID", "104");
            c.addProperty("CommentInfo", "评论" + i);
            c.addProperty("PatientName", "小明");
            server.store.array("oldComments").add(c);
        }
        ActActivityDetail detail = openActivity("104");
        detail.findViewById(R.id.ll_post).performClick();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        ShareListView list = comments.findViewById(R.id.listview_comments);
        assertEquals(10, texts(list).size());

        // Position getCount() - 1 of the wrapping adapter is the footer row, not a comment. The
        // view is built fresh from the adapter and clicked to ask for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick(); // 查看更多
        StartApp.settle();
        assertEquals(11, texts(list).size());
        assertEquals("评论1", texts(list).get(10));
    }

    @Test
    public void collectingKeepsTheActivityInTheCardsFavourites() throws Exception {
        ActActivityDetail detail = openActivity("102");
        // Collecting also asks which card to use. Picking row 0 stores a favourite under P0142
        // holding the activity's title.
        detail.findViewById(R.id.buttom_collect).performClick();
        StartApp.settle();
        ValvoBexDialog dialog = (ValvoBexDialog) ShadowDialog.getLatestDialog();
        shadowOf(find(dialog.getWindow().getDecorView(), ListView.class)).performItemClick(0);
        StartApp.settle();
        JsonObject favourite = server.store.find("favorites", "PatientID", "P0142");
        assertEquals("宝宝疫苗接种开放日", favourite.get("Title").getAsString());
    }

    @Test
    public void aTagOfTheActivityFindsTheNewsThatCarryIt() throws Exception {
        ActActivityDetail detail = openActivity("101");
        WebView page = detail.findViewById(R.id.webview);
        // The activity body is loaded with loadDataWithBaseURL, so its HTML is checked through the
        // last data passed to it rather than through a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("周六上午九点"));
        ListView tags = detail.findViewById(R.id.listview_tag);
        TagAdapter adapter = (TagAdapter) tags.getAdapter();
        assertEquals("过敏", adapter.getItem(0).getLeftLabel());
        // The tag callback on the adapter is called directly with the tag text instead of clicking
        // a row. It starts TitleSearchActivity with the tag as SearchTag.
        adapter.mci.callMethod("过敏");
        Intent started = StartApp.started();
        assertEquals("过敏", started.getStringExtra("SearchTag"));

        TitleSearchActivity search = Robolectric.buildActivity(TitleSearchActivity.class, started).setup().visible().get();
        StartApp.settle();
        ShareListView content = search.findViewById(R.id.listview_content);
        ArrayList<String> titles = texts(content);
        // Only the two seeded news that carry this tag come back, in any order.
        assertEquals(2, titles.size());
        assertTrue(titles.contains("春季儿童过敏防护讲座"));
        assertTrue(titles.contains("过敏性鼻炎的日常护理"));
    }

    @Test
    public void moreSearchResultsAreAddedBelowTheFirstPage() throws Exception {
        // Thirteen copies of the first seeded news get new titles and empty tags, so they match
        // this title search only.
        JsonObject seeded = server.store.array("oldNews").get(0).getAsJsonObject();
        for (int i = 0; i < 13; i++) {
            JsonObject more = seeded.deepCopy();
            more.addProperty("newsTitle", "湿疹问答" + i);
            more.add("tags", new JsonArray());
            server.store.array("oldNews").add(more);
        }
        // No Intent extras are given here; the search starts from the typed text and the search
        // button.
        TitleSearchActivity search = Robolectric.buildActivity(TitleSearchActivity.class).setup().visible().get();
        ((TextView) search.findViewById(R.id.search_et_input)).setText("湿疹问答");
        search.findViewById(R.id.btn_search).performClick();
        StartApp.settle();
        ShareListView content = search.findViewById(R.id.listview_content);
        String first = texts(content).get(0);
        // The first page holds 10 results. The footer adds the remaining 3 for 13, and the
        // unchanged first row shows the page was appended below, not replaced.
        assertEquals(10, texts(content).size());
        content.getAdapter().getView(content.getCount() - 1, null, content).performClick(); // 查看更多
        StartApp.settle();
        assertEquals(13, texts(content).size());
        assertEquals(first, texts(content).get(0));
    }

    @Test
    public void signUpAtAHospitalIsSavedOnce() throws Exception {
        ActActivityDetail detail = openActivity("102");
        detail.findViewById(R.id.iv_enter).performClick();
        Intent started = StartApp.started();
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, started).setup().visible().get();
        StartApp.settle();
        ListView hospitals = enter.findViewById(R.id.listview);
        // Row 1 is picked. After OK the screen finishes, and one join record is stored with the
        // activity id, the picked hospital's name and the logged-in phone.
        shadowOf(hospitals).performItemClick(1); // 天河分院
        enter.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();
        assertTrue(enter.isFinishing());
        JsonObject join = server.store.find("activityJoins", "who", "P0142");
        assertEquals("102", join.get("newsId").getAsString());
        assertEquals("天河分院", join.get("hospital").getAsString());
        assertEquals("13900000142", join.get("phone").getAsString());

        // A second sign-up from the same Intent with a different hospital, row 0, is refused with
        // a toast. The store still holds a single join, so a repeat by the same card for the same
        // activity is not saved.
        EnterActivity again = Robolectric.buildActivity(EnterActivity.class, started).setup().visible().get();
        StartApp.settle();
        shadowOf((ListView) again.findViewById(R.id.listview)).performItemClick(0);
        again.findViewById(R.id.btn_ok).performClick();
        StartApp.settle();
        assertEquals("已经报名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.array("activityJoins").size());
    }

    @Test
    public void theOldHomesAdvertOpensItsArticleThatTakesAComment() throws Exception {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().visible().get();
        StartApp.settle();
        ((android.widget.AdapterView<?>) home.findViewById(R.id.viewFlingLayout)).performItemClick(null, 0, 0);
        ActActivityDetail detail = Robolectric.buildActivity(ActActivityDetail.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("周六上午九点"));

        // Writing a comment here opens a PopupWindow, not a new screen. Sending it opens the card
        // dialog, and after row 0 is picked the newest stored comment holds the text and the post
        // counter shows 1.
        detail.findViewById(R.id.buttom_write_comment).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) popup.findViewById(R.id.et_content)).setText("已报名");
        popup.findViewById(R.id.tv_send).performClick();
        StartApp.settle();
        shadowOf(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class)).performItemClick(0);
        StartApp.settle();
        JsonArray all = server.store.array("oldComments");
        assertEquals("已报名", all.get(all.size() - 1).getAsJsonObject().get("CommentInfo").getAsString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.post_count)).getText().toString());
    }

    /** The texts the rows of a list show: a one-line row's text, a news row's title, a comment row's comment. */
    static ArrayList<String> texts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwrapping skips header and footer rows, so a "more" footer is never counted as a
        // result.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Each row is built fresh with a null convertView. A row that is itself a TextView
            // gives its own text; otherwise item_title is tried, then comment_item_content. If
            // neither is present, the row throws NullPointerException.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.item_title);
            out.add((text != null ? text : (TextView) row.findViewById(R.id.comment_item_content)).getText().toString());
        }
        return out;
    }

    static <T> T find(View view, Class<T> type) {
        // Depth-first and pre-order, so the root itself can match. The first match in child order
        // is returned, or null if the tree has none.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
