/*
 * Translates PushMessage objects to and from the PUSH_MESSAGE table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods fill insert and update statements, and
 * readKey and both readEntity methods rebuild values from cursor rows. Every one of these depends
 * on the same column order, from id first to updateTime last, so adding or moving a column means
 * changing all of them together. After an insert the generated row id is copied back into the
 * entity, which is what getKey and hasKey later read.
 */
package com.share.kouxiaoer.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * greenDAO mapping for PushMessage keyed by its autoincrement Long id. Properties ordinals, CREATE
 * TABLE order, bind indexes (ordinal + 1) and cursor offsets agree.
 */
public class PushMessageDao extends AbstractDao<PushMessage, Long> {

    /**
     * Must match the table name quoted in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "PUSH_MESSAGE";

    /**
     * Each Property records the column's position (its ordinal), Java type, field name, whether it
     * is the primary key, and SQL column name; query builders use these to name columns in WHERE
     * clauses.
     */
    public static class Properties {
        /**
         * The key column is named "_id", which Android's CursorAdapter requires when rows are
         * shown through it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property PushType = new Property(2, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property Category = new Property(3, int.class, "category", false, "CATEGORY");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property RelationId = new Property(5, String.class, "relationId", false, "RELATION_ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property RedDotCount = new Property(9, int.class, "redDotCount", false, "RED_DOT_COUNT");
        /**
         * Both Date properties are INTEGER columns holding milliseconds since the epoch.
         */
        public final static Property CreateTime = new Property(10, Date.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(11, Date.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Builds a DAO without a session; DaoSession uses the two-argument form below.
     */
    public PushMessageDao(DaoConfig config) {
        super(config);
    }

    public PushMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists; with false,
     * SQLite raises an error in that case. Primitive fields become NOT NULL INTEGER columns, while
     * object fields become nullable TEXT or INTEGER columns.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 2: pushType
                "\"CATEGORY\" INTEGER NOT NULL ," + // 3: category
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"RELATION_ID\" TEXT," + // 5: relationId
                "\"TITLE\" TEXT," + // 6: title
                "\"CONTENT\" TEXT," + // 7: content
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"RED_DOT_COUNT\" INTEGER NOT NULL ," + // 9: redDotCount
                "\"CREATE_TIME\" INTEGER," + // 10: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 11: updateTime
    }

    /**
     * With ifExists true, dropping a missing table does nothing; with false, SQLite raises an
     * error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MESSAGE\"");
    }

    /**
     * Bind indexes start at 1, so the column at ordinal n binds at n + 1; for example, redDotCount
     * at ordinal 9 binds at index 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMessage entity) {
        // Clearing first resets every parameter to NULL, because greenDAO reuses the statement. A
        // null field is then simply skipped and stays NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL, so SQLite assigns the next autoincrement id on insert.
        if (id != null) stmt.bindLong(1, id);
        String userId = entity.getUserId();
        if (userId != null) stmt.bindString(2, userId);
        // The int fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getPushType());
        stmt.bindLong(4, entity.getCategory());
        stmt.bindLong(5, entity.getType());
        String relationId = entity.getRelationId();
        if (relationId != null) stmt.bindString(6, relationId);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(7, title);
        String content = entity.getContent();
        if (content != null) stmt.bindString(8, content);
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getRedDotCount());
        Date createTime = entity.getCreateTime();
        // A date is bound as its getTime() value; for example, a Date 1000 ms after the epoch is
        // stored as 1000.
        if (createTime != null) stmt.bindLong(11, createTime.getTime());
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) stmt.bindLong(12, updateTime.getTime());
    }

    /**
     * Binds exactly as the DatabaseStatement version above, but for a raw SQLiteStatement; the two
     * must stay identical, or rows written through one path would read back differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMessage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        String userId = entity.getUserId();
        if (userId != null) stmt.bindString(2, userId);
        stmt.bindLong(3, entity.getPushType());
        stmt.bindLong(4, entity.getCategory());
        stmt.bindLong(5, entity.getType());
        String relationId = entity.getRelationId();
        if (relationId != null) stmt.bindString(6, relationId);
        String title = entity.getTitle();
        if (title != null) stmt.bindString(7, title);
        String content = entity.getContent();
        if (content != null) stmt.bindString(8, content);
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getRedDotCount());
        Date createTime = entity.getCreateTime();
        if (createTime != null) stmt.bindLong(11, createTime.getTime());
        Date updateTime = entity.getUpdateTime();
        if (updateTime != null) stmt.bindLong(12, updateTime.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor; a NULL key reads back
        // as null, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PushMessage readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's block begins. With offset 0, title is
        // read from column 6; with offset 3, it is read from column 9. Nullable text and date
        // columns pass through isNull, so absent values come back as null, while the NOT NULL int
        // columns are read directly.
        return new PushMessage(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // pushType
                cursor.getInt(offset + 3), // category
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // relationId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
                cursor.getInt(offset + 8), // status
                cursor.getInt(offset + 9), // redDotCount
                cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // createTime
                cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)) // updateTime
        );
    }

    /**
     * Overwrites every field of an existing object from the row; greenDAO uses this form to
     * refresh an entity that is already loaded.
     */
    @Override
    public void readEntity(Cursor cursor, PushMessage entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushType(cursor.getInt(offset + 2));
        entity.setCategory(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setRelationId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setRedDotCount(cursor.getInt(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : new Date(cursor.getLong(offset + 11)));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushMessage entity, long rowId) {
        // SQLite's generated row id equals _id for an INTEGER PRIMARY KEY. Storing it on the
        // entity lets later updates and deletes find the row, and the same value is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushMessage entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PushMessage entity) {
        // Unlike getKey, this needs a non-null entity; true means the object carries an id from an
        // insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write updates back to existing rows and refresh loaded
        // entities.
        return true;
    }
}
