/*
 * Maps GoodsDB objects to rows of the GOODS_DB SQLite table, supplying the hooks that greenDAO's
 * AbstractDao calls when it inserts, updates, loads or deletes. Properties fixes each field's
 * ordinal and column name, and createTable lays the columns out in that same order. The bindValues
 * overloads write fields to statement parameters at ordinal plus one, and the readEntity methods
 * read cursor columns at offset plus ordinal. The _id column is the key: readKey, getKey and
 * hasKey expose it, and updateKeyAfterInsert copies the row id that SQLite assigns back into the
 * entity.
 */
package com.lorvadex.cybermall.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvadex.cybermall.db.GoodsDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_DB".
*/
public class GoodsDBDao extends AbstractDao<GoodsDB, Long> {

    /**
     * Table name; createTable and dropTable repeat it inside their SQL strings, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "GOODS_DB";

    /**
     * Properties of entity GoodsDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and readEntity, or values
         * are read and bound in the wrong column. Only Id is flagged as the key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CmdtSku = new Property(1, String.class, "cmdtSku", false, "CMDT_SKU");
        public final static Property CmdtName = new Property(2, String.class, "cmdtName", false, "CMDT_NAME");
        public final static Property CatCode1 = new Property(3, String.class, "catCode1", false, "CAT_CODE1");
        public final static Property CatCode2 = new Property(4, String.class, "catCode2", false, "CAT_CODE2");
        public final static Property ImagePath = new Property(5, String.class, "imagePath", false, "IMAGE_PATH");
        /**
         * Fields with primitive types (double, int, boolean) map to NOT NULL columns in
         * createTable and are always bound, while String and Long fields may hold NULL.
         */
        public final static Property RetailPrice = new Property(6, double.class, "retailPrice", false, "RETAIL_PRICE");
        public final static Property MemberPrice = new Property(7, double.class, "memberPrice", false, "MEMBER_PRICE");
        public final static Property StockBal = new Property(8, int.class, "stockBal", false, "STOCK_BAL");
        public final static Property StockStat = new Property(9, String.class, "stockStat", false, "STOCK_STAT");
        public final static Property SaleModel = new Property(10, String.class, "saleModel", false, "SALE_MODEL");
        public final static Property BrandName = new Property(11, String.class, "brandName", false, "BRAND_NAME");
        public final static Property StoreCode = new Property(12, String.class, "storeCode", false, "STORE_CODE");
        public final static Property StoreName = new Property(13, String.class, "storeName", false, "STORE_NAME");
        public final static Property PromRuleType = new Property(14, String.class, "promRuleType", false, "PROM_RULE_TYPE");
        public final static Property Rule1Condition = new Property(15, int.class, "rule1Condition", false, "RULE1_CONDITION");
        public final static Property Rule1Result = new Property(16, int.class, "rule1Result", false, "RULE1_RESULT");
        public final static Property Remark = new Property(17, String.class, "remark", false, "REMARK");
        public final static Property PromRuleId = new Property(18, String.class, "promRuleId", false, "PROM_RULE_ID");
        public final static Property PromRulePrice = new Property(19, double.class, "promRulePrice", false, "PROM_RULE_PRICE");
        public final static Property Num = new Property(20, int.class, "num", false, "NUM");
        /**
         * Boolean stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any non-zero
         * value as true.
         */
        public final static Property IsSeleck = new Property(21, boolean.class, "isSeleck", false, "IS_SELECK");
        public final static Property TagName = new Property(22, String.class, "tagName", false, "TAG_NAME");
        public final static Property PromPrice = new Property(23, double.class, "promPrice", false, "PROM_PRICE");
    }


    public GoodsDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession calls, passing its cloned config and itself.
     */
    public GoodsDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes this a no-op on a database that already has the table, instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the rowid, and a row inserted with a
        // NULL id gets one assigned automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CMDT_SKU\" TEXT," + // 1: cmdtSku
                "\"CMDT_NAME\" TEXT," + // 2: cmdtName
                "\"CAT_CODE1\" TEXT," + // 3: catCode1
                "\"CAT_CODE2\" TEXT," + // 4: catCode2
                "\"IMAGE_PATH\" TEXT," + // 5: imagePath
                "\"RETAIL_PRICE\" REAL NOT NULL ," + // 6: retailPrice
                "\"MEMBER_PRICE\" REAL NOT NULL ," + // 7: memberPrice
                "\"STOCK_BAL\" INTEGER NOT NULL ," + // 8: stockBal
                "\"STOCK_STAT\" TEXT," + // 9: stockStat
                "\"SALE_MODEL\" TEXT," + // 10: saleModel
                "\"BRAND_NAME\" TEXT," + // 11: brandName
                "\"STORE_CODE\" TEXT," + // 12: storeCode
                "\"STORE_NAME\" TEXT," + // 13: storeName
                "\"PROM_RULE_TYPE\" TEXT," + // 14: promRuleType
                "\"RULE1_CONDITION\" INTEGER NOT NULL ," + // 15: rule1Condition
                "\"RULE1_RESULT\" INTEGER NOT NULL ," + // 16: rule1Result
                "\"REMARK\" TEXT," + // 17: remark
                "\"PROM_RULE_ID\" TEXT," + // 18: promRuleId
                "\"PROM_RULE_PRICE\" REAL NOT NULL ," + // 19: promRulePrice
                "\"NUM\" INTEGER NOT NULL ," + // 20: num
                "\"IS_SELECK\" INTEGER NOT NULL ," + // 21: isSeleck
                "\"TAG_NAME\" TEXT," + // 22: tagName
                "\"PROM_PRICE\" REAL NOT NULL );"); // 23: promPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; either way
        // all rows in it are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsDB entity) {
        // Clearing first matters if the statement is reused: a null field is simply not bound, so
        // without this the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one more than the property ordinal. A null id leaves
        // parameter 1 NULL, so SQLite picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cmdtSku = entity.getCmdtSku();
        if (cmdtSku != null) {
            stmt.bindString(2, cmdtSku);
        }
 
        String cmdtName = entity.getCmdtName();
        if (cmdtName != null) {
            stmt.bindString(3, cmdtName);
        }
 
        String catCode1 = entity.getCatCode1();
        if (catCode1 != null) {
            stmt.bindString(4, catCode1);
        }
 
        String catCode2 = entity.getCatCode2();
        if (catCode2 != null) {
            stmt.bindString(5, catCode2);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        // Primitive getters cannot return null, so these columns are bound unconditionally,
        // matching their NOT NULL constraints.
        stmt.bindDouble(7, entity.getRetailPrice());
        stmt.bindDouble(8, entity.getMemberPrice());
        stmt.bindLong(9, entity.getStockBal());
 
        String stockStat = entity.getStockStat();
        if (stockStat != null) {
            stmt.bindString(10, stockStat);
        }
 
        String saleModel = entity.getSaleModel();
        if (saleModel != null) {
            stmt.bindString(11, saleModel);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(12, brandName);
        }
 
        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(13, storeCode);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(14, storeName);
        }
 
        String promRuleType = entity.getPromRuleType();
        if (promRuleType != null) {
            stmt.bindString(15, promRuleType);
        }
        // The int fields rule1Condition and rule1Result widen to long for bindLong without losing
        // any value.
        stmt.bindLong(16, entity.getRule1Condition());
        stmt.bindLong(17, entity.getRule1Result());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
 
        String promRuleId = entity.getPromRuleId();
        if (promRuleId != null) {
            stmt.bindString(19, promRuleId);
        }
        stmt.bindDouble(20, entity.getPromRulePrice());
        stmt.bindLong(21, entity.getNum());
        // For example, true binds 1 and false binds 0; readEntity turns this back with
        // getShort(...) != 0.
        stmt.bindLong(22, entity.getIsSeleck() ? 1L: 0L);
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
        // The last parameter, 24, is promPrice's ordinal 23 plus one, matching the 24 columns of
        // createTable.
        stmt.bindDouble(24, entity.getPromPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsDB entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The two bodies must change together, or the two paths would store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cmdtSku = entity.getCmdtSku();
        if (cmdtSku != null) {
            stmt.bindString(2, cmdtSku);
        }
 
        String cmdtName = entity.getCmdtName();
        if (cmdtName != null) {
            stmt.bindString(3, cmdtName);
        }
 
        String catCode1 = entity.getCatCode1();
        if (catCode1 != null) {
            stmt.bindString(4, catCode1);
        }
 
        String catCode2 = entity.getCatCode2();
        if (catCode2 != null) {
            stmt.bindString(5, catCode2);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(6, imagePath);
        }
        stmt.bindDouble(7, entity.getRetailPrice());
        stmt.bindDouble(8, entity.getMemberPrice());
        stmt.bindLong(9, entity.getStockBal());
 
        String stockStat = entity.getStockStat();
        if (stockStat != null) {
            stmt.bindString(10, stockStat);
        }
 
        String saleModel = entity.getSaleModel();
        if (saleModel != null) {
            stmt.bindString(11, saleModel);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(12, brandName);
        }
 
        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(13, storeCode);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(14, storeName);
        }
 
        String promRuleType = entity.getPromRuleType();
        if (promRuleType != null) {
            stmt.bindString(15, promRuleType);
        }
        stmt.bindLong(16, entity.getRule1Condition());
        stmt.bindLong(17, entity.getRule1Result());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
 
        String promRuleId = entity.getPromRuleId();
        if (promRuleId != null) {
            stmt.bindString(19, promRuleId);
        }
        stmt.bindDouble(20, entity.getPromRulePrice());
        stmt.bindLong(21, entity.getNum());
        stmt.bindLong(22, entity.getIsSeleck() ? 1L: 0L);
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(23, tagName);
        }
        stmt.bindDouble(24, entity.getPromPrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; a NULL there yields a null key
        // instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsDB readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. With offset 0, the id
        // is column 0 and promPrice is column 23; with offset 10, because columns from another
        // table come first, they are columns 10 and 33. Nullable columns are checked with isNull
        // so that SQL NULL becomes Java null.
        GoodsDB entity = new GoodsDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cmdtSku
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cmdtName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catCode1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // catCode2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imagePath
            cursor.getDouble(offset + 6), // retailPrice
            cursor.getDouble(offset + 7), // memberPrice
            cursor.getInt(offset + 8), // stockBal
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stockStat
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // saleModel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // brandName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // storeCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // storeName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // promRuleType
            cursor.getInt(offset + 15), // rule1Condition
            cursor.getInt(offset + 16), // rule1Result
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remark
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // promRuleId
            cursor.getDouble(offset + 19), // promRulePrice
            cursor.getInt(offset + 20), // num
            cursor.getShort(offset + 21) != 0, // isSeleck
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tagName
            cursor.getDouble(offset + 23) // promPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsDB entity, int offset) {
        // Refills an existing entity in place instead of constructing a new one, using the same
        // column order as the constructor call above. A column change must be made in both
        // readEntity methods, both bindValues methods, Properties and createTable.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCmdtSku(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCmdtName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatCode1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatCode2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRetailPrice(cursor.getDouble(offset + 6));
        entity.setMemberPrice(cursor.getDouble(offset + 7));
        entity.setStockBal(cursor.getInt(offset + 8));
        entity.setStockStat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSaleModel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBrandName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStoreCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStoreName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPromRuleType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRule1Condition(cursor.getInt(offset + 15));
        entity.setRule1Result(cursor.getInt(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPromRuleId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPromRulePrice(cursor.getDouble(offset + 19));
        entity.setNum(cursor.getInt(offset + 20));
        entity.setIsSeleck(cursor.getShort(offset + 21) != 0);
        entity.setTagName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPromPrice(cursor.getDouble(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsDB entity, long rowId) {
        // Receives the row id from the insert. Because _id aliases the rowid, that id is the
        // primary key, and storing it lets later updates or deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsDB entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GoodsDB entity) {
        // True only when the entity already carries an id, for example after an insert has run
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update this entity's row by its key.
        return true;
    }
    
}
