/*
 * Robolectric tests of the remaining My-tab flows, driven through the activities' views and
 * listeners against the shared BackendServer. setUp seeds USER with two cards (P0001 小明, then
 * P0002 小红) and logs in, so lists and row indexes begin in that order. Navigation is followed by
 * building the next activity from the intent StartApp.started returns. A finished child screen is
 * simulated with shadowOf(...).receiveResult. Results are checked both in screen fields and in the
 * server's store. The static helpers card, shown and clickText are also called from the other test
 * classes in this package.
 */
package com.share.kouxiaoer.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.kouxiaoer.KXEApplication;
import com.share.kouxiaoer.StartApp;
import com.share.kouxiaoer.entity.resp.Menu;
import com.share.kouxiaoer.entity.resp.main.Area;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.HomeFragment;
import com.share.kouxiaoer.ui.main.my.hospaital_card.UpdateValvoBexActivity;
import com.share.kouxiaoer.ui.main.my.order.FamilyPackageUsedRecordActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddAddressActivity;
import com.share.kouxiaoer.ui.main.my.personal_info.AddressManagementActivity;
import com.share.kouxiaoer.ui.main.my.order.OrderDetailLiliaoActivity;
import com.share.kouxiaoer.ui.web.AdDetailActivity;
import com.share.kouxiaoer.view.dialog.YesDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * The My tab's leftovers against the backend stand-in: favourites and an ad's comments,
 * messages, family packages and their uses, the card list (also from the home menu) and
 * editing a card, and the address row's edit link.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {
    /**
     * The same id is used in setUp and by the tests that read this account's store entries.
     */
    static final String USER = "u-mytab";
    KXEApplication app;
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        StartApp.enableClicks();
        app = (KXEApplication) RuntimeEnvironment.getApplication();
        JsonObject user = new JsonObject();
        user.addProperty("userId", USER);
        user.addProperty("phone", "13900000011");
        server.store.users.put(USER, user);
        JsonArray cards = new JsonArray();
        cards.add(card("P0001", "小明", "88000001"));
        cards.add(card("P0002", "小红", "K0002"));
        server.store.cards.put(USER, cards);
        StartApp.loginAs(USER);
    }

    /**
     * Builds a fresh card object on each call, with fixed "xb", "csrq" and "lxdh" values; only
     * "ylzh", "xm" and "cardno" come from the arguments. Callers may change the returned object,
     * as the baby-card test does.
     */
    static JsonObject card(String ylzh, String name, String cardno) {
        JsonObject card = new JsonObject();
        card.addProperty("ylzh", ylzh);
        card.addProperty("xm", name);
        card.addProperty("xb", "1");
        card.addProperty("csrq", "2019-05-06");
        card.addProperty("lxdh", "13900000011");
        card.addProperty("cardno", cardno);
        return card;
    }

    @Test
    public void favouriteFromAdDetailIsListedAndUnfavouritingDropsIt() throws Exception {
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, new Intent(app, AdDetailActivity.class)
                .putExtra("id", "1").putExtra("url", server.url() + "/page/ad/1.html")).setup().visible().get();
        StartApp.settle();
        // A first click on the star sets the favourite state, as the flag below confirms.
        detail.iv_favorite.performClick();
        StartApp.settle();
        assertTrue(detail.favorite);

        MyFavoriteActivity favorites = Robolectric.buildActivity(MyFavoriteActivity.class,
                new Intent(app, MyFavoriteActivity.class)).setup().visible().get();
        StartApp.settle();
        assertEquals(1, favorites.adList.size());
        assertEquals("冬季儿童保健", favorites.adList.get(0).getTitle());

        StartApp.enableClicks();
        favorites.lv_content.getOnItemClickListener().onItemClick(favorites.lv_content, null, 0, 0);
        Intent open = StartApp.started();
        assertEquals(AdDetailActivity.class.getName(), open.getComponent().getClassName());
        // The list passes isFavorite true, so the detail screen opens already favourited and the
        // next click removes the favourite.
        assertTrue(open.getBooleanExtra("isFavorite", false));
        AdDetailActivity again = Robolectric.buildActivity(AdDetailActivity.class, open).setup().visible().get();
        StartApp.settle();
        StartApp.enableClicks();
        again.iv_favorite.performClick();
        StartApp.settle();
        // The favourites list empties as soon as the detail screen closes, before any refresh.
        again.finish();
        StartApp.settle();
        assertEquals(0, favorites.adList.size());

        // A reload from the server still finds nothing, which confirms the favourite is gone on
        // the server side.
        favorites.refresh_layout.autoRefresh();
        StartApp.settle();
        assertEquals(0, favorites.adList.size());
    }

    @Test
    public void aCommentPostedOnAnAdDetailShowsInItsComments() throws Exception {
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, new Intent(app, AdDetailActivity.class)
                .putExtra("id", "c-mytab").putExtra("isComment", true).putExtra("url", server.url() + "/page/ad/1.html")).setup().visible().get();
        StartApp.settle();
        detail.tv_comment.performClick();
        StartApp.settle();
        // First a patient row is picked and confirmed in the patient dialog; only then does the
        // send dialog take the text.
        detail.patientDialog.listView.performItemClick(null, 0, 0);
        StartApp.enableClicks();
        detail.patientDialog.findViewById(com.share.kouxiaoer.R.id.btn_confirm).performClick();
        StartApp.enableClicks();
        detail.sendDialog.et_content.setText("讲得很清楚");
        detail.sendDialog.tv_send.performClick();
        StartApp.settle();
        assertEquals(1, detail.comments.size());
        // A row is built from the adapter with a null convertView, so its text can be read without
        // a laid-out list.
        View row = detail.commentAdapter.getView(0, null, detail.lv_comment);
        assertEquals("讲得很清楚", ((TextView) row.findViewById(com.share.kouxiaoer.R.id.tv_content)).getText().toString());
    }

    @Test
    public void messagesListShowsTheRowsAndOpeningOneStaysOnTheList() throws Exception {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(app, MyMessageActivity.class)).setup().visible().get();
        // No settle is needed: both message rows are present straight after setup.
        assertEquals(2, activity.lv_message.getAdapter().getCount());
        View row = activity.lv_message.getAdapter().getView(0, null, activity.lv_message);
        activity.lv_message.performItemClick(row, 0, 0);
        // A click on a message opens no other screen and leaves the list open.
        assertNull(StartApp.started());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void familyPackagesOfPaidPackageOrdersAndTheirUses() throws Exception {
        MyFamilyPackageActivity activity = Robolectric.buildActivity(MyFamilyPackageActivity.class,
                new Intent(app, MyFamilyPackageActivity.class)).setup().visible().get();
        StartApp.settle();
        // Nothing is listed while the seeded package order TC20260001 is still unpaid.
        assertEquals(0, activity.packages.size());

        // The order is marked paid directly in the store. Only after a refresh does it appear as a
        // package.
        server.store.find("orders", "orderNo", "TC20260001").addProperty("orderStatus", 1); // the test pays it
        activity.refresh_layout.autoRefresh();
        StartApp.settle();
        assertEquals(1, activity.packages.size());
        assertEquals("小儿推拿", activity.packages.get(0).getItemName());
        // Ten uses in total with one completed: the package counts come from the server's data for
        // this order.
        assertEquals(10, activity.packages.get(0).getCount());
        assertEquals(1, activity.packages.get(0).getCompleteCount());

        // The 使用记录 entry is found by its text anywhere inside the title bar.
        clickText(activity.getTitleBar(), "使用记录");
        Intent records = StartApp.started();
        assertEquals(FamilyPackageUsedRecordActivity.class.getName(), records.getComponent().getClassName());
        FamilyPackageUsedRecordActivity used = Robolectric.buildActivity(FamilyPackageUsedRecordActivity.class, records)
                .setup().visible().get();
        StartApp.settle();
        assertEquals(1, used.records.size());
        StartApp.enableClicks();
        used.lv_content.getOnItemClickListener().onItemClick(used.lv_content, null, 0, 0);
        Intent order = StartApp.started();
        assertEquals(OrderDetailLiliaoActivity.class.getName(), order.getComponent().getClassName());
        // The one use record opens the order detail screen for its own order number.
        assertEquals("LL20260001", order.getStringExtra("orderNo"));
    }

    @Test
    public void homeMenuHospitalCardOpensTheCardList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        StartApp.settle();
        // Fragment 0 of MainActivity is the home tab with the menu grid.
        HomeFragment home = (HomeFragment) main.mFragments.get(0);
        int position = -1;
        // This finds the menu entry by its URL, not its position; the last match wins. If there is
        // no match, position stays -1 and is still passed to the click.
        for (int i = 0; i < home.gv_menu.getAdapter().getCount(); i++) {
            if ("kouxiaoer://hospital_card".equals(((Menu) home.gv_menu.getAdapter().getItem(i)).getUrl())) position = i;
        }
        StartApp.enableClicks();
        home.gv_menu.getOnItemClickListener().onItemClick(home.gv_menu, null, position, 0);
        Intent open = StartApp.started();
        assertEquals(ValvoBexActivity.class.getName(), open.getComponent().getClassName());

        ValvoBexActivity list = Robolectric.buildActivity(ValvoBexActivity.class, open).setup().visible().get();
        StartApp.settle();
        // Both seeded cards are listed, in the order setUp stored them.
        assertEquals(2, list.cards.size());
        assertEquals("小明", list.cards.get(0).getXm());
    }

    @Test
    public void boundIncompleteCardOpensTheEditScreenAndShowsTheNewValues() throws Exception {
        // A different account from USER logs in here, so only the two cards bound below are
        // listed.
        StartApp.login("13800003011");
        // 小红 is bound first and ends up at row 0. bind returns a fresh list screen each time, and
        // the second one is kept.
        ValvoBexActivity list = NewUserCardsTest.bind("小红", "P2002", "13700002002");
        list = NewUserCardsTest.bind("小明", "P2001", "13700002001"); // the hospital's card L2001, not yet complete
        StartApp.enableClicks();
        list.lv_hospital_card.getOnItemClickListener().onItemClick(list.lv_hospital_card, null, 0, 0);
        assertNull(StartApp.started()); // a complete card can't be edited
        StartApp.enableClicks();
        // Row 1 is 小明's card, bound while still incomplete, so this click opens the edit screen.
        list.lv_hospital_card.getOnItemClickListener().onItemClick(list.lv_hospital_card, null, 1, 0);
        Intent edit = StartApp.started();
        assertEquals(UpdateValvoBexActivity.class.getName(), edit.getComponent().getClassName());

        UpdateValvoBexActivity update = Robolectric.buildActivity(UpdateValvoBexActivity.class, edit).setup().visible().get();
        assertEquals("小明", update.et_name.getText().toString());
        update.et_id_card_no.setText("440101201905060011");
        update.et_guardian_name.setText("张三");
        update.et_guardian_relationship.setText("父亲");
        StartApp.enableClicks();
        // The area picker is launched, and its result is then supplied by hand as an Area in the
        // "areaInfo" extra.
        update.findViewById(com.share.kouxiaoer.R.id.provinceView).performClick();
        Intent pick = StartApp.started();
        Area area = new Area();
        area.setId("440106");
        area.setFullName("广东省广州市天河区");
        shadowOf(update).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("areaInfo", area));
        update.et_address_detail.setText("幸福街8号");
        StartApp.enableClicks();
        update.findViewById(com.share.kouxiaoer.R.id.submitView).performClick();
        StartApp.settle();
        StartApp.enableClicks();
        // After the submit, a YesDialog must be acknowledged before the edit screen finishes with
        // RESULT_OK.
        shown(YesDialog.class).btnYes.performClick();
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());

        // The edit result is fed back to the card list, which then reloads and shows the saved
        // values.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        StartApp.settle();
        assertEquals("440101201905060011", list.cards.get(1).getSfzh());
        assertEquals("张三", list.cards.get(1).getJhr());
        assertEquals("广东省广州市天河区幸福街8号", list.cards.get(1).getHjdz());
        // The card number differs from the one it had when bound, which the test takes as the card
        // now being complete.
        assertEquals("88002001", list.cards.get(1).getCardno()); // complete now
    }

    @Test
    public void longPressOnACardRowOnlyAsksToUnbind() throws Exception {
        // Row 0 now holds 小宝's card, so the dialog asks about that patient.
        server.store.cards.get(USER).set(0, card("P0003", "小宝", "L0003"));
        ValvoBexActivity list = Robolectric.buildActivity(ValvoBexActivity.class, new Intent(app, ValvoBexActivity.class)).setup().visible().get();
        StartApp.settle();
        // getChildAt needs the list to be laid out, which visible() provides.
        View row = list.lv_hospital_card.getChildAt(0);
        // The touch is aimed at the centre of the first row.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.lv_hospital_card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two seconds of idle time on the main looper pass between DOWN and UP, long enough for
        // the long-press callback to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.lv_hospital_card.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y, 0));
        StartApp.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 你确定要解除与小宝的绑定吗？
        // The UP that ends the long press must not also count as a tap and open the edit screen.
        assertNull(StartApp.started()); // the edit screen does not open as well
    }

    @Test
    public void babyCardEditedWithoutRetypingKeepsItsIdNumber() throws Exception {
        JsonObject baby = card("P0003", "小宝", "L0003");
        // The birth date is set to 90 days before today. 90L keeps the arithmetic in long:
        // 90*24*3600*1000 = 7,776,000,000, which is beyond the int limit of 2,147,483,647.
        baby.addProperty("csrq", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 90L * 24 * 3600 * 1000)));
        baby.addProperty("sfzh", "440101202601010011");
        // Appended as the third card, so it is row 2 in the list.
        server.store.cards.get(USER).add(baby);
        ValvoBexActivity list = Robolectric.buildActivity(ValvoBexActivity.class, new Intent(app, ValvoBexActivity.class)).setup().visible().get();
        StartApp.settle();
        list.lv_hospital_card.getOnItemClickListener().onItemClick(list.lv_hospital_card, null, 2, 0);
        UpdateValvoBexActivity update = Robolectric.buildActivity(UpdateValvoBexActivity.class, StartApp.started()).setup().visible().get();
        update.et_guardian_name.setText("张三");
        update.et_guardian_relationship.setText("父亲");
        // Only the guardian's ID number is typed; the card's own ID field is left untouched.
        update.et_guardian_id_card_no.setText("440101199001010011");
        StartApp.enableClicks();
        update.findViewById(com.share.kouxiaoer.R.id.provinceView).performClick();
        Area area = new Area();
        area.setId("440106");
        area.setFullName("广东省广州市天河区");
        shadowOf(update).receiveResult(StartApp.started(), Activity.RESULT_OK, new Intent().putExtra("areaInfo", area));
        update.et_address_detail.setText("幸福街8号");
        StartApp.enableClicks();
        update.findViewById(com.share.kouxiaoer.R.id.submitView).performClick();
        StartApp.settle();
        // The checks read the same object that was added to the store. They see the update only if
        // the server writes it into that entry.
        assertEquals("广东省广州市天河区幸福街8号", baby.get("hjdz").getAsString());
        assertEquals("440101202601010011", baby.get("sfzh").getAsString());
    }

    @Test
    public void addressRowEditOpensTheAddressAndSavesTheChange() throws Exception {
        JsonObject add = new JsonObject();
        add.addProperty("userId", USER);
        add.addProperty("name", "张三");
        add.addProperty("phone", "13900000011");
        add.addProperty("area", "440106");
        add.addProperty("street", "幸福街8号");
        server.handler("app.addUserAddr").handle(add);
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class,
                new Intent(app, AddressManagementActivity.class)).setup().visible().get();
        StartApp.settle();
        // The row comes from the adapter, so its tv_edit link can be clicked without laying out
        // the list.
        View row = list.lv_address.getAdapter().getView(0, null, list.lv_address);
        StartApp.enableClicks();
        row.findViewById(com.share.kouxiaoer.R.id.tv_edit).performClick();
        Intent edit = StartApp.started();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());

        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().visible().get();
        // The edit screen opens with the saved street already filled in.
        assertEquals("幸福街8号", activity.et_detail_address.getText().toString());
        activity.et_detail_address.setText("健康路9号");
        StartApp.enableClicks();
        activity.findViewById(com.share.kouxiaoer.R.id.btn_save).performClick();
        StartApp.settle();
        JsonObject req = new JsonObject();
        req.addProperty("userId", USER);
        // The server's first address for USER must now carry the new street.
        assertEquals("健康路9号", ((JsonArray) server.handler("app.getUserAddr").handle(req)).get(0).getAsJsonObject().get("street").getAsString());
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) found = (T) d;
        }
        return found;
    }

    /**
     * Searches depth-first for a TextView (buttons included) whose text equals the given text. It
     * returns what performClick returns, so a match with no click listener gives false, and the
     * search goes on to later children.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
