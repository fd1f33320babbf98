/*
 * Exercises three older screens. The baby test form stores a parent's answers and leads to a
 * questionnaire whose tied result opens a find-a-doctor report. A touch on the body map opens the
 * parts list for the touched part. The shop page is loaded after a card sign-in. Pages the server
 * serves are fetched over real HTTP from BackendServer's URL and checked in their HTML. Native
 * graphics mode is used so that drawing the body map runs its real drawing code.
 */
package com.share.kouxiaoer.ui.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.R;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.ui.ActKownlageTwo;
import com.share.kouxiaoer.ui.ActKownlegeCharacter;
import com.share.kouxiaoer.ui.ActKownlegeMain;
import com.share.kouxiaoer.ui.ActLogin;
import com.share.kouxiaoer.ui.BabyHealthQuestionActivity;
import com.share.kouxiaoer.ui.BabyTestActivity;
import com.share.kouxiaoer.ui.ShopWebActivity;
import com.share.kouxiaoer.ui.ShowWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import backend.BackendServer;
import backend.Store;

/** The baby test's birth information and 找医生, the body map's parts, the shop page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabyTestMapShopJobsTest {
    Store store;

    @Before
    public void setUp() throws Exception {
        store = BackendServer.shared().store;
        StartApp.enableClicks();
    }

    /** An account with its child's card, logged in with its password on ActLogin. */
    private void login(String phone) throws Exception {
        // The account uses the phone as its user id and "pw" as password. Its one card number is
        // "P" plus the phone's digits from index 7 on, so a phone ending 2501 gives P2501, the
        // visit number checked below. oldLogin then signs in with that password.
        JsonObject user = new JsonObject();
        user.addProperty("userId", phone);
        user.addProperty("phone", phone);
        user.addProperty("pass", "pw");
        store.users.put(phone, user);
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", "P" + phone.substring(7));
        card.addProperty("xm", "小禾");
        JsonArray cards = new JsonArray();
        cards.add(card);
        store.cards.put(phone, cards);
        StartApp.oldLogin(phone, "pw");
    }

    private static String fetch(String url) throws Exception {
        // toASCIIString percent-encodes the non-ASCII characters in the path so URL can open it.
        // The \A delimiter makes Scanner return the whole body as one token, and an empty body
        // throws NoSuchElementException.
        try (InputStream in = new URL(new java.net.URI(url).toASCIIString()).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void babyTestStoresTheParentsAnswersAndATiedPhysiqueOpensFindADoctor() throws Exception {
        login("13900002501");
        BabyTestActivity test = Robolectric.buildActivity(BabyTestActivity.class).setup().visible().get();
        test.findViewById(R.id.address).performClick();
        // Province, city and district are picked in turn. Before each level the test settles and
        // reads the list in the newest AlertDialog. Every row whose text contains the place name
        // is clicked, not only the first one.
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            StartApp.settle();
            ListView list = (ListView) ShadowAlertDialog.getLatestDialog().findViewById(R.id.listViewssx);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i).toString().contains(place)) list.performItemClick(null, i, i);
            }
        }
        for (int id : new int[]{R.id.rb_birth_caesarean, R.id.rb_birth_early, R.id.rb_dad_work_3, R.id.rb_mom_work_4,
                R.id.rb_dad_degree_4, R.id.rb_mom_degree_5}) {
            test.findViewById(id).performClick();
        }
        test.findViewById(R.id.btn_submit).performClick();
        StartApp.settle();
        JsonArray stored = store.array("babyPatients");
        // The last babyPatients record is the one this submission stored.
        JsonObject info = stored.get(stored.size() - 1).getAsJsonObject();
        StringBuilder answers = new StringBuilder();
        for (String key : new String[]{"visitNo", "birthAddress", "birthInfoName", "birthWeekName", "fatherProfessionName",
                "matherProfessionName", "fatherEducationalLevelName", "matherEducationalLevelName"}) {
            answers.append(BackendServer.str(info, key)).append(' ');
        }
        // The eight stored fields are joined in order, each followed by one space, so the expected
        // string ends with a space.
        assertEquals("P2501 广东省广州市天河区 剖腹产 早产 职员 个体经营 本科 研究生及以上 ", answers.toString());

        // The same answer to every question: the physique types tie, the mixed one has no report.
        Intent questions = StartApp.started();
        BabyHealthQuestionActivity answer = Robolectric.buildActivity(BabyHealthQuestionActivity.class, questions).setup().visible().get();
        // Option c is clicked once for each question in the Intent's "List" extra. That gives the
        // same answer throughout, which produces the tied physique result.
        for (int i = 0; i < questions.getParcelableArrayListExtra("List").size(); i++) {
            answer.findViewById(R.id.rb_c).performClick();
        }
        answer.findViewById(R.id.iv_submit).performClick();
        StartApp.settle();
        ShowWebActivity report = Robolectric.buildActivity(ShowWebActivity.class, StartApp.started()).setup().visible().get();
        String url = shadowOf((WebView) report.findViewById(R.id.webview)).getLastLoadedUrl();
        // The report URL must end with the tied result's path segment. The page fetched from it
        // must list the expected doctor line.
        assertTrue(url, url.endsWith("体质_找医生"));
        assertTrue(fetch(url).contains("<li>王医生 主任医师 儿科：小儿呼吸系统疾病</li>"));
    }

    @Test
    public void aTapOnTheMapsArmOpensTheArmsList() throws Exception {
        ActKownlegeCharacter parts = Robolectric.buildActivity(ActKownlegeCharacter.class).setup().visible().get();
        parts.findViewById(R.id.title_right_img).performClick();
        ActKownlegeMain map = Robolectric.buildActivity(ActKownlegeMain.class, StartApp.started()).setup().visible().get();
        StartApp.settle();
        View body = map.findViewById(R.id.layer1);
        // An ACTION_UP at (40, 120) in layer1's own coordinates picks the arm region. Nothing is
        // started until the view draws, so it is drawn once onto a throwaway bitmap of its own
        // size.
        body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 120, 0));
        body.draw(new Canvas(Bitmap.createBitmap(body.getWidth(), body.getHeight(), Bitmap.Config.ARGB_8888))); // the next frame
        Intent started = StartApp.started();
        assertEquals("上肢|胳膊", started.getStringExtra("bodyStr"));
        ActKownlageTwo list = Robolectric.buildActivity(ActKownlageTwo.class, started).setup().visible().get();
        StartApp.settle();
        // The parts screen lists exactly one condition for the arm, read with ActivityJobsTest's
        // row helper.
        assertEquals(Arrays.asList("桡骨小头半脱位"), ActivityJobsTest.texts((ListView) list.findViewById(R.id.listview)));
    }

    @Test
    public void shopPageGreetsTheCardHolderItsSignInNamed() throws Exception {
        // The older home page's 商城: the card's sign-in, then the shop at the server's address with its reply.
        login("13900002502");
        String base = BackendServer.shared().url();
        // The card's sign-in is posted as a form body to the server's freein path, and the reply
        // body is handed to the shop screen as the "response" extra.
        HttpURLConnection post = (HttpURLConnection) new URL(base + "/v2/ecapi.auth.freein").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("username=P2502&cardno=C2502&xm=%E5%B0%8F%E7%A6%BE&mobile=13900002502".getBytes());
        String reply = new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        ShopWebActivity shop = Robolectric.buildActivity(ShopWebActivity.class, new Intent().putExtra("Shop_Url", base)
                .putExtra("response", reply).putExtra("back_tag", 1)).setup().visible().get();
        WebView web = shop.findViewById(R.id.webview);
        // The shop screen first loads Shop_Url as given, and the page served there lists the
        // expected item line.
        assertEquals(base, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(base).contains("<li>婴儿湿巾 15.0元</li>"));
        // onPageFinished is invoked by hand. After it, the last loaded URL carries the card
        // holder's nickname from the sign-in reply, so the hook passes that reply into the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, base);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"nickname\":\"小禾\""));
    }
}
