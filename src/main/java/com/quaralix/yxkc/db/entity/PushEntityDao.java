/*
 * Maps PushEntity objects to rows of the PUSH_ENTITY SQLite table through greenDAO's AbstractDao,
 * which calls these methods for inserts, loads and updates. createTable and dropTable build or
 * remove the table and its index on UNIQUELY_ID. bindValues writes an entity into a prepared
 * statement, and readKey and readEntity read it back from a cursor at a column offset. The
 * Property ordinals 0..3, the column order in CREATE TABLE, the bind indexes 1..4 and the cursor
 * offsets 0..3 must all agree, or values land in the wrong columns. A null entityId lets SQLite
 * pick the key, which updateKeyAfterInsert copies back onto the entity.
 */
package com.quaralix.yxkc.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_ENTITY" (written in greenDAO's generated form).
 */
public class PushEntityDao extends AbstractDao<PushEntity, Long> {

    public static final String TABLENAME = "PUSH_ENTITY";

    /**
     * Properties of entity PushEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; it is a Long rather than a
         * long so that a new entity can have no id yet.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property UniquelyId = new Property(1, long.class, "uniquelyId", false, "UNIQUELY_ID");
        public final static Property Title = new Property(2, int.class, "title", false, "TITLE");
        public final static Property PushType = new Property(3, int.class, "pushType", false, "PUSH_TYPE");
    }

    public PushEntityDao(DaoConfig config) {
        super(config);
    }

    public PushEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index statement, so with ifNotExists
        // true, calling createTable on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entityId
                "\"UNIQUELY_ID\" INTEGER NOT NULL ," + // 1: uniquelyId
                "\"TITLE\" INTEGER NOT NULL ," + // 2: title
                "\"PUSH_TYPE\" INTEGER NOT NULL );"); // 3: pushType
        // The index speeds lookups by UNIQUELY_ID but is not UNIQUE, so the database accepts
        // duplicate values in that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_ENTITY_UNIQUELY_ID ON \"PUSH_ENTITY\" (\"UNIQUELY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushEntity entity) {
        // The statement is reused for many entities; without clearBindings, an entity with a null
        // id would keep the previous entity's id bound at index 1.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        // When no id is set, index 1 stays NULL, and AUTOINCREMENT then assigns the next key.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        // Bind indexes are 1-based, one more than the Property ordinal: uniquelyId has ordinal 1
        // and is bound at index 2.
        stmt.bindLong(2, entity.getUniquelyId());
        stmt.bindLong(3, entity.getTitle());
        stmt.bindLong(4, entity.getPushType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushEntity entity) {
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        stmt.bindLong(2, entity.getUniquelyId());
        stmt.bindLong(3, entity.getTitle());
        stmt.bindLong(4, entity.getPushType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 4, for example,
        // the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushEntity readEntity(Cursor cursor, int offset) {
        PushEntity entity = new PushEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
                cursor.getLong(offset + 1), // uniquelyId
                cursor.getInt(offset + 2), // title
                cursor.getInt(offset + 3) // pushType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushEntity entity, int offset) {
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniquelyId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getInt(offset + 2));
        entity.setPushType(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushEntity entity, long rowId) {
        // The row id returned by SQLite is stored on the entity, so later updates and deletes can
        // find the row.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushEntity entity) {
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushEntity entity) {
        // Unlike getKey, this dereferences entity without a check, so entity must not be null.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for PushEntity rows.
        return true;
    }

}
