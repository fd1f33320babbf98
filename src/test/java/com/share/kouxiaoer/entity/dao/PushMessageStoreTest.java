/*
 * Stores four push messages in a greenDAO session, then checks a filtered list query, an update
 * read back from the database, and a delete. The rows are chosen so that filters must combine the
 * user with a push type or a relation id. Three rows belong to u1 with push types 1, 2 and 3. A
 * fourth belongs to u2 and shares relation id r1 with one of u1's rows.
 */
package com.share.kouxiaoer.entity.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

/** The push-message store: what is kept comes back by user, push type and relation id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageStoreTest {

    /**
     * Every message gets the same title and a creation time of 1000 ms, so these fields can be
     * compared after the row is read back.
     */
    private static PushMessage push(String userId, int pushType, String relationId, int redDots) {
        PushMessage m = new PushMessage();
        m.setUserId(userId);
        m.setPushType(pushType);
        m.setRelationId(relationId);
        m.setRedDotCount(redDots);
        m.setTitle("在线咨询");
        m.setCreateTime(new Date(1000L));
        return m;
    }

    @Test
    public void keepsUpdatesListsAndRemovesMessages() {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "push-test-db");
        PushMessageDao dao = session.getPushMessageDao();
        session.insert(push("u1", 1, "r1", 1));
        session.insert(push("u1", 2, "r2", 2));
        session.insert(push("u1", 3, "o1", 1));
        session.insert(push("u2", 1, "r1", 5));

        // For u1, types 1 and 2 match the r1 and r2 rows, but not the type 3 row or u2's row,
        // which gives 2.
        List<PushMessage> consultations = dao.queryBuilder()
                .where(PushMessageDao.Properties.UserId.eq("u1"), PushMessageDao.Properties.PushType.in(1, 2))
                .build().list();
        assertEquals(2, consultations.size());

        // unique() needs a single match, and u2 also has an r1 row, so the user filter is needed
        // as well.
        PushMessage old = dao.queryBuilder()
                .where(PushMessageDao.Properties.UserId.eq("u1"), PushMessageDao.Properties.RelationId.eq("r1"))
                .build().unique();
        old.setRedDotCount(old.getRedDotCount() + 1);
        dao.update(old);
        // Clears the session's cached entities, so the next query builds a new object from the
        // stored row instead of returning this one with its in-memory change.
        dao.detachAll();
        PushMessage reread = dao.queryBuilder()
                .where(PushMessageDao.Properties.UserId.eq("u1"), PushMessageDao.Properties.RelationId.eq("r1"))
                .build().unique();
        // The row was stored with 1 red dot, plus 1 from the update, giving 2.
        assertEquals(2, reread.getRedDotCount());
        assertEquals(new Date(1000L), reread.getCreateTime());
        assertEquals("在线咨询", reread.getTitle());

        dao.delete(reread);
        assertNull(dao.queryBuilder()
                .where(PushMessageDao.Properties.UserId.eq("u1"), PushMessageDao.Properties.RelationId.eq("r1"))
                .build().unique());
        // Four rows were inserted and one deleted, leaving 3, so u2's r1 row was left alone.
        assertEquals(3, dao.count());
    }
}
