/*
 * greenDAO data access object that maps ChatMessageCache to the CHAT_MESSAGE_CACHE table with a
 * TEXT primary key. Properties, the createTable column list, the statement bind indices and the
 * cursor offsets all follow the same order, 0 to 7, and must be changed together. Writes go
 * through the pair of bindValues methods and reads through readKey and readEntity. DaoMaster calls
 * createTable and dropTable when the schema is built or rebuilt.
 */
package com.share.kouxiaoer.entity.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

public class ChatMessageCacheDao extends AbstractDao<ChatMessageCache, String> {

    public static final String TABLENAME = "CHAT_MESSAGE_CACHE";

    /**
     * Properties of entity ChatMessageCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property LocalCreateTime = new Property(1, Date.class, "localCreateTime", false, "LOCAL_CREATE_TIME");
        public final static Property ConsultationID = new Property(2, String.class, "consultationID", false, "CONSULTATION_ID");
        public final static Property Contents = new Property(3, String.class, "contents", false, "CONTENTS");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property LocalMsgStatus = new Property(5, int.class, "localMsgStatus", false, "LOCAL_MSG_STATUS");
        public final static Property LocalFileUploadSuccess = new Property(6, boolean.class, "localFileUploadSuccess", false, "LOCAL_FILE_UPLOAD_SUCCESS");
        public final static Property LocalFile = new Property(7, boolean.class, "localFile", false, "LOCAL_FILE");
    }


    public ChatMessageCacheDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its descending LOCAL_CREATE_TIME index are
        // guarded, so calling createTable twice does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Dates are stored as INTEGER milliseconds and booleans as INTEGER 0 or 1; the four NOT
        // NULL columns come from primitive fields, which bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_CACHE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LOCAL_CREATE_TIME\" INTEGER," + // 1: localCreateTime
                "\"CONSULTATION_ID\" TEXT," + // 2: consultationID
                "\"CONTENTS\" TEXT," + // 3: contents
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"LOCAL_MSG_STATUS\" INTEGER NOT NULL ," + // 5: localMsgStatus
                "\"LOCAL_FILE_UPLOAD_SUCCESS\" INTEGER NOT NULL ," + // 6: localFileUploadSuccess
                "\"LOCAL_FILE\" INTEGER NOT NULL );"); // 7: localFile
        // index
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAT_MESSAGE_CACHE_LOCAL_CREATE_TIME_DESC ON \"CHAT_MESSAGE_CACHE\"" +
                " (\"LOCAL_CREATE_TIME\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_CACHE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ChatMessageCache entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, so it cannot inherit the previous entity's value and is written as NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Date localCreateTime = entity.getLocalCreateTime();
        if (localCreateTime != null) {
            // Stored as epoch milliseconds; for example, a Date 1000 ms after the epoch is written
            // as 1000.
            stmt.bindLong(2, localCreateTime.getTime());
        }

        String consultationID = entity.getConsultationID();
        if (consultationID != null) {
            stmt.bindString(3, consultationID);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(4, contents);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getLocalMsgStatus());
        // Booleans become 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getLocalFileUploadSuccess() ? 1L : 0L);
        stmt.bindLong(8, entity.getLocalFile() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatMessageCache entity) {
        // Same binding as the DatabaseStatement version, here for a raw SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        Date localCreateTime = entity.getLocalCreateTime();
        if (localCreateTime != null) {
            stmt.bindLong(2, localCreateTime.getTime());
        }

        String consultationID = entity.getConsultationID();
        if (consultationID != null) {
            stmt.bindString(3, consultationID);
        }

        String contents = entity.getContents();
        if (contents != null) {
            stmt.bindString(4, contents);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getLocalMsgStatus());
        stmt.bindLong(7, entity.getLocalFileUploadSuccess() ? 1L : 0L);
        stmt.bindLong(8, entity.getLocalFile() ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Cursor columns are 0-based from offset, while the statement parameters above are
        // 1-based, so column offset+0 matches parameter 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChatMessageCache readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor; NULL columns become null fields, and
        // the NOT NULL integer columns are read directly.
        ChatMessageCache entity = new ChatMessageCache( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // localCreateTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // consultationID
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contents
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5), // localMsgStatus
                cursor.getShort(offset + 6) != 0, // localFileUploadSuccess
                cursor.getShort(offset + 7) != 0 // localFile
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessageCache entity, int offset) {
        // Refills an existing entity in place, using the same mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalCreateTime(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setConsultationID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContents(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setLocalMsgStatus(cursor.getInt(offset + 5));
        entity.setLocalFileUploadSuccess(cursor.getShort(offset + 6) != 0);
        entity.setLocalFile(cursor.getShort(offset + 7) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(ChatMessageCache entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId is ignored.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ChatMessageCache entity) {
        // A null entity yields null instead of throwing, whereas hasKey dereferences the entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ChatMessageCache entity) {
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
