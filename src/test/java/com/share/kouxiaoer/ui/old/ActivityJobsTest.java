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
import com.share.kouxiaoer.ui.CommentsActivity;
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

import java.util.ArrayList;

import backend.BackendServer;

/** Hospital activities (J17): an activity takes a comment that then shows; its tag finds the news that carry it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u-act14");
        server.store.users.put("u-act14", user);
        JsonObject card = new JsonObject();
        card.addProperty("xm", "小红");
        card.addProperty("cardid", "C0142");
        card.addProperty("ylzh", "P0142");
        JsonArray cards = new JsonArray();
        cards.add(card);
        server.store.cards.put("u-act14", cards);
        app.setUserId("u-act14");
        app.setLogin(true);
    }

    ActActivityDetail openActivity(String id) throws Exception {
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
        Intent started = StartApp.started();
        assertEquals(CommentsActivity.class.getName(), started.getComponent().getClassName());

        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, started).setup().visible().get();
        StartApp.settle();
        ShareListView list = comments.findViewById(R.id.listview_comments);
        assertEquals("讲得很实用", texts(list).get(0));

        ((android.widget.EditText) comments.findViewById(R.id.edit_comment)).setText("孩子很喜欢");
        comments.findViewById(R.id.buttom_send).performClick();
        StartApp.settle();
        ValvoBexDialog dialog = (ValvoBexDialog) ShadowDialog.getLatestDialog();
        ListView cards = find(dialog.getWindow().getDecorView(), ListView.class);
        shadowOf(cards).performItemClick(0);
        StartApp.settle();

        assertEquals("孩子很喜欢", texts(list).get(0));
        assertEquals("小红", ((CommentBean) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(0)).getPatientName());
        assertEquals(2, server.store.find("oldNews", "newsId", "101").get("comments").getAsInt());
    }

    @Test
    public void aTagOfTheActivityFindsTheNewsThatCarryIt() throws Exception {
        ActActivityDetail detail = openActivity("101");
        WebView page = detail.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("周六上午九点"));
        ListView tags = detail.findViewById(R.id.listview_tag);
        TagAdapter adapter = (TagAdapter) tags.getAdapter();
        assertEquals("过敏", adapter.getItem(0).getLeftLabel());
        adapter.mci.callMethod("过敏");
        Intent started = StartApp.started();
        assertEquals("过敏", started.getStringExtra("SearchTag"));

        TitleSearchActivity search = Robolectric.buildActivity(TitleSearchActivity.class, started).setup().visible().get();
        StartApp.settle();
        ShareListView content = search.findViewById(R.id.listview_content);
        ArrayList<String> titles = texts(content);
        assertEquals(2, titles.size());
        assertTrue(titles.contains("春季儿童过敏防护讲座"));
        assertTrue(titles.contains("过敏性鼻炎的日常护理"));
    }

    /** The texts the rows of a list show: a one-line row's text, a news row's title, a comment row's comment. */
    static ArrayList<String> texts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.item_title);
            out.add((text != null ? text : (TextView) row.findViewById(R.id.comment_item_content)).getText().toString());
        }
        return out;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
