/*
 * Maps AMapCityEntity to the AMAP_CITY_ENTITY table for greenDAO. createTable lays out the columns
 * in the order of the Properties ordinals. bindValues writes an entity into a statement in that
 * order, and readEntity reads a cursor row back the same way. The row id moves between the _id
 * column and the entity's id through readKey, getKey and updateKeyAfterInsert. Changing a column
 * therefore means changing the table text, Properties, both bindValues methods and both readEntity
 * methods together.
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
 * DAO for table "AMAP_CITY_ENTITY" (written in greenDAO's generated form).
 */
public class AMapCityEntityDao extends AbstractDao<AMapCityEntity, Long> {

    public static final String TABLENAME = "AMAP_CITY_ENTITY";

    /**
     * Properties of entity AMapCityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. Cursor columns are read at offset
         * plus that ordinal, and statement indexes are the ordinal plus one because SQLite binds
         * from 1. Id is the primary key, held in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adcode = new Property(1, String.class, "adcode", false, "ADCODE");
        public final static Property Citycode = new Property(2, String.class, "citycode", false, "CITYCODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public final static Property ParentAdcode = new Property(5, String.class, "parentAdcode", false, "PARENT_ADCODE");
        public final static Property Center = new Property(6, String.class, "center", false, "CENTER");
    }

    public AMapCityEntityDao(DaoConfig config) {
        super(config);
    }

    public AMapCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id is an auto-incremented INTEGER PRIMARY KEY, so an entity inserted with a null id
        // gets its row id from SQLite. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"AMAP_CITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADCODE\" TEXT," + // 1: adcode
                "\"CITYCODE\" TEXT," + // 2: citycode
                "\"NAME\" TEXT," + // 3: name
                "\"LEVEL\" TEXT," + // 4: level
                "\"PARENT_ADCODE\" TEXT," + // 5: parentAdcode
                "\"CENTER\" TEXT);"); // 6: center
        // Indexes ADCODE, the column that DbManager's getAMapCityEntity and getCityAMapCityEntity
        // query by. With ifNotExists false, the call fails if an index of this name already
        // exists.
        db.execSQL("CREATE INDEX " + constraint + "IDX_AMAP_CITY_ENTITY_ADCODE ON \"AMAP_CITY_ENTITY\" (\"ADCODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMAP_CITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AMapCityEntity entity) {
        // Clearing first matters because a null field is skipped, not bound. A cleared parameter
        // is NULL; without the clear, a reused statement would keep the previous entity's value at
        // that index.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, which lets the _id column take a new row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }
        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(3, citycode);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
        String parentAdcode = entity.getParent();
        if (parentAdcode != null) {
            stmt.bindString(6, parentAdcode);
        }
        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(7, center);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AMapCityEntity entity) {
        // Binds the same values as the DatabaseStatement overload, index for index, so the two
        // must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String adcode = entity.getAdcode();
        if (adcode != null) {
            stmt.bindString(2, adcode);
        }
        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(3, citycode);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(5, level);
        }
        String parentAdcode = entity.getParent();
        if (parentAdcode != null) {
            stmt.bindString(6, parentAdcode);
        }
        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(7, center);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AMapCityEntity readEntity(Cursor cursor, int offset) {
        // Null columns stay null rather than becoming 0 or an empty string. An empty citycode or
        // parentAdcode, as a province row holds, is therefore kept apart from a NULL one.
        AMapCityEntity entity = new AMapCityEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adcode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // citycode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // level
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentAdcode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // center
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AMapCityEntity entity, int offset) {
        // Refills an existing entity in place from the row, using the same column order as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCitycode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCenter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AMapCityEntity entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so after insert its id is
        // set and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AMapCityEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AMapCityEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for these entities, which locate their row by id.
        return true;
    }

}
