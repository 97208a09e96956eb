/*
 * Maps SearchDB objects to rows of the SEARCH_DB table and back. Properties fix the column order
 * (0 _id, 1 SEARCH_TEXT) that createTable, both bind methods and the read methods all rely on, so
 * any change must be made in all of them together. A null id leaves _id unbound on insert, SQLite
 * assigns a row id, and updateKeyAfterInsert writes that id back into the entity.
 */
package com.lorvadex.cybermall.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvadex.cybermall.db.SearchDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_DB".
*/
public class SearchDBDao extends AbstractDao<SearchDB, Long> {

    public static final String TABLENAME = "SEARCH_DB";

    /**
     * Properties of entity SearchDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0 and bind index 1; the true flag marks _id as the key
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchText = new Property(1, String.class, "searchText", false, "SEARCH_TEXT");
    }


    public SearchDBDao(DaoConfig config) {
        super(config);
    }
    
    public SearchDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert with no bound
        // id gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_TEXT\" TEXT);"); // 1: searchText
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchDB entity) {
        // The statement is reused, and null fields are skipped rather than bound, so clearing
        // first keeps the previous entity's values from leaking into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchText = entity.getSearchText();
        if (searchText != null) {
            stmt.bindString(2, searchText);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; bind indexes are 1-based while cursor
     * offsets are 0-based.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String searchText = entity.getSearchText();
        if (searchText != null) {
            stmt.bindString(2, searchText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column index, so the same reader works when this entity's columns do
        // not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchDB readEntity(Cursor cursor, int offset) {
        SearchDB entity = new SearchDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // searchText
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchDB entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchDB entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchDB entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
