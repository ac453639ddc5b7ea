/*
 * Maps HistoryPoiItemEntity, one saved address, to the HISTORY_POI_ITEM_ENTITY table for greenDAO.
 * createTable, the Properties ordinals, both bindValues methods and both readEntity methods share
 * one column order, so a column change touches all of them. DbManager deletes any earlier row with
 * the same poi id before inserting a new one. It reads rows back newest first by ordering on
 * EntityId, which relies on the auto-incremented key growing with each insert.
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
 * DAO for table "HISTORY_POI_ITEM_ENTITY" (written in greenDAO's generated form).
 */
public class HistoryPoiItemEntityDao extends AbstractDao<HistoryPoiItemEntity, Long> {

    public static final String TABLENAME = "HISTORY_POI_ITEM_ENTITY";

    /**
     * Properties of entity HistoryPoiItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * EntityId is the row key held in "_id", separate from PoiId, which is the map service's
         * poi id. The schema does not make PoiId unique; DbManager's delete before insert is what
         * keeps one row per poi id.
         */
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        public final static Property PoiId = new Property(1, String.class, "poiId", false, "POI_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Snippet = new Property(3, String.class, "snippet", false, "SNIPPET");
        public final static Property AdCode = new Property(4, String.class, "adCode", false, "AD_CODE");
        public final static Property AdName = new Property(5, String.class, "adName", false, "AD_NAME");
        public final static Property CityCode = new Property(6, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(7, String.class, "cityName", false, "CITY_NAME");
        public final static Property ProvinceCode = new Property(8, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property ProvinceName = new Property(9, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property Postcode = new Property(10, String.class, "postcode", false, "POSTCODE");
        /**
         * Latitude and Longitude are primitive doubles, so they can never be null. DbManager
         * stores 0 for both when a PoiItem has no point.
         */
        public final static Property Latitude = new Property(11, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, double.class, "longitude", false, "LONGITUDE");
    }

    public HistoryPoiItemEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryPoiItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps row ids from being reused after deletes. A re-inserted address
        // therefore gets a higher EntityId than every earlier row and sorts as newest.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_POI_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entityId
                "\"POI_ID\" TEXT," + // 1: poiId
                "\"TITLE\" TEXT," + // 2: title
                "\"SNIPPET\" TEXT," + // 3: snippet
                "\"AD_CODE\" TEXT," + // 4: adCode
                "\"AD_NAME\" TEXT," + // 5: adName
                "\"CITY_CODE\" TEXT," + // 6: cityCode
                "\"CITY_NAME\" TEXT," + // 7: cityName
                "\"PROVINCE_CODE\" TEXT," + // 8: provinceCode
                "\"PROVINCE_NAME\" TEXT," + // 9: provinceName
                "\"POSTCODE\" TEXT," + // 10: postcode
                "\"LATITUDE\" REAL NOT NULL ," + // 11: latitude
                "\"LONGITUDE\" REAL NOT NULL );"); // 12: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_POI_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryPoiItemEntity entity) {
        // Cleared first because bindString skips null values. A cleared parameter binds as NULL,
        // whereas a reused statement would otherwise keep the previous entity's value there.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        // A null entityId leaves parameter 1 NULL, so insert assigns the next row id.
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        bindString(stmt, 2, entity.getPoiId());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getSnippet());
        bindString(stmt, 5, entity.getAdCode());
        bindString(stmt, 6, entity.getAdName());
        bindString(stmt, 7, entity.getCityCode());
        bindString(stmt, 8, entity.getCityName());
        bindString(stmt, 9, entity.getProvinceCode());
        bindString(stmt, 10, entity.getProvinceName());
        bindString(stmt, 11, entity.getPostcode());
        // Doubles are always bound. A point at 0,0 is stored as 0.0 and reads back as 0.0, not as
        // a missing value.
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryPoiItemEntity entity) {
        // Binds the same values and indexes as the DatabaseStatement overload; keep the two in
        // step.
        stmt.clearBindings();
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(1, entityId);
        }
        bindString(stmt, 2, entity.getPoiId());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getSnippet());
        bindString(stmt, 5, entity.getAdCode());
        bindString(stmt, 6, entity.getAdName());
        bindString(stmt, 7, entity.getCityCode());
        bindString(stmt, 8, entity.getCityName());
        bindString(stmt, 9, entity.getProvinceCode());
        bindString(stmt, 10, entity.getProvinceName());
        bindString(stmt, 11, entity.getPostcode());
        stmt.bindDouble(12, entity.getLatitude());
        stmt.bindDouble(13, entity.getLongitude());
    }

    /**
     * Binds only non-null strings, so a null value stays as the NULL that clearBindings set at
     * that index.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * A copy of the helper above for SQLiteStatement, which does not share the DatabaseStatement
     * type.
     */
    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; offset marks where this entity's columns begin in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryPoiItemEntity readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so that a stored NULL stays null. Latitude and longitude
        // at offsets 11 and 12 are read directly because their columns are NOT NULL.
        HistoryPoiItemEntity entity = new HistoryPoiItemEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entityId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // poiId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // snippet
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // adName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cityName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // provinceCode
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // provinceName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // postcode
                cursor.getDouble(offset + 11), // latitude
                cursor.getDouble(offset + 12) // longitude
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryPoiItemEntity entity, int offset) {
        // Overwrites every field of the given entity from the row, in the same order as the
        // constructor form above.
        entity.setEntityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSnippet(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCityName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvinceCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvinceName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPostcode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLatitude(cursor.getDouble(offset + 11));
        entity.setLongitude(cursor.getDouble(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryPoiItemEntity entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so after insert getEntityId
        // is no longer null and hasKey returns true.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryPoiItemEntity entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getEntityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryPoiItemEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls write these entities back by their EntityId.
        return true;
    }

}
